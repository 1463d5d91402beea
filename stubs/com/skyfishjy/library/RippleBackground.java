package com.skyfishjy.library;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Stand-in for the ripple view library, under the minified members the app uses: o the circles
 * (hidden until shown), l the animation that grows and fades them, k whether it runs.
 */
public class RippleBackground extends RelativeLayout {
    public static final int RIPPLE_COUNT = 4;
    public static final long DURATION_MS = 3000;

    public boolean k;
    public AnimatorSet l;
    public ArrayList<a> o = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(96, 111, 168, 255));
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        ArrayList<Animator> animators = new ArrayList<>();
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            a circle = new a(context);
            LayoutParams params = new LayoutParams(size, size);
            params.addRule(CENTER_IN_PARENT);
            addView(circle, params);
            o.add(circle);
            long delay = i * DURATION_MS / RIPPLE_COUNT;
            animators.add(repeat(ObjectAnimator.ofFloat(circle, "scaleX", 1f, 3f), delay));
            animators.add(repeat(ObjectAnimator.ofFloat(circle, "scaleY", 1f, 3f), delay));
            animators.add(repeat(ObjectAnimator.ofFloat(circle, "alpha", 1f, 0f), delay));
        }
        l = new AnimatorSet();
        l.playTogether(animators);
    }

    public static ObjectAnimator repeat(ObjectAnimator animator, long delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(DURATION_MS);
        return animator;
    }

    public class a extends View {
        public a(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
