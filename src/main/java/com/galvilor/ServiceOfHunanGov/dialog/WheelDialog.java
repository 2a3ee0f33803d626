/*
 * Bottom-sheet picker. onCreateView reads a WheelBean from the "wheel" argument, shows its title
 * and loads its list into a LoopView, whose selection listener keeps selectedIndex current.
 * wheelClick dismisses the sheet, and on completion first passes selectedIndex to the listener. No
 * factory here sets the argument, so callers must store the WheelBean under "wheel" with
 * setArguments before showing.
 */
package com.galvilor.ServiceOfHunanGov.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.WheelBean;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class WheelDialog extends BottomSheetDialogFragment {

    @BindView(R.id.wheelName)
    public TextView textView;
    @BindView(R.id.wheelLoopView)
    public LoopView loopView;

    public Dialog dialog;
    /**
     * Starts at 0 to match setInitPosition(0), so completing without scrolling reports the first
     * item. For example, with items A, B, C, scrolling to C sets 2 and Complete calls onSelect(2).
     */
    public int selectedIndex = 0;

    public interface WheelSelectListener {
        void onSelect(int index);
    }

    /**
     * Must be set for Complete to do anything; without it the sheet stays open.
     */
    public WheelSelectListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_wheel, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // Kept so wheelClick can dismiss through this field.
        dialog = getDialog();
        if (bundle != null) {
            // The value is cast to WheelBean, so any other Serializable stored under "wheel" fails
            // with ClassCastException.
            WheelBean wheelBean =  (WheelBean)bundle.getSerializable("wheel");
            List<String> items = wheelBean.getList();
            String title = wheelBean.getTitle();

            textView.setText(title);
            loopView.setItems(items);
            loopView.setInitPosition(0);
            loopView.setListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    selectedIndex = index;
                }

            });
        }

        return view;
    }

    @OnClick({R.id.wheelCancel, R.id.wheelComplete})
    public void wheelClick(View view) {
        switch (view.getId()) {
            case R.id.wheelCancel:
                dialog.dismiss();
                break;
            case R.id.wheelComplete:
                if (listener != null) {
                    listener.onSelect(selectedIndex);
                    dialog.dismiss();
                }
                break;
        }
    }
}
