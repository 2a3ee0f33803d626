package com.galvilor.ServiceOfHunanGov.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

/**
 * A QMUI list row that can be declared in a layout: its title comes from android:text, the
 * detail text is set by the screen.
 */
public class QMUICommonItemView extends QMUICommonListItemView {

    public QMUICommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = array.getText(0);
        array.recycle();
        if (title != null) {
            setText(title);
        }
    }
}
