package com.company.lepayTeacher.cardspayments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.ui.activity.ChargeActivity;
import com.company.lepayTeacher.ui.activity.MainActivity;
import com.company.lepayTeacher.ui.activity.UserCardsActivity;
import com.company.lepayTeacher.ui.activity.wristbands.GoodsChargeResultActivity;
import com.google.gson.Gson;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class CardspaymentsJobsTest {
    private static final String OK = "{\"code\":0,\"success\":true,\"description\":\"\",\"detail\":";
    private static final String CARD = "{\"schoolId\":\"1\",\"id\":\"11\",\"name\":\"王老师\",\"schoolName\":\"一中\",\"icCardStatus\":1}";
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    /** Opens the home, clicks the module the server lists under code, returns the screen it starts, built. */
    private Activity openFromHome(String code, String name) throws Exception {
        server.serve("teacher/home/new-navigation", OK + "[{\"id\":1,\"name\":\"" + name + "\",\"code\":\"" + code + "\",\"status\":1,\"isH5\":0}]}");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        View module = AppHost.findText(main.getWindow().getDecorView(), name);
        assertNotNull("the home lists " + name, module);
        ((View) module.getParent()).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the module opened a screen", next);
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        AppHost.idle();
        return screen;
    }

    private static View text(Activity a, String text) {
        View v = AppHost.findText(a.getWindow().getDecorView(), text);
        assertNotNull("shows " + text, v);
        return v;
    }

    /** The campus recharge screen from the home module, for the sample user whose card is an active IC card. */
    private Activity openRecharge(String code, String name) throws Exception {
        server.serveFolder(new File("stubs/server/sample"));
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/sample/teacher/account/info.json")), StandardCharsets.UTF_8);
        server.serve("teacher/account/info", json.replace("\"schoolName\":\"一中\"}", "\"schoolName\":\"一中\",\"icCardStatus\":1}"));
        server.serve("common/new-ic/consume-records-v1", OK + "[]}");
        server.serve("common/new-ic/charge-records-v1", OK + "[]}");
        return openFromHome(code, name);
    }

    private static Card card() {
        return new Gson().fromJson(CARD, Card.class);
    }

    @Test
    public void campusRechargeShowsTheBalanceAndOpensTopUpWhenAllowed() throws Exception {
        server.serve("common/new-ic/balance-v1", OK + "{\"balance\":12345,\"toBeActivatedMoney\":500}}");
        server.serve("common/ic/is-allowed-recharge", OK + "{\"status\":true,\"desc\":\"\"}}");
        Activity recharge = openRecharge("b28", "校园充值");
        assertTrue(server.last("common/new-ic/balance-v1").body.contains("personId=11"));
        text(recharge, "123.45");
        recharge.findViewById(R.id.iv_acr_recharge).performClick();
        AppHost.idle();
        assertTrue(server.last("common/ic/is-allowed-recharge").body.contains("personId=11"));
        Intent next = shadowOf(recharge).getNextStartedActivity();
        assertEquals("com.company.lepayTeacher.ui.activity.PrepareChargeActivity", next.getComponent().getClassName());
        assertEquals("11", ((Card) next.getSerializableExtra("userCard")).getId());
    }

    @Test
    public void campusRechargeRefusesTopUpWhenTheServerSaysNo() throws Exception {
        server.serve("common/new-ic/balance-v1", OK + "{\"balance\":100}}");
        server.serve("common/ic/is-allowed-recharge", OK + "{\"status\":false,\"desc\":\"暂停充值\"}}");
        Activity recharge = openRecharge("b07", "乐陪卡");
        recharge.findViewById(R.id.iv_acr_recharge).performClick();
        AppHost.idle();
        assertEquals("暂停充值", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    public void myCardsListsTheServersCardsAndOpensOne() {
        server.serve("teacher/account/cards", OK + "[" + CARD.replace("王老师", "王小明") + "]}");
        Activity cards = Robolectric.buildActivity(UserCardsActivity.class, new Intent()).setup().get();
        AppHost.idle();
        assertTrue(server.last("teacher/account/cards").body.contains("personId=11"));
        View v = text(cards, "王小明");
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals("王小明", ((Card) next.getSerializableExtra("info")).getName());
    }

    @Test
    public void topUpSendsTheOrderAndAnUnpaidAnswerShowsTheFailure() {
        server.serve("teacher/card/charge-channel", OK + "[{\"channel\":1,\"name\":\"微信支付\"},{\"channel\":2,\"name\":\"支付宝支付\"}]}");
        server.serve("teacher/card/channel", OK + "{\"orderInfo\":\"pay-info\",\"sno\":\"NO1\"}}");
        Activity charge = Robolectric.buildActivity(ChargeActivity.class, new Intent()
                .putExtra("chargeCount", 100).putExtra("sno", "NO1").putExtra("currentCard", card())).setup().get();
        AppHost.idle();
        text(charge, "支付宝支付");
        charge.findViewById(R.id.btnCharge).performClick();
        assertEquals("WeChat, listed first, is chosen and is not installed", "亲，请您先安装微信客户端哦!", ShadowToast.getTextOfLatestToast());
        AppHost.idle();
        assertEquals(null, server.last("teacher/card/channel"));
        charge.findViewById(R.id.llAlipay).performClick();
        AppHost.idle();
        charge.findViewById(R.id.btnCharge).performClick();
        AppHost.idle();
        String body = server.last("teacher/card/channel").body;
        assertTrue(body, body.contains("orderNo=NO1") && body.contains("channel=2") && body.contains("card_user_id=11"));
        Intent result = shadowOf(charge).getNextStartedActivity();
        assertEquals(GoodsChargeResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("isSuccess", -1));
        assertEquals("支付失败", result.getStringExtra("chargeInfo"));
    }
}
