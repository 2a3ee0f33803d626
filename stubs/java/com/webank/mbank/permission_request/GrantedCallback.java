// Stand-in for the WeBank permission helper (com.webank.mbank.permission_request, bundled in the WeBank cloud SDK
// AARs, not served): only the members this app calls, written for this project.
package com.webank.mbank.permission_request;

/** Hears that the requested permissions were granted. */
public interface GrantedCallback {
    void onGranted(String[] permissions);
}
