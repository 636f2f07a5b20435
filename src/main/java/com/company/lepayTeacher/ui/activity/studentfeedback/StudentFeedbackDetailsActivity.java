/*
 * Shows one student feedback record for the current card and lets the teacher reply to it or open
 * a change screen. It reads the record id and an optional title from the launching intent, asks
 * FeedbackDetailPresenter to load the record, and fills the views when showFeedbackDetail is
 * called back. The name, time and text go into TextViews, the photo URLs into a horizontal
 * RecyclerView, and the replies into a vertical one. The reply button opens StudentReplyActivity
 * with request code 1001, and a result for that code reloads the record so new replies show. The
 * change button opens ChangeOrderActivity without waiting for a result.
 */
package com.company.lepayTeacher.ui.activity.studentfeedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.feedback.StudentFeedbackDetailsResp;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.feedback.contract.FeedbackContract;
import com.company.lepayTeacher.mvp.presenter.feedback.FeedbackDetailPresenter;
import com.company.lepayTeacher.ui.adapter.FeedbackDetailsAdapter;
import com.company.lepayTeacher.ui.adapter.teacher.GridPicAdapter;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.ui.widget.TimeSlotSelector.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class StudentFeedbackDetailsActivity extends BaseBackActivity<FeedbackDetailPresenter> implements FeedbackContract.FeedbackDetailPresenter {

    @BindView(R.id.base_toolbar)
    FamiliarToolbar baseToolbar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvReplay)
    TextView tvReplay;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.layout_pic)
    LinearLayout layout_pic;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerviewStudent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private String title;
    private String recordId;
    /**
     * Last record delivered by the presenter; replaced on every load.
     */
    StudentFeedbackDetailsResp.DetailBean detail;
    /**
     * Reply list adapter, created once in initWidget and given new data by showReplyList.
     */
    FeedbackDetailsAdapter feedbackAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_student_feedback_details_layout;
    }

    @Override
    protected void initInject() {
        mPresenter = new FeedbackDetailPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads only when a current card id exists; otherwise the screen stays unfilled. Also
        // rerun from onActivityResult to refresh after a reply.
        if (UserStore.getInstance(StudentFeedbackDetailsActivity.this).getCurrentCardId() != null) {
            mPresenter.loadFeedbackDetail(UserStore.getInstance(StudentFeedbackDetailsActivity.this).getCurrentCardId(), recordId);
        }
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Either extra is null when the launching intent omits it; a null or empty title falls
        // back to the default string in initWidget.
        title = getIntent().getStringExtra("title");
        recordId = getIntent().getStringExtra("recordId");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? getString(R.string.student_feedback_details) : title);
        tvReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(StudentFeedbackDetailsActivity.this, StudentReplyActivity.class);
                intent.putExtra("recordId", recordId);
                // Request code 1001 is the one onActivityResult matches to trigger a reload.
                navigateTo(intent, 1001);
            }

        });
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(StudentFeedbackDetailsActivity.this, ChangeOrderActivity.class);
                intent.putExtra("recordId", recordId);
                navigateTo(intent);
            }
        });

        feedbackAdapter = new FeedbackDetailsAdapter(StudentFeedbackDetailsActivity.this);
        feedbackAdapter.init(StudentFeedbackDetailsActivity.this, recordId);
        // Vertical list for the replies; setHasFixedSize tells RecyclerView that adapter changes
        // do not alter the list's own size.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(feedbackAdapter);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for the reply request reloads the record, whatever the resultCode, so
        // returning without a reply also reloads.
        if(requestCode == 1001){
          initData();
        }
    }

    @Override
    public void showFeedbackDetail(StudentFeedbackDetailsResp.DetailBean result) {
        detail = result;
        // Student name, a dash, then grade and class run together, e.g. name A, grade G1 and class
        // C2 give A-G1C2.
        tvName.setText(detail.getStudentName() + "-" + detail.getGradeName() + detail.getClassName());
        // createTime is in seconds; multiplying by 1000L gives milliseconds in long arithmetic,
        // e.g. 90 becomes 90000.
        tvTime.setText(DateUtil.timeStampToString(detail.getCreateTime() * 1000L));
        tvContent.setText(detail.getContent());

        // A new picture adapter and horizontal layout manager are set on each load, replacing the
        // ones from the previous load.
        GridPicAdapter picAdapter = new GridPicAdapter(getApplicationContext());
        recyclerviewStudent.setHasFixedSize(true);
        LinearLayoutManager pBoxManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerviewStudent.setLayoutManager(pBoxManager);
        recyclerviewStudent.setAdapter(picAdapter);
        //设置数据源
        List<String> photos = new ArrayList<>();
        // pics is a comma-separated string; only non-empty pieces that contain http are kept, so
        // two http entries with an empty piece between them yield two photos.
        String[] picStr = detail.getPics().split(",");
        for (String s : picStr
        ) {
            if (s.length() > 0 && s.contains("http")) {
                photos.add(s);
            }
        }

        // The photo section is shown only when at least one piece passed the filter.
        if(photos.size()>0){
            layout_pic.setVisibility(View.VISIBLE);
            picAdapter.setPhotos(photos);
        }else{
            layout_pic.setVisibility(View.GONE);
        }

            showReplyList(detail.getReplyList());
    }

    /**
     * Hands the replies to the adapter and refreshes it only when the list is non-null and
     * non-empty; otherwise the adapter keeps what it already shows.
     */
    private void showReplyList(List<StudentFeedbackDetailsResp.DetailBean.ReplyListBean> replyList) {
        if (replyList != null && replyList.size() > 0) {
            feedbackAdapter.setReplies(replyList);
            feedbackAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Contract callback left empty on this screen.
     */
    @Override
    public void loadFeedbackDetail() {

    }
}
