// Stand-in for the MagicIndicator library (ColorTransitionPagerTitleView), written for this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** Centered one-line title: selected colour when its page is selected, normal colour otherwise. */
public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {
    private int normalColor = 0xFF000000, selectedColor = 0xFF000000;
    private boolean selected;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setTextSize(15);
        setTextColor(normalColor);
    }

    public void setNormalColor(int color) { normalColor = color; if (!selected) setTextColor(color); }

    public void setSelectedColor(int color) { selectedColor = color; if (selected) setTextColor(color); }

    /**
     * The colour flips at once on selection in this stub, whereas the library's class blends the
     * two colours while the page scrolls.
     */
    @Override public void onSelected(int index, int totalCount) { selected = true; setTextColor(selectedColor); }

    @Override public void onDeselected(int index, int totalCount) { selected = false; setTextColor(normalColor); }
}
