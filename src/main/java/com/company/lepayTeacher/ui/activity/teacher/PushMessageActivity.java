/*
 * Finishes as soon as it is created without showing anything, so launching it has no visible
 * effect.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class PushMessageActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        finish();
    }
}
