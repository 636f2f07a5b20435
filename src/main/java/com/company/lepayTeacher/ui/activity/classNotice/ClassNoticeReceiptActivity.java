/*
 * Shows the read receipts of one class notice. The notice arrives as the "item" extra, and its id
 * drives the presenter's detail load. showDetail turns the returned classes into a two-level list
 * of class groups and student rows for ClassNoticeNodeAdapter. initWidget must run before
 * initData, because it creates the adapter that showDetail fills and reads the notice that
 * initData needs. A missing notice finishes the screen, and initData then skips the load.
 */
package com.company.lepayTeacher.ui.activity.classNotice;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.NoticeV2;
import com.company.lepayTeacher.model.entity.cn.ClassNoticeDetailEntity;
import com.company.lepayTeacher.model.entity.cn.CnStudentEntity;
import com.company.lepayTeacher.model.entity.tree.FirstNode;
import com.company.lepayTeacher.model.entity.tree.SecondNode;
import com.company.lepayTeacher.ui.activity.classNotice.adapter2.ClassNoticeNodeAdapter;
import com.company.lepayTeacher.ui.activity.classNotice.contract.DetailContract;
import com.company.lepayTeacher.ui.activity.classNotice.presenter.NoticeDetailPresenter;
import com.company.lepayTeacher.ui.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级通知回执: one group per class the notice went to, listing its students as read or unread.
 */
public class ClassNoticeReceiptActivity extends BaseBackActivity<NoticeDetailPresenter> implements DetailContract.DetailPresenter {

    /**
     * Looked up in initWidget, so it is null before that call.
     */
    RecyclerView recyclerView;

    private ClassNoticeNodeAdapter adapter;

    /**
     * Set from the "item" extra. It stays null when the extra is missing, which makes initWidget
     * finish the screen and initData skip the load.
     */
    NoticeV2 notice = null;

    @Override
    protected void initInject() {
        mPresenter = new NoticeDetailPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.class_notice_receipt_activity;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("回执详情");
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");

        recyclerView = findViewById(R.id.recycler_view);
        // The adapter starts empty; showDetail later replaces its whole list.
        adapter = new ClassNoticeNodeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        if (intent != null) {
            notice = intent.getParcelableExtra("item");
        }
        // finish() only schedules closing and this method carries on, so later steps must still
        // check notice for null, as initData does.
        if (notice == null) {
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (notice != null) {
            mPresenter.loadDetail(this, notice.getId());
        }
    }

    /**
     * Only classes with selected students are listed, and in each only the students the notice
     * went to (hasRight 1); the group title carries the read count, e.g. "一年级1班(已读3/20人)".
     */
    @Override
    public void showDetail(ClassNoticeDetailEntity entity) {
        // Built fresh on each call and swapped in whole with setList, so a repeated load replaces
        // the groups instead of adding to them.
        List<BaseNode> classNodes = new ArrayList<>();
        List<ClassNoticeDetailEntity.ClassesEntity> classes = entity.getClasses();
        if (classes != null) {
            for (int i = 0; i < classes.size(); i++) {
                ClassNoticeDetailEntity.ClassesEntity classEntity = classes.get(i);
                // A class with no selected persons gets no group at all, not even an empty one.
                if (classEntity.getSelectedClassPersonNum() <= 0) {
                    continue;
                }
                List<BaseNode> studentNodes = new ArrayList<>();
                int readCount = 0;
                List<CnStudentEntity> students = classEntity.getStudents();
                if (students != null) {
                    for (int j = 0; j < students.size(); j++) {
                        CnStudentEntity student = students.get(j);
                        // Students without hasRight 1 are left out of both the rows and the
                        // counts, so the total in the title counts only recipients.
                        if (student.getHasRight() != 1) {
                            continue;
                        }
                        // Any non-zero value counts as read; three recipients with flags 1, 0, 1
                        // give readCount 2.
                        if (student.isHasRead() != 0) {
                            readCount++;
                        }
                        // A null name becomes an empty string, and the student entity travels with
                        // the row for the adapter.
                        studentNodes.add(new SecondNode(student.getStudentName() == null ? "" : student.getStudentName(), student));
                    }
                }
                String title = classEntity.getGradeName() + classEntity.getClassName()
                        + "(已读" + readCount + "/" + studentNodes.size() + "人)";
                // FirstNode gets the student rows as children and also the total and read counts,
                // so the adapter need not recount them.
                classNodes.add(new FirstNode(studentNodes, title, studentNodes.size(), readCount));
            }
        }
        adapter.setList(classNodes);
    }

    @Override
    public void showMessage(String msg) {
        // A null message is shown as an empty toast instead of being passed on as null.
        ToastHelper.getInstance(this).showBottomToast(msg == null ? "" : msg);
    }
}
