// Stand-in for Banner's Transformer under its shrunk name b_2: the page change effect.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

public class b_2 {

    public static final ViewPager.PageTransformer g = Transformer.g;
}
