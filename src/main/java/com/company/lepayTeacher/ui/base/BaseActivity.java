/*
 * Base for activities that report page start and end to TCAgent on resume and pause, keyed by
 * getLocalClassName. It also drops saved fragment state both when saving and when restoring,
 * unless a subclass overrides shouldRemoveFragmentState to return false. On destroy each instance
 * removes itself from ActivityStack.
 */
package com.company.lepayTeacher.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.company.lepayTeacher.ui.util.ActivityStack;
import com.tendcloud.tenddata.TCAgent;

/**
 * Abstract base activity.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("aaaaaaaaa", "BaseActivity    onResme,调用TCAgent");
        TCAgent.onPageStart(this, getLocalClassName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("aaaaaaaaa", "BaseActivity   onPause,调用TCAgent");
        TCAgent.onPageEnd(this, getLocalClassName());
    }

    /**
     * Starts an activity by its fully qualified class name, reusing the caller's intent; if
     * Class.forName finds no such class, nothing is started and no error reaches the caller.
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

    public void finishActivity(Activity activity) {
        activity.finish();
    }

    /**
     * Subclasses return false to keep fragment state across recreation.
     */
    protected boolean shouldRemoveFragmentState() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.remove(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The entry is removed before super.onCreate because super reads fragment state from this
        // bundle.
        if (savedInstanceState != null && shouldRemoveFragmentState()) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null && shouldRemoveFragmentState()) {
            outState.remove("android:support:fragments");
        }

    }

}
