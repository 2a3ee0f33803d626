// Stand-in for the WeBank permission helper (com.webank.mbank.permission_request, bundled in the WeBank cloud SDK
// AARs, not served): only the members this app calls, written for this project.
package com.webank.mbank.permission_request;

/** The answer to the dialog that explains a permission request: go on and ask, or give up. */
public interface ConfirmCallback {
    void onConfirm();

    void onCancel();
}
