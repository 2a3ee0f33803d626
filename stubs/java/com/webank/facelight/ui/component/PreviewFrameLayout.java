// Stand-in for the WeBank cloud face-verify SDK (WbCloudFaceLiveSdk AAR, not served): only the members this app calls,
// written for this project. The live check's preview area: the camera view at a fixed aspect ratio, a blurred still
// over it (coverView), the oval, and the wave.
package com.webank.facelight.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.webank.mbank.wecamera.view.WeCameraView;

public class PreviewFrameLayout extends FrameLayout {
    public final WeCameraView cameraView;
    public final ImageView blurImageView;
    public final View coverView;
    public final HeadBorderView headBorderView;
    public final DynamicWave dynamicWave;
    /** Height over width of the preview. */
    public float aspectRatio = 4f / 3f;

    public PreviewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        cameraView = new WeCameraView(context, null);
        addView(cameraView);
        blurImageView = new ImageView(context);
        blurImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(blurImageView);
        coverView = new View(context);
        coverView.setVisibility(View.GONE);
        addView(coverView);
        headBorderView = new HeadBorderView(context, null);
        addView(headBorderView);
        dynamicWave = new DynamicWave(context, null);
        dynamicWave.setVisibility(View.GONE);
        addView(dynamicWave);
    }

    public void setAspectRatio(double aspectRatio) {
        this.aspectRatio = (float) aspectRatio;
        requestLayout();
    }

    public void setBlurImageView(Bitmap bitmap) {
        blurImageView.setImageBitmap(bitmap);
    }

    /** The oval, in this layout's coordinates. */
    public RectF getHeadBorderRect() {
        return new RectF(HeadBorderView.getBorderRect(getContext()));
    }
}
