/*
 * Gives back-button screens the system status bar height in pixels.
 */
package com.company.lepayTeacher.base;

/**
 * Base of the screens with a title bar whose left button goes back (BaseActivity's onClickLeft
 * closes the screen).
 */
public abstract class BaseBackActivity<T extends BasePresenter> extends BaseActivity<T> {

    public int getStatusBarHeight() {
        // The height is looked up by resource name in the android package; if the resource is
        // missing, the id is 0 and the method returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
