/*
 * Forwards debounced clicks of the grade-three button to the activity: the debouncing base class
 * drops clicks that follow too closely and calls doClick with the clicked view.
 */
package app.common.core.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galvilor.ServiceOfHunanGov.activity.certification.OcrActivity;
import com.galvilor.ServiceOfHunanGov.activity.certification.OcrActivity_ViewBinding;

/**
 * 三级认证按钮的点击，交给OcrActivity.ocrOnClick
 */
public class OcrGrade3Listener extends DebouncingOnClickListener {
    public final OcrActivity_ViewBinding binding;
    public final OcrActivity target;

    public OcrGrade3Listener(OcrActivity_ViewBinding binding, OcrActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // ocrOnClick also receives the grade-four and return clicks, each with its own view.
        target.ocrOnClick(view);
    }
}
