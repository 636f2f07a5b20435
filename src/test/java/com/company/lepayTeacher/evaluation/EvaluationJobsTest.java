/*
 * Drives the class evaluation and education evaluation modules under Robolectric against a stub
 * school server. Each path is opened through the home module, the class lists and the detail
 * screens. Helpers chain the screens: each open helper queues the answers its screen needs and
 * checks the request that loaded it, then returns the screen so a test can go on from there.
 * Ratings are given by real touches on the star views, and scores are read back from the JSON
 * bodies the app submits. setUp gives every test a fresh server and the logged-in sample user.
 */
package com.company.lepayTeacher.evaluation;

import static com.company.lepayTeacher.AppHost.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.classEvaluation.classEvaluationClassDetailActivity;
import com.company.lepayTeacher.ui.activity.classEvaluation.classEvaluationGridtableActivity;
import com.company.lepayTeacher.ui.activity.classEvaluation.classEvaluationHomeActivity;
import com.company.lepayTeacher.ui.activity.classEvaluation.classEvaluationStatisticsActivity;
import com.company.lepayTeacher.ui.activity.classEvaluation.classEvaluationTypeDetailActivity;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.ratingstar.RatingStarView;
import com.company.lepayTeacher.ui.activity.educationEvaluation.educationEvaluationClassScoreActivity;
import com.company.lepayTeacher.ui.activity.educationEvaluation.educationEvaluationItemScoreActivity;
import com.company.lepayTeacher.ui.activity.educationEvaluation.educationEvaluationMainActivity;
import com.company.lepayTeacher.ui.activity.educationEvaluation.educationEvaluationStatisticsActivity;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator.AAChartView;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class EvaluationJobsTest {
    /**
     * One item of class 7 and type 3, worth 10 points over 5 stars and open to scoring, with no
     * mark, photos or labels; it is reused as a class's score types.
     */
    private static final String ITEM = "{\"canScore\":true,\"score\":-1,\"defaultFullScore\":false,\"totalScore\":10,\"classId\":7,\"typeId\":3,"
            + "\"mark\":\"\",\"pic\":[],\"typeName\":\"卫生\",\"totalStar\":5,\"label\":[]}";
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
    }

    /** Touches the stars at the given number of the five. */
    private static void rate(Activity a, int id, int stars) {
        RatingStarView view = (RatingStarView) a.findViewById(id);
        // The touch lands one pixel inside the chosen star's right edge; for a 500 px view and 3
        // stars, x = 500 × 3 / 5 - 1 = 299. This holds only while five stars fill the view's
        // width.
        touch(view, view.getWidth() * stars / 5f - 1f);
    }

    /** A finger's touch on a shown view, x from its left. */
    private static void touch(View view, float x) {
        // A view not laid out or not shown would ignore the touch, and the test would then fail on
        // the score instead of here.
        assertTrue("a finger can touch it", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        long now = SystemClock.uptimeMillis();
        // Down and up at the same spot and time make a tap; y = 5 keeps it inside the top row of
        // the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5f, 0));
    }

    private Activity openClassEvaluationHome() throws Exception {
        return openClassEvaluationHome("{\"showWeek\":false,\"showMonth\":false}");
    }

    private Activity openClassEvaluationHome(String show) throws Exception {
        // The show flags decide which date switches the home offers; the default keeps both week
        // and month off.
        server.serve("teacher/moral-education-evaluation/show", ok(show));
        server.serve("teacher/common/week-list", ok("[{\"current\":true,\"weekNum\":\"第1周\",\"date\":\"2024-03-04\"}]"));
        server.serve("teacher/moral-education-evaluation/class-list",
                ok("[{\"gradeName\":\"一年级\",\"classList\":[{\"className\":\"一年级1班\",\"totalScore\":\"95\",\"endStatus\":0,\"classId\":7}]}]"));
        Activity home = AppHost.openModule("b38", "班级评价");
        assertEquals(classEvaluationHomeActivity.class, home.getClass());
        // 11 is the sample user's person id, which every class list request must carry.
        assertTrue(AppHost.sent("teacher/moral-education-evaluation/class-list").contains("personId=11"));
        return home;
    }

    private Activity openClassDetail() throws Exception {
        return openClassDetail("\"hasScore\":false,\"label\":[],\"pic\":[]");
    }

    /** The detail of a class with one item 卫生 of 10 points in 5 stars, with these score, label and photo fields. */
    private Activity openClassDetail(String fields) throws Exception {
        // Only the score, label and photo fields vary; the item is always type 3, 10 points over 5
        // stars, and open to scoring.
        server.serve("teacher/moral-education-evaluation/class-detail", ok("[{\"typeId\":3,\"pid\":0,\"typeName\":\"卫生\","
                + "\"totalScore\":10,\"totalStar\":5,\"canScore\":true," + fields + "}]"));
        // The apply path is queued here so every detail test can submit without serving it again.
        server.serve("teacher/moral-education-evaluation/class-apply", ok("null"));
        Activity home = openClassEvaluationHome();
        AppHost.click(AppHost.text(home, "一年级1班"));
        Activity screen = AppHost.startNext(home);
        assertEquals(classEvaluationClassDetailActivity.class, screen.getClass());
        assertTrue(AppHost.sent("teacher/moral-education-evaluation/class-detail").contains("classId=7"));
        AppHost.text(screen, "卫生");
        return screen;
    }

    @Test
    public void classEvaluationSendsTheStarsGivenToAClass() throws Exception {
        Activity detail = openClassDetail();
        // Three of five stars on a 10-point item gives 10 × 3 / 5 = 6.0, the score the body must
        // carry.
        rate(detail, R.id.classevaluationclassdetail_item_detailitem_ratingstarview, 3);
        AppHost.click(AppHost.text(detail, "提交"));
        AppHost.idle();
        String sent = AppHost.sent("teacher/moral-education-evaluation/class-apply");
        assertTrue(sent, sent.contains("\"classId\":7") && sent.contains("\"typeId\":3"));
        assertTrue("3 of 5 stars of 10 points: " + sent, sent.contains("\"score\":6.0"));
    }

    /** Photos widen the row past five stars, which stay squares of its height: touching the third sends three. */
    @Test
    public void classEvaluationSendsTheStarTouchedOnARowWithPhotos() throws Exception {
        Activity detail = openClassDetail("\"hasScore\":true,\"score\":4,\"label\":[],\"pic\":[{\"url\":\"a.jpg\"},{\"url\":\"b.jpg\"},{\"url\":\"c.jpg\"},{\"url\":\"d.jpg\"}]");
        RatingStarView stars = (RatingStarView) detail.findViewById(R.id.classevaluationclassdetail_item_detailitem_ratingstarview);
        // Four photos make the row wider than five of its heights, so the width-based rate helper
        // would miss; the star is touched by height instead.
        assertTrue("the row is wider than five stars", stars.getWidth() > 5 * stars.getHeight());
        // Stars are squares of the row's height, so the third ends at 3 × height, and one pixel
        // left of that is still the third.
        touch(stars, 3 * stars.getHeight() - 1f);
        AppHost.click(AppHost.text(detail, "提交"));
        AppHost.idle();
        String sent = AppHost.sent("teacher/moral-education-evaluation/class-apply");
        assertTrue("3 of 5 stars of 10 points: " + sent, sent.contains("\"score\":6.0"));
    }

    /** A class whose detail comes without a list shows no data and offers nothing to submit. */
    @Test
    public void classEvaluationOfAClassWithoutItemsShowsNoData() throws Exception {
        server.serve("teacher/moral-education-evaluation/class-detail", ok("null"));
        Activity home = openClassEvaluationHome();
        AppHost.click(AppHost.text(home, "一年级1班"));
        Activity screen = AppHost.startNext(home);
        // A null detail puts the empty view into its clickable no-data state, and no submit button
        // is created.
        assertEquals(EmptyLayout.NODATA_ENABLE_CLICK, ((EmptyLayout) screen.findViewById(R.id.classevaluationclassdetail_emptyview)).getErrorState());
        assertNull(AppHost.findText(AppHost.root(screen), "提交"));
    }

    @Test
    public void classEvaluationSendsNothingBeforeAnyScore() throws Exception {
        Activity detail = openClassDetail();
        AppHost.click(AppHost.text(detail, "提交"));
        AppHost.idle();
        // Submitting with no star touched is refused with a toast and sends no apply request.
        assertEquals("尚未进行任何打分", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("teacher/moral-education-evaluation/class-apply"));
    }

    /** The home's score view lists the evaluation types; one opens the scores of every class for it. */
    @Test
    public void classEvaluationByTypeSendsTheStarsGivenToEachClass() throws Exception {
        server.serve("teacher/moral-education-evaluation/type-list", ok("[{\"typeId\":3,\"typeName\":\"卫生\",\"finishCount\":\"0\",\"totalNum\":\"2\"}]"));
        server.serve("teacher/moral-education-evaluation/type-detail", ok("[{\"gradeName\":\"一年级\",\"className\":\"1班\",\"topType\":false,"
                + "\"defaultFullScore\":false,\"totalScore\":10,\"score\":-1,\"scoreTypes\":[" + ITEM + "]}]"));
        server.serve("teacher/moral-education-evaluation/type-apply", ok("null"));
        Activity home = openClassEvaluationHome();
        // The type checkbox switches the home from classes to the type list, which is loaded from
        // type-list.
        AppHost.click(home.findViewById(R.id.classevaluation_typecheckbox));
        AppHost.idle();
        AppHost.click(AppHost.text(home, "卫生"));
        Activity screen = AppHost.startNext(home);
        assertEquals(classEvaluationTypeDetailActivity.class, screen.getClass());
        assertTrue(AppHost.sent("teacher/moral-education-evaluation/type-detail").contains("typeId=3"));
        AppHost.text(screen, "一年级1班");
        // Four of five stars of 10 points gives 8.0, sent for class 7 and type 3 from the item.
        rate(screen, R.id.classevaluationtypedetail_item_detailitem_ratingstarview, 4);
        AppHost.click(AppHost.text(screen, "提交"));
        AppHost.idle();
        String sent = AppHost.sent("teacher/moral-education-evaluation/type-apply");
        assertTrue("4 of 5 stars of 10 points for class 7: " + sent,
                sent.contains("\"classId\":7") && sent.contains("\"typeId\":3") && sent.contains("\"score\":8.0"));
        assertTrue("the screen closes once sent", screen.isFinishing());
    }

    /** By week the home asks for the week's classes; its statistics rank them and a class opens its weekly grid. */
    @Test
    public void classEvaluationStatisticsByWeekShowTheRankingAndAClassGrid() throws Exception {
        server.serve("teacher/moral-education-evaluation/statistics",
                ok("{\"classTotalScore\":[{\"rank\":4,\"classId\":7,\"className\":\"一年级1班\",\"totalScore\":\"93.5\"}]}"));
        server.serve("teacher/common/semester-list", ok("[{\"semesterId\":3,\"name\":\"2024春\"}]"));
        server.serve("teacher/moral-education-evaluation/class-week-show", ok("{\"weekNum\":1,\"list\":[{\"typeName\":\"卫生\",\"score\":[8,9]}],"
                + "\"totalScore\":[8,9],\"header\":[{\"headerTop\":\"周一\",\"headerBottom\":\"03-04\"},{\"headerTop\":\"周二\",\"headerBottom\":\"03-05\"}]}"));
        Activity home = openClassEvaluationHome("{\"showWeek\":true,\"showMonth\":false}");
        // The week switch exists only because showWeek is true; switching it reloads the class
        // list with type=2.
        AppHost.click(home.findViewById(R.id.classevaluation_dateswitch_week));
        AppHost.idle();
        assertTrue(AppHost.sent("teacher/moral-education-evaluation/class-list").contains("type=2"));
        AppHost.click(AppHost.text(home, "统计"));
        Activity screen = AppHost.startNext(home);
        assertEquals(classEvaluationStatisticsActivity.class, screen.getClass());
        AppHost.assertSent("teacher/moral-education-evaluation/statistics", "personId=11", "type=2");
        AppHost.text(screen, "93.5");
        // The rank 4 from the statistics answer is shown as its own text.
        AppHost.text(screen, "4");
        AppHost.click(AppHost.text(screen, "一年级1班"));
        Activity grid = AppHost.startNext(screen);
        assertEquals(classEvaluationGridtableActivity.class, grid.getClass());
        AppHost.assertSent("teacher/moral-education-evaluation/class-week-show", "classId=7");
        AppHost.text(grid, "卫生");
        AppHost.text(grid, "03-05");
    }

    private Activity openEducationHome(String hasGroup) throws Exception {
        server.serve("teacher/common/week-list", ok("[{\"current\":true,\"weekNum\":\"第1周\",\"date\":\"2024-03-04\"}]"));
        // hasGroup is left for each test to fill, since the home refuses classes without a group.
        server.serve("teacher/class-evaluation/class-list",
                ok("[{\"gradeName\":\"二年级\",\"classList\":[{\"className\":\"二年级2班\",\"totalScore\":\"90\",\"endStatus\":0,\"classId\":8,\"hasGroup\":" + hasGroup + "}]}]"));
        Activity main = AppHost.openModule("b49", "教育评价");
        assertEquals(educationEvaluationMainActivity.class, main.getClass());
        assertTrue(AppHost.sent("teacher/class-evaluation/class-list").contains("personId=11"));
        return main;
    }

    @Test
    public void educationEvaluationSendsThePointsTakenOffAClass() throws Exception {
        server.serve("teacher/class-evaluation/class-detail", ok("{\"icon\":1,\"scoreType\":3,\"list\":[{\"cateName\":\"纪律\",\"totalScore\":20,"
                + "\"score\":20,\"types\":[{\"typeId\":5,\"typeName\":\"迟到\",\"fullScore\":10,\"reduceScore\":2,\"score\":10,"
                + "\"canScore\":true,\"label\":[],\"pic\":[]},{\"typeId\":6,\"typeName\":\"早退\",\"fullScore\":10,\"reduceScore\":2,\"score\":10,"
                + "\"canScore\":true,\"label\":[],\"pic\":[]}]}]}"));
        server.serve("teacher/class-evaluation/class-apply", ok("null"));
        Activity main = openEducationHome("true");
        AppHost.click(AppHost.text(main, "二年级2班"));
        Activity score = AppHost.startNext(main);
        assertEquals(educationEvaluationClassScoreActivity.class, score.getClass());
        assertTrue(AppHost.sent("teacher/class-evaluation/class-detail").contains("classId=8"));
        AppHost.text(score, "纪律(20.0)");
        // The category heading row for the second type has no name; it still exists as a view but
        // must not be visible.
        assertFalse("a row without heading shows none", AppHost.findText(AppHost.root(score), "null(0.0)").isShown());
        View row = AppHost.text(score, "早退(10.0)");
        // The label sits nested in the row, so the walk climbs to the RecyclerView's direct child
        // to reach the row's own buttons.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Each step is that item's reduceScore of 2: two adds and one reduce leave one step, 2
        // points, shown as 扣2分.
        AppHost.click(row.findViewById(R.id.educationevaluationclassscore_add));
        AppHost.click(row.findViewById(R.id.educationevaluationclassscore_add));
        AppHost.click(row.findViewById(R.id.educationevaluationclassscore_reduce));
        AppHost.text(score, "扣2分");
        AppHost.click(AppHost.text(score, "提交"));
        AppHost.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.idle();
        String sent = AppHost.sent("teacher/class-evaluation/class-apply");
        // 10 - 2 = 8.0 for 早退, type 6, and the body keeps the type id directly before the score.
        assertTrue("one point of 2 off 早退's 10: " + sent, sent.contains("\"classId\":8") && sent.contains("\"typeId\":6,\"score\":8.0"));
    }

    /** A deduction typed into a row reused while scrolling is taken off that row's item alone. */
    @Test
    public void educationEvaluationSendsADeductionForTheRowTypedInOnly() throws Exception {
        // Twelve items with ids 1 to 12 are built from one template, enough for the list to scroll
        // and reuse row views.
        server.serve("teacher/class-evaluation/class-detail", ok("{\"icon\":1,\"scoreType\":2,\"list\":[{\"cateName\":\"纪律\",\"totalScore\":120,"
                + "\"score\":120,\"types\":" + AppHost.rows(1, 12, "{\"typeId\":%1$d,\"typeName\":\"项目%1$d\",\"fullScore\":10,\"score\":10,"
                + "\"canScore\":true,\"label\":[],\"pic\":[]}") + "}]}"));
        server.serve("teacher/class-evaluation/class-apply", ok("null"));
        Activity main = openEducationHome("true");
        AppHost.click(AppHost.text(main, "二年级2班"));
        Activity score = AppHost.startNext(main);
        RecyclerView list = score.findViewById(R.id.educationevaluationclassscore_list);
        // Scrolling by half a screen at a time until the list can't go down recycles earlier rows
        // for the last items.
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 2);
            AppHost.idle();
        }
        // 项目12 sits in a row view that has been reused, which is where typed text could stick to
        // the earlier item.
        View row = AppHost.text(score, "项目12(10.0)");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ((EditText) row.findViewById(R.id.educationevaluationclassscore_deductiontext)).setText("3");
        AppHost.click(AppHost.text(score, "提交"));
        AppHost.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.idle();
        String sent = AppHost.sent("teacher/class-evaluation/class-apply");
        assertTrue("3 off 项目12's 10: " + sent, sent.contains("\"typeId\":12,\"score\":7.0"));
        // Splitting on the score string and subtracting one counts how many items carry 7.0; only
        // 项目12 may.
        assertEquals("no other item loses points: " + sent, 1, sent.split("\"score\":7.0").length - 1);
    }

    /** The items tab lists the evaluation items; one opens the scores of every class for it, given by stars. */
    @Test
    public void educationEvaluationByItemSendsTheStarsGivenToAClass() throws Exception {
        server.serve("teacher/class-evaluation/type-list", ok("[{\"typeId\":5,\"typeName\":\"迟到\",\"totalNum\":2,\"finishCount\":0,\"scoreType\":1}]"));
        server.serve("teacher/class-evaluation/type-detail", ok("{\"icon\":1,\"scoreType\":1,\"canScore\":true,\"list\":["
                + "{\"gradeName\":\"二年级\",\"className\":\"2班\",\"classId\":8,\"totalScore\":10,\"score\":0,\"types\":["
                + "{\"typeId\":5,\"classId\":8,\"typeName\":\"迟到\",\"fullScore\":10,\"score\":0,\"totalIcon\":5,\"label\":[],\"pic\":[]}]},"
                + "{\"gradeName\":\"二年级\",\"className\":\"3班\",\"classId\":9,\"totalScore\":10,\"score\":4,\"types\":["
                + "{\"typeId\":5,\"classId\":9,\"typeName\":\"迟到\",\"fullScore\":10,\"score\":4,\"totalIcon\":5,\"label\":[],\"pic\":[]}]}]}"));
        server.serve("teacher/class-evaluation/type-apply", ok("null"));
        Activity main = openEducationHome("true");
        // The 项目 tab lists items from type-list; each label shows finished count over total, here
        // 0/2.
        AppHost.click(AppHost.text(main, "项目"));
        AppHost.idle();
        AppHost.click(AppHost.text(main, "迟到 (0/2)"));
        Activity score = AppHost.startNext(main);
        assertEquals(educationEvaluationItemScoreActivity.class, score.getClass());
        AppHost.assertSent("teacher/class-evaluation/type-detail", "typeId=5");
        AppHost.text(score, "二年级2班(10.0)");
        // Its stars are 20dp each: the third one's right edge.
        touch(score.findViewById(R.id.educationevaluationclassscore_ratingstarview), 3 * 20 * score.getResources().getDisplayMetrics().density);
        AppHost.click(AppHost.text(score, "提交"));
        AppHost.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.idle();
        String sent = AppHost.sent("teacher/class-evaluation/type-apply");
        // Three of five stars of 10 points gives 6.0 for class 8, the first row, and not class 9,
        // which was already scored 4.
        assertTrue("3 of 5 stars of 10 points for class 8: " + sent, sent.contains("\"classId\":8,\"typeId\":5,\"score\":6.0"));
    }

    @Test
    public void educationEvaluationStatisticsShowTheFirstGroupAndItsFirstClass() throws Exception {
        server.serve("teacher/class-evaluation/group", ok("[{\"groupId\":2,\"groupName\":\"低年级组\"}]"));
        server.serve("teacher/class-evaluation/group-class", ok("[{\"groupId\":2,\"groupName\":\"低年级组\",\"classes\":[{\"className\":\"二年级2班\",\"classId\":8}]}]"));
        server.serve("teacher/class-evaluation/class-statistics", ok("{\"cates\":[{\"name\":\"纪律\",\"scores\":[8,9]}],\"dates\":[\"03-04\",\"03-05\"]}"));
        Activity main = openEducationHome("true");
        AppHost.click(AppHost.text(main, "统计"));
        Activity screen = AppHost.startNext(main);
        assertEquals(educationEvaluationStatisticsActivity.class, screen.getClass());
        AppHost.text(screen, "低年级组");
        // The first group, id 2, loads its statistics without the user choosing it.
        assertTrue(AppHost.sent("teacher/class-evaluation/group-statistics").contains("groupId=2"));
        // The charts are web views, which the host lays out at no size: their measured height tells their room.
        assertTrue("the grade chart has room", screen.findViewById(R.id.educationevaluationgradestatistics_aachart1).getMeasuredHeight() > 0);
        AppHost.click(AppHost.text(screen, "班级统计"));
        AppHost.idle();
        AppHost.assertSent("teacher/class-evaluation/class-statistics", "classId=8");
        AppHost.text(screen, "二年级2班");
        assertTrue("the class chart is shown with room", screen.findViewById(R.id.educationevaluationclassstatistics_aachart1).isShown()
                && screen.findViewById(R.id.educationevaluationclassstatistics_aachart1).getMeasuredHeight() > 0);
    }

    /** A school without groups shows no data, and its grade and week selectors open nothing. */
    @Test
    public void educationEvaluationStatisticsWithoutGroupsShowNoData() throws Exception {
        server.serve("teacher/class-evaluation/group", ok("[]"));
        Activity main = openEducationHome("true");
        AppHost.click(AppHost.text(main, "统计"));
        Activity screen = AppHost.startNext(main);
        // With no groups the grade and week selectors have nothing to list, so these clicks must
        // open nothing and leave the screen as it is.
        AppHost.click(screen.findViewById(R.id.educationevaluationgradestatistics_grade));
        AppHost.click(screen.findViewById(R.id.educationevaluationgradestatistics_week));
        assertEquals(EmptyLayout.NODATA_ENABLE_CLICK, ((EmptyLayout) screen.findViewById(R.id.educationevaluationgradestatistics_empty)).getErrorState());
    }

    /** Opens the statistics' class tab, the server giving these grades and their classes and no scores. */
    private Activity openClassStatistics(String gradeClasses) throws Exception {
        server.serve("teacher/class-evaluation/group", ok("[{\"groupId\":2,\"groupName\":\"低年级组\"}]"));
        server.serve("teacher/class-evaluation/group-class", ok(gradeClasses));
        // Empty categories and dates give each class request an answer without scores.
        server.serve("teacher/class-evaluation/class-statistics", ok("{\"cates\":[],\"dates\":[]}"));
        Activity main = openEducationHome("true");
        AppHost.click(AppHost.text(main, "统计"));
        Activity screen = AppHost.startNext(main);
        AppHost.click(AppHost.text(screen, "班级统计"));
        AppHost.idle();
        return screen;
    }

    /** A class without scores in the day range still has its week and then its month asked for. */
    @Test
    public void educationEvaluationClassStatisticsGoOnPastARangeWithoutScores() throws Exception {
        openClassStatistics("[{\"groupId\":2,\"groupName\":\"低年级组\",\"classes\":[{\"className\":\"二年级2班\",\"classId\":8}]}]");
        // The check is that a request with type=2 went out, so an empty first answer did not end
        // the requests.
        AppHost.assertSent("teacher/class-evaluation/class-statistics", "classId=8", "type=2");
    }

    /** A first grade without classes leaves the class statistics open to the next grade and its class. */
    @Test
    public void educationEvaluationClassStatisticsLetAnotherGradeBeChosenPastAFirstWithoutClasses() throws Exception {
        Activity screen = openClassStatistics("[{\"groupId\":1,\"groupName\":\"幼儿组\",\"classes\":[]},"
                + "{\"groupId\":2,\"groupName\":\"低年级组\",\"classes\":[{\"className\":\"二年级2班\",\"classId\":8}]}]");
        // The first grade has no classes, so the class list comes from choosing the second grade
        // in the grade dialog.
        AppHost.click(screen.findViewById(R.id.educationevaluationclassstatistics_grade));
        AppHost.click(AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "低年级组"));
        AppHost.idle();
        AppHost.assertSent("teacher/class-evaluation/class-statistics", "classId=8");
        AppHost.text(screen, "二年级2班");
    }

    private static String gradeStatistics(String classes, String scores) {
        // The rank block is fixed; only the class names and scores on the chart's axes change per
        // call.
        return ok("{\"classScore\":{\"classScoreX\":" + classes + ",\"classScoreY\":" + scores + "},"
                + "\"classRank\":{\"classRankClassName\":[\"二年级2班\"],\"classRankScore\":[87],\"classRankSort\":[1]}}");
    }

    /** The grade chart's axis reaches above its highest class, for a grade of one class and when the last class is highest. */
    @Test
    public void educationEvaluationGradeChartReachesAboveTheHighestClass() throws Exception {
        server.serve("teacher/class-evaluation/group", ok("[{\"groupId\":2,\"groupName\":\"低年级组\"}]"));
        server.serve("teacher/class-evaluation/group-statistics", gradeStatistics("[\"二年级2班\"]", "[87]"));
        Activity main = openEducationHome("true");
        AppHost.click(AppHost.text(main, "统计"));
        Activity screen = AppHost.startNext(main);
        AAChartView chart = screen.findViewById(R.id.educationevaluationgradestatistics_aachart1);
        // For a top score of 87 the axis runs to 90 in five equal steps of 18, so the highest
        // class fits below the top.
        assertTrue(chart.getOptionsJson(), chart.getOptionsJson().contains("\"tickPositions\":[0,18,36,54,72,90]"));
        server.serve("teacher/class-evaluation/group-statistics", gradeStatistics("[\"二年级1班\",\"二年级2班\"]", "[60,95]"));
        AppHost.click(screen.findViewById(R.id.educationevaluationgradestatistics_week));
        AppHost.click(AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "第1周"));
        AppHost.idle();
        // With 95 as the last and highest class, the axis grows to 100 in steps of 20; the chart
        // is rebuilt after picking the week.
        assertTrue(chart.getOptionsJson(), chart.getOptionsJson().contains("\"tickPositions\":[0,20,40,60,80,100]"));
    }

    @Test
    public void educationEvaluationRefusesAClassWithoutGroup() throws Exception {
        Activity main = openEducationHome("false");
        AppHost.click(AppHost.text(main, "二年级2班"));
        // A class with hasGroup false opens no screen and only shows a toast.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("尚未关联当前班级", ShadowToast.getTextOfLatestToast());
    }
}
