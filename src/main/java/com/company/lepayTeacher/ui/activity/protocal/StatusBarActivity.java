/*
 * Base activity that styles the window every time a layout is set: a white status bar with dark
 * icons, and an action bar showing only the up arrow with no title. It also gives subclasses a
 * ready toolbar listener.
 */
package com.company.lepayTeacher.ui.activity.protocal;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.company.lepayTeacher.ui.base.BaseLauncherActivity;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.util.StatusBarUtil;

public abstract class StatusBarActivity extends BaseLauncherActivity {
    
    /**
     * Shared toolbar handler for subclasses. The left button finishes the activity, running any
     * shared-element exit transition first; right and title taps do nothing.
     */
    protected FamiliarToolbar.ClickListener toolbarClickListener = new FamiliarToolbar.ClickListener() {
        @Override
        public void clickLeft() {
            androidx.core.app.ActivityCompat.finishAfterTransition(StatusBarActivity.this);
        }
        
        @Override
        public void clickRight() {
        
        }
        
        @Override
        public void clickTitle() {
        
        }
        
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        StatusBarUtil.setLightStatusBar(this, true);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }
}
