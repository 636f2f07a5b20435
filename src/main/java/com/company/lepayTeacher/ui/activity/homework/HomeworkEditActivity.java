/*
 * Lets a teacher publish a new homework or edit an existing one. It loads the class and subject
 * lists through the presenter, lets the user pick classes and a subject in separate chooser
 * screens, and collects text, picture and video attachments and one recorded voice clip,
 * submitting them all through the presenter. Edit mode is on only when a HomeworkDetailRep arrives
 * in the start bundle; showHomework then pre-selects the stored classes and subject, fills the
 * text and media, and locks both selectors. Voice clips are recorded by pressing the record view,
 * uploaded through MediaUploader, and shown in the audio label when the upload result returns
 * through onResult.
 */
package com.company.lepayTeacher.ui.activity.homework;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.EditHomeworkRep;
import com.company.lepayTeacher.model.entity.HomeworkDetailRep;
import com.company.lepayTeacher.model.entity.Subject;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.MyRecyclerView;
import com.company.lepayTeacher.ui.activity.homework.Adapter.MediaAdapter;
import com.company.lepayTeacher.ui.activity.homework.contract.EditHomeworkContract;
import com.company.lepayTeacher.ui.activity.homework.presenter.EditHomeworkPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.audio.PlayService;
import com.company.lepayTeacher.ui.activity.process_evaluation.audio.PlayServiceManager;
import com.company.lepayTeacher.ui.activity.process_evaluation.widget.PEAudioLabel;
import com.company.lepayTeacher.ui.activity.teacher.ChooseCourseActivity;
import com.company.lepayTeacher.ui.util.MediaUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.util.TextCounter;
import com.hjq.toast.ToastUtils;
import com.ilike.voicerecorder.widget.VoiceRecorderView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * 作业编辑
 */
public class HomeworkEditActivity extends BaseBackActivity<EditHomeworkPresenter> implements EditHomeworkContract.View2, MediaUploader.OnMediaResultListener {
    @BindView(R.id.tv_class_name)
    TextView tvClassName;          //选择的班级名称

    @BindView(R.id.tv_course_name)
    TextView tvCourseName;         //选择的课程类型

    @BindView(R.id.select_class)
    RelativeLayout select_class;

    @BindView(R.id.select_course)
    RelativeLayout select_course;

