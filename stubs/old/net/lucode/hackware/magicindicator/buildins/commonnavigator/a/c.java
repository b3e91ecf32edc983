package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

/** Stand-in for IPagerIndicator: told which of count tabs is selected. */
public interface c {
    void onPageSelected(int position, int count);
}
