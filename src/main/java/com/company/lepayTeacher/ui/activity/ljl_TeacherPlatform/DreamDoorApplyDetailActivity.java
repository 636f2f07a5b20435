/*
 * Shows one dream door application record: its header fields, a status icon, a flat quota list and
 * the examine history. initBundle works out the record id, initData asks
 * AssessmentRecordDetailPresenter to load it, and showDetail fills the screen and keeps the record
 * for the reapply button. Quota rows open DreamDoorApplyFormActivity read-only. The reapply button
 * is visible only for returned records; it opens DreamDoorApplyActivity with the record's item and
 * types and closes this screen.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.dream.AssessmentQuotaItem;
import com.company.lepayTeacher.model.entity.dream.AssessmentRecordDetail;
import com.company.lepayTeacher.model.entity.dream.AssessmentRecordItem;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter.DreanDoorApplyDetailQuotaRecyclerAdapter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter.DreanDoorApplyStatusRecyclerAdapter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.AssessmentRecordContract;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter.AssessmentRecordDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请记录详情: one dream door application with its quotas and its examine history. The record id
 * comes from the "item" extra (a list row) or the "resourceId" extra (a push). A returned record
 * can be applied for again.
 */
public class DreamDoorApplyDetailActivity extends BaseBackActivity<AssessmentRecordDetailPresenter>
        implements AssessmentRecordContract.View2 {

    /**
     * Stays 0 when neither extra is present, and 0 is then the id that gets loaded and passed on.
     */
    private long recordId = 0;
    /**
     * Last record given to showDetail; it is null until then, which the reapply click checks for.
     */
    private AssessmentRecordDetail detail;
    private DreanDoorApplyDetailQuotaRecyclerAdapter quotaAdapter;
    private DreanDoorApplyStatusRecyclerAdapter statusAdapter;
    private TextView reapplyView;

    @Override
    protected void initInject() {
        mPresenter = new AssessmentRecordDetailPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.ljl_dream_door_apply_detail_activity;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        AssessmentRecordItem item = (AssessmentRecordItem) intent.getSerializableExtra("item");
        // The serialized list item wins over resourceId; for example, a push intent with
        // resourceId 42 and no item loads record 42.
        recordId = item != null ? item.getId() : intent.getLongExtra("resourceId", 0);
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("申请详情");
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");

        quotaAdapter = new DreanDoorApplyDetailQuotaRecyclerAdapter(this);
        RecyclerView quotaList = findViewById(R.id.dream_door_apply_detail_quota);
        quotaList.setLayoutManager(new LinearLayoutManager(this));
        quotaList.setAdapter(quotaAdapter);
        quotaAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                AssessmentRecordDetail.Quota quota = quotaAdapter.getItem(position);
                // A null item or a header row is ignored, so only child rows open the form.
                if (quota == null || quota.isHeader()) {
                    return;
                }
                // The answers of a finished quota are shown read-only, loaded by quota and record.
                AssessmentQuotaItem quotaItem = new AssessmentQuotaItem();
                quotaItem.setId(quota.getQuotaId());
                quotaItem.setName(quota.getName());
                Intent intent = new Intent(DreamDoorApplyDetailActivity.this, DreamDoorApplyFormActivity.class);
                intent.putExtra("item", quotaItem);
                intent.putExtra("title", quota.getName());
                intent.putExtra("recordId", recordId);
                intent.putExtra("editable", false);
                navigateTo(intent);
            }
        });

        statusAdapter = new DreanDoorApplyStatusRecyclerAdapter(this);
        RecyclerView statusList = findViewById(R.id.dream_door_apply_detail_status);
        statusList.setLayoutManager(new LinearLayoutManager(this));
        statusList.setAdapter(statusAdapter);

        reapplyView = findViewById(R.id.dream_door_apply_detail_reapply);
        reapplyView.setVisibility(View.GONE);
        reapplyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until a record with an item has been loaded, so an early tap does
                // nothing.
                if (detail == null || detail.getItem() == null) {
                    return;
                }
                // A non-zero recordId makes the apply screen open at its second step with the
                // record's types.
                Intent intent = new Intent(DreamDoorApplyDetailActivity.this, DreamDoorApplyActivity.class);
                intent.putExtra("item", detail.getItem());
                intent.putExtra("recordId", recordId);
                intent.putExtra("typeOne", detail.getTypeOne());
                intent.putExtra("typeTwo", detail.getTypeTwo());
                navigateTo(intent);
                // Closing this screen means going back from the apply screen does not return to
                // this old detail.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the record for recordId, which may still be 0 when no extra was given.
        mPresenter.loadRecordDetail(recordId, this);
    }

    @Override
    public void showDetail(AssessmentRecordDetail detail) {
        // A null record is ignored, leaving whatever was shown before and the stored detail
        // unchanged.
        if (detail == null) {
            return;
        }
        this.detail = detail;
        ((TextView) findViewById(R.id.dd_name)).setText(detail.getTitle());
        ((TextView) findViewById(R.id.dd_year)).setText(detail.getApplyTime());
        ((TextView) findViewById(R.id.dd_type_one)).setText(detail.getTypeOne());
        ((TextView) findViewById(R.id.dd_type_two)).setText(detail.getTypeTwo());
        ((TextView) findViewById(R.id.dd_score_act)).setText(detail.getScore());
        // Status 0 waits for approval, 1 has passed and 2 was returned; only a returned record can
        // be applied for again.
        View statusView = findViewById(R.id.ljl_status);
        // Any other status value matches no case and leaves the background untouched.
        switch (detail.getStatus()) {
            case 0:
                statusView.setBackgroundResource(R.drawable.ljl_status_icon_wait);
                break;
            case 1:
                statusView.setBackgroundResource(R.drawable.ljl_status_icon_pass);
                break;
            case 2:
                statusView.setBackgroundResource(R.drawable.ljl_status_icon_exit);
                break;
        }
        reapplyView.setVisibility(detail.getStatus() == 2 ? View.VISIBLE : View.GONE);

        // Each quota is shown as a header row followed by its child rows.
        List<AssessmentRecordDetail.Quota> rows = new ArrayList<>();
        if (detail.getQuotas() != null) {
            for (AssessmentRecordDetail.Quota quota : detail.getQuotas()) {
                // The header flag is set on the record's own quota objects, while their children
                // are added as they come.
                quota.setHeader(true);
                rows.add(quota);
                if (quota.getChildren() != null) {
                    // For example, quotas A with children a1 and a2, then B with none, give the
                    // rows A, a1, a2, B; positions 0 and 3 are headers, which the click listener
                    // skips.
                    rows.addAll(quota.getChildren());
                }
            }
        }
        // Set even when there are no quotas, so the list is replaced by an empty one.
        quotaAdapter.setData(rows);
        // When the history is null, the status list keeps its previous rows.
        if (detail.getExamineRecords() != null) {
            statusAdapter.setData(detail.getExamineRecords());
        }
    }
}
