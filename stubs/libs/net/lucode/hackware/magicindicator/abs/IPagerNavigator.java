// Stand-in for the MagicIndicator library (IPagerNavigator), written for this app.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator hosts: receives the bound ViewPager's page events. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
