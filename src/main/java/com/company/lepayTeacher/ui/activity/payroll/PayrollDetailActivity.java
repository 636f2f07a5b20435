/*
 * Shows one payroll slip for a person: the slip id and person id come from the intent, and the
 * presenter loads the data and calls showDetail. The header switches between a large card and a
 * folded toolbar as the app bar collapses, with alpha animators kept in fields so onDestroy can
 * cancel them. Earnings and deductions each get their own total text and RecyclerView.
 */
package com.company.lepayTeacher.ui.activity.payroll;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PayrollContract;
import com.company.lepayTeacher.presenter.PayrollPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.PayrollDetail;
import com.company.lepayTeacher.model.entity.PayrollInfo;
import com.company.lepayTeacher.ui.adapter.SalaryAdapter;
import com.company.lepayTeacher.ui.util.AppBarStateChangeListener;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

/**
 * 工资条详情
 */
public class PayrollDetailActivity extends BaseBackActivity<PayrollPresenter> implements PayrollContract.View {

  /**
   * -1 marks a missing "detailId" extra and makes initBundle close the screen.
   */
  private int detailId;
  /**
   * Falls back to the current card id when the intent gives none, as happens when the list screen
   * opens this one.
   */
  private String personId;
  private SalaryAdapter addAdapter;
  private SalaryAdapter reduceAdapter;
  /**
   * The two animators are replaced on every app bar state change; only the latest ones are kept
   * and cancelled in onDestroy.
   */
  private ObjectAnimator cardAnimator;
  private ObjectAnimator foldAnimator;
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.tv_money) TextView tvMoney;
  @BindView(R.id.layout_card) RelativeLayout layoutCard;
  @BindView(R.id.tv_fold_name) TextView tvFoldName;
  @BindView(R.id.tv_fold_money) TextView tvFoldMoney;
  @BindView(R.id.layout_head) LinearLayout layoutHead;
  @BindView(R.id.toolbar_fold) Toolbar toolbarFold;
  @BindView(R.id.smooth_app_bar_layout) AppBarLayout smoothAppBarLayout;
  @BindView(R.id.tv_total_add) TextView tvTotalAdd;
  @BindView(R.id.recycler_add) RecyclerView recyclerAdd;
  @BindView(R.id.tv_total_reduce) TextView tvTotalReduce;
  @BindView(R.id.recycler_reduce) RecyclerView recyclerReduce;
  @BindView(R.id.tv_remark) TextView tvRemark;

  @Override protected int getContentView() {
    return R.layout.activity_payroll_detail;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override protected void initInject() {
    mPresenter = new PayrollPresenter(this);
  }

  @Override protected boolean initBundle(Bundle bundle) {
    detailId = getIntent().getIntExtra("detailId", -1);
    personId = getIntent().getStringExtra("personId");
    if (TextUtils.isEmpty(personId)) {
      personId = UserStore.getInstance(this).getCurrentCardId();
    }
    // Finishing is requested, yet the super result is still returned, so initData may still ask
    // for detail id -1.
    if (detailId == -1) {
      navigateFinish(this);
      ToastHelper.getInstance(this).showBottomToast("获取工资详情失败");
    }
    return super.initBundle(bundle);
  }

  @Override protected void initWidget() {
    super.initWidget();
    mToolbar.setTitleText("工资条详情");
    addAdapter = new SalaryAdapter(this);
    recyclerAdd.setLayoutManager(new LinearLayoutManager(this));
    recyclerAdd.setAdapter(addAdapter);
    // With nested scrolling off, both lists scroll along with the enclosing layout and the app
    // bar, not on their own.
    recyclerAdd.setNestedScrollingEnabled(false);
    reduceAdapter = new SalaryAdapter(this);
    recyclerReduce.setLayoutManager(new LinearLayoutManager(this));
    recyclerReduce.setAdapter(reduceAdapter);
    recyclerReduce.setNestedScrollingEnabled(false);

    smoothAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
      // ofFloat with one value animates from the current alpha to that value. EXPANDED shows only
      // the card at full alpha, COLLAPSED shows only the folded toolbar, and IDLE shows both at
      // half alpha.
      @Override public void onStateChanged(AppBarLayout appBarLayout, State state) {
        switch (state) {
          case EXPANDED:
            toolbarFold.setVisibility(View.GONE);
            layoutCard.setVisibility(View.VISIBLE);
            cardAnimator = ObjectAnimator.ofFloat(layoutCard, "alpha", 1f);
            cardAnimator.start();
            break;
          case COLLAPSED:
            toolbarFold.setVisibility(View.VISIBLE);
            layoutCard.setVisibility(View.GONE);
            foldAnimator = ObjectAnimator.ofFloat(toolbarFold, "alpha", 1f);
            foldAnimator.start();
            break;
          case IDLE:
            toolbarFold.setVisibility(View.VISIBLE);
            layoutCard.setVisibility(View.VISIBLE);
            foldAnimator = ObjectAnimator.ofFloat(toolbarFold, "alpha", 0.5f);
            foldAnimator.start();
            cardAnimator = ObjectAnimator.ofFloat(layoutCard, "alpha", 0.5f);
            cardAnimator.start();
            break;
          default:
            break;
        }
      }
    });
  }

  @Override protected void initData() {
    super.initData();
    // The result comes back through showDetail; showList and showEmpty are not used by this
    // screen.
    mPresenter.loadPayrollDetail(personId, detailId);
  }

  /**
   * Title and total are written to both the card and the folded toolbar, so either header shows
   * the same values.
   */
  @Override public void showDetail(PayrollDetail data) {
    tvName.setText(data.getTitle());
    tvFoldName.setText(data.getTitle());
    tvMoney.setText(String.valueOf(data.getTotal()));
    tvFoldMoney.setText(String.valueOf(data.getTotal()));
    tvRemark.setText(data.getRemark());

    // A null section leaves its total text and list unchanged; a money of 1200.5 shows as
    // "1200.5元".
    if (data.getAdd() != null) {
      tvTotalAdd.setText(String.format("%s元", String.valueOf(data.getAdd().getMoney())));
      addAdapter.setItems(data.getAdd().getList());
    }
    if (data.getReduce() != null) {
      tvTotalReduce.setText(String.format("%s元", String.valueOf(data.getReduce().getMoney())));
      reduceAdapter.setItems(data.getReduce().getList());
    }
  }

  /**
   * Empty, because this screen only loads a single slip.
   */
  @Override public void showList(List<PayrollInfo> data) {

  }

  @Override public void showEmpty() {

  }

  /**
   * Cancelling first stops running alpha animations from touching views after the activity is
   * destroyed.
   */
  @Override protected void onDestroy() {
    if (foldAnimator != null) {
      foldAnimator.cancel();
    }
    if (cardAnimator != null) {
      cardAnimator.cancel();
    }
    super.onDestroy();
  }
}
