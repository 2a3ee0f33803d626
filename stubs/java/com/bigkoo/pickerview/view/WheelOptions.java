// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview, not served): only the members this app calls, written for this project.
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Up to three linked wheels: the second shows the items of the first's selection
 * (mOptions2Items.get(option1)), the third those of the first two
 * (mOptions3Items.get(option1).get(option2)).
 */
public class WheelOptions<T> {

    public WheelView wv_option1;
    public WheelView wv_option2;
    public WheelView wv_option3;

    public List<T> mOptions1Items;
    public List<List<T>> mOptions2Items;
    public List<List<List<T>>> mOptions3Items;

    /** Whether the wheels are linked. */
    public boolean linkage = true;
    /** Whether a linked wheel goes back to its first item when the wheel before it changes. */
    public boolean isRestoreItem;

    public OnItemSelectedListener wheelListener_option1;
    public OnItemSelectedListener wheelListener_option2;

    public OnOptionsSelectChangeListener optionsSelectChangeListener;

    /**
     * Creates the three wheels side by side in the given container.
     */
    public WheelOptions(ViewGroup view, boolean isRestoreItem) {
        this.isRestoreItem = isRestoreItem;
        wv_option1 = new WheelView(view.getContext());
        wv_option2 = new WheelView(view.getContext());
        wv_option3 = new WheelView(view.getContext());
        for (WheelView wheel : new WheelView[]{wv_option1, wv_option2, wv_option3}) {
            view.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        }
    }

    /**
     * Shows the given indexes; with linkage the second and third wheels first get the lists of
     * the indexes before them.
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        if (linkage) {
            if (mOptions2Items != null && option1 < mOptions2Items.size()) {
                wv_option2.setAdapter(new ArrayWheelAdapter<>(mOptions2Items.get(option1)));
            }
            if (mOptions3Items != null && option1 < mOptions3Items.size()
                    && option2 < mOptions3Items.get(option1).size()) {
                wv_option3.setAdapter(new ArrayWheelAdapter<>(mOptions3Items.get(option1).get(option2)));
            }
        }
        wv_option1.setCurrentItem(option1);
        wv_option2.setCurrentItem(option2);
        wv_option3.setCurrentItem(option3);
    }

    /**
     * The selected index of each wheel; a linked wheel whose index is past the end of its list
     * counts as 0.
     */
    public int[] getCurrentItems() {
        int[] currentItems = new int[3];
        currentItems[0] = wv_option1.getCurrentItem();
        currentItems[1] = wv_option2.getCurrentItem();
        currentItems[2] = wv_option3.getCurrentItem();
        if (mOptions2Items != null && currentItems[0] < mOptions2Items.size()
                && currentItems[1] >= mOptions2Items.get(currentItems[0]).size()) {
            currentItems[1] = 0;
        }
        if (mOptions3Items != null && currentItems[0] < mOptions3Items.size()
                && currentItems[1] < mOptions3Items.get(currentItems[0]).size()
                && currentItems[2] >= mOptions3Items.get(currentItems[0]).get(currentItems[1]).size()) {
            currentItems[2] = 0;
        }
        return currentItems;
    }

    private void notifyChanged(int option1, int option2, int option3) {
        if (optionsSelectChangeListener != null) {
            optionsSelectChangeListener.onOptionsSelectChanged(option1, option2, option3);
        }
    }

    /**
     * Linkage of the first wheel: gives the second wheel the list of the new first index,
     * keeping its index where it fits, then passes on to the second wheel's linkage.
     */
    public static class Option1SelectedListener implements OnItemSelectedListener {
        private final WheelOptions<?> options;

        public Option1SelectedListener(WheelOptions<?> options) {
            this.options = options;
        }

        @Override
        public void onItemSelected(int index) {
            WheelOptions<?> o = options;
            if (o.mOptions2Items == null) {
                o.notifyChanged(index, 0, 0);
                return;
            }
            List<?> cities = o.mOptions2Items.get(index);
            int option2 = 0;
            if (!o.isRestoreItem) {
                option2 = Math.max(0, Math.min(o.wv_option2.getCurrentItem(), cities.size() - 1));
            }
            o.wv_option2.setAdapter(new ArrayWheelAdapter<>(cities));
            o.wv_option2.setCurrentItem(option2);
            if (o.mOptions3Items != null && o.wheelListener_option2 != null) {
                o.wheelListener_option2.onItemSelected(option2);
            } else {
                o.notifyChanged(index, option2, 0);
            }
        }
    }

    /**
     * Linkage of the second wheel: gives the third wheel the list of the first two indexes,
     * keeping its index where it fits.
     */
    public static class Option2SelectedListener implements OnItemSelectedListener {
        private final WheelOptions<?> options;

        public Option2SelectedListener(WheelOptions<?> options) {
            this.options = options;
        }

        @Override
        public void onItemSelected(int index) {
            WheelOptions<?> o = options;
            int option1 = o.wv_option1.getCurrentItem();
            if (o.mOptions3Items == null) {
                o.notifyChanged(option1, index, 0);
                return;
            }
            option1 = Math.min(option1, o.mOptions3Items.size() - 1);
            List<? extends List<?>> citiesAreas = o.mOptions3Items.get(option1);
            int option2 = Math.max(0, Math.min(index, citiesAreas.size() - 1));
            List<?> areas = citiesAreas.get(option2);
            int option3 = 0;
            if (!o.isRestoreItem) {
                option3 = Math.max(0, Math.min(o.wv_option3.getCurrentItem(), areas.size() - 1));
            }
            o.wv_option3.setAdapter(new ArrayWheelAdapter<>(areas));
            o.wv_option3.setCurrentItem(option3);
            o.notifyChanged(option1, option2, option3);
        }
    }

    /**
     * The third wheel only reports the change.
     */
    public static class Option3SelectedListener implements OnItemSelectedListener {
        private final WheelOptions<?> options;

        public Option3SelectedListener(WheelOptions<?> options) {
            this.options = options;
        }

        @Override
        public void onItemSelected(int index) {
            options.notifyChanged(options.wv_option1.getCurrentItem(), options.wv_option2.getCurrentItem(), index);
        }
    }
}
