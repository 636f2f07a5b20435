/*
 * Drives the teacher-growth screens end to end under Robolectric against a stub school server:
 * each test registers canned replies per endpoint path, opens a screen from the home module or
 * builds it directly, then taps views and confirms wheel pickers. Each test ends by checking the
 * text on screen and the request that reached the stub. setUp gives every test a fresh stub and
 * the sample login, so the personId=11 expected in requests rests on that login. Screens opened by
 * a tap are taken from the previous activity with startNext, so flows run hub, list, form in that
 * order. Replies must be served before the screen that fetches them is created.
 */
package com.company.lepayTeacher.teachergrowth;

import static com.company.lepayTeacher.AppHost.click;
import static com.company.lepayTeacher.AppHost.ok;
import static com.company.lepayTeacher.AppHost.sent;
import static com.company.lepayTeacher.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.dream.AssessmentItem;
import com.company.lepayTeacher.model.entity.dream.AssessmentQuotaItem;
import com.company.lepayTeacher.ui.activity.achievement.AchieveDetailActivity;
import com.company.lepayTeacher.ui.activity.achievement.AchievementListActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.DreamDoorApplyActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.DreamDoorApplyFormActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.DreamDoorDetailActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.DreamDoorListActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.teacherInfoActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.teacherPlatformActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.teacherPlatformDetailActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.teacherPlatformMainActivity;
import com.company.lepayTeacher.ui.widget.wheelview.WheelView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class TeacherGrowthJobsTest {
    /**
     * Reassigned before every test; tests register replies on it and read back with last what the
     * app sent.
     */
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(null);
        // The personId=11 that the list and info requests are expected to carry is tied to this
        // sample login.
        AppHost.loginAsSampleUser();
    }

    @Test
    public void growthPlatformOpensFromHomeAndLeadsToItsSections() throws Exception {
        // All honour endpoints are served up front because the list, the add form and the view and
        // edit screens each fetch as they open within this single flow.
        server.serve("teacher/teacher-honor/type-list", ok("[{\"cate\":1,\"cateName\":\"教学荣誉\",\"list\":[{\"typeId\":4,\"name\":\"优质课\"}]}]"));
        server.serve("teacher/teacher-honor/list", ok("[{\"id\":\"77\",\"num\":\"NO.1\",\"name\":\"优质课一等奖\",\"applyTime\":\"2024-03-01\",\"status\":0}]"));
        server.serve("teacher/teacher-honor/detail", ok("{\"recordId\":77,\"cateName\":\"教学荣誉\",\"itemName\":\"优质课\",\"typeId\":4,\"issueCertDate\":\"2023-06-01\","
                + "\"honorLevel\":2,\"honorGrade\":2,\"contents\":[{\"questionId\":1,\"questionCnt\":\"获奖课题\",\"questionType\":1,\"answer\":\"力的合成\"}],\"process\":[]}"));
        // A null body lets the submit further down complete as a success.
        server.serve("teacher/teacher-honor/apply", ok("null"));
        Activity hub = AppHost.openModule("b50", "教师成长");
        assertEquals(teacherPlatformActivity.class, hub.getClass());
        click(text(hub, "成长之路"));
        Activity honours = AppHost.startNext(hub);
        assertEquals(teacherPlatformMainActivity.class, honours.getClass());
        // The list request carries the logged-in person's id as a query parameter rather than in a
        // body.
        assertTrue(sent("teacher/teacher-honor/list").contains("personId=11"));
        text(honours, "优质课一等奖");
        click(honours.findViewById(R.id.teacherplatform_main_add));
        Activity add = AppHost.startNext(honours);
        // The add form must show all five row labels before any type has been picked.
        for (String row : new String[]{"荣誉类别", "荣誉名称", "颁证日期", "荣誉级别", "荣誉等级"}) {
            text(add, row);
        }
        click(add.findViewById(R.id.teacherplatform_detail_type));
        // With one category and one type in the served list, confirming the wheel as it stands
        // fills in both names checked next.
        AppHost.confirmWheel();
        text(add, "教学荣誉");
        text(add, "优质课");
        // View and edit are tapped on the list, which is still alive under the add screen; each
        // tap starts a screen that loads record 77 by its id.
        click(text(honours, "查看"));
        Activity shown = AppHost.startNext(honours);
        assertTrue(sent("teacher/teacher-honor/detail").contains("recordId=77"));
        text(shown, "优质课");
        // honorGrade 2 in the detail reply is expected to be shown as the text '一等奖'.
        text(shown, "一等奖");

        click(text(honours, "编辑"));
        Activity edit = AppHost.startNext(honours);
        assertTrue(sent("teacher/teacher-honor/detail").contains("recordId=77"));
        // Submitting the edit unchanged must send back the record id, the type id and the stored
        // answer, which proves the form was filled from the detail reply.
        click(text(edit, "提交"));
        AppHost.idle();
        String body = sent("teacher/teacher-honor/apply");
        assertTrue(body, body.contains("\"recordId\":77") && body.contains("\"typeId\":4") && body.contains("力的合成"));
        // A successful apply closes the edit screen.
        assertTrue(edit.isFinishing());

        click(text(hub, "个人信息"));
        // These two hub entries are checked only by the intent they fire, without launching the
        // targets, so their endpoints need no replies.
        assertEquals(teacherInfoActivity.class.getName(), AppHost.next(hub).getComponent().getClassName());
        click(text(hub, "梦想之门"));
        assertEquals(DreamDoorListActivity.class.getName(), AppHost.next(hub).getComponent().getClassName());
    }

    @Test
    public void honourFormsAndFiltersAndDreamDoorTypesListEachEntryOnce() throws Exception {
        server.serve("teacher/teacher-honor/type-list", ok("[{\"cate\":1,\"cateName\":\"教学荣誉\",\"list\":[{\"typeId\":4,\"name\":\"优质课\"}]}]"));
        server.serve("teacher/teacher-honor/list", ok("[{\"id\":\"77\",\"name\":\"优质课一等奖\",\"status\":0}]"));
        server.serve("teacher/teacher-honor/detail", ok("{\"recordId\":77,\"typeId\":4,\"honorLevel\":2,\"honorGrade\":2,"
                + "\"contents\":[{\"questionId\":1,\"questionCnt\":\"获奖课题\",\"questionType\":1,\"answer\":\"力的合成\"}],\"process\":[]}"));
        Activity hub = AppHost.openModule("b50", "教师成长");
        click(text(hub, "成长之路"));
        Activity honours = AppHost.startNext(hub);
        click(text(honours, "编辑"));
        Activity edit = AppHost.startNext(honours);
        // The question label carries its 1-based number and the optional mark, since the served
        // question has no isMust.
        text(edit, "1、获奖课题(选填)");

        click(text(honours, "筛选"));
        AppHost.idle();
        // The filter drawer slides in over the frames the screen draws.
        View window = AppHost.root(honours);
        // Each draw into a window-sized offscreen bitmap, followed by an idle, lets the drawer
        // animation advance; three passes bring its controls into place before they are tapped.
        for (int i = 0; i < 3; i++) {
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            AppHost.idle();
        }
        click(honours.findViewById(R.id.teacherplatform_main_type));
        AppHost.idle();
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wheelview)).setCurrentIndex(1);
        AppHost.confirmWheel();
        text(honours, "教学荣誉");
        // After the second confirm the type dialog is closed, and tapping the name field is
        // expected to leave no picker dialog showing.
        click(honours.findViewById(R.id.teacherplatform_main_type));
        AppHost.confirmWheel();
        click(honours.findViewById(R.id.teacherplatform_main_name));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Two type-one entries are served so the picker size can be counted after the page is left
        // and re-entered.
        server.serve("teacher/teacher-assessment/get-item-types", ok("{\"typeOneList\":[\"教学型\",\"管理型\"],\"typeTwoList\":[],\"itemVersion\":2}"));
        server.serve("teacher/teacher-assessment/quotas-list", ok("[]"));
        // Gson builds the item from JSON so the screen gets only the fields it reads from the
        // intent extra.
        AssessmentItem item = new Gson().fromJson("{\"id\":5,\"name\":\"骨干教师评选\"}", AssessmentItem.class);
        Activity apply = Robolectric.buildActivity(DreamDoorApplyActivity.class, new Intent().putExtra("item", item)).setup().get();
        AppHost.idle();
        click(apply.findViewById(R.id.dream_door_type_one));
        AppHost.confirmWheel();
        click(apply.findViewById(R.id.btn_next));
        AppHost.idle();
        // Back returns from the quota step to the type step on the same activity, and the picker
        // is then reopened.
        apply.onBackPressed();
        AppHost.idle();
        click(apply.findViewById(R.id.dream_door_type_one));
        AppHost.idle();
        // The picker must still hold exactly the two served types, not a second copy appended
        // after going back.
        assertEquals(2, ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wheelview)).getItemSize());
    }

    @Test
    public void anHonourWithARequiredPhoneLeftUnansweredIsFlaggedAndNotSent() throws Exception {
        // The only question is a required questionType 3 field with no answer, so submitting must
        // fail validation before any request is made.
        server.serve("teacher/teacher-honor/detail", ok("{\"recordId\":77,\"typeId\":4,\"issueCertDate\":\"2023-06-01\",\"honorLevel\":2,\"honorGrade\":2,"
                + "\"contents\":[{\"questionId\":2,\"questionCnt\":\"联系电话\",\"questionType\":3,\"isMust\":true}],\"process\":[]}"));
        Activity edit = Robolectric.buildActivity(teacherPlatformDetailActivity.class,
                new Intent().putExtra("title", "编辑荣誉").putExtra("recordId", 77)).setup().get();
        AppHost.idle();
        click(text(edit, "提交"));
        assertEquals("手机号码输入不正确", ShadowToast.getTextOfLatestToast());
        AppHost.idle();
        // Nothing reaches the apply endpoint when the check fails.
        assertNull(server.last("teacher/teacher-honor/apply"));
    }

    @Test
    public void teacherInfoShowsTheProfileAndSavesTheEdits() throws Exception {
        // sex, currentDuty and education arrive as codes; the checks below expect education 3
        // shown as '本科' and currentDuty 1 as '管理岗位'.
        server.serve("teacher/common/info", ok("{\"personId\":\"11\",\"name\":\"王老师\",\"sex\":1,\"age\":40,\"teachingAge\":15,"
                + "\"nation\":\"汉族\",\"currentDuty\":1,\"education\":3,\"major\":\"物理\",\"graduatedSchool\":\"师范大学\"}"));
        server.serve("teacher/common/set-info", ok("null"));
        Activity info = Robolectric.buildActivity(teacherInfoActivity.class).setup().get();
        AppHost.idle();
        assertTrue(sent("teacher/common/info").contains("11"));
        int[] at = new int[2];
        // The first profile row must lie in the upper half of the window, which fails if the
        // layout pushes the content down.
        text(info, "姓名: 王老师").getLocationInWindow(at);
        assertTrue("the profile starts at y=" + at[1], at[1] < AppHost.root(info).getHeight() / 2);
        text(info, "本科");
        text(info, "管理岗位");

        click(text(info, "编辑"));
        text(info, "现任岗位");
        // Edit mode shows the post row; confirming its wheel where it stands sets the post to
        // '暂无', which the saved body must carry as currentDuty 0.
        click(info.findViewById(R.id.teacher_info_post_bg));
        AppHost.confirmWheel();
        text(info, "暂无");
        AppHost.type(info, R.id.teacher_info_major, "天文学");
        click(info.findViewById(R.id.teacher_info_submit));
        AppHost.idle();
        String body = sent("teacher/common/set-info");
        // The body must keep unedited fields such as the school and the person id next to the
        // typed major, so save sends the whole profile.
        assertTrue(body, body.contains("天文学") && body.contains("师范大学") && body.contains("\"personId\":\"11\"")
                && body.contains("\"currentDuty\":0"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dreamDoorListShowsTheItemsAndOpensOne() throws Exception {
        server.serve("teacher/teacher-assessment/item-list", ok("[{\"id\":5,\"name\":\"骨干教师评选\",\"checkYear\":\"2023\",\"isAllow\":1}]"));
        server.serve("teacher/teacher-assessment/item-detail", ok("{\"id\":5,\"name\":\"骨干教师评选\",\"remark\":\"每年一次\",\"checkYear\":\"2023\",\"isAllow\":1}"));
        Activity list = Robolectric.buildActivity(DreamDoorListActivity.class).setup().get();
        AppHost.idle();
        // The item list is requested for the logged-in person as soon as the screen is set up.
        assertTrue(sent("teacher/teacher-assessment/item-list").contains("personId=11"));
        click(text(list, "骨干教师评选"));
        Activity door = AppHost.startNext(list);
        assertEquals(DreamDoorDetailActivity.class, door.getClass());
        // The detail request names the tapped item's id 5 taken from the list row.
        assertTrue(sent("teacher/teacher-assessment/item-detail").contains("5"));
        text(door, "每年一次");
    }

    @Test
    public void aDreamDoorApplicationSendsTheChosenTypeAnswerAndResource() throws Exception {
        // Every step's replies are served before the detail screen opens: types for the first
        // step, quotas and questions for the form, the honour list for the resource picker, and
        // create-apply's quoted-string reply.
        server.serve("teacher/teacher-assessment/item-detail", ok("{\"id\":5,\"name\":\"骨干教师评选\",\"isAllow\":1}"));
        server.serve("teacher/teacher-assessment/get-item-types", ok("{\"personName\":\"王老师\",\"departmentName\":\"物理组\","
                + "\"typeOneList\":[\"教学型\"],\"typeTwoList\":[],\"itemVersion\":2}"));
        server.serve("teacher/teacher-assessment/quotas-list", ok("[{\"id\":1,\"name\":\"教学成果\",\"score\":20,\"children\":[{\"id\":2,\"name\":\"公开课\"}]}]"));
        server.serve("teacher/teacher-assessment/questions-list", ok("[{\"id\":9,\"type\":1,\"title\":\"级别\",\"isMust\":1,\"isRelateMaterial\":1,"
                + "\"options\":[{\"item\":\"省级\",\"score\":5,\"scoreType\":1},{\"item\":\"市级\",\"score\":3,\"scoreType\":1}]}]"));
        server.serve("teacher/teacher-honor/type-list", ok("[]"));
        server.serve("teacher/teacher-honor/list", ok("[{\"id\":\"77\",\"name\":\"优质课一等奖\",\"cateName\":\"教学\",\"issueCertDate\":\"2023-06-01\"}]"));
        server.serve("teacher/teacher-assessment/create-apply", ok("\"1\""));
        AssessmentItem item = new Gson().fromJson("{\"id\":5,\"name\":\"骨干教师评选\",\"isAllow\":1}", AssessmentItem.class);
        Activity door = Robolectric.buildActivity(DreamDoorDetailActivity.class, new Intent().putExtra("item", item)).setup().get();
        AppHost.idle();
        click(door.findViewById(R.id.start_apply));
        Activity apply = AppHost.startNext(door);
        assertTrue(sent("teacher/teacher-assessment/get-item-types").contains("itemId=5"));
        // The department name comes from the get-item-types reply, showing the applicant header is
        // filled from it.
        text(apply, "物理组");
        click(apply.findViewById(R.id.dream_door_type_one));
        AppHost.confirmWheel();
        text(apply, "教学型");
        click(apply.findViewById(R.id.btn_next));
        AppHost.idle();

        // The tap is on the child of the only quota, and the form must ask for quotaId=2, the
        // child's id rather than the parent's 1.
        click(text(apply, "公开课"));
        Activity form = AppHost.startNext(apply);
        assertTrue(sent("teacher/teacher-assessment/questions-list").contains("quotaId=2"));
        click(text(form, "省级"));
        // The resource picker lists the served honours; choosing one closes it and hands the
        // choice back to the form, which then shows the honour name.
        click(form.findViewById(R.id.dream_door_add_resource_btn));
        Activity resources = AppHost.startNext(form);
        text(resources, "优质课一等奖");
        click(resources.findViewById(R.id.select_this_btn));
        assertTrue(resources.isFinishing());
        AppHost.idle();
        text(form, "优质课一等奖");
        // Saving the answered form closes it and returns to the quota step.
        click(form.findViewById(R.id.btn_modify));
        assertTrue(form.isFinishing());
        AppHost.idle();

        // The answered child is now marked '已填写' on the quota step.
        text(apply, "已填写");
        click(apply.findViewById(R.id.btn_commit));
        AppHost.idle();
        String body = sent("teacher/teacher-assessment/create-apply");
        // The chosen option goes out with isSelect 1 and its score written as 5.0, so the integer
        // from the reply is sent back as a floating value; the attached honour goes out as the
        // number 77.
        assertTrue(body, body.contains("\"itemId\":5") && body.contains("\"typeOne\":\"教学型\"") && body.contains("\"itemVersion\":2")
                && body.contains("\"questionId\":9") && body.contains("{\"item\":\"省级\",\"score\":5.0,\"scoreType\":1,\"isSelect\":1")
                && body.contains("\"relateMaterials\":[77]"));
        // A successful create-apply closes the apply screen.
        assertTrue(apply.isFinishing());
    }

    @Test
    public void aDreamDoorApplicationNeedsTheTypeAndTheRequiredAnswers() throws Exception {
        server.serve("teacher/teacher-assessment/get-item-types", ok("{\"typeOneList\":[\"教学型\"],\"typeTwoList\":[],\"itemVersion\":2}"));
        server.serve("teacher/teacher-assessment/questions-list", ok("[{\"id\":9,\"type\":1,\"title\":\"级别\",\"isMust\":1,"
                + "\"options\":[{\"item\":\"省级\",\"score\":5,\"scoreType\":1}]}]"));
        AssessmentItem item = new Gson().fromJson("{\"id\":5,\"name\":\"骨干教师评选\"}", AssessmentItem.class);
        Activity apply = Robolectric.buildActivity(DreamDoorApplyActivity.class, new Intent().putExtra("item", item)).setup().get();
        AppHost.idle();
        // No type has been picked, so the next step must be refused with a toast and quotas-list
        // never requested.
        click(apply.findViewById(R.id.btn_next));
        assertEquals("请选择类型一", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("teacher/teacher-assessment/quotas-list"));

        AssessmentQuotaItem quota = new Gson().fromJson("{\"id\":2,\"name\":\"公开课\"}", AssessmentQuotaItem.class);
        // The form is built directly with a quota and a title; the required question is shown but
        // left unanswered.
        Activity form = Robolectric.buildActivity(DreamDoorApplyFormActivity.class, new Intent().putExtra("item", quota).putExtra("title", "公开课")).setup().get();
        AppHost.idle();
        text(form, "省级");
        click(form.findViewById(R.id.btn_modify));
        assertEquals("必填项未设置", ShadowToast.getTextOfLatestToast());
        // The form stays open after the failed required-answer check.
        assertTrue(!form.isFinishing());
    }

    @Test
    public void applyRecordsShowTheServersRecordsAndTheChosenRecordsDetail() throws Exception {
        // An empty item list leaves the records entry as the only thing to tap on this screen.
        server.serve("teacher/teacher-assessment/item-list", ok("[]"));
        server.serve("teacher/teacher-assessment/records-list", ok("[{\"id\":31,\"title\":\"骨干教师评选\",\"applyTime\":\"2024-03-01\","
                + "\"typeOne\":\"教学型\",\"typeTwo\":\"\",\"score\":\"88\",\"scoreLevel\":2,\"status\":2}]"));
        server.serve("teacher/teacher-assessment/record-detail", ok("{\"title\":\"骨干教师评选\",\"applyTime\":\"2024-03-01\",\"typeOne\":\"教学型\","
                + "\"score\":\"88\",\"status\":2,\"item\":{\"id\":5,\"name\":\"骨干教师评选\"},"
                + "\"quotas\":[{\"name\":\"教学成果\",\"quotaId\":1,\"children\":[{\"name\":\"公开课\",\"quotaId\":2,\"getScore\":\"5\"}]}],"
                + "\"examineRecords\":[{\"actType\":2,\"dealer\":\"张主任\",\"reason\":\"材料不全\",\"createTime\":\"2024-03-02\"}]}"));
        Activity doors = Robolectric.buildActivity(DreamDoorListActivity.class).setup().get();
        AppHost.idle();
        click(text(doors, "申请记录"));
        Activity records = AppHost.startNext(doors);
        assertTrue(sent("teacher/teacher-assessment/records-list").contains("personId=11"));
        // scoreLevel 2 in a record is expected to be shown as '良好'.
        text(records, "良好");
        click(text(records, "骨干教师评选"));
        Activity detail = AppHost.startNext(records);
        // The detail request uses the record id 31 from the tapped row.
        assertTrue(sent("teacher/teacher-assessment/record-detail").contains("recordId=31"));
        text(detail, "教学成果");
        // The dealer from examineRecords appears in the review history of the detail screen.
        text(detail, "张主任");

        click(text(detail, "重新申请"));
        // Reapplying is checked through the intent alone; the apply screen is not started.
        Intent again = AppHost.next(detail);
        assertEquals(DreamDoorApplyActivity.class.getName(), again.getComponent().getClassName());
        // The old record id must be put as a long extra, since getLongExtra returns the default 0
        // for an extra of another type.
        assertEquals(31, again.getLongExtra("recordId", 0));
        // The previous typeOne is passed along so the apply screen can start with it chosen.
        assertEquals("教学型", again.getStringExtra("typeOne"));
    }

    @Test
    public void achievementsOpenFromHomeAndShowTheChosenDetail() throws Exception {
        // realMoney 1234.5 is expected on both screens as '¥1234.50', with the currency sign and
        // two decimals.
        server.serve("teacher/achievement/list", ok("[{\"templateName\":\"三月绩效\",\"publishTime\":\"2024-03-31\",\"realMoney\":1234.5,\"templateId\":\"42\"}]"));
        server.serve("teacher/achievement/detail", ok("{\"realMoney\":1234.5}"));
        Activity list = AppHost.openModule("b51", "成就展示");
        assertEquals(AchievementListActivity.class, list.getClass());
        String body = sent("teacher/achievement/list");
        // The first load asks for page 1 for the logged-in person.
        assertTrue(body, body.contains("personId=11") && body.contains("page=1"));
        text(list, "¥1234.50");

        click(text(list, "三月绩效"));
        Activity shown = AppHost.startNext(list);
        assertEquals(AchieveDetailActivity.class, shown.getClass());
        // The detail request uses the templateId from the tapped row, served as the string "42"
        // and sent as a query value.
        assertTrue(sent("teacher/achievement/detail").contains("templateId=42"));
        text(shown, "实发");
        text(shown, "¥1234.50");
    }

    @Test
    public void failedLoadsShowTheErrorAndSendNothingMore() {
        // This reply is a raw error envelope rather than one wrapped by ok; code 500 with success
        // false must show its description as a toast.
        server.serve("teacher/common/info", "{\"code\":500,\"success\":false,\"description\":\"服务繁忙\",\"detail\":null}");
        Activity info = Robolectric.buildActivity(teacherInfoActivity.class).setup().get();
        AppHost.idle();
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        // No profile row is rendered after the failed load.
        assertNull(AppHost.findText(AppHost.root(info), "姓名: 王老师"));
        // With no profile loaded, no save request is ever sent.
        assertNull(server.last("teacher/common/set-info"));
    }
}
