/*
 * Shows or hides a view with an optional slide animation loaded from an animation resource; the
 * duration passed in replaces the one set in the resource. Showing does nothing if the view is
 * already visible. Hiding always leaves the view INVISIBLE, and it animates only if the view was
 * visible beforehand. A duration of zero skips the animation and only switches visibility.
 */
package com.welnonia.sky.whalecamera.display;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.welnonia.sky.whale.camera.R;

public class AnimationHelper {

    /**
     * 执行显示动画
     */
    public static void showSlidingIn(
            Context context,
            View view,
            int duration)
    {
        showWithAnimation(context, view, duration, R.anim.slide_in_bottom);
    }

    public static void hideWithAnimation(
            Context context,
            View view,
            int duration,
            int animationResId)
    {
        // A zero duration, or a view that is not visible, skips the animation. The INVISIBLE state
        // is still set in every case, so a second hide call only sets the same state again.
        if (duration != 0)
        {
            if (view.getVisibility() == View.VISIBLE)
            {
                Animation animation = AnimationUtils.loadAnimation(context, animationResId);
                animation.setDuration(duration);
                view.startAnimation(animation);
            }
        }
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * 执行隐藏动画
     */
    public static void hideSlidingOut(
            Context context,
            View view,
            int duration)
    {
        hideWithAnimation(context, view, duration, R.anim.slide_out_bottom);
    }

    public static void showWithAnimation(
            Context context,
            View view,
            int duration,
            int animationResId)
    {
        // Already visible views are left alone, so a repeated show call never restarts the
        // slide-in animation.
        if (view.getVisibility() != View.VISIBLE)
        {
            if (duration != 0)
            {
                Animation animation = AnimationUtils.loadAnimation(context, animationResId);
                animation.setDuration(duration);
                view.startAnimation(animation);
            }
            view.setVisibility(View.VISIBLE);
        }
    }
}
