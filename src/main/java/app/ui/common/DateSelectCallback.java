/*
 * Listener given a selected date and the view passed as clickedView.
 */
package app.ui.common;

import android.view.View;

import java.util.Date;

/**
 * description : 时间选择回调
 */
public interface DateSelectCallback {
    void onDateSelected(Date selectedDate, View clickedView);
}
