/*
 * Shows one student's submission for a homework, along with any teacher comment, and opens the
 * checking screen for it. The homework id, student id, name and portrait come from the launching
 * intent. initData asks HomeworkSubmitDetailPresenter to load the details, and the answer arrives
 * in showSubmitDetail or, on failure, in onDetailError. EventBus registration in initInject and
 * the PlayService binding in initWidget are both undone in onDestroy. The event
 * "homework_check_activity_result" reloads the details, and an OK result for request code 18
 * closes this screen.
 */
package com.company.lepayTeacher.ui.activity.homework;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.HomeworkSubmitDetailData;
import com.company.lepayTeacher.model.entity.ReadUnreadPerson;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.MyRecyclerView;
import com.company.lepayTeacher.ui.activity.homework.Adapter.MediaAdapter;
import com.company.lepayTeacher.ui.activity.homework.contract.HomeworkSubmitDetailContract;
import com.company.lepayTeacher.ui.activity.homework.presenter.HomeworkSubmitDetailPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.audio.PlayService;
import com.company.lepayTeacher.ui.activity.process_evaluation.audio.PlayServiceManager;
import com.company.lepayTeacher.ui.activity.process_evaluation.widget.PEAudioLabel;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.util.DateUtils2;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc:学生作业提交详情
 */

