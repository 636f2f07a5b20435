/*
 * Shows a list of classes handed in by the caller and returns the ones picked. The list arrives as
 * a serializable extra keyed by this class's simple name and is given to GetClassCheckAdapter in
 * initData. When the toolbar's right button is pressed, the adapter's getClassNames result goes
 * back under the same key with RESULT_OK. Callers must send and read that same key.
 */
package com.company.lepayTeacher.ui.activity.homework;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.ui.adapter.homework.GetClassCheckAdapter;
import com.company.lepayTeacher.ui.util.ToastHelper;

import java.io.Serializable;
import java.util.List;

public class ChooseClassCheckActivity extends BaseBackActivity<DefaultPresenter> implements PageViewContract {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private List<ClassName> classNames;
    private GetClassCheckAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Unchecked cast: the extra is taken to be a List of ClassName. A missing or empty list
        // shows a toast and finishes, but the method still returns normally and later setup still
        // runs, so initData checks the list again before using it.
        classNames = (List<ClassName>) getIntent().getSerializableExtra(ChooseClassCheckActivity.class.getSimpleName());
        if (classNames == null || classNames.isEmpty()) {
            ToastHelper.getInstance(this).showBottomToast("获取班级列表失败");
            finish();
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(getString(R.string.selete_class));
        // Shows the toolbar's right button with the confirm text; its press arrives in
        // onClickRight.
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText(getString(R.string.confirm));

        adapter = new GetClassCheckAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        if (classNames != null && classNames.size() > 0) {
            adapter.setClassNames(classNames);
        }
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // The adapter decides what counts as selected. A null result keeps the screen open with a
        // toast; anything else is sent back and the screen closes.
        List<ClassName> selects = adapter.getClassNames();
        if (selects == null) {
            ToastHelper.getInstance(this).showBottomToast("请至少选择一个班级");
        } else {
            setResult(RESULT_OK, new Intent().putExtra(ChooseClassCheckActivity.class.getSimpleName(), (Serializable) selects));
            finish();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_class_check;
    }
}
