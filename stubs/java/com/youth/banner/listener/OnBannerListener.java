// Stand-in for Banner's OnBannerListener: told which page was tapped (counted from 0).
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
