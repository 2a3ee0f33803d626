package app.ui.common;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import com.galvilor.ServiceOfHunanGov.R;

public class ClickAnimator {
    public static long lastClickTime ;

    /**
     * Plays the zoom at most once per 600 ms; a click whose animation is skipped runs no callback.
     */
    public static void startClickAnimation(View view, Context context, final AnimationCallback callback) {
        long zoomAniTime = System.currentTimeMillis();
        if ((zoomAniTime - lastClickTime) > 600) {//距上次播放超过600毫秒才播放动画
            // Time is recorded only when an animation starts, so skipped clicks do not extend the
            // 600 ms window.
            lastClickTime = zoomAniTime;
            ScaleAnimation animation = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.view_click_zoom);
            view.startAnimation(animation);
            // The end handler invokes the callback passed with the click that started this
            // animation.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    //动画结束后，执行点击操作
                    callback.onAnimationFinished(animation);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    public interface AnimationCallback {
        public void onAnimationFinished(Animation animation);
    }

}
