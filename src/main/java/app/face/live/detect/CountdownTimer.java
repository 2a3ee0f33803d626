/*
 * Counts down on the thread that constructed the timer, since the no-arg Handler binds to that
 * thread's Looper. It calls onTick at a fixed interval with the time left and calls onFinish once
 * the end time on the elapsedRealtime clock passes. start sets the end time and posts the first
 * message. Each handled message then finishes, waits out the remainder, or ticks and posts the
 * next message. cancel and the handler synchronize on the timer, so after cancel no further
 * callback runs.
 */
package app.face.live.detect;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 该类为倒计时器，将倒计时回调到线程中
 *
 */
public abstract class CountdownTimer {

    /**
     * 计时时间，毫秒为单位
     */
    public final long millisInFuture;

    /**
     * 回调的触发间隔
     */
    public final long countDownInterval;

    /**
     * 结束的时间
     */
    public long endTime;

    /**
     * 是否被取消了
     */
    public boolean cancelled = false;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            synchronized (CountdownTimer.this) {
                if (cancelled) {
                    return;
                }

                // Time left is recomputed from endTime on every message, so late delivery does not
                // make the schedule drift.
                final long millisLeft = endTime - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) {
                        delay += countDownInterval;
                    }

                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };

    /**
     * @param millisInFuture    倒计时的总时间，毫秒为单位
     * @param countDownInterval 倒计时的间隔时间，毫秒为单位
     *                          带参构造器
     */
    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * 取消倒计时
     */
    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(1);
    }

    /**
     * 开始倒计时
     */
    public final synchronized CountdownTimer start() {
        cancelled = false;
        // A zero or negative duration calls onFinish at once on the calling thread without posting
        // anything.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        endTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
        return this;
    }

    /*
     * 倒计时间隔时间时回调到此方法
     *
     * @param millisUntilFinished 剩余时间，毫秒为单位
     */
    public abstract void onTick(long millisUntilFinished);

    /*
     * 一定时间后，结束时回调到此方法
     */
    public abstract void onFinish();

}
