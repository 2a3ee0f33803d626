// Stand-in for the WeBank cloud face-verify SDK (WbCloudFaceLiveSdk AAR, not served): only the members this app calls,
// written for this project. The values the face SDK's requests carry.
package com.webank.facelight.Request;

public class Param {
    private static String rolateInfo;

    public static String getRolateInfo() {
        return rolateInfo;
    }

    /** The rotation (degrees) the service applies to the uploaded frames. */
    public static void setRolateInfo(String value) {
        rolateInfo = value;
    }
}
