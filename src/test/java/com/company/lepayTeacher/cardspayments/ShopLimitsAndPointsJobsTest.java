/*
 * Robolectric tests cover the card spending-limit screens, the points mall and the purchase list.
 * Each test fixes the server's JSON answer per path, then checks the request bodies the screens
 * send along with their toasts, dialogs and results. setUp starts the server with the sample
 * folder and logs in the sample user. Screens are reached in one of two ways: built directly from
 * an Intent extra (a Card or goods model parsed by Gson), or opened from a mine page row through
 * AppHost.openMineRow. In both cases startNext follows each activity a click starts.
 */
package com.company.lepayTeacher.cardspayments;

import static com.company.lepayTeacher.AppHost.click;
import static com.company.lepayTeacher.AppHost.ok;
import static com.company.lepayTeacher.AppHost.sent;
import static com.company.lepayTeacher.AppHost.startNext;
import static com.company.lepayTeacher.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.teacherScoreGoodDetailModel;
import com.company.lepayTeacher.ui.activity.limit.LimitChargeActivity;
import com.company.lepayTeacher.ui.activity.limit.LimitChildActivity;
import com.company.lepayTeacher.ui.activity.teacherScore.teacherScoreOrderActivity;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class ShopLimitsAndPointsJobsTest {
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(new File("stubs/server/sample"));
        AppHost.loginAsSampleUser();
    }

    @Test
    public void limitScreensShowTheServersLimitAndSetOrCancelIt() throws Exception {
        // Daily money 200 and daily times 5 fill their fields; the per-time limit is typed in
        // below.
        server.serve("common/ic/card-limit-show", ok("{\"maxMoneyPerDay\":200,\"maxMoneyPerTime\":-1,\"maxTimesPerDay\":5}"));
        server.serve("common/ic/card-limit", ok("null"));
        server.serve("common/ic/cancel-limit", ok("null"));
        // cardSystemType 2 with card number C11; the limit request must carry cardNo=C11 along
        // with personId=11.
        Card card = new Gson().fromJson("{\"id\":\"11\",\"name\":\"王老师\",\"cardSystemType\":2,\"icCardNo\":\"C11\"}", Card.class);
        Activity limit = Robolectric.buildActivity(LimitChargeActivity.class, new Intent().putExtra("userCard", card)).setup().get();
        AppHost.idle();
        assertEquals("200", ((EditText) limit.findViewById(R.id.et_day_limit)).getText().toString());
        assertEquals("5", ((EditText) limit.findViewById(R.id.et_once_in_day)).getText().toString());
        AppHost.type(limit, R.id.et_once_limit, "30");
        // The checkbox must be ticked before confirm sends the limit; the out-of-range tests below
        // rely on that order too.
        click(limit.findViewById(R.id.checkbox));
        click(limit.findViewById(R.id.btn_confirm_limit));
        AppHost.idle();
        String set = sent("common/ic/card-limit");
        assertTrue(set, set.contains("personId=11") && set.contains("maxMoneyPerDay=200") && set.contains("maxMoneyPerTime=30")
                && set.contains("maxTimesPerDay=5") && set.contains("cardNo=C11"));
        assertEquals("王老师的限额设置成功", ShadowToast.getTextOfLatestToast());
        // Cancelling sends personId=11 and clears the daily money field.
        click(limit.findViewById(R.id.btn_cancel_limit));
        AppHost.idle();
        assertTrue(sent("common/ic/cancel-limit").contains("personId=11"));
        assertEquals("", ((EditText) limit.findViewById(R.id.et_day_limit)).getText().toString());

        // the card picker lists the user's cards with the current one chosen and hands it back
        Activity child = Robolectric.buildActivity(LimitChildActivity.class, new Intent().putExtra("limitChild", card)).setup().get();
        text(child, "王老师");
        click(child.findViewById(R.id.tv_title_right));
        assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
        assertEquals("11", ((Card) shadowOf(child).getResultIntent().getSerializableExtra("limitChild")).getId());
    }

    @Test
    public void limitsOutOfRangeOrWithoutACardAreNotSent() throws Exception {
        // Built with no userCard extra, so confirm has no card and only toasts.
        Activity limit = Robolectric.buildActivity(LimitChargeActivity.class).setup().get();
        click(limit.findViewById(R.id.checkbox));
        // A per-time limit of 101 shows the range warning and hides confirm, while 100 is accepted
        // and brings confirm back.
        AppHost.type(limit, R.id.et_once_limit, "101");
        assertEquals(View.VISIBLE, limit.findViewById(R.id.tv_once_limit).getVisibility());
        assertEquals(View.GONE, limit.findViewById(R.id.btn_confirm_limit).getVisibility());
        AppHost.type(limit, R.id.et_once_limit, "100");
        click(limit.findViewById(R.id.btn_confirm_limit));
        AppHost.idle();
        assertEquals("请选择限制对象!", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("common/ic/card-limit"));
    }

    @Test
    public void aLimitOutOfRangeStaysRefusedWhenTheAgreementIsTickedAfterIt() throws Exception {
        Activity limit = Robolectric.buildActivity(LimitChargeActivity.class).setup().get();
        // 600 as the daily limit shows its warning; ticking the agreement afterwards must not
        // bring back the confirm button.
        AppHost.type(limit, R.id.et_day_limit, "600");
        assertEquals(View.VISIBLE, limit.findViewById(R.id.tv_day_limit).getVisibility());
        click(limit.findViewById(R.id.checkbox));
        assertEquals(View.GONE, limit.findViewById(R.id.btn_confirm_limit).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pointsMallListsGoodsOrdersOneAndShowsTheRecords() throws Exception {
        // A points-only item: moneyPrice 0, so the order goes out with channel 0 and no pay type
        // is needed.
        server.serve("teacher/integral/goods-list", ok("[{\"id\":3,\"name\":\"保温杯\",\"hcbPrice\":20,\"moneyPrice\":0,\"priceDesc\":\"20个乐小豆\"}]"));
        server.serve("teacher/integral/goods-detail", ok("{\"id\":3,\"name\":\"保温杯\",\"hcbPrice\":20,\"moneyPrice\":0,\"priceDesc\":\"20个乐小豆\",\"upperLimitPerUser\":-1}"));
        server.serve("teacher/integral/make-order", ok("{\"orderInfo\":\"\"}"));
        server.serve("teacher/integral/turnover", ok("[{\"gain\":5,\"used\":2,\"month\":\"3\",\"year\":2024,\"list\":[{\"desc\":\"签到奖励\",\"date\":\"2024-03-01\",\"hcbNum\":\"+5\"}]}]"));
        Activity home = AppHost.openMineRow(R.id.layout_app_lxd);
        // The list screen's add button stays hidden.
        assertFalse("no add button without a handler", home.findViewById(R.id.base_recycler_release).isShown());
        click(text(home, "保温杯"));
        AppHost.idle();
        Activity order = startNext(home);
        text(order, "保温杯");
        // upperLimitPerUser -1 lets the count rise from 1 to 2, which the order sends as num=2.
        click(order.findViewById(R.id.teacherscore_order_addnum));
        click(order.findViewById(R.id.teacherscore_order_submit));
        // Submitting asks for confirmation first; only the dialog's positive button sends the
        // order.
        AppHost.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.idle();
        String made = sent("teacher/integral/make-order");
        assertTrue(made, made.contains("goodsId=3") && made.contains("num=2") && made.contains("channel=0"));
        assertTrue(order.isFinishing());

        click(text(home, "记录"));
        Activity records = startNext(home);
        text(records, "签到奖励");
        // The records header sums the month's gain 5 and used 2 from the turnover answer.
        text(records, "获取: 5    使用: 2");
        assertFalse(records.findViewById(R.id.base_recycler_release).isShown());
        click(((FamiliarToolbar) records.findViewById(R.id.base_toolbar)).getTvTitleRight());
        // The month picker is the dialog fragment tagged time_all, whose custom view holds a year
        // wheel and then a month wheel.
        android.app.AlertDialog picker = (android.app.AlertDialog) ((DialogFragment) ((FragmentActivity) records)
                .getSupportFragmentManager().findFragmentByTag("time_all")).getDialog();
        assertTrue(picker.isShowing());
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) wheels.getChildAt(0)).setValue(2026);
        ((NumberPicker) wheels.getChildAt(1)).setValue(10);
        // Picking 2026 and 10 puts "2026年10月" in the toolbar to the right of the title, which the
        // check below compares by edges.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue("the picked month sits apart from the title", ((View) text(records, "乐小豆记录").getParent()).getRight()
                <= text(records, "2026年10月").getLeft());
    }

    @Test
    public void pointsOrderKeepsTheCountInItsLimitsAndNeedsAPayTypeForACashPrice() throws Exception {
        // A goods model with a cash price of 5 and a per-user limit of 1, so the count can neither
        // rise above nor fall below 1.
        teacherScoreGoodDetailModel goods = new Gson().fromJson("{\"id\":3,\"name\":\"保温杯\",\"hcbPrice\":20,\"moneyPrice\":5,\"upperLimitPerUser\":1}", teacherScoreGoodDetailModel.class);
        Activity order = Robolectric.buildActivity(teacherScoreOrderActivity.class, new Intent().putExtra("DetailModel", goods)).setup().get();
        click(order.findViewById(R.id.teacherscore_order_addnum));
        assertEquals("当前最大购买数量为1", ShadowToast.getTextOfLatestToast());
        click(order.findViewById(R.id.teacherscore_order_reducenum));
        assertEquals("最少兑换数量为1", ShadowToast.getTextOfLatestToast());
        // With a cash price, submitting without choosing a pay type only toasts and opens no
        // confirm dialog.
        click(order.findViewById(R.id.teacherscore_order_submit));
        assertEquals("请选择一种付款方式", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // paid by Alipay, whose stand-in answers unpaid
        server.serve("teacher/integral/make-order", ok("{\"orderInfo\":\"pay-info\"}"));
        // Choosing Alipay sends channel=2 with num=1.
        click(text(order, "支付宝支付"));
        click(order.findViewById(R.id.teacherscore_order_submit));
        AppHost.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.idle();
        String made = sent("teacher/integral/make-order");
        assertTrue(made, made.contains("goodsId=3") && made.contains("num=1") && made.contains("channel=2"));
        // The next intent carries the payment outcome as chargeInfo.
        Intent result = AppHost.next(order);
        assertEquals("支付失败", result.getStringExtra("chargeInfo"));
    }

    @Test
    public void myPurchasesListTheServersOrdersAndConfirmOne() throws Exception {
        // The list row shows the order's mark, while the detail answer has a different mark and a
        // total of 198, so the checks tell the two screens apart.
        server.serve("common/mall/order-list", ok("[{\"orderId\":41,\"orderNo\":\"NO41\",\"mark\":\"蓝色手环\",\"num\":1,\"totalMoney\":99,\"status\":1}]"));
        server.serve("common/mall/order-detail", ok("{\"orderId\":41,\"orderNo\":\"NO41\",\"mark\":\"蓝色手环(大号)\",\"num\":2,\"totalMoney\":198,\"status\":1}"));
        server.serve("common/mall/del-order", ok("\"\""));
        Activity purchases = AppHost.openMineRow(R.id.layout_shopping_card);
        // The list asks for the first page.
        assertTrue(sent("common/mall/order-list").contains("page=1"));
        assertFalse(purchases.findViewById(R.id.base_recycler_release).isShown());
        click(text(purchases, "蓝色手环"));
        Activity details = startNext(purchases);
        assertTrue(sent("common/mall/order-detail").contains("orderId=41"));
        text(details, "蓝色手环(大号)");
        text(details, "198.00");
        // Confirming the order opens the WristBandsActionDialog fragment; tapping its delete text
        // sends del-order with orderId 41 and closes the details screen.
        click(details.findViewById(R.id.btn_order_confirm));
        AppHost.idle();
        click(((FragmentActivity) details).getSupportFragmentManager()
                .findFragmentByTag("WristBandsActionDialog").getView().findViewById(R.id.dialog_fragment_alert_delete_tx));
        AppHost.idle();
        assertTrue(sent("common/mall/del-order").contains("orderId=41"));
        assertTrue(details.isFinishing());
    }
}
