// Stand-in for the WeBank cloud face-verify SDK (WbCloudFaceLiveSdk AAR, not served): only the members this app calls,
// written for this project. The SDK's verification screen: a container the SDK's live-check fragment (camera) and
// result fragment are shown in. Not started by this stand-in's WbCloudFaceVerifySdk: the live check needs a camera
// and the fragments' layouts are the SDK's own resources (wbcf.resources ids, not assigned here).
package com.webank.facelight.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;

import wbcf.resources.ViewIds;

public class FaceVerifyActivity extends Activity {
    /** The permission dialog while it is up. */
    public Dialog dialog;

    /** The screen's two pages: the SDK's fragments of these names (app.face.verify.ui). */
    public enum Page {
        FaceLiveFragment, FaceResultFragment
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(ViewIds.wbcf_fragment_container);
        setContentView(container);
    }

    /** Shows page with these arguments in place of the current one. */
    public void showPage(Page page, Bundle arguments) {
        Fragment fragment = Fragment.instantiate(this, "app.face.verify.ui." + page.name(), arguments);
        getFragmentManager().beginTransaction().replace(ViewIds.wbcf_fragment_container, fragment).commit();
    }

    /** The camera permission was refused: the check ends with 41002 and the screen closes. */
    public static void onPermissionRefused(FaceVerifyActivity activity, String reason) {
        WbCloudFaceVerifySdk sdk = WbCloudFaceVerifySdk.getInstance();
        sdk.setIsFinishedVerify(true);
        if (sdk.getWbFaceVerifyResultListener() != null) {
            WbFaceError error = new WbFaceError();
            error.setDomain("WBFaceErrorDomainNativeProcess");
            error.setCode("41002");
            error.setDesc("权限异常，未获取权限");
            error.setReason(reason);
            WbFaceVerifyResult result = new WbFaceVerifyResult();
            result.setIsSuccess(false);
            result.setOrderNo(sdk.getOrderNo());
            result.setError(error);
            sdk.getWbFaceVerifyResultListener().onFinish(result);
        }
        activity.finish();
    }
}
