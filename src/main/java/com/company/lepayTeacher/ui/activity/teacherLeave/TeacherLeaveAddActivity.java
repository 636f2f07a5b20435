/*
 * Collects a teacher leave request (type, start and end time, hours, reason, photos) and hands it
 * to TeacherLeavePersonAddActivity as a LeaveAddTempEntity. When started with a "data"
 * TeacherLeaveDetailInfo extra, it prefills the form from it and treats its pictures as already
 * uploaded. Pressing next validates the form. If new local photos exist, it fetches an upload
 * token, uploads them, and merges the returned ids with the existing names before navigating.
 * Start and end times are kept as epoch seconds. Picking a same-day range that falls on today asks
 * the presenter for the hours, and other ranges unlock manual hour entry.
 */
package com.company.lepayTeacher.ui.activity.teacherLeave;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.TeacherLeaveContract;
import com.company.lepayTeacher.presenter.LeavePresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.LeaveAddTempEntity;
import com.company.lepayTeacher.model.entity.LeaveEntity;
import com.company.lepayTeacher.model.entity.LeaveHourEntity;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.TeacherLeaveDetailInfo;
import com.company.lepayTeacher.model.entity.TeacherLeaveExamine;
import com.company.lepayTeacher.model.entity.TeacherLeaveExamineAndCopy;
import com.company.lepayTeacher.model.entity.TeacherLeaveRecord;
import com.company.lepayTeacher.model.entity.TeacherLeaveType;
import com.company.lepayTeacher.ui.activity.teacher.SpaceImageDetailActivity;
import com.company.lepayTeacher.ui.adapter.CardListAdapter;
import com.company.lepayTeacher.ui.adapter.teacher.AddPhotoAdapter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.CommonSelectedItem;
import com.company.lepayTeacher.ui.widget.LabelEditLayout;
import com.company.lepayTeacher.ui.widget.MyGridView;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.TextCounter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherLeaveAddActivity extends BaseBackActivity<LeavePresenter>
        implements TeacherLeaveContract.TeacherLeaveView, OnDateSetListener  {

    @BindView(R.id.csi_type)
    CommonSelectedItem csiType;
    @BindView(R.id.csi_start_time)
    CommonSelectedItem csiStartTime;
    @BindView(R.id.csi_end_time)
    CommonSelectedItem csiEndTime;
    @BindView(R.id.csi_hour)
    LabelEditLayout csiHour;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.csi_img_gridview)
    MyGridView csi_img_gridview;

    /**
     * Zero unless prefilled from leaveDetail; passed through to the next screen so the request can
     * refer to an existing leave.
     */
    private int leaveId=0;
    private List<TeacherLeaveType> leaveTypes;
    private String leaveTypeId;
    /**
     * Passed unchanged into LeaveAddTempEntity; every assignment in this class sets it to 0.
     */
    private int sourceType=0;
    /**
     * Starts at -1 and is overwritten by server hours, prefill, or a successful parse of the hour
     * field; a failed parse keeps the previous value.
     */
    private float leaveHours=-1f;
    private List<Integer> dayOptions;
    private List<Integer> hourOptions;
    private TimePickerDialog timePickerDialog;
    private TimePickerDialog.Builder timePickerBuilder;
    /**
     * Set before the shared picker is shown so onDateSet knows which field the chosen time belongs
     * to.
     */
    private boolean pickingStartTime;
    /**
     * Holds epoch seconds, not milliseconds: onDateSet divides by 1000 and every display or
     * comparison multiplies by 1000.
     */
    private long startTimeMillis;
    private long endTimeMillis;

    private TeacherLeaveDetailInfo leaveDetail;

    private AddPhotoAdapter imageAdapter;
    private PhotoUploader imageUploader;
    /**
     * Local files picked in this session that still need uploading; a non-empty list makes the
     * next button upload before navigating.
     */
    private List<String> localImagePaths=new ArrayList<>();
    /**
     * Trailing name segments (from the last '/' inclusive) of pictures already on the server, e.g.
     * ".../img/abc.jpg" is stored as "/abc.jpg".
     */
    private List<String> uploadedImageNames=new ArrayList<>();


    @Override
    protected int getContentView() {
        return R.layout.activity_teacher_leave_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy; it lets a refresh message from
        // a later screen close this one.
        EventBus.getDefault().register(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // A null extra means a fresh request; a non-null one triggers the prefill in initData.
        leaveDetail= getIntent().getParcelableExtra("data");
        return super.initBundle(bundle);
    }

    @Override
    protected void initInject() {
        mPresenter=new LeavePresenter(this, UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("请假申请");
        // Caps the reason at 100 characters and keeps tvCount showing the count.
        TextCounter.bindTextCounter(100,tvCount,editReason);
        // One builder is reused for both start and end pickers; onViewClicked resets its current
        // time before each build, and this activity receives the result through setCallBack.
        this.timePickerBuilder = (new TimePickerDialog.Builder()).setTitleStringId("").setType(Type.ALL)
                .setCurrentMillseconds(System.currentTimeMillis()).setThemeColor(this.getResources().getColor(R.color.title_blue))
                .setWheelItemTextNormalColor(this.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(this.getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12).setCyclic(false).setCallBack(this);

        csiHour.getLabelValueTx().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        csiHour.getLabelValueTx().setMaxEms(3);
        csiHour.setEditTextFilter(0,999,1);
        // Hour input starts locked; onDateSet or showLeaveHours decides later whether the user may
        // type hours.
        csiHour.getLabelValueTx().setEnabled(false);
        // Limits typed characters to digits and '.', while reporting the phone input class so the
        // soft keyboard offers a numeric layout.
        csiHour.getLabelValueTx().setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'0','1','2','3','4','5','6','7','8','9','.'};
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });

        imageUploader=PhotoUploader.getOrCreateInstance(this);
        imageAdapter= new AddPhotoAdapter(this);
        csi_img_gridview.setAdapter(imageAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        csi_img_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the last cell is handled as the add action; an adapter count of four or
                // more is treated as full.
                if(position==(imageAdapter.getCount()-1)){
                    if(imageAdapter.getCount()>=4){
                        ToastHelper.getInstance(TeacherLeaveAddActivity.this).showBottomToast("图片添加数量已达上限");
                    }else{
                        // Passes 3 and the current number of paths to the picker dialog.
                        imageUploader.showMultiPickDialog(3,imageAdapter.getPaths().size());
                    }
                }else{
                    // Any other cell opens a full-screen viewer on a copy of every adapter path,
                    // starting at the tapped position.
                    ArrayList<String>list=new ArrayList<>();
                    list.addAll(imageAdapter.getPaths());
                    Intent intent=new Intent(TeacherLeaveAddActivity.this, SpaceImageDetailActivity.class);
                    intent.putExtra("images",list);
                    intent.putExtra("position",position);
                    startActivity(intent);
                }
            }
        });

        imageAdapter.setOnItemClickListener(new CardListAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View view, int position, List<String> list) {
                if(view.getId()==R.id.iv_delete){
                    // Server pictures (paths containing "http") are removed from
                    // uploadedImageNames by the same last-'/' tail used when they were added, so
                    // "…/abc.jpg" removes "/abc.jpg".
                    if(list.get(position).contains("http")){
                        uploadedImageNames.remove(list.get(position).substring(list.get(position).lastIndexOf("/")));
                    }else{
                        // the adapter list also holds already uploaded images, so remove the local path by value
                        localImagePaths.remove(list.get(position));
                    }
                    // The adapter entry is removed by position after the name lists are updated,
                    // because the lists are looked up through list.get(position).
                    imageAdapter.removePath(position);

                }
            }
        });

        imageUploader.setPickListener(new PhotoUploader.PickResultListener() {
            @Override
            public void onSuccess(String localPath) {
                // The picker returns one comma-separated string; each part becomes both a grid
                // cell and a pending upload.
                List<String>paths= Arrays.asList(localPath.split(","));
                imageAdapter.addPaths(paths);
                localImagePaths.addAll(paths);
            }

            @Override
            public void onFail(String msg) {
                ToastHelper.getInstance(TeacherLeaveAddActivity.this).showBottomToast("获取图面失败："+msg);
            }

            @Override
            public void onCancel() {

            }
        });

        imageUploader.setUploadListener(new PhotoUploader.UploadResultListener() {
            @Override
            public void onTokenReceived(QiUpToken upToken) {
                // Uploads every pending local path using the token fetched from the next button.
                imageUploader.uploadImages(localImagePaths,"",upToken.getToken());
            }

            @Override
            public void onAllUploaded() {
                Log.i("qiniu", "======上传图片成功");
                List<String>ids=imageUploader.getUploadIds();
                // Navigation happens only when the uploader reports at least one id; with none,
                // the screen stays put.
                if(ids!=null&&ids.size()>0){
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    // Existing server names come first, then new ids; removeDuplicates drops
                    // repeats and keeps the first occurrence.
                    List<String> imageNames=new ArrayList<>(uploadedImageNames);
                    imageNames.addAll(ids);
                    removeDuplicates(imageNames);
                    String hours=csiHour.getLabelValue();
                    // Re-reads the hour field; a non-numeric value leaves leaveHours as it was.
                    try{
                        leaveHours=Float.parseFloat(hours);
                    }catch (Exception e){
                    }
                    bundle.putParcelable("data", new LeaveAddTempEntity(
                            leaveTypeId,startTimeMillis,endTimeMillis,sourceType,leaveHours,editReason.getText().toString()
                        ,leaveId,imageNames));
                    intent.putExtras(bundle);
                    navigateTo(TeacherLeavePersonAddActivity.class.getName(),intent);
                }
            }

            @Override
            public void onUploadError(String error) {
                Log.i("qiniu", "======上传图片失败："+error);
                ToastHelper.getInstance(TeacherLeaveAddActivity.this).showBottomToast("图片上传失败");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Types arrive asynchronously in showLeaveTypes; until then the type picker shows a toast
        // instead of opening.
        mPresenter.loadLeaveTypes();
        // Fills 0..365 inclusive, giving 366 entries, and the next line fills 0..8, giving 9.
        this.dayOptions = buildRange(this.dayOptions, 0, 365, 1);
        this.hourOptions = this.buildRange(this.hourOptions, 0, 8, 1);
        if(leaveDetail!=null){
            csiType.setContentText(leaveDetail.getTypeName());
            this.leaveTypeId=leaveDetail.getTypeId()+"";
            // Detail times are in seconds, so they are multiplied by 1000 for display but stored
            // as-is to match the seconds used elsewhere.
            csiStartTime.setContentText(DateUtils2.formatDateWithPattern(leaveDetail.getStartTime()*1000L,"yyyy年MM月dd日 HH:mm"));
            this.startTimeMillis=leaveDetail.getStartTime();
            csiEndTime.setContentText(DateUtils2.formatDateWithPattern(leaveDetail.getEndTime()*1000L,"yyyy年MM月dd日 HH:mm"));
            this.endTimeMillis=leaveDetail.getEndTime();
            this.sourceType=0;
            this.leaveHours=leaveDetail.getHours();
            csiHour.setLabelValue(leaveDetail.getHours()+"");
            editReason.setText(leaveDetail.getReason());
            leaveId=leaveDetail.getLeaveId();
            if(leaveDetail.getPics()!=null&&leaveDetail.getPics().size()>0){
                for(int i=0;i<leaveDetail.getPics().size();i++)
                {
                    String fileUrl = leaveDetail.getPics().get(i);
                    // Keeps the '/' and what follows it, matching the format the delete handler
                    // looks up.
                    String fileName = fileUrl.substring(fileUrl.lastIndexOf("/"));
                    uploadedImageNames.add(fileName);
                }
                imageAdapter.addPaths(leaveDetail.getPics());
            }

        }

    }

    @OnClick({R.id.csi_type, R.id.csi_start_time, R.id.csi_end_time,R.id.tv_next})
    public void onViewClicked(View view) {
        // Ignores a tap that arrives too soon after the previous one, so a double tap cannot open
        // two pickers or start two uploads.
        if (ClickThrottle.isDoubleClick()) {return;}
        switch (view.getId()) {
            case R.id.csi_start_time:
                this.pickingStartTime = true;
                // Opens the wheel at the time already shown in the field, or at the current time
                // when the field is empty.
                this.timePickerBuilder.setCurrentMillseconds(TextUtils.isEmpty(this.csiStartTime.getContentText()) ? System.currentTimeMillis() :
                        DateUtils2.parseDateWithPattern(this.csiStartTime.getContentText(), "yyyy年MM月dd日 HH:mm"));
                this.timePickerDialog = timePickerBuilder.build();
                this.timePickerDialog.show(getSupportFragmentManager(), "time_all");
                break;
            case R.id.csi_end_time:
                this.pickingStartTime = false;
                this.timePickerBuilder.setCurrentMillseconds(TextUtils.isEmpty(this.csiEndTime.getContentText()) ? System.currentTimeMillis() :
                        DateUtils2.parseDateWithPattern(this.csiEndTime.getContentText(), "yyyy年MM月dd日 HH:mm"));
                this.timePickerDialog = this.timePickerBuilder.build();
                this.timePickerDialog.show(getSupportFragmentManager(), "time_all");
                break;
            case R.id.csi_type:
                this.showLeaveTypePicker();
                break;
            case R.id.tv_next:
                //上传图片后再跳转
                if(checkFormValid()){
                    // With no pending local files the request goes straight to the next screen,
                    // carrying only the existing server names.
                    if(localImagePaths==null||localImagePaths.size()<=0){
                        removeDuplicates(uploadedImageNames);
                        Intent intent=new Intent();
                        Bundle bundle=new Bundle();
                        String hours=csiHour.getLabelValue();
                        try{
                            leaveHours=Float.parseFloat(hours);
                        }catch (Exception e){
                        }
                        bundle.putParcelable("data", new LeaveAddTempEntity(
                                leaveTypeId,startTimeMillis,endTimeMillis,sourceType,leaveHours,editReason.getText().toString()
                            ,leaveId,uploadedImageNames));
                        intent.putExtras(bundle);
                        navigateTo(TeacherLeavePersonAddActivity.class.getName(),intent);
                    }else{
                        // The upload continues asynchronously: token, then onTokenReceived, then
                        // onAllUploaded, which performs the navigation.
                        imageUploader.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
                    }

                }


                break;
        }
    }
    /**
     * Removes repeats in place, keeping first occurrences in order; e.g. [a, b, a] becomes [a, b].
     */
    public void removeDuplicates(List<String> list){
        Set<String>set=new HashSet<>();
        List<String> listWithoutDuplicates = new ArrayList<>();
        for(String element:list){
            if(set.add(element))
            {
                listWithoutDuplicates.add(element);
            }
        }
        list.clear();
        list.addAll(listWithoutDuplicates);
    }

    @Override
    public void showLeaveEmpty() {
    }

    @Override
    public void showLeaveEmptyList() {
    }

    @Override
    public void showLeaveTypes(List<TeacherLeaveType> leaveTypes) {
        // A null result keeps any list already held.
        if (leaveTypes != null) {
            this.leaveTypes = leaveTypes;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg eventBusMsg) {
        // Closes this screen only for the "isReFresh" message with its change flag set.
        if (eventBusMsg.getMsg().equals("isReFresh")&&eventBusMsg.isChange()) {
            navigateFinish(this);
        }
    }

    @Override
    public void showLeaveDetail(TeacherLeaveDetailInfo usefulInfo) {
    }

    @Override
    public void showLeaveExamine(TeacherLeaveExamine examineInfo) {
    }

    @Override
    public void showLeaveExamineCopy(TeacherLeaveExamineAndCopy copyInfo) {
    }

    @Override
    public void showLeaveHours(LeaveHourEntity leaveHour) {
        // When hasRule is 1 the server hours are shown and locked; otherwise the field is cleared
        // and unlocked for manual entry.
        if(leaveHour.getHasRule()==1){
            csiHour.setLabelValue(leaveHour.getHours()+"");
            this.sourceType=0;
            this.leaveHours=leaveHour.getHours();
            csiHour.getLabelValueTx().setEnabled(false);
        }else{
            csiHour.setLabelValue("");
            csiHour.getLabelValueTx().setEnabled(true);
            csiHour.getLabelValueTx().setHint("请输入");
        }
    }

    @Override
    public void showLeaveRecord(TeacherLeaveRecord record) {
    }

    @Override
    public void showLeaveList(List<LeaveEntity> leaves) {
    }

    @Override
    public void showLeaveRefreshing() {
    }

    @Override
    public void hideLeaveRefreshing() {
    }

    @Override
    public void showLeaveSubmitting() {
    }

    @Override
    public void hideLeaveSubmitting() {
    }

    @Override
    public void showLeaveSuccess() {
    }

    @Override
    public void showLeaveFailure() {
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millis) {
        String tFMMsg= DateUtils2.formatDateWithPattern(millis,"yyyy年MM月dd日 HH:mm");
        if (this.pickingStartTime) {
            this.csiStartTime.setContentText(tFMMsg);
            // Stores seconds; picking one end first leaves the other at 0, which is 1970 and so
            // never counts as today below.
            this.startTimeMillis = millis/1000;
        } else {
            this.csiEndTime.setContentText(tFMMsg);
            this.endTimeMillis = millis/1000;
        }
        // Server hours are requested only when the start is today and the end is the same day;
        // e.g. start today 09:00, end today 12:00 triggers the request, while an end tomorrow
        // unlocks manual entry.
        if (DateUtils2.isSameDay(this.startTimeMillis*1000, System.currentTimeMillis(), TimeZone.getDefault()) && DateUtils2.isSameDay(this.startTimeMillis*1000, this.endTimeMillis*1000, TimeZone.getDefault())) {
            this.csiHour.getLabelValueTx().setEnabled(false);
            // The reply comes back through showLeaveHours, which fills or unlocks the field.
            this.mPresenter.loadLeaveHours(this.startTimeMillis, this.endTimeMillis);
        } else {
            this.csiHour.getLabelValueTx().setEnabled(true);
            this.csiHour.getLabelValueTx().setHint("请输入");
            this.csiHour.setLabelValue("");
        }

    }

    /**
     * Reuses the given list when non-null (clearing it) and fills start to end inclusive by step;
     * e.g. (0, 8, 1) yields nine values.
     */
    private List<Integer> buildRange(List<Integer> list, int start, int end, int step) {
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList();
        }

        for(int i = start; i <= end; i += step) {
            list.add(i);
        }

        return list;
    }
    private void showLeaveTypePicker() {
        if(leaveTypes!=null&&leaveTypes.size()>0){
            List<CharSequence> leaveTypesName = new ArrayList();
            Iterator lp = this.leaveTypes.iterator();

            while(lp.hasNext()) {
                TeacherLeaveType leaveType = (TeacherLeaveType)lp.next();
                leaveTypesName.add(leaveType.getTypeName());
            }

            WheelDialog wheelDialog = (new WheelDialog(this)).build().setCanceledOnTouchOutside(true);
            wheelDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                @Override
                public void onSelect(int id, CharSequence item) {
                    // Bounds check guards against an index outside the loaded types.
                    if (id >= 0 && id < leaveTypes.size()) {
                        csiType.setContentText(leaveTypes.get(id).getTypeName());
                        leaveTypeId = leaveTypes.get(id).getTypeId()+"";
                    }

                }
            });
            wheelDialog.setEntries(leaveTypesName);
            // Stays -1 when no type matches the current leaveTypeId, including when none has been
            // chosen.
            int position = -1;

            for(int i = 0; i < this.leaveTypes.size(); ++i) {
                if (this.leaveTypeId != null
                        && this.leaveTypeId.equals(String.valueOf(this.leaveTypes.get(i).getTypeId()))) {
                    position = i;
                    break;
                }
            }
            wheelDialog.showAt(position);
        }else{
            ToastHelper.getInstance(this).showBottomToast("没有可供选择的请假类型");
        }


    }

    private boolean checkFormValid(){
        if(TextUtils.isEmpty(csiType.getContentText())){
            ToastHelper.getInstance(this).showBottomToast("请选择请假类型");
            return false;
        }
        if(TextUtils.isEmpty(csiStartTime.getContentText())){
            ToastHelper.getInstance(this).showBottomToast("请选择请假开始时间");
            return false;
        }
        if(TextUtils.isEmpty(csiEndTime.getContentText())){
            ToastHelper.getInstance(this).showBottomToast("请选择请假结束时间");
            return false;
        }
        // Start and end are parsed from the displayed text; the request is rejected unless the
        // start text parses to an earlier time than the end text, so equal times fail.
        long endMills= DateUtils2.parseDateWithPattern(csiStartTime.getContentText(), "yyyy年MM月dd日 HH:mm");
        long startMills= DateUtils2.parseDateWithPattern(csiEndTime.getContentText(), "yyyy年MM月dd日 HH:mm");
        if(endMills>=startMills){
            ToastHelper.getInstance(this).showBottomToast("结束时间必须晚于开始时间");
            return false;
        }
        String hours=csiHour.getLabelValue();
        try{
            // Empty and literal "0" are rejected before parsing; "0.0" passes here but is caught
            // by the zero check after parsing.
            if(TextUtils.isEmpty(hours)){
                ToastHelper.getInstance(this).showBottomToast("请假时长不能都为0");
                return false;
            }if("0".equals(hours)){
                ToastHelper.getInstance(this).showBottomToast("请假时长不能都为0");
                return false;
            }
            leaveHours=Float.parseFloat(hours);
        }catch (Exception e){

        }
        if(leaveHours==0){
            ToastHelper.getInstance(this).showBottomToast("请假时长不能都为0");
            return false;
        }
        if(TextUtils.isEmpty(editReason.getText().toString())){
            ToastHelper.getInstance(this).showBottomToast("请输入请假理由");
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so the uploader can continue a pick that was waiting on a permission
        // prompt.
        imageUploader.handlePermissionResult(requestCode,permissions,grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The uploader reads the picker or camera result here and reports it through the pick
        // listener.
        imageUploader.handleActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Null check covers a teardown before initWidget created the uploader.
        if(imageUploader!=null){
            imageUploader.release();
        }
    }

}
