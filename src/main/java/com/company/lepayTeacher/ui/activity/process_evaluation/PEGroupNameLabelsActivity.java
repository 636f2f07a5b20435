/*
 * Shows a single text field, prefilled from the group passed in as "result", and returns the
 * trimmed name to the caller. Nothing is sent to the server here. The caller reads the "name"
 * extra in its onActivityResult.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.home.contract.HomeStatusPresenter;
import com.company.lepayTeacher.model.entity.PEHomeDetails;
import com.company.lepayTeacher.presenter.appraise.GroupStudentPresenter;
import com.company.lepayTeacher.util.NavigationUtil;

/**
 * 小组名称：编辑小组名，保存后以 "name" 返回给上一页。
 */
public class PEGroupNameLabelsActivity extends BaseBackActivity<GroupStudentPresenter> implements HomeStatusPresenter {

    EditText nameEdit;
    PEHomeDetails.ListBean group;

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            // May stay null when the extra is missing. The field then simply starts empty.
            group = intent.getParcelableExtra("result");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("小组名称");
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("");
        // Reuses a layout shared with another screen, so the field id and the hidden list below
        // belong to that layout.
        nameEdit = findViewById(R.id.channel_rank_classify);
        nameEdit.setHint("输入小组名称，10字以内");
        if (group != null && !TextUtils.isEmpty(group.getName())) {
            nameEdit.setText(group.getName());
            // Moves the cursor to the end of the prefilled name so typing appends to it.
            nameEdit.setSelection(group.getName().length());
        }
        findViewById(R.id.recy).setVisibility(View.GONE);
        findViewById(R.id.pe_points_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // Trimmed first, so a name of only spaces counts as empty and is rejected.
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            tips("请输入小组名称");
            return;
        }
        if (NavigationUtil.containsIllegalChar(name)) {
            tips("填写内容不能包括表情哦！！");
            return;
        }
        // Only the name string is returned. The group object passed in is not sent back.
        Intent intent = new Intent();
        intent.putExtra("name", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initInject() {
        mPresenter = new GroupStudentPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pe_setting_points_classify;
    }
}
