// Stand-in for MagicIndicator's ColorTransitionPagerTitleView: a text tab that switches to its selected colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * Switches colour at once on selection; MagicIndicator blends the colour while the pager scrolls.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
