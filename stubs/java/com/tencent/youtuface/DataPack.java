// Stand-in for Tencent YouTu face SDK (bundled in the WbCloudFaceLiveSdk AAR, native engine, not served): only the
// members this app calls, written for this project. What the live engine hands over with its upload payload.
package com.tencent.youtuface;

public class DataPack {
}
