/*
 * Robolectric tests for the card and payment screens: campus recharge with its top-up check, the
 * order and payment channel flow, card listing and loss reporting, the home screens with their
 * module list and banner, card detail and bill, and the pay-password code check. openRecharge
 * reaches a module through MainActivity, with a navigation answer naming only that module, and
 * openTopUp builds on it, so a top-up test starts from a shown balance. Other tests build an
 * activity directly from an Intent. Answers come from the stub server, in places from the sample
 * stub folder on disk with one field patched in.
 */
package com.company.lepayTeacher.cardspayments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.User;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.CardDetailActivity;
import com.company.lepayTeacher.ui.activity.ChargeActivity;
import com.company.lepayTeacher.ui.activity.ChargeResultActivity;
import com.company.lepayTeacher.ui.activity.CheckCodeActivity;
import com.company.lepayTeacher.ui.activity.MainActivity;
import com.company.lepayTeacher.ui.activity.UpdatePayPwdActivity;
import com.company.lepayTeacher.ui.activity.card.CardBillActivity;
import com.company.lepayTeacher.ui.activity.wristbands.GoodsChargeResultActivity;
import com.company.lepayTeacher.ui.fragment.teacher.HomePageFragment;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class CardspaymentsJobsTest {
    /**
     * A card JSON that the tests vary with replace: each replace of "}" inserts fields before its
     * only closing brace, as with icCardNo or icPayOnSchool.
     */
    private static final String CARD = "{\"schoolId\":\"1\",\"id\":\"11\",\"name\":\"王老师\",\"schoolName\":\"一中\",\"icCardStatus\":1}";
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
    }

    /** The campus recharge screen from the home module, for the sample user whose card is an active IC card. */
    private Activity openRecharge(String code, String name) throws Exception {
        // The folder serves every sample answer; the serve calls after it replace single paths.
        server.serveFolder(new File("stubs/server/sample"));
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/sample/teacher/account/info.json")), StandardCharsets.UTF_8);
        // Adds icCardStatus 1 to the sample account by rewriting its closing schoolName text; if
        // the file does not end with that exact text, the replace changes nothing.
        server.serve("teacher/account/info", json.replace("\"schoolName\":\"一中\"}", "\"schoolName\":\"一中\",\"icCardStatus\":1}"));
        // Empty record lists for both the consume and the charge history.
        server.serve("common/new-ic/consume-records-v1", AppHost.ok("[]"));
        server.serve("common/new-ic/charge-records-v1", AppHost.ok("[]"));
        // The home navigation holds this one module with status 1 and isH5 0, so the name tapped
        // below is the only module tile.
        server.serve("teacher/home/new-navigation", AppHost.ok("[{\"id\":1,\"name\":\"" + name + "\",\"code\":\"" + code + "\",\"status\":1,\"isH5\":0}]"));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        // idle above lets the navigation load before the module is tapped by its name.
        AppHost.click(AppHost.text(main, name));
        return AppHost.startNext(main);
    }

    /** Campus recharge from the home module, its balance shown, and its top-up button tapped while the server allows it. */
    private Activity openTopUp() throws Exception {
        // Amounts are in cents: balance 12345 is shown as 123.45, and toBeActivatedMoney 500 later
        // as 5.00.
        server.serve("common/new-ic/balance-v1", AppHost.ok("{\"balance\":12345,\"toBeActivatedMoney\":500}"));
        server.serve("common/ic/is-allowed-recharge", AppHost.ok("{\"status\":true,\"desc\":\"\"}"));
        Activity recharge = openRecharge("b28", "校园充值");
        assertTrue(AppHost.sent("common/new-ic/balance-v1").contains("personId=11"));
        AppHost.text(recharge, "123.45");
        // The recharge icon asks is-allowed-recharge before any screen opens.
        AppHost.click(recharge.findViewById(R.id.iv_acr_recharge));
        AppHost.idle();
        assertTrue(AppHost.sent("common/ic/is-allowed-recharge").contains("personId=11"));
        return AppHost.startNext(recharge);
    }

    @Test
    public void campusRechargeShowsTheBalanceAndOpensTopUpWhenAllowed() throws Exception {
        Activity prepare = openTopUp();
        assertEquals("com.company.lepayTeacher.ui.activity.PrepareChargeActivity", prepare.getClass().getName());
        AppHost.text(prepare, "王老师");
        // 500 cents to be activated, shown as 5.00.
        AppHost.text(prepare, "5.00");
    }

    @Test
    public void campusRechargeRefusesTopUpWhenTheServerSaysNo() throws Exception {
        server.serve("common/new-ic/balance-v1", AppHost.ok("{\"balance\":100}"));
        server.serve("common/ic/is-allowed-recharge", AppHost.ok("{\"status\":false,\"desc\":\"暂停充值\"}"));
        // Module b07 is expected to open the same recharge screen, with the same recharge icon.
        Activity recharge = openRecharge("b07", "乐陪卡");
        AppHost.click(recharge.findViewById(R.id.iv_acr_recharge));
        AppHost.idle();
        // With status false the screen toasts the server's desc and starts nothing.
        assertEquals("暂停充值", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    public void campusRechargeToldNothingOfTheTopUpSaysTheNetworkFailed() throws Exception {
        server.serve("common/new-ic/balance-v1", AppHost.ok("{\"balance\":100}"));
        // A null answer gives the generic network toast and starts nothing.
        server.serve("common/ic/is-allowed-recharge", AppHost.ok("null"));
        Activity recharge = openRecharge("b07", "乐陪卡");
        AppHost.click(recharge.findViewById(R.id.iv_acr_recharge));
        AppHost.idle();
        assertEquals("网络开小差啦~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    public void chargeResultDialsTheServicePhone() throws Exception {
        // The result screen, opened with isSuccess 0, is expected to offer the service phone.
        Activity result = Robolectric.buildActivity(ChargeResultActivity.class, new Intent().putExtra("isSuccess", 0)).setup().get();
        AppHost.click(result.findViewById(R.id.tv_call2));
        assertEquals("tel:000-12345678", AppHost.next(result).getDataString());
    }

    @Test
    public void myCardsListsTheServersCardsAndReportsOneLost() throws Exception {
        // One card, renamed and given icCardNo C77, so the row and the info screen can be told
        // from the sample data.
        server.serve("teacher/account/cards", AppHost.ok("[" + CARD.replace("王老师", "王小明").replace("}", ",\"icCardNo\":\"C77\"}") + "]"));
        server.serve("common/my-card/card-loss", AppHost.ok("\"\""));
        Activity cards = AppHost.openMineRow(R.id.layout_my_card);
        assertTrue(AppHost.sent("teacher/account/cards").contains("personId=11"));
        AppHost.click(AppHost.text(cards, "王小明"));
        Activity info = AppHost.startNext(cards);
        AppHost.text(info, "C77");
        AppHost.click(AppHost.text(info, "挂失"));
        AppHost.idle();
        // The loss request must carry the card's id 11.
        assertTrue(AppHost.sent("common/my-card/card-loss").contains("11"));
        assertEquals("挂失成功", ShadowToast.getTextOfLatestToast());
        // A successful loss report toasts 挂失成功 and closes the card info screen.
        assertTrue(info.isFinishing());
    }

    @Test
    public void topUpSendsTheOrderAndAnUnpaidAnswerShowsTheFailure() throws Exception {
        // h5 false keeps top-up on the native order and channel screens.
        server.serve("common/common/payee-type", AppHost.ok("{\"h5\":false}"));
        server.serve("teacher/card/make-recharge-order", AppHost.ok("{\"money\":100,\"orderNo\":\"NO1\"}"));
        server.serve("teacher/card/charge-channel", AppHost.ok("[{\"channel\":1,\"name\":\"微信支付\"},{\"channel\":2,\"name\":\"支付宝支付\"}]"));
        server.serve("teacher/card/channel", AppHost.ok("{\"orderInfo\":\"pay-info\",\"sno\":\"NO1\"}"));
        Activity prepare = openTopUp();
        // Choosing 100元 and then the charge button creates an order with amount=100.
        AppHost.click(AppHost.text(prepare, "100元"));
        AppHost.click(prepare.findViewById(R.id.btnCharge));
        AppHost.idle();
        String order = AppHost.sent("teacher/card/make-recharge-order");
        assertTrue(order, order.contains("personId=11") && order.contains("amount=100"));
        Activity charge = AppHost.startNext(prepare);
        assertTrue(charge instanceof ChargeActivity);
        // The order's money 100 is shown as 100.00.
        AppHost.text(charge, "100.00");
        // The first listed channel is preselected; its payment app is absent, so the charge stops
        // at a toast and no channel request is sent.
        AppHost.click(charge.findViewById(R.id.btnCharge));
        assertEquals("WeChat, listed first, is chosen and is not installed", "亲，请您先安装微信客户端哦!", ShadowToast.getTextOfLatestToast());
        AppHost.idle();
        assertNull(server.last("teacher/card/channel"));
        // Choosing the second channel and charging again sends the order number, channel=2 and
        // card_user_id=11.
        AppHost.click(AppHost.text(charge, "支付宝支付"));
        AppHost.idle();
        AppHost.click(charge.findViewById(R.id.btnCharge));
        AppHost.idle();
        String body = AppHost.sent("teacher/card/channel");
        assertTrue(body, body.contains("orderNo=NO1") && body.contains("channel=2") && body.contains("card_user_id=11"));
        Activity result = AppHost.startNext(charge);
        assertTrue(result instanceof GoodsChargeResultActivity);
        // The result screen for this order shows 支付失败.
        AppHost.text(result, "支付失败");
    }

    @Test
    public void topUpShowsTheFeeOfTheChannelChosenWhateverTheServersList() throws Exception {
        server.serve("common/common/payee-type", AppHost.ok("{\"h5\":false}"));
        server.serve("teacher/card/make-recharge-order", AppHost.ok("{\"money\":100,\"orderNo\":\"NO1\"}"));
        // Channel 2 with a fixed fee of 2 (feeMin equals feeMax).
        String alipay = "{\"channel\":2,\"name\":\"支付宝支付\",\"feeMin\":2,\"feeMax\":2}";
        server.serve("teacher/card/charge-channel", AppHost.ok("[" + alipay + "]"));
        Activity prepare = openTopUp();
        AppHost.click(AppHost.text(prepare, "100元"));
        AppHost.click(prepare.findViewById(R.id.btnCharge));
        // The order intent is reused to build the charge screen twice, once for each channel list.
        Intent order = AppHost.next(prepare);
        Activity charge = Robolectric.buildActivity(ChargeActivity.class, order).setup().get();
        AppHost.idle();
        // With only channel 2, the button shows 100 plus fee 2, that is 102.00.
        AppHost.text(charge, "确认支付102.00");

        // Channel 2 stays first and channel 1 is added with fee 1; the first listed channel is
        // preselected, so the button still shows 102.00 until channel 1 is chosen and it becomes
        // 100 + 1 = 101.00.
        server.serve("teacher/card/charge-channel", AppHost.ok("[" + alipay + ",{\"channel\":1,\"name\":\"微信支付\",\"feeMin\":1,\"feeMax\":1}]"));
        charge = Robolectric.buildActivity(ChargeActivity.class, order).setup().get();
        AppHost.idle();
        AppHost.text(charge, "确认支付102.00");
        AppHost.click(AppHost.text(charge, "微信支付"));
        AppHost.text(charge, "确认支付101.00");
    }

    @Test
    public void legacyHomeListsTheServersModulesAndOpensOne() throws Exception {
        MainActivity main = (MainActivity) AppHost.home("[{\"id\":1,\"name\":\"乐陪卡\",\"code\":\"b07\",\"status\":1,\"isH5\":0},"
                + "{\"id\":2,\"name\":\"星辰账单\",\"code\":\"b28\",\"status\":1,\"isH5\":0}]");
        // commitNow attaches the legacy home fragment at once, so its navigation request starts
        // before idle.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomePageFragment()).commitNow();
        AppHost.idle();
        assertTrue(AppHost.sent("teacher/home/new-navigation").contains("personId=11"));
        AppHost.text(main, "星辰账单");
        AppHost.click(AppHost.text(main, "乐陪卡"));
        Intent next = AppHost.next(main);
        // Module b07 opens CardDetailActivity, and the module name goes with it as the title
        // extra.
        assertEquals(CardDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("乐陪卡", next.getStringExtra("title"));
    }

    /** An account without a card list opens both homes; the legacy banner, whose first ad has no picture, opens the ad shown. */
    @Test
    public void homesTakeAnAccountWithoutCardsAndTheLegacyBannerOpensTheAdShown() throws Exception {
        server.serveFolder(new File("stubs/server/sample"));
        // An account answer with no cards field.
        server.serve("teacher/account/info", AppHost.ok("{\"token\":\"tok1\",\"id\":\"7\",\"real_name\":\"王老师\"}"));
        server.serve("teacher/home/new-banner", AppHost.ok("[{\"title\":\"无图\",\"pic\":\"\",\"jumpType\":1,\"jumpTo\":\"http://a.example/\"},"
                + "{\"title\":\"有图\",\"pic\":\"http://b.example/p.png\",\"jumpType\":1,\"jumpTo\":\"http://b.example/\"}]"));
        // The first start fetches and stores this account.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.idle();
        // the next start reads the stored account, now without cards
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomePageFragment()).commitNow();
        AppHost.idle();
        // The banner's first child is its pager, and the tap goes to the pager's first child.
        android.view.ViewGroup pager = (android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        AppHost.click(pager.getChildAt(0));
        // The URL opened is the jumpTo of the ad that has a picture.
        assertEquals("http://b.example/", AppHost.next(main).getStringExtra("EXTRAS_URL"));
    }

    @Test
    public void cardDetailAndBillShowTheServersBalanceAndRecordsAndOpenTopUp() throws Exception {
        // OffMoney "88.5" is shown as 88.50, and OnMoney "2" as 待激活金额2.00.
        server.serve("common/new-ic/balance", AppHost.ok("{\"OffMoney\":\"88.5\",\"OnMoney\":\"2\"}"));
        // The price "12.3" is shown as 12.30.
        server.serve("common/new-ic/billing-record", AppHost.ok("[{\"date\":1700000000,\"price\":\"12.3\",\"way\":\"食堂消费\",\"status\":\"成功\"}]"));
        server.serve("common/ic/is-allowed-recharge", AppHost.ok("{\"status\":true,\"desc\":\"\"}"));
        // a card that pays on campus: the screens offer 充值
        UserStore.getInstance(RuntimeEnvironment.getApplication()).login(new Gson().fromJson("{\"token\":\"tok1\",\"id\":\"7\",\"cards\":["
                + CARD.replace("}", ",\"icPayOnSchool\":1}") + "]}", User.class));
        // Both screens must show the same balance and records and open the same top-up check.
        for (Class<? extends Activity> screen : java.util.Arrays.asList(CardDetailActivity.class, CardBillActivity.class)) {
            Activity a = Robolectric.buildActivity(screen, new Intent().putExtra("title", "乐陪卡")).setup().get();
            AppHost.idle();
            assertTrue(AppHost.sent("common/new-ic/balance").contains("personId=11"));
            assertTrue(AppHost.sent("common/new-ic/billing-record").contains("personId=11"));
            AppHost.text(a, "88.50");
            AppHost.text(a, "待激活金额2.00");
            AppHost.text(a, "食堂消费");
            AppHost.text(a, "12.30");
            View recharge = a.findViewById(R.id.iv_acd_recharge);
            AppHost.click(recharge);
            assertTrue(AppHost.sent("common/ic/is-allowed-recharge").contains("11"));
            assertEquals("com.company.lepayTeacher.ui.activity.PrepareChargeActivity", AppHost.next(a).getComponent().getClassName());
            // Clearing the recorded requests keeps the second screen's checks from passing on the
            // first screen's requests.
            server.requests().clear();
        }
    }

    @Test
    public void payPasswordResetSendsTheCodeAndChecksIt() throws Exception {
        server.serve("site/send-code", AppHost.ok("\"\""));
        server.serve("checkPayPwdCode", AppHost.ok("null"));
        Activity update = Robolectric.buildActivity(UpdatePayPwdActivity.class, new Intent()).setup().get();
        // The reset link's intent is used to build the code screen below.
        AppHost.click(update.findViewById(R.id.tv_reset_pay_pwd));
        Intent next = AppHost.next(update);
        ActivityController<CheckCodeActivity> controller = Robolectric.buildActivity(CheckCodeActivity.class, next).setup();
        CheckCodeActivity check = controller.get();
        // The account's mobile is shown with its middle digits masked.
        AppHost.text(check, "138****0000");
        AppHost.click(check.findViewById(R.id.btnCode));
        AppHost.idle();
        String code = AppHost.sent("site/send-code");
        // The send-code request carries the full mobile and type=3.
        assertTrue(code, code.contains("mobile=13800000000") && code.contains("type=3"));
        AppHost.click(check.findViewById(R.id.btn_next));
        AppHost.idle();
        // Continuing with no code entered toasts 验证码无效 and sends no check request.
        assertNull("an empty code is not sent", server.last("checkPayPwdCode"));
        assertEquals("验证码无效", ShadowToast.getTextOfLatestToast());
        AppHost.type(check, R.id.etVerifyCode, "123456");
        AppHost.click(check.findViewById(R.id.btn_next));
        AppHost.idle();
        // The check body holds only the typed code, and a passing check closes the screen.
        assertEquals("code=123456", AppHost.sent("checkPayPwdCode"));
        assertTrue(check.isFinishing());
        controller.pause();
    }
}
