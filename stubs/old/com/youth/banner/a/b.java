package com.youth.banner.a;

/** Stand-in for the banner's OnBannerListener. */
public interface b {
    void OnBannerClick(int position);
}
