/*
 * Same name-based launching and fragment-state stripping as BaseActivity, but without TCAgent page
 * reporting; on destroy the instance removes itself from ActivityStack.
 */
package com.company.lepayTeacher.ui.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.company.lepayTeacher.ui.util.ActivityStack;

/**
 * Abstract base activity.
 */
public abstract class BaseLauncherActivity extends AppCompatActivity {

    /**
     * An unknown class name is swallowed and nothing starts; setClass overwrites whatever target
     * component the intent already had.
     */
    public void launchActivity(String className, Intent intent) {
        try {
            Class<?> opClass = Class.forName(className);
            if (opClass != null) {
                intent.setClass(this, opClass);
                startActivity(intent);
            }
        } catch (ClassNotFoundException activityNotFound) {

        }
    }

    protected boolean shouldRemoveFragmentState(){

        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.remove(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(savedInstanceState != null && shouldRemoveFragmentState()){
            savedInstanceState.remove("android:support:fragments");
        }

        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The strip runs after super.onSaveInstanceState, since that call is what writes the
        // fragment entry into outState.
        if(outState != null && shouldRemoveFragmentState()){
            outState.remove("android:support:fragments");
        }

    }



}
