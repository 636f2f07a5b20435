/*
 * Screen for appraising one or more student groups at once. The group entries arrive in the launch
 * intent, and their ids are sent to the presenter to load the appraisal page. The response fills
 * shared lists: quota tabs, score points and text labels. Those lists are rebuilt whenever another
 * quota tab is picked, and they are read again at submit time. The teacher can attach up to six
 * photos, record one voice clip, tick labels and type a reason. On submit, if a clip or photos
 * exist, an upload token is fetched first; the clip is uploaded, then the images, and only after
 * that is the appraisal sent, and the screen finishes on success. A bus subscription registered in
 * onCreate replaces the label list, and a bound play service is handed to PlayServiceManager while
 * the screen lives.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.group;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.PEAppraisePage;
import com.company.lepayTeacher.model.entity.PEHomeDetails;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.home.contract.HomeCardPresenter;
import com.company.lepayTeacher.presenter.appraise.AppraisalPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.PETextLabelsActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.PeConstants;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.AppraiseRecyclerAdapter;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.QuotaPopupAdapter;
import com.company.lepayTeacher.ui.activity.process_evaluation.audio.PlayService;
import com.company.lepayTeacher.ui.activity.process_evaluation.audio.PlayServiceManager;
import com.company.lepayTeacher.ui.activity.process_evaluation.constants.AmplitudeMeter;
import com.company.lepayTeacher.ui.activity.process_evaluation.widget.PEAudioLabel;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.SpaceItemDecoration;
import com.company.lepayTeacher.util.DividerItemDecoration;
import com.company.lepayTeacher.ui.util.KeyboardUtil;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.util.ScreenUtils;
import com.company.lepayTeacher.util.TextCounter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonArray;
import com.ilike.voicerecorder.widget.VoiceRecorderView;
import com.mob.MobSDK;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：点评页面
 */
