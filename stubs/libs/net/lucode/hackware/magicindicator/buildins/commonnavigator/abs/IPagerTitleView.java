// Stand-in for the MagicIndicator library (IPagerTitleView), written for this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title of the strip; told when its page becomes selected or not. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
