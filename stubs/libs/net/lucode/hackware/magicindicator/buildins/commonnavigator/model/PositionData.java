// Stand-in for the MagicIndicator library (title position model), written for this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Bounds of one title inside the navigator, and of its text. */
public class PositionData {
    public int left, top, right, bottom, contentLeft, contentRight;

    public int width() { return right - left; }
}
