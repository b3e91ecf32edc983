package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

/** Stand-in for IPagerTitleView: one tab title that is selected or not. */
public interface d {
    void onSelected(boolean selected);
}
