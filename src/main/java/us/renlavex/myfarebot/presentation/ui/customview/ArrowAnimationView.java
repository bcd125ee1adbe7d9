/*
 * Shows three arrow images that fade in and out in a repeating, staggered wave. The base layout's
 * constructor calls initView, which inflates the arrow layout and binds the three images.
 * startArrowAnimation, called by WaitingCardFragment, then starts one looping alpha animator per
 * arrow.
 */
package us.renlavex.myfarebot.presentation.ui.customview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.R;

public final class ArrowAnimationView extends InflatedRelativeLayout {
    /**
     * Assigned in initView, which runs inside the super constructor; these fields have no
     * initializers, so nothing overwrites those values afterwards.
     */
    private ImageView arrow1;
    private ImageView arrow2;
    private ImageView arrow3;

    public ArrowAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final ObjectAnimator createArrowAnimator(ImageView arrow) {
        float[] values = new float[2];

        values[0] = (float)0;
        values[1] = (float)1;
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, View.ALPHA, values);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // 500 << 1 is 1000 ms per fade; with REVERSE and INFINITE repeats, each arrow goes from 0
        // to 1 and back every 2000 ms.
        animator.setDuration(500L << 1);
        return animator;
    }

    @Override
    public void initView(AttributeSet attrs) {
        this.inflateLayout(Integer.valueOf(R.layout.view_arrow_animation));
        View view = this.findViewById(R.id.arrow_1);
        this.arrow1 = (ImageView)view;
        view = this.findViewById(R.id.arrow_2);
        this.arrow2 = (ImageView)view;
        view = this.findViewById(R.id.arrow_3);
        this.arrow3 = (ImageView)view;
    }

    public final void startArrowAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator firstAnimator = this.createArrowAnimator(this.arrow1);
        firstAnimator.setStartDelay(0L);
        ObjectAnimator secondAnimator = this.createArrowAnimator(this.arrow2);
        // Delays of 0, 200 and 400 ms offset the arrows, so the fade travels from the first arrow
        // to the third.
        secondAnimator.setStartDelay(200L);
        ObjectAnimator thirdAnimator = this.createArrowAnimator(this.arrow3);
        thirdAnimator.setStartDelay(400L);
        animatorSet.playTogether(firstAnimator, secondAnimator, thirdAnimator);
        animatorSet.start();
    }
}
