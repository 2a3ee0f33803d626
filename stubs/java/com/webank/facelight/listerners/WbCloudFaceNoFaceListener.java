// Stand-in for the WeBank cloud face-verify SDK (WbCloudFaceLiveSdk AAR, not served): only the members this app calls,
// written for this project.
package com.webank.facelight.listerners;

/** Hears that the face left the frame (or was covered) while the light changed. */
public interface WbCloudFaceNoFaceListener {
    void onDetectNoFaceInFaceLive();
}
