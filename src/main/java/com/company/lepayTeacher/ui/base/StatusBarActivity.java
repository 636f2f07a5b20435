/*
 * Gives a white, light-mode status bar and an up-enabled, title-less action bar whenever a layout
 * resource is set. It also provides a shared toolbar listener whose left click closes the
 * activity.
 */
package com.company.lepayTeacher.ui.base;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.util.StatusBarUtil;

public abstract class StatusBarActivity extends BaseActivity {

    /**
     * Only the left click acts; title and right clicks do nothing unless a subclass supplies its
     * own listener.
     */
    protected FamiliarToolbar.ClickListener toolbarClickListener = new FamiliarToolbar.ClickListener() {
        @Override public void clickLeft() {
            androidx.core.app.ActivityCompat.finishAfterTransition(StatusBarActivity.this);
        }

        @Override public void clickTitle() {

        }

        @Override public void clickRight() {

        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Only this layout-id overload applies the styling; when no action bar is set, the action bar
     * step is skipped.
     */
    @Override public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setLightMode(this, true);
        final ActionBar ol_actionBar = getSupportActionBar();
        if (ol_actionBar != null) {
            ol_actionBar.setDisplayHomeAsUpEnabled(true);
            ol_actionBar.setDisplayShowTitleEnabled(false);
        }
    }


}
