// Stand-in for the youth Banner library (OnBannerListener), written for this app.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
