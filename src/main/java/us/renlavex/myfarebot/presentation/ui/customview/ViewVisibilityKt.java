/*
 * Static helpers that set a view's visibility, where 8 is GONE and 0 is VISIBLE.
 */
package us.renlavex.myfarebot.presentation.ui.customview;

import android.view.View;
import android.widget.TextView;

public final class ViewVisibilityKt {
    public static final void gone(View view) {
        view.setVisibility(8);
    }

    public static final void setVisibilityWithTextLength(TextView textView) {
        byte visibility;
        // Hides a TextView that has no text: length 0 gives GONE, while "A" gives VISIBLE.
        if (textView.length() <= 0) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        textView.setVisibility(visibility);
    }

    public static final void visible(View view) {
        view.setVisibility(0);
    }
}
