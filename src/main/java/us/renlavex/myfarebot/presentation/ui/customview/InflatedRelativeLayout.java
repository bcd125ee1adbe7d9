/*
 * Base RelativeLayout that runs initView from its constructor, so subclasses inflate and bind
 * their children as soon as they are built.
 */
package us.renlavex.myfarebot.presentation.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public abstract class InflatedRelativeLayout extends RelativeLayout {
    public InflatedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(attrs);
    }

    // Called from the constructor; subclasses inflate and bind their views here.
    public abstract void initView(AttributeSet attrs);

    public void inflateLayout(Integer layoutId) {
        if (layoutId != null) {
            // attachToRoot true adds the inflated views as children of this layout; a null id
            // inflates nothing.
            LayoutInflater.from(this.getContext()).inflate(layoutId, this, true);
        }
    }
}
