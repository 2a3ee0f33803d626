/*
 * Counts down while moving a DynamicWave's progress linearly toward targetProgress, and onFinish
 * sets the exact final value. Each tick scales the target by the elapsed share of durationMs. For
 * example, target 0.8, duration 2000 and 500 ms remaining give 0.8*1500/2000 = 0.6.
 */
package app.face.ui;

import android.os.CountDownTimer;

import com.webank.facelight.ui.component.DynamicWave;

public class WaveProgressTimer extends CountDownTimer {


	public final DynamicWave wave;

	public final float targetProgress;

	public final int durationMs;

	public WaveProgressTimer(DynamicWave wave, long millisInFuture,
			long countDownInterval, float targetProgress, int durationMs) {
		super(millisInFuture, countDownInterval);
		this.wave = wave;
		this.targetProgress = targetProgress;
		this.durationMs = durationMs;
	}

	@Override
	public void onFinish() {
		wave.setProgress(targetProgress);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		wave.setProgress(targetProgress*(durationMs-millisUntilFinished)/durationMs);
	}
}
