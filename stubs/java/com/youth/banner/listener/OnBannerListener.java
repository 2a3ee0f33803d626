// Stand-in for youth Banner 1.4.10 (not served): only the members this app calls, written for this project.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
