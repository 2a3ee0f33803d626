// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview, not served): only the members this app calls, written for this project.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/**
 * The picker of up to three linked option wheels ({@link WheelOptions}). Confirm hands the
 * selected indexes to PickerOptions.optionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    public WheelOptions<T> wheelOptions;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheelOptions = new WheelOptions<>(wheelsContainer, false);
        for (WheelView wheel : new WheelView[]{wheelOptions.wv_option1, wheelOptions.wv_option2, wheelOptions.wv_option3}) {
            styleWheel(wheel);
        }
    }

    /**
     * Moves the wheels to PickerOptions.option1/2/3.
     */
    public void reSetCurrentItems() {
        if (wheelOptions != null) {
            wheelOptions.setCurrentItems(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int[] currentItems = wheelOptions.getCurrentItems();
            mPickerOptions.optionsSelectListener.onOptionsSelect(currentItems[0], currentItems[1], currentItems[2], btnSubmit);
        }
    }
}
