/*
 * Subclass of PrepareChargeNewActivity whose only change is to point mToolbar at the base_toolbar
 * view each time the content view changes.
 */
package com.company.lepayTeacher.ui.activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.card.PrepareChargeNewActivity;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

/**
 * The charge screen under the name its openers use, opened with the card under "userCard". Its
 * binding names the toolbar "toolbar"; the screen's code uses it as mToolbar.
 */
public class PrepareChargeActivity extends PrepareChargeNewActivity {
    FamiliarToolbar toolbar;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // This runs after the parent's handling, so mToolbar refers to the toolbar of the layout
        // that was just set.
        mToolbar = findViewById(R.id.base_toolbar);
    }
}
