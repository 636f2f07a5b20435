/*
 * Shows a screen with three buttons, and a click on each opens a different screen. The first
 * button names its target by class-name string and passes a "title" extra; the other two start
 * activities from explicit Intents.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;

public class teacherPlatformActivity extends BaseBackActivity {
    @Override
    protected int getContentView()
    {
        return R.layout.teacherplatform_layout;
    }

    @Override
    protected void initInject() {

    }

    @OnClick({R.id.teacherplatform_button1, R.id.teacherplatform_button2, R.id.teacherplatform_button3})

    public void onViewClicked(View view) {
        // An id not matched by these cases does nothing, since there is no default branch.
        switch (view.getId()) {
            case R.id.teacherplatform_button1:
                navigateTo(teacherPlatformMainActivity.class.getName(),new Intent().putExtra("title","成长之路"));
                break;
            case R.id.teacherplatform_button2:
                navigateTo(new Intent(this, teacherInfoActivity.class));
                break;
            case R.id.teacherplatform_button3:
                navigateTo(new Intent(this, DreamDoorListActivity.class));
                break;
        }
    }
}
