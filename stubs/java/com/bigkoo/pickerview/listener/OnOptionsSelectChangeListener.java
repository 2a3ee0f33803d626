// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview, not served): only the members this app calls, written for this project.
package com.bigkoo.pickerview.listener;

/**
 * Told the selected indexes whenever a linked wheel settles.
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
