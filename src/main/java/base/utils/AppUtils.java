package base.utils;

import android.content.Context;

/**
 * Size conversion for the face SDK's dialog.
 */
public class AppUtils {

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
