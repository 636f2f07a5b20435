// Stand-in for Banner's Transformer: one page change effect under its shrunk field name g (which of the library's effects it is, the code does not show); here a plain slide.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    public static final ViewPager.PageTransformer g = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
        }
    };
}
