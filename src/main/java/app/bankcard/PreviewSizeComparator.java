/*
 * Orders Camera.Size objects by pixel count, largest first, with equal areas comparing as 0
 * (1920x1080 sorts before 1280x720), and throws ClassCastException for any other type.
 */
package app.bankcard;

import android.hardware.Camera;

import java.util.Comparator;

public final class PreviewSizeComparator implements Comparator {

	@Override
	public int compare(Object lhs, Object rhs) {
		Camera.Size a = (Camera.Size) lhs;
		Camera.Size b = (Camera.Size) rhs;
		int aPixels = a.height * a.width;
		int bPixels = b.height * b.width;
		if (bPixels < aPixels) {
			return -1;
		}
		if (bPixels > aPixels) {
			return 1;
		}
		return 0;
	}
}
