/*
 * A long-click handler that returns true, consuming every long press so the view's default
 * long-press behaviour never runs.
 */
package app.capture;

import android.view.View;

import com.webank.mbank.ocr.ui.FaceProtocalActivity;

public class NoLongClickListener implements View.OnLongClickListener {
    public NoLongClickListener(FaceProtocalActivity faceProtocalActivity) {
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