public class PEGroupAppraiseActivity extends BaseBackActivity<AppraisalPresenter> implements View.OnClickListener,
        HomeCardPresenter, PhotoUploader.PickResultListener, PhotoUploader.UploadResultListener {
    /**
     * Passed to requestPermissions together with request code 1001 when the record button is first
     * pressed without microphone access.
     */
    private static final String[] audioPermissions = {Manifest.permission.RECORD_AUDIO};
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.editReason)
    EditText editReason;
    @BindView(R.id.tvCount)
    TextView tvCount;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView; //图库

    private StylePicAdapter picAdapter;
    private AppraiseRecyclerAdapter appraiseAdapter;
    /**
     * Character limit handed to TextCounter in initWidget, which ties it to the counter text and
     * the reason field.
     */
    private int maxReasonLength = 200;
    /**
     * Groups taken from the launch intent; each entry's group id is sent both when loading and
     * when submitting, and initWidget reads index 0, so at least one entry is required.
     */
    private List<PEHomeDetails.ListBean> students = new ArrayList<>();
    @BindView(R.id.all_right_arrow)
    AppCompatImageView all_right_arrow;

    @BindView(R.id.background_mask)
    View background_mask;

    /**
     * Page detail from the load response; it stays null until the load succeeds, and
     * refreshQuotaSelection rebuilds every list from it on each tab change.
     */
    PEAppraisePage appraisePage;
    /**
     * Created in initWidget with the audio folder and a 60 second limit; its only listener just
     * logs amplitude.
     */
    AmplitudeMeter audioRecorder;
    /**
     * Non-null means the play service was bound; onDestroy unbinds with it and then clears it.
     */
    PEGroupAppraiseActivity.PlayServiceConnection playConnection;
    private String placeholderText = "";
    /**
     * Length reported by the voice recorder callback; reset to 0 when the clip is cleared and sent
     * with the submission.
     */
    private long audioDuration = 0;//音频时长
    /**
     * Recomputed on every ACTION_DOWN of the record button; the move and up events of the same
     * gesture reuse the value set by that down event.
     */
    private boolean hasAudioPermission = true;
    @BindView(R.id.no_data_layout)
    EmptyLayout no_data_layout;
    @BindView(R.id.flexbox_layout)
    FlexboxLayout flexbox_layout;
    /**
     * Toggled by the expand icon and read by the layout pass posted from refreshLabelViews, so the
     * expanded or collapsed state survives a label rebuild.
     */
    boolean labelsExpanded = false;

    @BindView(R.id.flexbox_layout_container)
    RelativeLayout flexbox_layout_container;

    @BindView(R.id.labels_expand)
    AppCompatImageView labels_expand;

    @Override
    protected void onClickLeft() {
        // The keyboard is hidden before the base class handles the back action, so it does not
        // stay open over the previous screen.
        KeyboardUtil.hideKeyboard(editReason, getBaseContext());
        super.onClickLeft();
    }


    /**
     * Reads the group list from the "result" extra and the class from the "class" extra; a missing
     * or empty list leaves students empty.
     */
    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();

        List<PEHomeDetails.ListBean> mStudents = new ArrayList<>();

        ArrayList<PEHomeDetails.ListBean> list = intent.getParcelableArrayListExtra("result");
        className = (ClassName) intent.getSerializableExtra("class");

        if (list != null && list.size() > 0) {
            mStudents.addAll(list);
        }

        students.addAll(mStudents);

        for (int i = 0; i < students.size(); i++) {
            Log.e("mStudents", "mStudents===========" + students.get(i).getGroupId());

        }

        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        // Needs at least one group: with several, the title is the first group's name followed by
        // the count, otherwise the first name alone.
        super.initWidget();
        if (students.size() > 1) {
            mToolbar.setTitleText("" + students.get(0).getName() + "" + students.size() + "");
        } else {
            mToolbar.setTitleText("" + students.get(0).getName());
        }

        //隐藏右上角菜单按钮
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
        // The page shows the loading state until the load callback switches it to the no-data or
        // hidden state.
        no_data_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // The shared uploader reports back to this activity: picked photos come to onSuccess and
        // onFail, and tokens and upload results come to onTokenReceived, onAllUploaded and
        // onUploadError.
        uploadHelper = PhotoUploader.getOrCreateInstance(this);
        uploadHelper.setPickListener(this);
        uploadHelper.setUploadListener(this);

        appraiseAdapter = createAppraiseAdapter();
        appraiseAdapter.setState(5, false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.addItemDecoration(
                new DividerItemDecoration(this, 0,
                        2, getResources().getColor(R.color.list_divide_line)));

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setSmoothScrollbarEnabled(true);
        llm.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(appraiseAdapter);

        picAdapter = new StylePicAdapter(this, true);
        // Three-column grid for attached photos.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(picAdapter);

        voiceRecorderView.setShowMoveUpToCancelHint("松开手指，取消录制");
        voiceRecorderView.setShowReleaseToCancelHint("手指上滑，取消录制");

        picAdapter.setPhotos(new ArrayList<>());
        picAdapter.setOnPhotoActionListener(new StylePicAdapter.OnPhotoActionListener() {
            @Override
            public void onAddClick(View view, int position) {
                // Only the last cell, the add cell, opens the picker; once six photos are
                // attached, a toast is shown instead.
                if (position == picAdapter.getItemCount() - 1) {
                    if (picAdapter.getPhotos().size() == 6) {
                        ToastHelper.getInstance(PEGroupAppraiseActivity.this).showBottomToast("最多只能添加6张图片");
                        return;
                    }
                    uploadHelper.showPickDialog();
                }
            }

            @Override
            public void onDeleteClick(int position) {
            }
        });

        TextCounter.bindTextCounter(maxReasonLength, tvCount, editReason);

        // Clip folder on external storage. If it exists, every file in it is deleted, so each
        // visit starts with no old clips; otherwise it is created.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/audio";
        File audio = new File(path);
        if (!audio.exists()) {
            audio.mkdirs();
        } else {
            if (audio.isDirectory()) {
                File[] files = audio.listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
            }
        }
        audioRecorder = new AmplitudeMeter(audio.getAbsolutePath());
        // 60 * 1000 = 60000 ms, a one-minute recording cap.
        audioRecorder.setMaxDuration(60 * 1000);
        audioRecorder.setListener(new AmplitudeMeter.AmplitudeListener() {
            @Override
            public void onAmplitude(double amplitude, long timeMills) {
                Log.e("AudioRecorderUtil", "AudioRecorder==========onProgress=====" + amplitude + "===" + timeMills);
            }
        });

        // Opens the label editor with the current label list as the "labels" extra.
        pe_appraise_label_edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PEGroupAppraiseActivity.this, PETextLabelsActivity.class);
                intent.putParcelableArrayListExtra("labels", (ArrayList) labelList);
                navigateTo(intent);
            }
        });

        // Permission is checked only on ACTION_DOWN. When it is not granted, the request is made
        // and the whole gesture is consumed without reaching the recorder. Once granted, every
        // event is forwarded to voiceRecorderView, which drives the recording.
        audio_record.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //API 23 以上需要在运行时申请权限
                    if (Build.VERSION.SDK_INT >= 23) {
                        //检查麦克风的运行时权限
                        int checkPermsResult = ContextCompat.checkSelfPermission(PEGroupAppraiseActivity.this, Manifest.permission.RECORD_AUDIO);
                        if (checkPermsResult != PackageManager.PERMISSION_GRANTED) {
                            //运行时权限没有授予，向用户申请
                            ActivityCompat.requestPermissions(PEGroupAppraiseActivity.this, audioPermissions, 1001);
                            hasAudioPermission = false;
                            return true;
                        } else {
                            hasAudioPermission = true;
                        }
                    } else {
                        hasAudioPermission = true;
                    }
                }
                if (hasAudioPermission) {
                    Log.e("voiceFilePath=", "hasPermission=====  time = ");
                    return voiceRecorderView.onPressToSpeakBtnTouch(view, event, new VoiceRecorderView.EaseVoiceRecorderCallback() {
                        @Override
                        public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                            Log.e("voiceFilePath=", "hasPermission===" + voiceFilePath + "  time = " + voiceTimeLength);
                            audioPath = voiceFilePath;
                            audioDuration = voiceTimeLength;

                            pe_audio_label.setAudioPathWithTime(audioPath, audioDuration);

                        }
                    });
                } else {
                    return true;
                }
            }
        });

        appraiseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
            }
        });

        appraiseAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener2() {
            @Override
            public void onItemLongClick(int position, long id) {
            }
        });

        // BIND_AUTO_CREATE starts the play service if needed; the null check keeps a second
        // initWidget call from binding twice.
        Intent playIntent = new Intent();
        playIntent.setClass(PEGroupAppraiseActivity.this, PlayService.class);
        if (playConnection == null) {
            playConnection = new PEGroupAppraiseActivity.PlayServiceConnection();
            bindService(playIntent, playConnection, BIND_AUTO_CREATE);
        }
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Every click handled here is dropped if it comes too soon after the previous one.
        if (ClickThrottle.isDoubleClick()) {
            return;
        }
        // Text rejected by NavigationUtil.containsIllegalChar stops the submit. With no clip and
        // no photos the appraisal is sent directly; otherwise a token is fetched, and
        // onTokenReceived continues the upload chain.
        if (view.getId() == R.id.btn_modify) {
            if (NavigationUtil.containsIllegalChar(editReason.getText().toString())) {
                tips("填写内容不能包括表情哦！！");
                return;
            }

            if (TextUtils.isEmpty(audioPath) && picAdapter.getPhotos().size() <= 0) {
                submitAppraise();
            } else {
                uploadHelper.fetchUploadTokenSecondary(UserStore.getInstance(this).getCurrentCardId());
            }
        } else if (view.getId() == R.id.quota_layout) {
            // The quota popup drops down under the category row.
            showQuotaPopup(pe_category);
        } else if (view.getId() == R.id.pe_appraise_label_edit_btn) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("labels", (ArrayList) labelList);
            navigateTo(PETextLabelsActivity.class.getName(), intent);
        } else if (view.getId() == R.id.audio_clear) {
            // Clearing the clip resets the label view, path and length, so submit and
            // onTokenReceived treat the form as having no audio.
            pe_audio_label.reset();
            audioPath = "";
            audioDuration = 0;
        } else if (view.getId() == R.id.labels_expand) {
            // Expanding only changes the height when the labels take more than one line, setting
            // it to wrap content. Collapsing caps the height at 70dp when there are more than two
            // lines and wraps otherwise; for example, four lines collapse to 70dp and two lines
            // stay fully visible.
            labelsExpanded = !labelsExpanded;

            Log.e("onChange", ""+flexbox_layout.getFlexLines());

            if (labelsExpanded) {
                if (flexbox_layout.getFlexLines().size() > 1) {

                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) flexbox_layout_container.getLayoutParams();

                    lp.height = lp.WRAP_CONTENT;
                    flexbox_layout_container.setLayoutParams(lp);

                }

            } else {
                if (flexbox_layout.getFlexLines().size() > 2) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) flexbox_layout_container.getLayoutParams();
                    lp.height = ScreenUtils.dpToPx(getBaseContext(), 70);
                    flexbox_layout_container.setLayoutParams(lp);
                } else {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) flexbox_layout_container.getLayoutParams();
                    lp.height = lp.WRAP_CONTENT;
                    flexbox_layout_container.setLayoutParams(lp);
                }
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();


        // The same group-id array is built again in submitAppraise, with each id converted to
        // Long.
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < students.size(); i++) {
            jsonArray.add(Long.valueOf(students.get(i).getGroupId()));
        }

        // The appraisal is loaded for these groups with the shared default score and type 2, the
        // same type used by submitAppraise.
        mPresenter.loadAppraisal(jsonArray, PeConstants.defaultScore, 2, new ErrorCallback<Result<PEAppraisePage>>(this) {
            @Override
            public boolean onResultSuccess(int status, Headers headers, Result<PEAppraisePage> rs) {
                // A null detail returns false before any list or empty state is set.
                appraisePage = rs.getDetail();
                if (appraisePage == null)
                    return false;

                // The comment type is stored in a static field of PeConstants, so other screens
                // read the value from this load.
                PeConstants.defaultMode = appraisePage.getCommentType();

                if (appraisePage == null || appraisePage.getPoints() == null || appraisePage.getPoints().size() <= 0) {
                    no_data_layout.setErrorType(EmptyLayout.NODATA);
                } else {
                    no_data_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }

                // The lists are appended to, not cleared, so this path fills them only once. The
                // quota counts are summed for the "all" tab; for example, counts of 3 and 5 give
                // 8.
                int totalCount = 0;
                for (int i = 0; appraisePage.getPoints() != null && i < appraisePage.getPoints().size(); i++) {
                    quotaList.add(appraisePage.getPoints().get(i));
                    //总计数所有的条目
                    totalCount += appraisePage.getPoints().get(i).getCount();

                    List<PEAppraisePage.LabelBean> labelBeans = appraisePage.getPoints().get(i).getLabels();
                    if (labelBeans != null) {
                        for (int j = 0; j < labelBeans.size(); j++) {
                            labelList.add(labelBeans.get(j));
                        }
                    }
                    List<PEAppraisePage.PointBean> list = appraisePage.getPoints().get(i).getList();
                    if (list != null) {
                        for (int j = 0; j < list.size(); j++) {

                            // Each point starts at its default score before it is shown and later
                            // submitted.
                            list.get(j).setCurrentScore(list.get(j).getDefaultScore());
                            pointList.add(list.get(j));
                        }
                    }
                }
                Log.e("mPointsList", "mPointsList===CCCC===" + pointList.size());
                appraiseAdapter.setData(pointList);


                // Tab 0 is a synthetic tab covering every quota, followed by one tab per quota, so
                // tab index = quota index + 1. refreshQuotaSelection relies on this offset.
                quotaTabs.clear();
                PEAppraisePage.QuotaBean allTabBean = new PEAppraisePage.QuotaBean();
                allTabBean.setName("");
                allTabBean.setCount(totalCount);
                quotaTabs.add(allTabBean);
                quotaTabs.addAll(quotaList);

                if (quotaTabs.size() > 0) {
                    selectedQuotaIndex = 0;
                    quotaTabs.get(0).setChecked(true);
                    quota_label_name.setText(quotaTabs.get(selectedQuotaIndex).getName());
                }

                // The page's extra labels are appended after the quota labels, and the label views
                // are rebuilt.
                loadExtraLabels();

                return super.onResultSuccess(status, headers, rs);
            }

            // The empty state is decided from whatever page was kept, so a failed load with no
            // page shows the no-data layout.
            @Override
            public void onUnhandled() {
                super.onUnhandled();


                if (appraisePage == null || appraisePage.getPoints() == null || appraisePage.getPoints().size() <= 0) {
                    no_data_layout.setErrorType(EmptyLayout.NODATA);
                } else {
                    no_data_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
            }
        }, this);
    }

    /**
     * Appends the page's extra labels to labelList and then redraws the labels; it is called after
     * every rebuild of labelList from the page.
     */
    private void loadExtraLabels() {
        //添加额外的标签
        if (appraisePage != null) {
            List<PEAppraisePage.LabelBean> extraLabels = appraisePage.getExtraLabel();
            if (extraLabels != null) {

                for (int i = 0; i < extraLabels.size(); i++) {
                    labelList.add(extraLabels.get(i));
                }
            }
        }

        refreshLabelViews();
    }

    /**
     * Rebuilds the label chips in two passes: one view is inflated per label, then each view is
     * tagged with its position and bound. Ticking a box writes the checked flag back to labelList
     * at that position, and submitAppraise reads that flag.
     */
    private void refreshLabelViews() {
        flexbox_layout.removeAllViews();
        for (int i = 0; i < labelList.size(); i++) {
            View flexItem = View.inflate(this, R.layout.pe_text_label, null);
            flexbox_layout.addView(flexItem);
        }
        for (int i = 0; i < flexbox_layout.getFlexItemCount(); i++) {
            View flexItem = flexbox_layout.getFlexItemAt(i);

            AppCompatCheckBox textView = flexItem.findViewById(R.id.tv);
            flexItem.setTag(i);

            Log.e("onChange", "onChange====XX==" + i);
            textView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int index = (int) flexItem.getTag();
                    Log.e("onChange", "onChange====VV==" + isChecked);
                    labelList.get(index).setChecked(isChecked);
                }
            });
            textView.setText(labelList.get(i).getLabel());

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getTag();
                }
            });
        }
        // Posted so that the flex lines are measured after layout; the height follows the same
        // rules as the expand toggle, except that an expanded state always wraps.
        flexbox_layout.post(new Runnable() {
            @Override
            public void run() {
                if (labelsExpanded) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) flexbox_layout_container.getLayoutParams();
                    lp.height = lp.WRAP_CONTENT;
                    flexbox_layout_container.setLayoutParams(lp);
                } else {
                    if (flexbox_layout.getFlexLines().size() > 2) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) flexbox_layout_container.getLayoutParams();
                        lp.height = ScreenUtils.dpToPx(getBaseContext(), 70);
                        flexbox_layout_container.setLayoutParams(lp);
                    } else {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) flexbox_layout_container.getLayoutParams();
                        lp.height = lp.WRAP_CONTENT;
                        flexbox_layout_container.setLayoutParams(lp);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and camera results are forwarded to the uploader, which reports a picked photo
        // through onSuccess or onFail.
        uploadHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread for any label list posted on the bus. It replaces labelList
     * outright, so a null or empty message clears every label, and then it redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<PEAppraisePage.LabelBean> message) {
        //更新文本列表
        Log.e("onEventMainThread", "onEventMainThread====" + message);
        labelList.clear();
        if (message != null && message.size() > 0) {
            labelList.addAll(message);
        }
        refreshLabelViews();
    }

    /**
     * Subclasses can override this to supply a different point adapter; initWidget calls it once.
     */
    protected AppraiseRecyclerAdapter createAppraiseAdapter() {
        return new AppraiseRecyclerAdapter(this);
    }


    @Override
    protected int getContentView() {
        return R.layout.pe_activity_appraise;
    }

    @Override
    protected void initInject() {
        mPresenter = new AppraisalPresenter();
    }


    private PhotoUploader uploadHelper;
    private QiUpToken qiUpToken;
    ClassName className;
    @BindView(R.id.audio_clear)
    AppCompatImageView audio_clear;
    @BindView(R.id.audio_record)
    AppCompatImageView audio_record;
    @BindView(R.id.pe_audio_label)
    PEAudioLabel pe_audio_label;
    @BindView(R.id.voiceRecorderView)
    VoiceRecorderView voiceRecorderView;

    @Override
    public void onCancel() {

    }

    @Override
    protected void onClickRight() {
    }


    /**
     * Permission results go to the uploader first for its own requests, then to the local handler
     * for code 1001.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        uploadHelper.handlePermissionResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so label events only arrive while the
        // screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the uploader, stops bus delivery and unbinds the service bound in initWidget
        // before the base teardown.
        if (uploadHelper != null) {
            uploadHelper.release();
        }
        EventBus.getDefault().unregister(this);

        unbindService(playConnection);
        playConnection = null;

        super.onDestroy();
    }

    @Override
    public void onSuccess(String photoPath) {
        picAdapter.addPhoto(photoPath);
    }

    @Override
    public void onFail(String message) {
        ToastHelper.getInstance(this).showBottomToast("获取图面失败：" + message);
    }

    @Override
    public void onTokenReceived(QiUpToken qiUpToken) {
        this.qiUpToken = qiUpToken;

        //如果录音地址是空的，那么就上传图片
        if (TextUtils.isEmpty(audioPath)) {
            uploadHelper.uploadImages(picAdapter.getPhotos(), "", qiUpToken.getToken());

        } else {
            //上传录音文件
            uploadAudioFile();
        }
    }

    @Override
    public void onAllUploaded() {
        submitAppraise();
    }

    /**
     * Empty means no clip; onClick and onTokenReceived test this to choose the upload path.
     */
    private String audioPath = "";
    /**
     * Remote clip address taken from the upload response and sent with the submission; it stays
     * null when no clip was uploaded.
     */
    private String audioUrl;

    /**
     * Uploads the clip through the uploader's Qiniu UploadManager with a null key and the stored
     * token. Without a token it returns silently, so the chain stops.
     */
    private void uploadAudioFile() {
        if (qiUpToken == null)
            return;

        showLoading(getString(R.string.common_loading));

        uploadHelper.getUploadManager().put(audioPath, null, qiUpToken.getToken(), new UpCompletionHandler() {
                    @Override
                    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {

                        Log.e("mAudioPath", "mAudioPath====" + s + "====info===" + responseInfo + "=====response===" + jsonObject);
                        // On a failed upload the progress views are hidden and the error is
                        // reported, and the chain stops without submitting.
                        if (!responseInfo.isOK()) {
                            hideLoading();
                            uploadHelper.dismissProgress();
                            onUploadError(responseInfo.error);
                            return;
                        }
                        // The address is read from the response JSON; on a JSONException the trace
                        // is printed and audioUrl keeps its previous value.
                        try {
                            //发送给后台的连接
                            audioUrl = jsonObject.getString("");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        hideLoading();
                        uploadHelper.dismissProgress();
                        // After the clip, any photos are uploaded next, and onAllUploaded then
                        // submits; with no photos the appraisal is sent immediately.
                        if (picAdapter.getPhotos().size() > 0) {
                            uploadHelper.uploadImages(picAdapter.getPhotos(), "", qiUpToken.getToken());
                        } else {
                            submitAppraise();
                        }
                    }
                },
                new UploadOptions(null, null,
                        false, null, null));
    }

    /**
     * Sends the appraisal. The text is built from the ticked labels, each followed by a comma,
     * with the reason appended, so labels A and B with reason "good" give "A,B,good". When the
     * reason is blank, the labels are joined without a trailing comma, giving "A,B".
     */
    private void submitAppraise() {
        JsonArray studentArray = new JsonArray();
        for (int i = 0; i < students.size(); i++) {
            studentArray.add(Long.valueOf(students.get(i).getGroupId()));
        }

        List<String> labelTexts = new ArrayList<>();
        for (int i = 0; i < labelList.size(); i++) {
            if (labelList.get(i).isChecked()) {
                labelTexts.add(labelList.get(i).getLabel());
            }
        }

        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(editReason.getText().toString().trim())) {

            for (int i = 0; i < labelTexts.size(); i++) {
                builder.append(labelTexts.get(i));
                if (i != (labelTexts.size() - 1)) {
                    builder.append(",");
                }
            }
        } else {
            for (int i = 0; i < labelTexts.size(); i++) {
                builder.append(labelTexts.get(i));
                builder.append(",");
            }
            builder.append(editReason.getText().toString());
        }


        showLoading(getString(R.string.common_loading));
        // Submits with type 2, the group ids, the shared default score, the clip address and
        // length, the built text, the point list with its current scores, and the ids the uploader
        // collected.
        mPresenter.submitAppraisal(2, studentArray, PeConstants.defaultScore,
                audioUrl, audioDuration, builder.toString(),
                pointList, uploadHelper.getUploadIds(), new ErrorCallback<Result<String>>(this) {

                    @Override
                    public void onUnhandled() {
                        super.onUnhandled();
                        hideLoading();
                    }

                    @Override
                    public boolean onResultSuccess(int status, Headers headers, Result<String> rs) {
                        // On success, a new empty page object is posted on the bus and the screen
                        // closes; otherwise it stays open so the teacher can retry.
                        if (rs.isSuccess()) {
                            ToastHelper.getInstance(PEGroupAppraiseActivity.this).showBottomToast("");

                            EventBus.getDefault().post(new PEAppraisePage());
                            finish();
                        } else {
                            ToastHelper.getInstance(PEGroupAppraiseActivity.this).showBottomToast("");
                        }

                        return super.onResultSuccess(status, headers, rs);
                    }
                },
                this);
    }

    @Override
    public void onUploadError(String message) {
        ToastHelper.getInstance(this).showBottomToast("");
    }


    @BindView(R.id.pe_category)
    RelativeLayout pe_category;

    @BindView(R.id.pe_appraise_label_edit_btn)
    LinearLayout pe_appraise_label_edit_btn;

    @BindView(R.id.quota_label_name)
    AppCompatTextView quota_label_name;

    @BindView(R.id.quota_layout)
    LinearLayout quota_layout;

    /**
     * The lists below are filled from appraisePage; quotaTabs adds the synthetic all tab at index
     * 0, and selectedQuotaIndex indexes quotaTabs.
     */
    List<PEAppraisePage.QuotaBean> quotaList = new ArrayList<>();
    List<PEAppraisePage.LabelBean> labelList = new ArrayList<>();
    List<PEAppraisePage.PointBean> pointList = new ArrayList<>();
    private int selectedQuotaIndex = 0;
    List<PEAppraisePage.QuotaBean> quotaTabs = new ArrayList<>();

    /**
     * Shows the quota tabs in a full-width popup under the anchor; with more than five tabs its
     * height is fixed at 200dp. The background mask is shown and the arrow turned 180 degrees, and
     * both are restored when the popup is dismissed.
     */
    private void showQuotaPopup(View anchor) {


        if (quotaTabs != null && quotaTabs.size() > 0) {
            View popWindow = LayoutInflater.from(MobSDK.getContext()).inflate(R.layout.popup_shopping_cart_item, null);
            RecyclerView recyclerView = popWindow.findViewById(R.id.select);

            LinearLayoutManager layoutmanager = new LinearLayoutManager(MobSDK.getContext());
            layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);

            recyclerView.setLayoutManager(layoutmanager);
            recyclerView.addItemDecoration(new DividerItemDecoration(this, 0, ScreenUtils.dpToPx(this, 1), getResources().getColor(R.color.list_divide_line)));

            QuotaPopupAdapter adapter = new QuotaPopupAdapter(this);
            adapter.clear();

            adapter.setData(quotaTabs);
            recyclerView.setAdapter(adapter);


            int height;
            PopupWindow popup = new PopupWindow(popWindow, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(new ColorDrawable(0));  //要为popWindow设置一个背景才有效
            //设置popupWindow显示的大小，将dp转换为px
            popup.setWidth(getWindowManager().getDefaultDisplay().getWidth());

            if (quotaTabs.size() > 5) {
                height = ScreenUtils.dpToPx(this, 200);
                popup.setHeight(height);
            }
            background_mask.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(all_right_arrow, "rotation", 180).start();

            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, long id) {
                    // Picking the tab that is already selected returns without dismissing.
                    // Otherwise the old tab is unchecked, the new one checked, and the lists
                    // rebuilt before the popup closes.
                    if (selectedQuotaIndex == -1) {
                        quotaTabs.get(position).setChecked(true);
                    } else if (selectedQuotaIndex != position) {
                        quotaTabs.get(selectedQuotaIndex).setChecked(false);
                        quotaTabs.get(position).setChecked(true);
                    } else {
                        return;
                    }

                    selectedQuotaIndex = position;
                    quota_label_name.setText(quotaTabs.get(selectedQuotaIndex).getName());

                    refreshQuotaSelection();

                    popup.dismiss();
                }
            });
            popup.setOutsideTouchable(false);
            popup.setFocusable(true);
            popup.setFocusable(true);
            popup.showAsDropDown(anchor, 0, 0);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (background_mask != null) {
                        background_mask.setVisibility(View.GONE);
                    }
                    ObjectAnimator.ofFloat(all_right_arrow, "rotation", 0).start();
                }
            });
        }
    }

    /**
     * Rebuilds quotaList, labelList and pointList from appraisePage for the selected tab. Tab 0
     * gives -1 and takes the labels and points of every quota; tab 2, for example, gives 1 and
     * takes only quota 1's. Scores are reset to defaults and ticked labels are lost, because
     * labelList is refilled from the page.
     */
    private void refreshQuotaSelection() {
        //refresh tags and appraise items .
        if (appraisePage == null)
            return;

        quotaList.clear();
        labelList.clear();
        pointList.clear();

        int selectedQuotaBeanIndex = selectedQuotaIndex - 1;

        int totalCount = 0;
        for (int i = 0; i < appraisePage.getPoints().size(); i++) {

            //总计数所有的条目
            totalCount += appraisePage.getPoints().get(i).getCount();

            // Every quota is unchecked here; only the tab at selectedQuotaIndex is checked again
            // after quotaTabs is rebuilt.
            appraisePage.getPoints().get(i).setChecked(false);
            quotaList.add(appraisePage.getPoints().get(i));

            if (selectedQuotaBeanIndex < 0) {
                List<PEAppraisePage.LabelBean> labelBeans = appraisePage.getPoints().get(i).getLabels();
                if (labelBeans != null) {
                    for (int j = 0; j < labelBeans.size(); j++) {
                        labelList.add(labelBeans.get(j));
                    }
                }

                List<PEAppraisePage.PointBean> list = appraisePage.getPoints().get(i).getList();
                if (list != null) {
                    for (int k = 0; k < list.size(); k++) {

                        list.get(k).setCurrentScore(list.get(k).getDefaultScore());
                        pointList.add(list.get(k));
                    }
                }
            } else if (selectedQuotaBeanIndex == i) {
                List<PEAppraisePage.LabelBean> labelBeans = appraisePage.getPoints().get(i).getLabels();
                if (labelBeans != null) {
                    for (int j = 0; j < labelBeans.size(); j++) {
                        labelList.add(labelBeans.get(j));
                    }
                }
                List<PEAppraisePage.PointBean> list = appraisePage.getPoints().get(i).getList();

                if (list != null) {
                    for (int j = 0; j < list.size(); j++) {

                        list.get(j).setCurrentScore(list.get(j).getDefaultScore());
                        pointList.add(list.get(j));
                    }
                }
            }
        }

        appraiseAdapter.setData(pointList);

        //update tabs .
        quotaTabs.clear();
        PEAppraisePage.QuotaBean allTabBean = new PEAppraisePage.QuotaBean();
        allTabBean.setName("");
        allTabBean.setCount(totalCount);
        quotaTabs.add(allTabBean);
        quotaTabs.addAll(quotaList);

        // The size check guards against a selected index beyond the rebuilt tabs.
        if (quotaTabs.size() > selectedQuotaIndex) {
            quotaTabs.get(selectedQuotaIndex).setChecked(true);
        }

        loadExtraLabels();
    }

    private void handlePermissionResult(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1001: {
                if (grantResults.length == 0) break;
                int record = grantResults[0];
                break;
            }
        }
    }

    /**
     * Takes the service instance from the PlayService.PlayBinder and stores it in
     * PlayServiceManager, where other code can reach it.
     */
    private class PlayServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlayService.PlayBinder binder = (PlayService.PlayBinder) service;
            PlayService playService = binder.getPlayService();
            //通过Binder对象拿到Service实例
            Log.e("onServiceConnected----", "onServiceConnected");
            PlayServiceManager.setPlayService(playService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }
}
