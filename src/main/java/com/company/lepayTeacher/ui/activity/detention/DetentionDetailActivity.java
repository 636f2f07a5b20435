/*
 * Shows one detention record, fetched by the id in the launching intent, and lets the teacher
 * either end it through a confirmation popup or open the edit screen. initBundle reads the id,
 * initData asks the presenter for the record, and the presenter answers through the view callbacks
 * below. showDetentionDetail fills the views and keeps the record in detail for the edit action.
 * Confirming in the popup calls finishDetention; on success, an EventBus message moves the list
 * screen to its finished tab before navigating there.
 */
package com.company.lepayTeacher.ui.activity.detention;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.DetentionDetailContract;
import com.company.lepayTeacher.presenter.DetentionDetailPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.DetentionDetail;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.ui.adapter.detention.DetentionAddStudentAdapter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.SpaceItemDecoration;
import com.company.lepayTeacher.util.ScreenUtils;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;

public class DetentionDetailActivity extends BaseBackActivity<DetentionDetailPresenter> implements View.OnClickListener, DetentionDetailContract.DetentionDetailView {
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.layout_button)
    LinearLayout layoutButton;

    /**
     * Rebuilt on every showFinishPopup call; onClick dismisses whichever popup was built last.
     */
    private PopupWindow popupWindow;

    private DetentionAddStudentAdapter adapter;

    /**
     * Stays null until showDetentionDetail runs, so a right toolbar tap before the load finishes
     * does nothing.
     */
    private DetentionDetail detail;

    /**
     * -1 is the marker for "no id extra in the intent", checked in initBundle.
     */
    private int detentionId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        mPresenter = new DetentionDetailPresenter(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // A missing "id" extra yields -1, which shows a failure toast and closes the screen.
        detentionId = getIntent().getIntExtra("id", -1);
        if (detentionId == -1) {
            ToastHelper.getInstance(this).showBottomToast("跳转失败");
            navigateFinish(this);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_detention_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(getString(R.string.detention_info));
        // Five students per row; for example, 12 students lay out as rows of 5, 5 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        adapter = new DetentionAddStudentAdapter(this);
        recyclerView.addItemDecoration(new SpaceItemDecoration(19));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The request pairs the current card id with the detention id; its result arrives through
        // showDetentionDetail or showDetentionDetailLoading.
        mPresenter.loadDetentionDetail(UserStore.getInstance(this).getCurrentCardId(), detentionId);
    }

    @Override
    public void showDetentionDetail(DetentionDetail detail) {

        // Editable records get the modify text with right nav mode 1; others get empty text with
        // mode 2.
        if (detail.isCanEdit()) {
            mToolbar.setNormalRightText(getString(R.string.modify));
            mToolbar.showRightNav(1);
        } else {
            mToolbar.setNormalRightText("");
            mToolbar.showRightNav(2);
        }
        // The finish button row only appears when the record can still be finished.
        if (detail.isCanFinish()) {
            layoutButton.setVisibility(View.VISIBLE);
        } else {
            layoutButton.setVisibility(View.GONE);
        }

        tvClass.setText(detail.getClassName());
        // The times are multiplied by 1000 to turn seconds into milliseconds, and the L suffix
        // keeps the product in long; for example, 90 becomes 90,000 ms.
        tvStartTime.setText(DateUtils2.formatDateWithPattern(detail.getStartTime() * 1000L, "yyyy年MM月dd日 HH:mm"));
        tvEndTime.setText(DateUtils2.formatDateWithPattern(detail.getEndTime() * 1000L, "yyyy年MM月dd日 HH:mm"));
        editReason.setText(detail.getRemark());
        adapter.replaceStudents(detail.getStudents());

        // The record is stored last, and onClickRight passes it on to the edit screen.
        this.detail = detail;
    }

    @Override
    public void showDetentionDetailLoading() {
        // Called when loading fails: shows a failure toast and closes this screen.
        ToastHelper.getInstance(this).showBottomToast("获取留堂信息失败");
        navigateFinish(this);
    }

    @Override
    public void hideDetentionDetailLoading() {
        // Called after finishDetention succeeds; the count of 0 in the message selects the
        // finished tab in DetentionListActivity.onEventMainThread.
        ToastHelper.getInstance(this).showBottomToast(getString(R.string.finished));
        //通知留堂列表切换到已结束
        EventBus.getDefault().post(new EventBusMsg("DetentionListActivity", true, 0));
        //跳转留堂列表
        navigateTo(DetentionListActivity.class.getName(), new Intent());
    }

    @Override
    public void showDetentionDetailEmpty() {
        // Called when the finish request fails; the screen stays open.
        ToastHelper.getInstance(this).showBottomToast("操作失败");
    }

    @OnClick(R.id.btn_modify)
    public void onViewClicked() {
        // The window is dimmed to 0.4 after the popup shows, and the dismiss listener restores it
        // to 1.0.
        showFinishPopup();
        setWindowAlpha(this, 0.4f);
    }

    private void showFinishPopup() {
        View view = getLayoutInflater().inflate(R.layout.detention_finish_pop, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.popupWindowStyle);
        //得到控件
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);

        int screenWidth = DisplayUtil.getScreenWidth(this);
        int screenHeight = DisplayUtil.getScreenHeight(this);
        // The popup has a fixed size of 310 by 190 dp, converted to pixels for this screen.
        popupWindow.setWidth(ScreenUtils.dpToPx(this, 310));
        popupWindow.setHeight(ScreenUtils.dpToPx(this, 190));

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // An outside-touchable, focusable popup with a background drawable closes on an outside
        // tap or the back key, and either way the dismiss listener runs.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // The popup is centered over the whole window through the root view of layoutButton.
        popupWindow.showAtLocation(layoutButton.getRootView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹出框消失时背景透明度恢复为1.0f
                setWindowAlpha(DetentionDetailActivity.this, 1.0f);
            }
        });
    }

    //设置添加屏幕的背景透明度, 透明度为（0.0 -1.0）
    public void setWindowAlpha(Activity context, float alpha) {
        // Changing alpha only takes effect once the attributes are written back with
        // setAttributes.
        WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                popupWindow.dismiss();
                break;
            case R.id.btn_confirm:
                // The popup closes straight away without waiting; the outcome comes back through
                // hideDetentionDetailLoading or showDetentionDetailEmpty.
                mPresenter.finishDetention(UserStore.getInstance(this).getCurrentCardId(), detentionId);
                popupWindow.dismiss();
                break;
        }

    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Opens the edit screen with a title and the whole loaded record as the "detail" extra.
        if (detail != null) {
            Intent intent = new Intent();
            intent.putExtra("title", getString(R.string.modify_detention_info));
            intent.putExtra("detail", detail);
            navigateTo(DetentionAddActivity.class.getName(), intent);
        }
    }
}
