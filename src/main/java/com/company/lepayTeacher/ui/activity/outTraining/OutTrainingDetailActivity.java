/*
 * Shows one outside-training record read-only and lets the user delete it or open it in
 * OutTrainingAddActivity. Startup reads title, recordId and state from the Intent, sets up the
 * toolbar and a horizontal picture strip, and then initData asks the presenter for the record. The
 * presenter answers through onDetailLoaded or onDetailLoadFailed, and onDetailLoaded caches the
 * record in detail, which the delete button, the confirm button and the toolbar action all
 * require. The screen also subscribes to EventBus between onCreate and onDestroy, and it reloads
 * when an "OutTrainingListActivity" change arrives.
 */
package com.company.lepayTeacher.ui.activity.outTraining;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.OutTrainingDetailContract;
import com.company.lepayTeacher.presenter.OutTrainingDetailPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.OutTrainingDetail;
import com.company.lepayTeacher.model.entity.Pic;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.adapter.teacher.GridPicAdapter;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutTrainingDetailActivity extends BaseBackActivity<OutTrainingDetailPresenter> implements OutTrainingDetailContract.OutTrainingDetailView {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_topic)
    EditText etTopic;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_situation)
    EditText etSituation;
    @BindView(R.id.et_organizer)
    EditText etOrganizer;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.leave_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_pic)
    LinearLayout layoutPic;

    /**
     * Null until the first successful load; every action that needs the record checks it first,
     * and a load that returns null keeps the previous value.
     */
    private OutTrainingDetail detail;
    /**
     * Indexed by the record's 1-based training level: level 1 shows categories[0] and level 6
     * shows categories[5].
     */
    private String[] categories = {"国家级", "省级", "市级", "区县级", "校级", "其他"};
    private String title;
    /**
     * Defaults to 0 when the Intent has no extra; only 0 and 1 change the toolbar in initWidget,
     * and an event with count 1 can move it from 0 to 1.
     */
    private int state;
    /**
     * Defaults to 0 when the Intent has no extra; the same id is sent both for loading and for
     * deleting.
     */
    private int recordId;

    private GridPicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events posted while this screen exists
        // reach onEventMainThread, including those this activity posts itself.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initInject() {
        mPresenter = new OutTrainingDetailPresenter(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        title = getIntent().getStringExtra("title");
        recordId = getIntent().getIntExtra("recordId", 0);
        state = getIntent().getIntExtra("state", 0);
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? "外出培训" : title);
        if (state == 0) {
            mToolbar.setNormalRightText("");
            mToolbar.showRightNav(2);
        } else if (state == 1) {
            mToolbar.setNormalRightText("修改");
            mToolbar.showRightNav(1);
            layoutBottom.setVisibility(View.GONE);

        }
        recyclerView.setVisibility(View.VISIBLE);
        adapter = new GridPicAdapter(this);
        recyclerView.setHasFixedSize(true);
        // Pictures run in a single horizontal row; the adapter receives its URLs only later, in
        // onDetailLoaded.
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Acts only in state 1 and after a record has loaded; it forwards the record together with
        // state 1, unlike the bottom confirm button, which sends the record without a state.
        if (state == 1 && detail != null) {
            Intent intent = new Intent();
            intent.putExtra("detail", detail);
            intent.putExtra("state", 1);
            navigateTo(OutTrainingAddActivity.class.getName(), intent);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadOutTrainingDetail(UserStore.getInstance(this).getCurrentCardId(), recordId);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_out_training_detail;
    }

    @Override
    public void onDetailLoaded(OutTrainingDetail outTrainingDetail) {
        // The name comes from the current card in UserStore, not from the loaded record, and it is
        // set even when the record is null.
        tvName.setText(UserStore.getInstance(this).getCurrentCard().getName());
        if (outTrainingDetail != null) {
            etTopic.setText(outTrainingDetail.getTrainTopic());
            if (etTopic.getLineCount() > 1) {
                etTopic.setGravity(Gravity.LEFT);
            }
            setGravityByLineCount(etTopic);
            tvTime.setText(outTrainingDetail.getStartTime());
            // A day count of 0 clears the field instead of showing "0".
            if (outTrainingDetail.getTrainDays() != 0) {
                etDay.setText(String.valueOf(outTrainingDetail.getTrainDays()));
            } else {
                etDay.setText("");
            }
            // Level 0 leaves the label unchanged.
            if (outTrainingDetail.getTrainLevel() != 0) {
                tvLevel.setText(categories[outTrainingDetail.getTrainLevel() - 1]);
            }
            etAddress.setText(outTrainingDetail.getTrainPlace());
            setGravityByLineCount(etAddress);
            etSituation.setText(outTrainingDetail.getTrainTrainStyle());
            setGravityByLineCount(etSituation);
            etOrganizer.setText(outTrainingDetail.getOrganizer());
            setGravityByLineCount(etOrganizer);
            editReason.setText(outTrainingDetail.getTrainFeelings());
            // URLs are collected first so the picture section can be hidden when the record has
            // none.
            List<String> list = new ArrayList<>();
            for (Pic pic : outTrainingDetail.getPictures()) {
                list.add(pic.getUrl());
            }
            if (list.size() > 0) {
                layoutPic.setVisibility(View.VISIBLE);
                adapter.setPhotos(list);
            } else {
                layoutPic.setVisibility(View.GONE);
            }
            // Stored only after every view is filled.
            this.detail = outTrainingDetail;
        }
    }

    /**
     * Line count is only known after the view has been laid out, so the check is posted to run
     * after the current layout pass. A single-line value is aligned right and a wrapped value
     * left, both centred vertically; for example, a one-line address sits right, while one
     * wrapping to two lines sits left.
     */
    private void setGravityByLineCount(EditText editText) {
        editText.post(new Runnable() {
            @Override
            public void run() {
                if (editText.getLineCount() > 1) {
                    editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                } else {
                    editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                }
            }
        });

    }

    @Override
    public void onDetailLoadFailed() {
        ToastHelper.getInstance(this).showBottomToast("获取培训信息失败");
    }

    @Override
    public void onDeleteSuccess() {
        ToastHelper.getInstance(this).showBottomToast("删除成功");
        // Posted with count -1: OutTrainingListActivity reloads from page 1, and this activity's
        // own handler also receives it but ignores it, because it handles only counts 1 and 0.
        EventBus.getDefault().post(new EventBusMsg("OutTrainingListActivity", true, -1));
        finish();
    }

    @Override
    public void onDeleteFailed() {
        ToastHelper.getInstance(this).showBottomToast("删除失败");
    }

    @OnClick({R.id.btn_cancel_limit, R.id.btn_confirm_limit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_limit:
                // Deletion needs both a loaded record and its isCanDelete flag; otherwise only a
                // toast appears. The confirm dialog delays the presenter call until the positive
                // button is pressed.
                if (detail != null && detail.isCanDelete()) {
                    AlertDialogFactory.createAlertBuilder(this).setMessage("确认删除").setNegativeButton("取消", null).setPositiveButton("确定", new DialogClickListener() {
                                @Override
                                protected void onDialogClick(DialogInterface dialog, int which) {
                                    mPresenter.deleteOutTraining(
                                            UserStore.getInstance(OutTrainingDetailActivity.this).getCurrentCardId(), recordId);
                                }
                            }).show();
                } else {
                    ToastHelper.getInstance(this).showBottomToast("无权删除");
                }
                break;
            case R.id.btn_confirm_limit:
                // Opens the edit screen with the loaded record but no state extra.
                if (detail != null) {
                    Intent intent = new Intent();
                    intent.putExtra("detail", detail);
                    navigateTo(OutTrainingAddActivity.class.getName(), intent);
                } else {
                    ToastHelper.getInstance(this).showBottomToast("获取培训详情失败");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        // Count 1 switches the screen into state 1 the same way initWidget does and then reloads;
        // count 0 only reloads; any other count, such as the -1 posted on delete, does nothing.
        if (msg.isChange()) {
            switch (msg.getMsg()) {
                case "OutTrainingListActivity":
                    if (msg.getCount() == 1) {
                        mToolbar.setNormalRightText("修改");
                        mToolbar.showRightNav(1);
                        layoutBottom.setVisibility(View.GONE);
                        state = 1;
                        initData();
                    } else if (msg.getCount() == 0) {
                        initData();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreate, so the bus stops delivering events to, and
        // holding, the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