public class HomeworkSubmitDetailActivity extends BaseBackActivity<HomeworkSubmitDetailPresenter>
        implements HomeworkSubmitDetailContract.View2 {

    /**
     * This content layout and mErrorLayout take turns: the content shows with the error layout
     * hidden on success, and hides while the error layout shows no-data on failure.
     */
    @BindView(R.id.homeworksubmitdetail_layout)
    RelativeLayout homeworksubmitdetail_layout;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;

    @BindView(R.id.homeworksubmitdetail_studenticon)
    ImageView homeworksubmitdetail_studenticon;
    @BindView(R.id.homeworksubmitdetail_studentname)
    TextView homeworksubmitdetail_studentname;
    @BindView(R.id.homeworksubmitdetail_studentdate)
    TextView homeworksubmitdetail_studentdate;
    @BindView(R.id.homeworksubmitdetail_content)
    TextView homeworksubmitdetail_content;

    @BindView(R.id.homeworksubmitdetail_media_list)
    MyRecyclerView homeworksubmitdetail_media_list;
    /**
     * The grid adapter for pictures and the first video starts with an empty list and is refilled
     * in showSubmitDetail.
     */
    private MediaAdapter mediaAdapter;
    @BindView(R.id.homeworksubmitdetail_media_layout)
    LinearLayout homeworksubmitdetail_media_layout;

    @BindView(R.id.homeworksubmitdetail_audio_layout)
    RelativeLayout homeworksubmitdetail_audio_layout;
    @BindView(R.id.homeworksubmitdetail_audio)
    PEAudioLabel homeworksubmitdetail_audio;

    @BindView(R.id.homeworksubmitdetail_teacher_contentlayout)
    LinearLayout homeworksubmitdetail_teacher_contentlayout;
    @BindView(R.id.homeworksubmitdetail_teachericon)
    ImageView homeworksubmitdetail_teachericon;
    @BindView(R.id.homeworksubmitdetail_teachername)
    TextView homeworksubmitdetail_teachername;
    @BindView(R.id.homeworksubmitdetail_teacherdate)
    TextView homeworksubmitdetail_teacherdate;
    @BindView(R.id.homeworksubmitdetail_teachercontent)
    TextView homeworksubmitdetail_teachercontent;
    @BindView(R.id.homeworksubmitdetail_check)
    Button homeworksubmitdetail_check;

    /**
     * These four fields are set from intent extras in initBundle, and a missing extra leaves its
     * field null.
     */
    private String homeworkId;
    private String studentId;
    private String studentName;
    private String portrait;
    /**
     * Holds the latest result given to showSubmitDetail, possibly null, and is read when the check
     * button is tapped.
     */
    private HomeworkSubmitDetailData submitDetail;

    private Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        // The presenter gets this activity as its view. EventBus registration pairs with the
        // unregister in onDestroy, and without it the reload event would not arrive.
        mPresenter = new HomeworkSubmitDetailPresenter(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected boolean initBundle(Bundle parms) {
        // The values are read from getIntent() rather than from the parms bundle, and the return
        // value is left to the base class.
        homeworkId = getIntent().getStringExtra("homeworkId");
        studentId = getIntent().getStringExtra("studentId");
        studentName = getIntent().getStringExtra("studentName");
        portrait = getIntent().getStringExtra("portrait");
        return super.initBundle(parms);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("学生作业详情");
        mToolbar.setNormalRightText("");
        mToolbar.showRightNav(2);

        // Media are laid out three per row. Nested scrolling is off, so the grid moves with its
        // scrolling parent, and fixed size tells RecyclerView that item changes do not resize it.
        mediaAdapter = new MediaAdapter(this, false, 98);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        homeworksubmitdetail_media_list.setLayoutManager(gridLayoutManager);
        homeworksubmitdetail_media_list.setNestedScrollingEnabled(false);
        homeworksubmitdetail_media_list.setHasFixedSize(true);
        homeworksubmitdetail_media_list.setAdapter(mediaAdapter);
        // An empty list is set at once, so the adapter has items to count before the details
        // arrive.
        mediaAdapter.setItems(new ArrayList());

        // The null check keeps a repeated initWidget from binding a second time. BIND_AUTO_CREATE
        // starts PlayService if it is not running, and PlayConnection passes the service on once
        // it is bound.
        if (playConnection == null) {
            playConnection = new PlayConnection();
            bindService(new Intent()
                    .setClass(this, PlayService.class), playConnection, BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The load is keyed by the current card id from UserStore plus the homework and student
        // ids. The EventBus handler calls initData again to reload.
        mPresenter.loadSubmitDetail(UserStore.instance(this).getCurrentCardId(), homeworkId, studentId);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_submithomework_detail;
    }

    @OnClick({R.id.homeworksubmitdetail_check})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // submitDetail stays null until showSubmitDetail runs, so a tap before the data
            // arrives passes no comment.
            case R.id.homeworksubmitdetail_check:
                // The check screen gets a one-entry person list for this student (with 0L in the
                // last slot) under studentIDs, together with the homework id and the existing
                // comment.
                ArrayList<ReadUnreadPerson.ReadPersonBean> persons = new ArrayList<>();
                persons.add(new ReadUnreadPerson.ReadPersonBean(studentId, studentName, portrait, 0L));
                navigateTo(new Intent(this, HomeworkCheckActivity.class)
                        .putExtra("comment", submitDetail == null ? null : submitDetail.getComment())
                        .putExtra("homeworkId", homeworkId)
                        .putExtra("studentIDs", persons));
                break;
            default:
                break;
        }
    }

    @Override
    public void showSubmitDetail(HomeworkSubmitDetailData data) {
        // submitDetail is stored and the content is shown before the null check. As a result, null
        // data hides the error layout but leaves the widgets showing whatever they held before.
        submitDetail = data;
        homeworksubmitdetail_layout.setVisibility(View.VISIBLE);
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (data == null) return;
        // When the data already has a comment, the button uses the edit wording instead of the
        // plain one.
        homeworksubmitdetail_check.setText(data.isHasComment() ? "修改批阅" : "批阅");
        Glide.with(this)
                .asBitmap()
                .load(portrait)
                .apply(new RequestOptions().placeholder(R.drawable.studenthonour_default_portrait)
                        .error(R.drawable.studenthonour_default_portrait)
                        .dontAnimate()
                ).into(homeworksubmitdetail_studenticon);

        homeworksubmitdetail_studentname.setText(studentName);
        // applyTime is in seconds and is multiplied by 1000L into milliseconds before formatting
        // to the minute; for example, 90 becomes 90000.
        homeworksubmitdetail_studentdate.setText(String.format("已提交  %s", DateUtils2.formatDateMinute(data.getApplyTime() * 1000L)));
        homeworksubmitdetail_content.setText(data.getDescription());

        // The media block appears if pictures, videos or voices are non-empty. Inside it, the grid
        // shows only for pictures or videos, while voices go to the audio row.
        if (data.getPics().size() > 0 || data.getVideos().size() > 0
                || data.getVoices().size() > 0) {
            homeworksubmitdetail_media_layout.setVisibility(View.VISIBLE);
            ArrayList<LocalMedia> selectList = new ArrayList<>();
            List<String> pics = data.getPics();
            List<HomeworkSubmitDetailData.VideosBean> videos = data.getVideos();

            if (pics.size() > 0 || videos.size() > 0) {
                homeworksubmitdetail_media_list.setVisibility(View.VISIBLE);
                //图片
                for (int i = 0; i < pics.size(); i++) {
                    String path = pics.get(i);
                    // The display name is the part after the last slash, so a/b/c.png gives c.png.
                    // With no slash, lastIndexOf returns -1 and substring(0) keeps the whole path.
                    // Every picture is typed image/png with duration 0.
                    int lastIndex = path.lastIndexOf("/");
                    String s = path.substring(lastIndex + 1);

                    LocalMedia localMedia = new LocalMedia(pics.get(i), 0L, s, "image/png");
                    selectList.add(localMedia);
                }

                //视频
                if (videos != null && videos.size() > 0) {
                    LocalMedia localMedia = new LocalMedia(videos.get(0).getUrl(),
                            videos.get(0).getTime() * 1000L, videos.get(0).getHash(), "video/mp4");
                    selectList.add(localMedia);
                }

            } else {
                homeworksubmitdetail_media_list.setVisibility(View.GONE);
            }

            //音频
            List<HomeworkSubmitDetailData.VoicesBean> voices = data.getVoices();
            // Only the first voice is loaded into the label, and its time is passed unchanged.
            if (voices != null && voices.size() > 0) {
                homeworksubmitdetail_audio_layout.setVisibility(View.VISIBLE);
                homeworksubmitdetail_audio.setAudioPathWithTime(voices.get(0).getUrl(),
                        voices.get(0).getTime());
            } else {
                homeworksubmitdetail_audio_layout.setVisibility(View.GONE);
            }

            // The adapter is refilled even when only a voice is present, in which case the grid
            // gets an empty list and stays hidden.
            mediaAdapter.setItems(selectList);
        } else {
            homeworksubmitdetail_media_layout.setVisibility(View.GONE);
        }

        // The teacher block is shown only when the comment is non-empty, and is hidden otherwise.
        if (!TextUtils.isEmpty(data.getComment())) {
            homeworksubmitdetail_teacher_contentlayout.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .asBitmap()
                    .load(data.getPic())
                    .apply(new RequestOptions().placeholder(R.drawable.studenthonour_default_portrait)
                            .error(R.drawable.studenthonour_default_portrait)
                            .dontAnimate()
                    ).into(homeworksubmitdetail_teachericon);

            homeworksubmitdetail_teachername.setText(data.getTeacherName());
            // commentTime is a string of seconds. An empty value counts as 0; any other value is
            // parsed with Long.valueOf and then scaled by 1000L, so 120 becomes 120000
            // milliseconds.
            homeworksubmitdetail_teacherdate.setText(String.format("已批阅  %s", DateUtils2.formatDateMinute(
                    (TextUtils.isEmpty(data.getCommentTime()) ? 0L : Long.valueOf(data.getCommentTime()).longValue()) * 1000L)));
            homeworksubmitdetail_teachercontent.setText(data.getComment());
        } else {
            homeworksubmitdetail_teacher_contentlayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDetailError() {
        // On a failed load, the content is hidden and the empty layout shows its no-data state.
        homeworksubmitdetail_layout.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.NODATA);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 18 closes this screen, passing RESULT_OK back to its
        // own caller. Any other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 18) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Events are delivered on the main thread, so the reload and later view changes happen there.
     * The message text is first mapped to a code, and the code then picks the action. Only
     * homework_check_activity_result does anything, and it repeats the initial load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg eventBusMsg) {
        int i = -1;
        String msg = eventBusMsg.getMsg();
        switch (msg) {
            case "homework_check_activity_result":

                i = 0;
                break;
        }
        switch (i) {
            case 0:
                initData();
                break;
        }
    }

    /**
     * Receives the PlayService binder once bindService connects and hands the service to
     * PlayServiceManager. A disconnect clears nothing here.
     */
    private class PlayConnection implements ServiceConnection {

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlayService.PlayBinder binder = (PlayService.PlayBinder) service;
            PlayService playService = binder.getService();
            Log.e("onServiceConnected----", "onServiceConnected");
            PlayServiceManager.setPlayService(playService);
        }
    }

    private HomeworkSubmitDetailActivity.PlayConnection playConnection;


    @Override
    protected void onDestroy() {
        // EventBus and the service binding are released before the base class tears down, matching
        // initInject and initWidget. playConnection is nulled, so a later bind would create a new
        // connection.
        EventBus.getDefault().unregister(this);
        unbindService(playConnection);
        playConnection = null;
        super.onDestroy();
    }
}
