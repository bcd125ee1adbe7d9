// Stand-in for the snackbar library's bar class e.a.a.b (with its builder b.a, gravity b.c and
// action listener b.d_2), named as its callers name it. It shows a real bar: the message and an
// action button in a horizontal row at the bottom (or top) of the activity's content.
package e.a.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class b {
    /** Tags of the bar's views, for finding them in the activity's content. */
    public static final String TAG_BAR = "snackbar";
    public static final String TAG_MESSAGE = "snackbar_message";
    public static final String TAG_ACTION = "snackbar_action";

    private final Activity activity;
    private final LinearLayout view;
    private final int gravity;

    private b(a builder) {
        this.activity = builder.activity;
        this.gravity = builder.gravity == c.TOP ? Gravity.TOP : Gravity.BOTTOM;
        int padding = Math.round(8 * this.activity.getResources().getDisplayMetrics().density);

        TextView message = new TextView(this.activity);
        message.setTag(TAG_MESSAGE);
        message.setText(builder.messageRes);
        message.setTextColor(this.activity.getColor(builder.messageColorRes));

        Button action = new Button(this.activity);
        action.setTag(TAG_ACTION);
        action.setText(builder.actionRes);
        action.setTextColor(this.activity.getColor(builder.actionColorRes));
        action.setBackground(null);
        d_2 listener = builder.listener;
        action.setOnClickListener(v -> listener.a(this));

        this.view = new LinearLayout(this.activity);
        this.view.setTag(TAG_BAR);
        this.view.setOrientation(LinearLayout.HORIZONTAL);
        this.view.setGravity(Gravity.CENTER_VERTICAL);
        this.view.setPadding(2 * padding, padding, padding, padding);
        this.view.setBackgroundColor(this.activity.getColor(builder.backgroundColorRes));
        this.view.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        this.view.addView(action);
    }

    /** Shows the bar. */
    public void f() {
        ViewGroup content = this.activity.findViewById(android.R.id.content);
        content.addView(this.view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, this.gravity));
    }

    /** Dismisses the bar. */
    public void c() {
        ViewGroup parent = (ViewGroup) this.view.getParent();
        if (parent != null) {
            parent.removeView(this.view);
        }
    }

    public enum c {
        TOP,
        BOTTOM
    }

    public interface d_2 {
        void a(b bar);
    }

    /** Builder. */
    public static final class a {
        private final Activity activity;
        private int backgroundColorRes = android.R.color.black;
        private c gravity = c.BOTTOM;
        private int messageRes;
        private int messageColorRes = android.R.color.white;
        private int actionRes;
        private int actionColorRes = android.R.color.white;
        private d_2 listener;

        public a(Activity activity) {
            this.activity = activity;
        }

        /** Background colour. */
        public a a(int colorRes) {
            this.backgroundColorRes = colorRes;
            return this;
        }

        public a u0(c gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Message. */
        public a v0(int stringRes) {
            this.messageRes = stringRes;
            return this;
        }

        /** Message colour. */
        public a w0(int colorRes) {
            this.messageColorRes = colorRes;
            return this;
        }

        /** Action text. */
        public a y0(int stringRes) {
            this.actionRes = stringRes;
            return this;
        }

        /** Action colour. */
        public a A0(int colorRes) {
            this.actionColorRes = colorRes;
            return this;
        }

        /** Action listener. */
        public a x0(d_2 listener) {
            this.listener = listener;
            return this;
        }

        // d(), e() and B0(): meaning unknown; they change nothing.
        public a d() {
            return this;
        }

        public a e() {
            return this;
        }

        public a B0() {
            return this;
        }

        public b b() {
            return new b(this);
        }
    }
}
