// Stand-in for MPAndroidChart's Easing: the easing names the charts' animations are asked for.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseOutQuad,
        EaseInOutQuad
    }
}
