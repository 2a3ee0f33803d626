/*
 * Forwards debounced clicks of the return button to the activity: the base class drops rapid
 * repeat clicks and calls doClick with the clicked view.
 */
package app.common.core.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galvilor.ServiceOfHunanGov.activity.certification.OcrActivity;
import com.galvilor.ServiceOfHunanGov.activity.certification.OcrActivity_ViewBinding;

/**
 * 返回按钮的点击，交给OcrActivity.ocrOnClick
 */
public class OcrReturnListener extends DebouncingOnClickListener {
    public final OcrActivity_ViewBinding binding;
    public final OcrActivity target;

    public OcrReturnListener(OcrActivity_ViewBinding binding, OcrActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // ocrOnClick also receives both grade-button clicks, each with its own view.
        target.ocrOnClick(view);
    }
}