    @BindView(R.id.edit_reason)
    EditText editReason;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.homework_addlist)
    MyRecyclerView homework_addlist;

    @BindView(R.id.homework_audio_record)
    AppCompatImageView homework_audio_record;

    @BindView(R.id.homework_audio_label)
    PEAudioLabel homework_audio_label;

    @BindView(R.id.homework_voice_recorder)
    VoiceRecorderView homework_voice_recorder;

    /**
     * Full list shown in the class chooser; each entry's checked flag carries the current
     * selection between chooser visits.
     */
    private List<ClassName> classNames;     //班级集合
    /**
     * Ids of checked classes only, rebuilt on each chooser result or edit-mode load; this is the
     * list commitHomework receives.
     */
    private List<String> classIds;                  //选中班级ID集合

    private List<Subject> subjects;         //课程集合
    /**
     * Stays null until a subject is picked, or matched by name in edit mode; validateInput blocks
     * submit while it is null, since submit dereferences it.
     */
    private Subject selectedSubject;        //选中的课程

    private Activity activity = this;

    private MediaAdapter mediaAdapter;           //附件适配器
    private MediaUploader mediaPicker;                     //附件选择器

    private PlayServiceConnection playConnection;
    /**
     * Passed as the first argument of TextCounter.bindTextCounter for the content field.
     */
    private int maxRecordTime = 5000;
    /**
     * Sent with every commit; it stays "0" unless the start intent carries a homeworkId extra.
     */
    private String homeworkId = "0";
    /**
     * Holds at most one clip: the latest recording, or the first stored voice in edit mode. On
     * submit it is appended after the attachments.
     */
    private List<LocalMedia> voiceMedia =new ArrayList<>();
    /**
     * Path and duration of the latest recording, kept so onResult can show them in the audio label
     * once the upload returns.
     */
    private String voicePath = "";
    private long voiceDuration = 0L;
    /**
     * Non-null only when the start bundle carries homework data, which switches the screen into
     * edit mode.
     */
    private HomeworkDetailRep detailRep;

    /**
     * Set on each press; false makes the rest of that gesture's events be consumed without
     * reaching the recorder.
     */
    private boolean hasRecordPermission = true;

    @Override
    protected void initInject() {
        mPresenter = new EditHomeworkPresenter(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // With no extra, homeworkId keeps its "0" default.
        if (getIntent() != null && getIntent().hasExtra("homeworkId")) {
            homeworkId = getIntent().getStringExtra("homeworkId");
        }
        if(bundle!=null){
            // Read from the bundle passed in, not from the intent extras; its presence alone
            // decides edit mode.
            detailRep = bundle.getParcelable("homeworkDetailData");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_homework_edit;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mToolbar.setTitleText(getString(R.string.homework));
        TextCounter.bindTextCounter(maxRecordTime,tvCount, editReason);
        classNames=new ArrayList<>();
        classIds =new ArrayList<>();
        subjects= new ArrayList<>();
        // Picker results come back to this activity as the OnMediaResultListener, that is, through
        // onResult.
        mediaPicker = new MediaUploader(this, this, -1);
        mediaAdapter = new MediaAdapter(this, true, 100);
        homework_addlist.setLayoutManager(new GridLayoutManager(this, 3));
        homework_addlist.setNestedScrollingEnabled(false);
        homework_addlist.setAdapter(mediaAdapter);

        // The null check keeps to a single binding, which onDestroy releases; BIND_AUTO_CREATE
        // starts the service if it is not already running.
        if (playConnection == null) {
            playConnection = new PlayServiceConnection();
            Intent intent = new Intent().setClass(HomeworkEditActivity.this, PlayService.class);
            bindService(intent, playConnection, BIND_AUTO_CREATE);
        }
    }



    @Override
    protected void initListener() {
        super.initListener();
        // Starts empty, so the list shows only what showHomework or onResult later add.
        mediaAdapter.setItems(new ArrayList<LocalMedia>());
        mediaAdapter.setOnMediaActionListener(new MediaAdapter.OnMediaActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 选择附件
                if (position == mediaAdapter.getItemCount() - 1) {
                    // Only taps on the last adapter position reach this branch; with nine
                    // attachments already present the picker is refused with a toast.
                    if (mediaAdapter.getItems().size()==9){
                        ToastUtils.show("最多只能添加9个附件");
                    }else {
                        // Counts existing images and videos by the code from
                        // PictureMimeType.isPictureType, with 2 counted as video and 1 as image,
                        // so the picker knows what is already attached. For three pictures and one
                        // video it opens with imageNum 3 and videoNum 1. Other codes count toward
                        // neither total.
                        int imageNum=0;
                        int videoNum=0;
                        for (int i = 0; i <mediaAdapter.getItems().size() ; i++) {
                            int mimeType = PictureMimeType.isPictureType(mediaAdapter.getItems().get(i).getPictureType());
                            if (mimeType == 2) {
                                videoNum++;
                            } else if (mimeType == 1) {
                                imageNum++;
                            }
                        }
                        mediaPicker.showAttachmentDialog(8, 1, imageNum, videoNum);
                    }
                }
            }

            @Override
            public void onItemDelete(int position) {

            }
        });
        homework_audio_record.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Permission is checked only on the press; the flag set here then governs the move
                // and release events of the same gesture.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 检查录音权限（在Android 6.0以上，检查动态权限；在Android 6.0以下，默认已授予）
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean hasPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
                        if (!hasPermission) {
                            // 如果未授予录音权限，则发起权限请求
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 1001);
                            // The request is asynchronous and its answer goes to
                            // onRequestPermissionsResult with code 1001. This gesture stops here,
                            // so the user must press again after granting.
                            hasRecordPermission = false;
                            return true;
                        } else {
                            hasRecordPermission = true;
                        }
                    } else {
                        hasRecordPermission = true;
                    }

                }
                //录音权限处理
                if(!hasRecordPermission){
                    // Consumes the event so the recorder never sees a gesture that started without
                    // permission.
                    return true;
                }

                // Runs for every event of a permitted gesture, so the previous clip's label and
                // duration are cleared as soon as a new press starts.
                homework_audio_label.reset();
                voiceDuration = 0L;
                Log.e("voiceFilePath=","hasPermission=====  time = ");
                // The recorder view handles press, move and release itself; its return value
                // decides whether further events of the gesture are delivered here.
                return homework_voice_recorder.onPressToSpeakBtnTouch(v, event, new VoiceRecorderView.EaseVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int time) {
                        Log.e("voiceFilePath=","voiceFilePath==="+voiceFilePath+"  time = "+time);
                        voicePath = voiceFilePath;
                        voiceDuration = time;
                        // A fresh one-item list replaces any earlier clip, so only the newest
                        // recording is kept.
                        voiceMedia =new ArrayList<>();
                        voiceMedia.add(new LocalMedia(voicePath,voiceDuration,-1,"audio/mp4"));
                        // Uploaded with code 1003; the result comes back through onResult, which
                        // recognises the clip by the "audio/mp4" type of its first item.
                        mediaPicker.uploadMedia(voiceMedia,1003);
                    }
                });


            }
        });
    }

    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker sees every permission result first so it can handle its own request codes;
        // code 1001 is handled below.
        mediaPicker.onPermissionsResult(requestCode,permissions,grantResults);
        //处理权限回调
        handlePermissionResult(requestCode,grantResults);
    }
    private void handlePermissionResult(int requestCode, int[] grantResults) {
        switch (requestCode) {
            // Only a denial is reported, and an empty result such as a cancelled request shows
            // nothing. hasRecordPermission is not updated here; the next press checks again.
            case 1001: // 录音权限的请求码
                // 判断录音权限是否被授予
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                    ToastUtils.show("获取权限失败,请开启权限后再试");
                }
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The response arrives in showHomework and supplies the class and subject lists for both
        // new and edited homework.
        mPresenter.getHomeworkEditInfo(UserStore.getInstance(this).getCurrentCardId());
    }

    @OnClick({R.id.select_class, R.id.select_course,R.id.homework_edit_submit,R.id.audio_clear})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.select_class:
                // 选择班级
                intent = new Intent(this, ChooseClassCheckActivity.class);
                // The full list with its checked flags is passed so the chooser reopens with the
                // current selection.
                intent.putExtra(ChooseClassCheckActivity.class.getSimpleName(), (Serializable) classNames);
                // Request code 6 is matched in onActivityResult and routed to applyClassResult;
                // code 7 below goes to applySubjectResult.
                startActivityForResult(intent, 6);
                break;
            case R.id.select_course:
                // 选择科目
                intent = new Intent(this, ChooseCourseActivity.class);
                intent.putExtra("typeCourse", (Serializable) subjects);
                startActivityForResult(intent,7);
                break;
            case R.id.audio_clear:
                // voicePath is left as it was; only the label, the duration and the clip that
                // would be submitted are cleared.
                homework_audio_label.reset();
                voiceDuration = 0L;
                voiceMedia = new ArrayList<>();
                break;
            case R.id.homework_edit_submit:
                if(validateInput()){
                    // Copies the adapter items so that appending the voice clip does not change
                    // the displayed grid; the submit order is attachments first, then at most one
                    // voice clip.
                    List<LocalMedia> medias = new ArrayList<>(mediaAdapter.getItems());
                    medias.addAll(voiceMedia);
                    // selectedSubject is non-null here because validateInput rejects a null
                    // subject.
                    mPresenter.commitHomework(classIds,selectedSubject.getSubject_id(),editReason.getText().toString(),medias, UserStore.getInstance(this).getCurrentCardId(),homeworkId);
                }
                break;

        }
    }

    private boolean validateInput() {
        String reason = editReason.getText().toString().trim();
        String className =tvClassName.getText().toString().trim();
        String courseName =tvCourseName.getText().toString().trim();

        // Checks run in order and stop at the first failure: class, then subject, then non-blank
        // content, then no disallowed characters via NavigationUtil.containsIllegalChar. Content
        // is trimmed first, so text of spaces only counts as empty.
        if ( TextUtils.isEmpty(className) || classNames.isEmpty()) {
            ToastHelper.getInstance(this).showBottomToast("请选择发布班级");
            tvCourseName.setFocusable(true);
            tvCourseName.setFocusableInTouchMode(true);
            tvClassName.requestFocus();
            return false;
        }
        if ( TextUtils.isEmpty(courseName) || selectedSubject==null) {
            ToastHelper.getInstance(this).showBottomToast("请选择作业科目");
            tvCourseName.setFocusable(true);
            tvCourseName.setFocusableInTouchMode(true);
            tvCourseName.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(reason)) {
            ToastHelper.getInstance(this).showBottomToast("请输入作业内容");
            editReason.requestFocus();
            return false;
        }
        if (NavigationUtil.containsIllegalChar(reason)) {
            ToastHelper.getInstance(this).showBottomToast("编辑内容不能包括表情");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果码为成功时处理选择结果
        if (resultCode == Activity.RESULT_OK) {
            // Chooser results apply only on RESULT_OK, so backing out of a chooser keeps the
            // previous selection.
            switch (requestCode) {
                case 6:
                    applyClassResult(data);
                    break;
                case 7:
                    applySubjectResult(data);
                    break;
            }
        }
        // Called for every result, whatever its code or outcome, so the picker can pick out its
        // own requests.
        mediaPicker.handleActivityResult(requestCode,resultCode,data);
    }

    // 选择科目并更新界面
    private void applySubjectResult(Intent data) {
        // A null extra leaves the label unchanged but sets selectedSubject to null, so validation
        // will ask for a subject again.
        selectedSubject =  (Subject) data.getSerializableExtra("typeCourse");
        if(selectedSubject!=null){
            tvCourseName.setText(selectedSubject.getName());
        }
    }


    // 选择班级并更新界面
    private void applyClassResult(Intent data) {
        List<ClassName> classes = (List<ClassName>) data.getSerializableExtra(ChooseClassCheckActivity.class.getSimpleName());
        // A null or empty result leaves the previous selection, ids and label untouched.
        if (classes != null && classes.size() > 0) {
            StringBuilder builder = new StringBuilder();
            if(classIds==null){
                classIds=new ArrayList<>();
            }else{
                classIds.clear();
            }
            // Only checked entries contribute. For checked classes A and B the builder holds
            // "A,B," and the trailing comma is then dropped to give "A,B".
            for (ClassName className : classes) {
                if (className.isChecked()) {
                    builder.append(className.getClassName()).append(",");
                    classIds.add(className.getClass_id());
                }
            }
            if (builder.length() != 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            tvClassName.setText(builder.toString());
            // The whole returned list is kept, unchecked entries included, so the next chooser
            // visit shows the same state.
            classNames.clear();
            classNames.addAll(classes);
        }
    }

    @Override
    public void showHomework(EditHomeworkRep rep) {
        //显示班级信息
        if (rep.getClassName() != null && rep.getClassName().size() > 0) {
            // Replaces the list outright; in edit mode it is then rebuilt below with the stored
            // classes checked.
            classNames = rep.getClassName();
            if(detailRep!=null){
                List<ClassName> resultDatas = new ArrayList <ClassName>();
                // Keyed by class id in server order. A repeated id keeps the later object at the
                // earlier position, so the rebuilt list has one entry per id.
                LinkedHashMap<String,ClassName> listMap = new LinkedHashMap<>();
                StringBuilder builder =new StringBuilder();
                if(classIds==null){
                    classIds=new ArrayList<>();
                }else{
                    classIds.clear();
                }
                for (ClassName className : classNames) {
                    listMap.put(className.getClass_id(),className);
                }
                // Each class listed in readShow is checked and its id collected; ids not in the
                // server list are skipped. The id is turned into a string to match the map keys.
                for (HomeworkDetailRep.ReadShowBean readShowBean : detailRep.getReadShow()) {
                    if(listMap.get(""+readShowBean.getClassId())!=null){
                        listMap.get(""+readShowBean.getClassId()).setChecked(true);
                        classIds.add(""+readShowBean.getClassId());
                    }
                }
                //使用entrySet()方法将Map集合转换为Set集合。
                Set<Map.Entry<String, ClassName>> mapSet = listMap.entrySet();
                //遍历Set集合
                for (Map.Entry<String, ClassName> entry : mapSet) {
                    resultDatas.add(entry.getValue());
                }
                classNames = resultDatas;
                // The label shows the stored class name text from the detail, not a string rebuilt
                // from the checked entries.
                tvClassName.setText(detailRep.getClassName());
            }
        }
        //显示科目信息
        if(rep.getSubject() != null && rep.getSubject().size() > 0) {
            subjects = rep.getSubject();
            if(detailRep!=null){
                // The subject is matched by name and the first equal name wins. If none matches,
                // selectedSubject stays null and submit will ask for a subject.
                for (int i = 0; i < subjects.size(); i++) {
                    if(subjects.get(i).getName().equals(detailRep.getSubjectName())){
                        selectedSubject = subjects.get(i);
                        tvCourseName.setText(selectedSubject.getName());
                        break;
                    }
                }
            }
        }


        //编辑作业填充数据
        if(detailRep!=null){

            // In edit mode class and subject are fixed; only text, attachments and voice can
            // change.
            select_class.setEnabled(false);
            select_course.setEnabled(false);
            editReason.setText(detailRep.getDescription());
            List<LocalMedia> medias= new ArrayList<>();
            for (int i = 0; i < detailRep.getHomeworkPic().size(); i++) {
                String textPath=detailRep.getHomeworkPic().get(i);
                // The name is the text after the last '/', so ".../hw/1.png" gives "1.png". With
                // no '/' the whole path is used, since lastIndexOf returns -1 and the substring
                // starts at 0.
                String textName=textPath.substring(textPath.lastIndexOf("/")+1);
                medias.add(new LocalMedia(detailRep.getHomeworkPic().get(i),0L,textName,"image/png"));
            }
            for (int i = 0; i < detailRep.getVideos().size(); i++) {
                // Video time is multiplied by 1000 before it goes into LocalMedia, and the name is
                // taken from the text after the last '/' of the cover URL.
                medias.add(new LocalMedia(detailRep.getVideos().get(i).getUrl(),detailRep.getVideos().get(i).getTime()*1000L,detailRep.getVideos().get(i).getHash(),detailRep.getVideos().get(i).getCover().substring(detailRep.getVideos().get(i).getCover().lastIndexOf("/")+1),"video/mp4"));
            }
            List<HomeworkDetailRep.VoicesBean> voices = detailRep.getVoices();
            if(voices!=null && voices.size()>0){
                voiceMedia= new ArrayList<>();
                // Only the first stored voice is loaded; it becomes the clip that submit sends
                // unless it is replaced or cleared.
                voiceMedia.add(new LocalMedia(voices.get(0).getUrl(),voices.get(0).getTime(),voices.get(0).getHash(),"audio/mp4"));
                homework_audio_label.setAudioPathWithTime(voices.get(0).getUrl(),voices.get(0).getTime());
            }

            // Replaces the empty list set in initListener, with pictures placed before videos.
            mediaAdapter.setItems(medias);

        }

    }

    //媒体选择回调
    @Override
    public void onResult(List<LocalMedia> medias) {
        // A first item typed "audio/mp4" marks the voice upload, and the label is filled from the
        // stored path and duration rather than from the returned item. Any other result is
        // appended after the existing attachments.
        if(medias.size()>0&&medias.get(0).getPictureType().equals("audio/mp4")){
            homework_audio_label.setAudioPathWithTime(voicePath,voiceDuration);
        }else {
            List<LocalMedia> list = new ArrayList<>();
            list.addAll(mediaAdapter.getItems());
            list.addAll(medias);
            mediaAdapter.setItems(list);
        }

    }

    @Override
    public void onCommitSuccess() {
        ToastHelper.getInstance(this).showBottomToast("发布作业成功");
        // Reports RESULT_OK to whichever screen started this one for a result.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private class PlayServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to PlayService.PlayBinder, and the service it returns is handed
            // to PlayServiceManager, where other code can reach it.
            PlayService playService = ((PlayService.PlayBinder) service).getService();
            Log.e("onServiceConnected----", "onServiceConnected");
            PlayServiceManager.setPlayService(playService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService call in initWidget; the picker is then released along with
        // the screen.
        unbindService(playConnection);
        playConnection = null;
        mediaPicker.release();
    }


}
