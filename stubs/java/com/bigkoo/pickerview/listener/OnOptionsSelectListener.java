// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview, not served): only the members this app calls, written for this project.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told the selected index of each wheel when the user confirms the picker.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
