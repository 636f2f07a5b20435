/*
 * Builds a horizontal shake animation for a view.
 */
package com.company.lepayTeacher.util;

import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Animations for input rows.
 */
public class AnimationUtil {

    /**
     * A short sideways shake that tells the user a row's input was refused.
     */
    public static TranslateAnimation createShakeAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        // CycleInterpolator(5) swings the 10 px shift back and forth five times within the 500 ms.
        animation.setInterpolator(new CycleInterpolator(5));
        animation.setDuration(500);
        return animation;
    }
}
