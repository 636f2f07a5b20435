/*
 * Serves as the shared chooser for the detention screens, with the integer extra "type" picking
 * the mode. Type 0 lists classes; picking one whose id is 0 posts it on EventBus and closes the
 * screen, while any other id opens DetentionDetailActivity. Type 1 lists students with a confirm
 * button that returns the adapter's items as the activity result. A missing or empty list, or a
 * missing type, closes the screen.
 */
package com.company.lepayTeacher.ui.activity.detention;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.DetentionClassInfo;
import com.company.lepayTeacher.model.entity.DetentionStudentInfo;
import com.company.lepayTeacher.ui.adapter.detention.DetentionClassAdapter;
import com.company.lepayTeacher.ui.adapter.detention.DetentionStudentAdapter;
import com.company.lepayTeacher.ui.util.ToastHelper;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 留堂-选择班级 学生页面
 **/
public class DetentionChooseActivity extends BaseBackActivity<DefaultPresenter> implements PageViewContract {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private DetentionClassAdapter classAdapter;
    private DetentionStudentAdapter studentAdapter;
    /**
     * -1 when no type extra is given; initData then closes the screen.
     */
    private int type = -1;//0选择班级时  1选择学生
    private List<DetentionClassInfo> classes;
    private List<DetentionStudentInfo> students;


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
        type = getIntent().getIntExtra("type", -1);
        if (type == 0) {
            classes = (List<DetentionClassInfo>) getIntent().getSerializableExtra("classes");
            if (classes == null || classes.isEmpty()) {
                // navigateFinish only requests the close; the initialisation steps that follow
                // still run.
                navigateFinish(this);
            }
        } else if (type == 1) {
            students = (List<DetentionStudentInfo>) getIntent().getSerializableExtra("students");
            if (students == null || students.isEmpty()) {
                navigateFinish(this);
            }
        }

        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_detention_classes;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Both adapters are created in every mode, but only the one for the current type is
        // attached.
        classAdapter = new DetentionClassAdapter(this);
        studentAdapter = new DetentionStudentAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (type == 0) {
            mToolbar.setTitleText(getString(R.string.selete_class));
            mToolbar.setNormalRightText("");
            mToolbar.showRightNav(2);
            recyclerView.setAdapter(classAdapter);
        } else if (type == 1) {
            mToolbar.setTitleText(getString(R.string.select_student));
            mToolbar.setNormalRightText(getString(R.string.confirm));
            mToolbar.showRightNav(1);
            recyclerView.setAdapter(studentAdapter);
        }
        mToolbar.setLeftText(getString(R.string.cancel));
        mToolbar.showLeftNav(2);
        classAdapter.setOnItemClickListener(new DetentionClassAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DetentionClassInfo info = classAdapter.getClasses().get(position);
                if (info.getId() == 0) {//id为0时表示选择了班级 发送事件后直接返回
                    // The posted item is the one DetentionAddActivity receives in
                    // onEventMainThread.
                    EventBus.getDefault().post(info);
                    navigateFinish(DetentionChooseActivity.this);
                } else {//否则进入留堂详情
                    navigateTo(DetentionDetailActivity.class.getName(), new Intent().putExtra("id", info.getId()));
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapters are filled only here, after initWidget has attached the right one.
        if (type == 0) {//选择班级
            classAdapter.replaceClasses(classes);
        } else if (type == 1) {//选择学生
            studentAdapter.setItems(students);//从发布留堂跳转过来
        } else {//没传类型就直接返回
            navigateFinish(DetentionChooseActivity.this);
        }

    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        //选完学生点完成后 把学生列表返回给发布留堂页
        List<DetentionStudentInfo> mInfos = studentAdapter.getItems();
        if (mInfos == null) {
            ToastHelper.getInstance(this).showBottomToast("请至少选择一个学生");
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", (Serializable) mInfos);
            // Tells the add screen that a student choice was confirmed; in edit mode this makes
            // the next visit reuse the cached list.
            intent.putExtra("isCompleted", true);//判断是选学生还是仅仅选了班级
            setResult(RESULT_OK, intent);
            navigateFinish(DetentionChooseActivity.this);
        }
    }
}
