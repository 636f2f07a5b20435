// Stand-in for Banner's BannerConfig: the page change effect the adapters pass in.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

public class BannerConfig {

    public static final ViewPager.PageTransformer g = Transformer.g;
}
