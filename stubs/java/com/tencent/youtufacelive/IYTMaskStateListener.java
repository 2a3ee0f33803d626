// Stand-in for Tencent YouTu face SDK (bundled in the WbCloudFaceLiveSdk AAR, native engine, not served): only the
// members this app calls, written for this project.
package com.tencent.youtufacelive;

/** Hears the colour mask's state: 0 start, 1 detect delay, 2 end. */
public interface IYTMaskStateListener {
    void onStateChanged(int state);
}
