/*
 * Handles taps on chat messages whose text carries a JSON extra and turns them into navigation to
 * the matching screen. onMessageClick parses the extra and checks its personId against the
 * currently selected card; on a mismatch it first shows a dialog and, once that dialog is
 * dismissed, selects the matching card. openPushTarget then routes on the numeric "type" field,
 * either opening an activity directly or asking the HomePresenter for leave permission. Because
 * the class is also the presenter's HomeView, showLeaveAuth is where that permission result
 * becomes navigation. Every other view callback is left empty.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.company.lepayTeacher.model.entity.Ad;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.HomepageCard;
import com.company.lepayTeacher.model.entity.LeaveAuth;
import com.company.lepayTeacher.model.entity.MainTitleModel;
import com.company.lepayTeacher.model.entity.PrintIdentityEntity;
import com.company.lepayTeacher.model.entity.Reading;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.User;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.presenter.HomePresenter;
import com.company.lepayTeacher.ui.activity.GradeActivity;
import com.company.lepayTeacher.ui.activity.OffCampusApply.OffCampusApplyHomeActivity;
import com.company.lepayTeacher.ui.activity.StudentStyleActivity;
import com.company.lepayTeacher.ui.activity.TeacherNotificationActivity;
import com.company.lepayTeacher.ui.activity.achievement.AchieveDetailActivity;
import com.company.lepayTeacher.ui.activity.applyForVisitors.applyForVisitorsMainactivity;
import com.company.lepayTeacher.ui.activity.childSpecialApply.SpecialHomeActivity;
import com.company.lepayTeacher.ui.activity.functionV2.FunctionApplyListActivity;
import com.company.lepayTeacher.ui.activity.generalOA.generalOAHomeActivity;
import com.company.lepayTeacher.ui.activity.homework.HomeworkListActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.DreamDoorApplyDetailActivity;
import com.company.lepayTeacher.ui.activity.modularh5.MaterialClaimH5Activity;
import com.company.lepayTeacher.ui.activity.modularh5.MaterialPurchaseH5Activity;
import com.company.lepayTeacher.ui.activity.notice.NoticeActivity;
import com.company.lepayTeacher.ui.activity.opinion.OpinionsActivity;
import com.company.lepayTeacher.ui.activity.payroll.PayrollListActivity;
import com.company.lepayTeacher.ui.activity.repair.RepairReportActivity;
import com.company.lepayTeacher.ui.activity.studentHonour.studentHonourHomeActivity;
import com.company.lepayTeacher.ui.activity.studentLeave.LeaveListActivity;
import com.company.lepayTeacher.ui.activity.suggest.AppSuggestActivity;
import com.company.lepayTeacher.ui.activity.teacherLeave.TeacherLeaveListActivity;
import com.company.lepayTeacher.ui.activity.technologyMuseum.technologyMuseumHomeActivity;
import com.company.lepayTeacher.ui.activity.temperatureMeasurement.temperatureMeasurementActivity;
import com.company.lepayTeacher.ui.contract.HomeView;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.HorizontalAlertDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;

import retrofit2.Call;

public class PushMessageClickHandler implements HomeView, RongIM.ConversationClickListener {

    /**
     * Used to build the presenter, to read the current card for the leave-permission request and
     * to start LeaveListActivity or show a toast in showLeaveAuth.
     */
    private Activity activity;
    private HomePresenter presenter;

    /**
     * The presenter is given this handler as its view, so any result it reports through HomeView
     * lands in the callbacks below.
     */
    public PushMessageClickHandler(Activity activity) {
        this.activity = activity;
        this.presenter = new HomePresenter(activity, this);
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        return false;
    }

    @Override
    public boolean onMessageClick(final Context context, View view, Message message) {
        // Only text messages are inspected, since the routing data travels in the TextMessage
        // extra string.
        if (message.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message.getContent();

            // TextUtils.isEmpty also covers null, so an empty or missing extra falls through to
            // return false.
            if (textMessage != null && textMessage.getExtra() != null && !TextUtils.isEmpty(textMessage.getExtra())) {
                String str = textMessage.getExtra();
                // The extra must be a JSON object. A non-object or malformed string is logged and
                // the click is left unhandled.
                final JsonObject jsonObject;
                try {
                    jsonObject = new JsonParser().parse(str).getAsJsonObject();
                } catch (RuntimeException ex) {
                    Logger.logError(ex.getMessage());
                    return false;
                }
                //消息指定的关注对象与当前不一致时，先提示切换关注对象再跳转
                if (jsonObject.has("personId") && jsonObject.has("jump") && jsonObject.get("jump").getAsBoolean()) {
                    final int personId = jsonObject.get("personId").getAsInt();
                    // The int personId is compared as text with the stored card id, for example
                    // personId 1203 against "1203".
                    if (!String.valueOf(personId).equals(UserStore.getInstance(context).getCurrentCardId())) {
                        HorizontalAlertDialog dialog = new HorizontalAlertDialog(context, "推送消息与当前关注对象不一致,若要查看消息,需切换关注对象,是否切换关注对象?", "切换跳转", "不切换");
                        dialog.setOnDismissListener(new HorizontalAlertDialog.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Looks for the card whose id matches personId and makes it
                                // current. If no card matches, the current card stays as it was
                                // and the target is still opened.
                                List<Card> cards = UserStore.getInstance(context).getUser().getCards();

                                for (int index = 0; index < cards.size(); index++) {
                                    if (String.valueOf(personId).equals(cards.get(index).getId())) {
                                        UserStore.getInstance(context).setCardIndex(index);
                                        break;
                                    }
                                }

                                // Navigation runs after the card switch, so target screens read
                                // the newly selected card.
                                openPushTarget(context, jsonObject);
                            }
                        });
                        dialog.show();
                    } else {
                        openPushTarget(context, jsonObject);
                    }

                    // True is returned in both branches, including while the dialog is still open,
                    // so the library treats the click as consumed.
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    /**
     * Routes on the integer "type" field. A type with no case does nothing. A missing or
     * non-numeric type, or any failure while starting a screen, is caught and logged, so a bad
     * push never crashes the click handler.
     */
    private void openPushTarget(final Context context, JsonObject jsonObject) {
        try {
            int type = jsonObject.get("type").getAsInt();
            switch (type) {
                // Types 3 and 2 both open NoticeActivity.
                case 3:
                    Logger.logDebug("===========》平台公告");
                    openActivity(context, NoticeActivity.class);
                    break;
                case 4:
                    Logger.logDebug("===========》家庭作业");
                    openActivity(context, HomeworkListActivity.class);
                    break;
                case 2:
                    Logger.logDebug("===========》校园公告");
                    openActivity(context, NoticeActivity.class);
                    break;
                case 5:
                    Logger.logDebug("===========》老师通知");
                    openActivity(context, TeacherNotificationActivity.class);
                    break;
                case 7://教师端收到成绩的推送
                    Logger.logDebug("===========》成绩");
                    openActivity(context, GradeActivity.class);
                    break;
                case 8:
                    Logger.logDebug("===========》学生风采");
                    openActivity(context, StudentStyleActivity.class);
                    break;
                case 16:
                    Logger.logDebug("===========》报事报修");
                    openActivity(context, RepairReportActivity.class);
                    break;
                case 17:
                    Logger.logDebug("===========》意见反馈");
                    openActivity(context, OpinionsActivity.class);
                    break;
                case 18:
                    Logger.logDebug("===========》请假");
                    openActivity(context, TeacherLeaveListActivity.class);
                    break;
                case 19:
                    Logger.logDebug("===========》功能室申请");
                    openActivity(context, FunctionApplyListActivity.class);
                    break;
                case 21: //教师端收到这个类型的推送
                    Logger.logDebug("===========》APP建议");
                    openActivity(context, AppSuggestActivity.class);
                    break;
                case 23:
                    Logger.logDebug("===========》物资采购");
                    openActivity(context, MaterialPurchaseH5Activity.class);
                    break;
                case 24:
                    Logger.logDebug("===========》物资申领");
                    openActivity(context, MaterialClaimH5Activity.class);
                    break;
                case 27://教师端收到这个类型的推送
                    Logger.logDebug("===========》学生请假");
                    // This case opens no screen directly. It asks the presenter for leave
                    // permission for the current card, and showLeaveAuth is the HomeView callback
                    // that opens LeaveListActivity from such a result. The card id is read through
                    // activity rather than the passed context.
                    presenter.loadLeaveAuth(UserStore.getInstance(activity).getCurrentCardId());
                    break;
                case 32:
                    Logger.logDebug("===========》工资条");
                    openActivity(context, PayrollListActivity.class);
                    break;
                case 35:// 教师端收到这个类型的推送
                    Logger.logDebug("===========》访客系统教师端收到推送");
                    openActivity(context, applyForVisitorsMainactivity.class);
                    break;
                case 39://学生荣誉
                    Logger.logDebug("===========》学生荣誉教师端收到推送");
                    openActivity(context, studentHonourHomeActivity.class);
                    break;
                case 40://通用OA
                    Logger.logDebug("===========》通用OA教师端收到推送");
                    openActivity(context, generalOAHomeActivity.class);
                    break;
                case 41:// 数字科技馆
                    Logger.logDebug("===========》数字科技馆教师端收到推送");
                    openActivity(context, technologyMuseumHomeActivity.class);
                    break;
                case 42:
                    Logger.logDebug("===========》体温检测收到推送");
                    openActivity(context, temperatureMeasurementActivity.class);
                    break;
                // Types 49 to 52 open detail or home screens that need the pushed resourceId, so
                // they go through openActivityWithResource.
                case 49: //跳转成就展示详情
                    openActivityWithResource(context, jsonObject, AchieveDetailActivity.class);
                    break;
                case 50: //跳转圆梦之门详情
                    openActivityWithResource(context, jsonObject, DreamDoorApplyDetailActivity.class);
                    break;
                case 51: //子女特别申请
                    openActivityWithResource(context, jsonObject, SpecialHomeActivity.class);
                    break;
                case 52: //校外申请
                    openActivityWithResource(context, jsonObject, OffCampusApplyHomeActivity.class);
                    break;
            }
        } catch (Exception ex) {
            Logger.logError(ex.getMessage());
        }
    }

    private void openActivity(Context context, Class cls) {
        // The intent is plain, with no flags and no extras.
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * 携带resourceId打开界面
     */
    private void openActivityWithResource(Context context, JsonObject jsonObject, Class cls) {
        Intent intent = new Intent(context, cls);
        int personId = 0;
        long resourceId = 0;
        int type = 0;
        if (jsonObject.has("personId")) {
            personId = jsonObject.get("personId").getAsInt();
        }
        if (jsonObject.has("resourceId")) {
            resourceId = jsonObject.get("resourceId").getAsLong();
        }
        if (jsonObject.has("type")) {
            type = jsonObject.get("type").getAsInt();
        }
        intent.putExtra("resourceId", resourceId);
        context.startActivity(intent);
    }

    /**
     * This handler has no screen of its own, so the loading, error and content callbacks from
     * HomeView are intentionally empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(Object message) {

    }

    @Override
    public void showTimeout() {

    }

    @Override
    public void showOffline() {

    }

    @Override
    public void hideContent() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showUser(User user) {

    }

    @Override
    public void showPrintIdentity(PrintIdentityEntity entity) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showHomepageCards(List<HomepageCard> homepageCards) {

    }

    @Override
    public void showAds(List<Ad> ads) {

    }

    @Override
    public void showReading(Reading reading) {

    }

    @Override
    public void showTitles(List<MainTitleModel> mainTitles) {

    }

    @Override
    public void refreshHome() {

    }

    @Override
    public void loadUser(Call<Result<User>> call, boolean reload) {

    }

    @Override
    public void loadPrintIdentity(Call<Result<PrintIdentityEntity>> call) {

    }

    @Override
    public void loadHomepageCards(Call<Result<List<HomepageCard>>> call, boolean reload) {

    }

    @Override
    public void loadReading(Call<Result<Reading>> call) {

    }

    @Override
    public void setEmptyState(boolean isEmpty, boolean hidePage) {

    }

    @Override
    public void setRefreshing(boolean isRefreshing) {

    }

    @Override
    public void setLoadingState(boolean isLoading, boolean hidePage) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLeaveAuth(LeaveAuth leaveAuth) {
        // A null result means the teacher has no leave permission, so a toast is shown instead. A
        // non-null result is passed to LeaveListActivity as the "auth" extra.
        if (leaveAuth != null) {
            Intent intent = new Intent(activity, LeaveListActivity.class);
            intent.putExtra("auth", leaveAuth);
            activity.startActivity(intent);
        } else {
            ToastHelper.getInstance(activity).showBottomToast("暂无权限");
        }
    }

    @Override
    public void loadLeaveAuth(Call<Result<LeaveAuth>> call) {

    }
}
