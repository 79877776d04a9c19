// Stand-in for the MagicIndicator library (title position model), written for this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Horizontal bounds of one title inside the navigator, and of its text. */
public class PositionData {
    public int left, right, contentLeft, contentRight;

    public int width() { return right - left; }
}
