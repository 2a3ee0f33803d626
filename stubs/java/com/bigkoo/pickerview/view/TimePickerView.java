// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview, not served): only the members this app calls, written for this project.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The date/time picker: wheels for year (1900-2100), month, day, hours, minutes and seconds, as
 * PickerOptions.type chooses, opening at the current time. The day wheel follows the month and
 * year. Confirm hands the chosen time to PickerOptions.timeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final WheelView wv_year;
    private final WheelView wv_month;
    private final WheelView wv_day;
    private final WheelView wv_hours;
    private final WheelView wv_minutes;
    private final WheelView wv_seconds;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar now = Calendar.getInstance();
        wv_year = addWheel(0, START_YEAR, END_YEAR, now.get(Calendar.YEAR) - START_YEAR);
        wv_month = addWheel(1, 1, 12, now.get(Calendar.MONTH));
        wv_day = addWheel(2, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH) - 1);
        wv_hours = addWheel(3, 0, 23, now.get(Calendar.HOUR_OF_DAY));
        wv_minutes = addWheel(4, 0, 59, now.get(Calendar.MINUTE));
        wv_seconds = addWheel(5, 0, 59, now.get(Calendar.SECOND));
        wv_year.setOnItemSelectedListener(index -> updateDays());
        wv_month.setOnItemSelectedListener(index -> updateDays());
    }

    private WheelView addWheel(int typeIndex, int min, int max, int current) {
        WheelView wheel = new WheelView(context);
        styleWheel(wheel);
        wheel.setAdapter(new ArrayWheelAdapter<>(range(min, max)));
        wheel.setCurrentItem(current);
        boolean[] type = mPickerOptions.type;
        wheel.setVisibility(type != null && typeIndex < type.length && type[typeIndex] ? View.VISIBLE : View.GONE);
        wheelsContainer.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        return wheel;
    }

    private static List<Integer> range(int min, int max) {
        List<Integer> values = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            values.add(i);
        }
        return values;
    }

    /** Gives the day wheel the days of the chosen month, keeping the day where it fits. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(START_YEAR + wv_year.getCurrentItem(), wv_month.getCurrentItem(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(wv_day.getCurrentItem(), days - 1);
        wv_day.setAdapter(new ArrayWheelAdapter<>(range(1, days)));
        wv_day.setCurrentItem(day);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar time = Calendar.getInstance();
            time.clear();
            time.set(START_YEAR + wv_year.getCurrentItem(), wv_month.getCurrentItem(), wv_day.getCurrentItem() + 1,
                    wv_hours.getCurrentItem(), wv_minutes.getCurrentItem(), wv_seconds.getCurrentItem());
            mPickerOptions.timeSelectListener.onTimeSelect(time.getTime(), btnSubmit);
        }
    }
}
