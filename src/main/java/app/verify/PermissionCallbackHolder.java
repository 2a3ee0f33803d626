/*
 * Pairs the verify activity with the permission ConfirmCallback so both can be handed to a
 * PermissionDialog as its button listener; it holds the two final references and adds nothing
 * else.
 */
package app.verify;

import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.mbank.permission_request.ConfirmCallback;

import app.face.ui.PermissionDialog;

public class PermissionCallbackHolder implements PermissionDialog.ButtonListener {
    public final FaceVerifyActivity activity;
    public final ConfirmCallback permissionCallback;

    public PermissionCallbackHolder(FaceVerifyActivity activity, ConfirmCallback permissionCallback) {
        this.activity = activity;
        this.permissionCallback = permissionCallback;
    }
}
