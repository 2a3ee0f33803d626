// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview, not served): only the members this app calls, written for this project.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the chosen time when the user confirms the time picker.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
