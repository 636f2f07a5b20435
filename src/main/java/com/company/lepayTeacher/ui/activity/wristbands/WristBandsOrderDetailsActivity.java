/*
 * Shows one wristband order and lets the user confirm it. initBundle takes the WbOrderItem passed
 * under "orderInfo". initWidget draws it right away, and initData asks the presenter for the
 * server detail while a loading indicator is shown. showOrderDetail then redraws the same views,
 * and onLoadFinished hides the indicator. The confirm button opens a WristBandsActionDialog; its
 * right button calls submitOrder. onOrderSubmitted then posts a change message, which refreshes
 * the purchase list, and closes this screen.
 */
package com.company.lepayTeacher.ui.activity.wristbands;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.contract.WbOrderDetailContract;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.WbOrderDetail;
import com.company.lepayTeacher.model.entity.WbOrderItem;
import com.company.lepayTeacher.presenter.order.WbOrderDetailPresenter;
import com.company.lepayTeacher.ui.activity.wristbands.order.WristBandsActionDialog;
import com.company.lepayTeacher.util.DateUtils2;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情: the order passed under "orderInfo", its detail loaded from the server, and confirming
 * the order after a question; a confirmed order tells the lists to reload.
 */
public class WristBandsOrderDetailsActivity extends BaseBackActivity<WbOrderDetailPresenter>
        implements WbOrderDetailContract.WbOrderDetailView {

    private WbOrderItem orderItem;

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            orderItem = bundle.getParcelable("orderInfo");
        }
        // Without an order, this returns false and never calls super. Every later method uses
        // orderItem without a null check, so all of them depend on this guard.
        return orderItem != null && super.initBundle(bundle);
    }

    @Override
    protected void initInject() {
        mPresenter = new WbOrderDetailPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_wristbands_order_details;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("订单详情");
        // The list's own data fills the views at once, so the screen is not empty while the detail
        // loads.
        showOrder(orderItem.getMark(), orderItem.getOrderNo(), orderItem.getNum(), orderItem.getTotalMoney(), orderItem.getStatus());
        findViewById(R.id.btn_order_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOrder();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // onLoadFinished hides this indicator.
        showLoading("加载中...");
        mPresenter.loadOrderDetail(orderItem.getOrderId(), this);
    }

    /**
     * Both initWidget, using the list item, and showOrderDetail, using the server detail, write
     * through this method, so both sources fill the same views in the same way.
     */
    private void showOrder(String mark, String orderNo, int num, float totalMoney, int status) {
        ((TextView) findViewById(R.id.tv_order_mark)).setText(mark);
        ((TextView) findViewById(R.id.tv_order_no)).setText(orderNo);
        ((TextView) findViewById(R.id.tv_order_num)).setText(String.valueOf(num));
        ((TextView) findViewById(R.id.tv_order_money)).setText(DateUtils2.formatMoney(String.valueOf(totalMoney)));
        ((Button) findViewById(R.id.btn_order_confirm)).setVisibility(status == 2 ? View.GONE : View.VISIBLE);
    }

    private void confirmOrder() {
        final WristBandsActionDialog dialog = new WristBandsActionDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Alert", "确认该订单吗?");
        // The dialog receives the order and hands an item back to the listener; the right button
        // submits that returned item.
        bundle.putParcelable("wbOrderInfo", orderItem);
        dialog.setArguments(bundle);
        dialog.setListener(new WristBandsActionDialog.ActionListener() {
            @Override
            public void onLeftClick(WbOrderItem item) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(WbOrderItem item) {
                // The dialog closes before the request is sent.
                dialog.dismiss();
                mPresenter.submitOrder(item, WristBandsOrderDetailsActivity.this);
            }
        });
        dialog.show(getSupportFragmentManager(), "WristBandsActionDialog");
    }

    @Override
    public void showOrderDetail(WbOrderDetail detail) {
        // When the detail is null, the values drawn from the list item stay on screen.
        if (detail == null) {
            return;
        }
        showOrder(detail.getMark(), detail.getOrderNo(), detail.getNum(), detail.getTotalMoney(), detail.getStatus());
    }

    @Override
    public void onLoadFinished() {
        hideLoading();
    }

    @Override
    public void onOrderSubmitted(WbOrderItem item) {
        // The true flag is what makes WristBandsMyPurchaseRecyclerActivity refresh, because it
        // only reloads when isChange() is true.
        EventBus.getDefault().post(new EventBusMsg("WristBandsOrderDetailsActivity", true));
        finish();
    }
}
