/*
 * Shows the card screen from activity_card, hands its title bar to
 * CommonUtils.setTranslucentStatusBar when data loads, and closes when the return control is
 * tapped.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.RelativeLayout;

import e.t.CommonUtils;

import com.galvilor.ServiceOfHunanGov.R;

import app.ui.base.BaseActivity;

public class CardActivity extends BaseActivity {

    public RelativeLayout titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card;
    }

    /**
     * Only the cardReturn id is handled; clicks from any other view do nothing.
     */
    public void cardClick(View view) {
        switch (view.getId()) {
            case R.id.cardReturn:
                finish();
                break;
        }
    }

    @Override
    public void loadData() {
        CommonUtils.setTranslucentStatusBar(this,titleBar,0);
    }
}
