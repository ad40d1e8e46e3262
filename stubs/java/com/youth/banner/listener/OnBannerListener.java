// Stand-in for banner 1.4.x (OnBannerListener): small working replacement.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
