/*
 * Shows one homework item loaded by id and lets the teacher delete or edit it. initInject creates
 * the presenter and registers for EventBus. initWidget sets up a three-column media grid, a
 * read/unread list and a binding to PlayService, and initData asks the presenter for the detail,
 * which arrives in showDetail or onDetailError. A delete, or a successful edit reported back under
 * request code 18, ends with RESULT_OK and finish, and an EventBus message from
 * HomeworkCheckActivity triggers a reload. onDestroy undoes the EventBus registration and the
 * service binding made during setup.
 */
package com.company.lepayTeacher.ui.activity.homework;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.HomeworkDetailRep;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.MyRecyclerView;
import com.company.lepayTeacher.ui.activity.homework.Adapter.HomeReadUnreadAdapter;
import com.company.lepayTeacher.ui.activity.homework.Adapter.MediaAdapter;
import com.company.lepayTeacher.ui.activity.homework.contract.HomeworkDetailContract;
import com.company.lepayTeacher.ui.activity.homework.presenter.HomeworkDetailPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.audio.PlayService;
import com.company.lepayTeacher.ui.activity.process_evaluation.audio.PlayServiceManager;
import com.company.lepayTeacher.ui.activity.process_evaluation.widget.PEAudioLabel;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeworkDetailActivity extends BaseBackActivity<HomeworkDetailPresenter>
        implements HomeworkDetailContract.View2 {
    /**
     * The other fields are copied from the loaded detail in showDetail, while homeworkId comes
     * from the intent.
     */
    private String teacherName, portrait, rUserId, homeworkId, mobile;
    /**
     * Outer reference for use inside anonymous listeners, where this would mean the listener.
     */
    private Activity activity = this;
    /**
     * Last detail received; it stays null until showDetail runs, which the edit button checks.
     */
    private HomeworkDetailRep homeworkDetail;
    private AudioServiceConnection playServiceConnection;
    private MediaAdapter mediaAdapter;
    private HomeReadUnreadAdapter readUnreadAdapter;
    @BindView(R.id.recyclerview_read)
    MyRecyclerView recyclerViewRead;
    @BindView(R.id.ScrollView)
    ScrollView scrollView;
    @BindView(R.id.error)
    EmptyLayout mErrorLayout;

    @BindView(R.id.iv_subject)
    ImageView ivSubject;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.homeworkdetail_media_layout)
    LinearLayout homeworkdetail_media_layout;
    @BindView(R.id.homeworkdetail_media_list)
    MyRecyclerView homeworkdetail_media_list;
    @BindView(R.id.homeworkdetail_audio)
    PEAudioLabel homeworkdetail_audio;
    @BindView(R.id.homeworkdetail_audio_layout)
    RelativeLayout homeworkdetail_audio_layout;
    @BindView(R.id.layout_read_title)
    LinearLayout layoutReadTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        mPresenter = new HomeworkDetailPresenter(this);
        // Paired with the unregister in onDestroy; without that, the bus would keep a reference to
        // the closed screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // The homework id arrives under the "homeworkDetail" key.
        homeworkId = getIntent().getStringExtra("homeworkDetail");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(getString(R.string.homework));
        mToolbar.setNormalRightText("");
        mToolbar.showRightNav(2);
        // The media grid shows three items per row, and nested scrolling is off so the outer
        // ScrollView does all the scrolling.
        mediaAdapter = new MediaAdapter(this, false, 98);
        homeworkdetail_media_list.setLayoutManager(new GridLayoutManager(this, 3));
        homeworkdetail_media_list.setNestedScrollingEnabled(false);
        homeworkdetail_media_list.setHasFixedSize(true);
        homeworkdetail_media_list.setAdapter(mediaAdapter);
        // Starts empty until showDetail supplies items.
        mediaAdapter.setItems(new ArrayList<>());

        readUnreadAdapter = new HomeReadUnreadAdapter(this);
        recyclerViewRead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewRead.setAdapter(readUnreadAdapter);
        recyclerViewRead.setNestedScrollingEnabled(false);
        readUnreadAdapter.setOnItemClickListener(new HomeReadUnreadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the read records screen for the tapped entry, passing the entry under
                // HomeworkReadRecordsActivity's simple name along with the homework id.
                HomeworkDetailRep.ReadShowBean items = readUnreadAdapter.getItems().get(position);
                Intent intent = new Intent();
                intent.putExtra(HomeworkReadRecordsActivity.class.getSimpleName(), items);
                intent.putExtra("homeworkId", homeworkId);
                navigateTo(HomeworkReadRecordsActivity.class.getName(), intent);
            }
        });
        // Binds once per activity; BIND_AUTO_CREATE starts PlayService if needed, and onDestroy
        // unbinds this same connection.
        if (playServiceConnection == null) {
            playServiceConnection = new AudioServiceConnection();
            Intent intent = new Intent().setClass(this, PlayService.class);
            bindService(intent, playServiceConnection, BIND_AUTO_CREATE);
        }

    }


    @Override
    protected void initData() {
        super.initData();
        // Also called from the EventBus handler to reload after a comment is submitted.
        mPresenter.loadDetail(UserStore.getInstance(this).getCurrentCardId(), homeworkId);
    }


    @OnClick({R.id.homeworkdetail_delete, R.id.homeworkdetail_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeworkdetail_delete:
                // Deleting needs confirmation. setCancelable(false) means the dialog can only be
                // closed through a button, and only the positive button calls the presenter.
                AlertDialogFactory.createAlertBuilder(this)
                        .setMessage("确定删除该作业?")
                        .setCancelable(false)
                        .setPositiveButton("确定", new DialogClickListener() {
                            @Override
                            protected void onDialogClick(DialogInterface dialog, int which) {
                                // Uses activity because this refers to the listener here; the
                                // outcome returns through onRemindSuccess or onRemindError.
                                mPresenter.remindUnread(UserStore.getInstance(activity).getCurrentCardId(), homeworkId);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.homeworkdetail_edit:
                // Editing needs the loaded detail, which is passed to HomeworkEditActivity with
                // the id; request code 18 ties the result to onActivityResult.
                if (homeworkDetail == null) {
                    ToastUtils.show("数据获取失败,请重试");
                    return;
                }
                Intent intent = new Intent().putExtra("homeworkDetailData", homeworkDetail).putExtra("homeworkId", homeworkId);
                navigateTo(HomeworkEditActivity.class.getName(), intent, 18);
                break;

        }
    }

    @Override
    public void showDetail(HomeworkDetailRep item) {
        homeworkDetail = item;
        // Reveals the content and hides the error layout that onDetailError may have shown.
        scrollView.setVisibility(View.VISIBLE);
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.teacher_homework_icon_other)
                .error(R.drawable.teacher_homework_icon_other)
                .dontAnimate();

        // The subject icon falls back to a default drawable while loading or on error, and fades
        // in over 200 ms.
        Glide.with(this).load(item.getSubjectPic()).apply(options).transition(new DrawableTransitionOptions().crossFade(200)).into(ivSubject);
        tvSubject.setText(item.getSubjectName() + "作业");
        tvTime.setText(item.getReleaseTime());
        mobile = item.getMobile();
        teacherName = item.getTeacherName();
        portrait = item.getPortrait();
        rUserId = item.getRUserId();
        tvContent.setText(item.getDescription());

        // The whole media block is hidden only when there are no pictures, videos or voices.
        // Voices alone keep the block visible but hide the grid.
        if (item.getHomeworkPic().size() <= 0 && item.getVideos().size() <= 0 && item.getVoices().size() <= 0) {
            homeworkdetail_media_layout.setVisibility(View.GONE);
        } else {
            homeworkdetail_media_layout.setVisibility(View.VISIBLE);
            ArrayList<LocalMedia> localMedias = new ArrayList<>();
            List<String> homeworkPic = item.getHomeworkPic();
            List<HomeworkDetailRep.VideosBean> videos = item.getVideos();
            if (homeworkPic.size() <= 0 && videos.size() <= 0) {
                homeworkdetail_media_list.setVisibility(View.GONE);
            } else {
                homeworkdetail_media_list.setVisibility(View.VISIBLE);
                for (int i = 0; i < homeworkPic.size(); i++) {
                    String s = homeworkPic.get(i);
                    // The file name is the part after the last '/', so "x/a/b.png" gives "b.png";
                    // with no '/', lastIndexOf gives -1 and the whole string is kept.
                    String substring = s.substring(s.lastIndexOf("/") + 1);
                    localMedias.add(new LocalMedia(homeworkPic.get(i), 0L, substring, "image/png"));
                }
                for (int i = 0; i < videos.size(); i++) {
                    // Video time is multiplied by 1000 as a long, so 15 becomes 15000, and the
                    // cover's file name is taken after the last '/' as for pictures.
                    localMedias.add(new LocalMedia(videos.get(i).getUrl(), videos.get(i).getTime() * 1000L, videos.get(i).getHash(), videos.get(i).getCover().substring(videos.get(i).getCover().lastIndexOf("/") + 1), "video/mp4"));
                }
            }
            List<HomeworkDetailRep.VoicesBean> voices = item.getVoices();
            if (voices != null && voices.size() > 0) {
                homeworkdetail_audio_layout.setVisibility(View.VISIBLE);
                // Only the first voice entry is played in the audio label.
                homeworkdetail_audio.setAudioPathWithTime(voices.get(0).getUrl(), voices.get(0).getTime());
            } else {
                homeworkdetail_audio_layout.setVisibility(View.GONE);
            }
            // Pictures come before videos in the grid, each group in list order.
            mediaAdapter.setItems(localMedias);
        }
        // The read title is shown only when there is at least one read entry.
        if (item.getReadShow() != null && !item.getReadShow().isEmpty()) {
            readUnreadAdapter.setItems(item.getReadShow());
            layoutReadTitle.setVisibility(View.VISIBLE);
        } else {
            layoutReadTitle.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDetailError() {
        scrollView.setVisibility(View.GONE);
        // Hides the content and shows the no-data state; showDetail reverses this on the next
        // successful load.
        mErrorLayout.setErrorType(EmptyLayout.NODATA);
    }

    @Override
    public void onRemindSuccess() {
        ToastUtils.show("删除作业成功");
        // RESULT_OK reports the deletion to the screen that opened this one.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRemindError() {

    }

    // 监听批阅作业提交成功事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg messageEvent) {
        // Handles the message posted by HomeworkCheckActivity after a comment is submitted by
        // reloading the detail through initData.
        switch (messageEvent.getMsg()) {
            case "homework_check_activity_result":
                initData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An edit that returned RESULT_OK on request 18 closes this screen too and passes
        // RESULT_OK up.
        if (resultCode == RESULT_OK && requestCode == 18) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the binding made in initWidget before the connection reference is dropped.
        EventBus.getDefault().unregister(this);
        unbindService(playServiceConnection);
        playServiceConnection = null;
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_homework_detail;
    }

    private class AudioServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to PlayService's PlayBinder, since the bind in initWidget targets
            // PlayService.
            PlayService playService = ((PlayService.PlayBinder) service)
                    .getService();
            Log.e("onServiceConnected----", "onServiceConnected");
            // 交给 PlayServiceManager 保存 playService
            PlayServiceManager.setPlayService(playService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }
}
