package app.verify;

import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.mbank.permission_request.e_2.c_2;

import app.face.ui.PermissionDialog;

/**
 * Keeps the activity and the permission callback together for the dialog buttons; both references
 * are final.
 */
public class PermissionCallbackHolder implements PermissionDialog.ButtonListener {
    public final FaceVerifyActivity activity;
    public final c_2 permissionCallback;

    public PermissionCallbackHolder(FaceVerifyActivity activity, c_2 permissionCallback) {
        this.activity = activity;
        this.permissionCallback = permissionCallback;
    }
}
