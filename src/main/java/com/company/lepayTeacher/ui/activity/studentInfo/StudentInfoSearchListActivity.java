/*
 * Searches students by keyword within one class and lists the matches with the same adapter as the
 * class list; tapping one opens StudentInfoActivity. The class id comes from the "classId" extra,
 * or -1 when it is absent. A search starts from the keyboard action or the search icon; both
 * ignore repeats within 300 ms, store the trimmed keyword and call initData. loadData drops
 * requests within 1000 ms of the previous one and shows an empty list while the keyword is empty.
 */
package com.company.lepayTeacher.ui.activity.studentInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.studentInfo.MasterClassType;
import com.company.lepayTeacher.model.entity.studentInfo.MasterStudentInfoEntity;
import com.company.lepayTeacher.ui.activity.studentInfo.adapter.MasterStudentRecyclerAdapter;
import com.company.lepayTeacher.ui.activity.studentInfo.contract.MasterClassContract;
import com.company.lepayTeacher.ui.activity.studentInfo.presenter.MasterStudentPresenter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.TextValidator;
import com.company.lepayTeacher.util.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class StudentInfoSearchListActivity extends BaseRecyclerViewActivity<MasterStudentPresenter, MasterStudentInfoEntity> implements MasterClassContract.View2 {

    /**
     * Read from the "title" extra; when it is missing or empty, the toolbar falls back to a
     * default title.
     */
    private String title;

    @BindView(R.id.technologymuseumsearchlist_searchicon)
    ImageView technologymuseumsearchlist_searchicon;

    @BindView(R.id.technologymuseumsearchlist_searchtext)
    EditText technologymuseumsearchlist_searchtext;

    private MasterStudentRecyclerAdapter studentAdapter;
    private String keyword = "";
    private int pageSize2 = 100;
    /**
     * Reset to 1 on refresh and incremented on load-more.
     */
    private int pageNo = 1;
    private long classId = -1;

    @Override
    protected void initInject() {
        mPresenter = new MasterStudentPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if(intent!=null){
            classId = intent.getLongExtra("classId",-1);
            title =  getIntent().getStringExtra("title");
        }
        this.showDivider = true;
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title)? "学生考勤" : title);
        mToolbar.setRightShowType(2);
        mToolbar.setNormalRightText("");
    }

    @Override
    protected void initListener() {
        super.initListener();
        technologymuseumsearchlist_searchtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard path rejects empty text with a toast. Returning true consumes the
                // action in every branch.
                TextValidator validator = TextValidator.create(v).setToastMessage("搜索内容不能为空").validate();
                if (!validator.isValid()) {
                    return true;
                }
                if (ClickThrottle.isRepeatWithin(300)) {
                    return true;
                }
                keyword = TextValidator.create(v).getTrimmedText();
                hideInputWindow(v);
                initData();
                return true;
            }
        });
        // The icon path skips the empty-text check, so an empty keyword reaches loadData and
        // produces an empty list.
        technologymuseumsearchlist_searchicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isRepeatWithin(300)) {
                    return;
                }
                keyword = TextValidator.create(technologymuseumsearchlist_searchtext).getTrimmedText();
                hideInputWindow(v);
                initData();
            }
        });
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        studentAdapter = new MasterStudentRecyclerAdapter(this);
        return studentAdapter;
    }



    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Updated only when a request is actually sent, not on dropped or empty-keyword loads.
     */
    long lastSearchTime = 0;

    @Override
    protected void loadData() {
        super.loadData();
        // A second load within 1000 ms of the last request is dropped; this also blocks a
        // load-more right after a search, and finishRequest ends the request state on this path.
        if(System.currentTimeMillis() - lastSearchTime < 1000){
            finishRequest();
            return;
        }
        // With no keyword, nothing is requested; the list is cleared and the request state is
        // ended.
        if (TextUtils.isEmpty(keyword)) {
            onDataLoaded(new ArrayList(), true);
            finishRequest();
            return;
        }
        lastSearchTime = System.currentTimeMillis();
        if (refreshing) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        mPresenter.loadStudents(pageNo, requestCallback, this, classId, TextUtils.isEmpty(keyword) ? "" : keyword);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_student_info_searchlistactivity_layout;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0,
                16, getResources().getColor(R.color.base_frame_background)));
        return super.createLayoutManager();
    }

    @Override
    public void showError() {

    }

    @Override
    protected void onItemClicked(MasterStudentInfoEntity masterStudentInfoEntity, int i) {
        super.onItemClicked(masterStudentInfoEntity, i);
        Intent intent = new Intent();
        intent.setClass(this, StudentInfoActivity.class);
        intent.putExtra("entity", masterStudentInfoEntity);
        startActivity(intent);
    }

    @Override
    public void showMasterClassTypes(List<MasterClassType> classTypes) {

    }
}
