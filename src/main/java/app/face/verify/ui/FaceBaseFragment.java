/*
 * Base for the verification screens. It inflates a shared frame that holds a title bar and a
 * content container. Each subclass then fills the container in initViews and routes clicks through
 * the fragment itself, which acts as the listener.
 */
package app.face.verify.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.webank.facelight.ui.component.TitleBar;

import wbcf.resources.Layouts;
import wbcf.resources.ViewIds;

public abstract class FaceBaseFragment extends Fragment implements View.OnClickListener {

    public LayoutInflater mInflater;
    public LinearLayout contentLayout;
    public TitleBar titleBar;

    /**
     * Unchecked cast to whatever type the caller assigns the result to. It is only valid after
     * onCreateView has set contentLayout; a wrong target type fails at the assignment.
     */
    public <T> T findView(int resId) {
        return (T) contentLayout.findViewById(resId);
    }

    public abstract void initViews();

    /**
     * Also registers this fragment as the view's click listener, so subclasses handle all their
     * buttons in one onClick.
     */
    public <T extends View> T findClickableView(int resId) {
        View child = contentLayout.findViewById(resId);
        child.setOnClickListener(this);
        return (T) child;
    }

    // Inflates the layout into the content container and returns the container, not the inflated view.
    public View addLayout(int layoutId) {
        View contentView = mInflater.inflate(layoutId, null);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        contentLayout.addView(contentView);
        return contentLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        View mainView = inflater.inflate(Layouts.wbcf_base_fragment_layout, container, false);
        contentLayout = (LinearLayout) mainView.findViewById(ViewIds.wbcf_contain);
        titleBar = (TitleBar) mainView.findViewById(ViewIds.wbcf_title_bar);
        // Called only after contentLayout and titleBar are set, because subclasses use both inside
        // initViews.
        initViews();
        return mainView;
    }

}
