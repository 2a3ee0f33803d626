/*
 * Base for fragments. onCreateView inflates the subclass layout without attaching it, binds its
 * views with ButterKnife, caches the host activity and runs initView, whose exceptions are only
 * printed. onDestroy cancels OkGo requests tagged with the fragment.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;

/**
 * <p>公共的Fragment类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * activity
     */
    public FragmentActivity activity;
    /**
     * 根布局
     */
    public View rootView;

    /**
     * 加载布局、绑定控件并初始化
     *
     * @param inflater           布局填充器
     * @param container          container
     * @param savedInstanceState saved
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        //绑定控件
        ButterKnife.bind(this, rootView);
        // activity is set only here, so a setWindowAlpha call before onCreateView would hit a null
        // field.
        activity = getActivity();
        try {
            /*初始化控件*/
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 返回当前Fragment的布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 设置屏幕透明度
     */
    public void setWindowAlpha(float value) {
        // alpha runs from 0, fully transparent, to 1, opaque, and applies to the host activity's
        // whole window.
        WindowManager.LayoutParams lp= activity.getWindow().getAttributes();
        lp.alpha=value;
        activity.getWindow().setAttributes(lp);
    }
}
