/*
 * Screen for entering, viewing and editing one student's examination record for a date. The intent
 * extras decide the mode. With both a student id and a date, it asks the presenter for the stored
 * record and starts read-only. Otherwise it asks for the quota definitions and starts as a blank
 * form with defaults. The presenter answers through the View2 callbacks, which fill the adapter
 * and the evaluation views. The right toolbar button first switches read-only mode into editing,
 * then on a later press validates the quotas and submits what the adapter items and text views
 * hold.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.CommonBodyExaminationQuotasEntity;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.TeacherBodyExaminationPersonalDetailBean;
import com.company.lepayTeacher.ui.activity.studentExperienceData.adapter.AddRecordAdapter;
import com.company.lepayTeacher.ui.activity.studentExperienceData.contract.PersonalDetailContract;
import com.company.lepayTeacher.ui.activity.studentExperienceData.bodyExamination.BodyExaminationDetailPresenter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.util.DateUtils2;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddRecordActivity extends BaseBackActivity<BodyExaminationDetailPresenter> implements PersonalDetailContract.View2, OnDateSetListener {
    @BindView(R.id.base_toolbar)
    FamiliarToolbar baseToolbar;
    @BindView(R.id.tv_aar_date)
    TextView tvAarDate;
    @BindView(R.id.ll_aar_date)
    LinearLayout llAarDate;
    @BindView(R.id.rv_aar)
    RecyclerView rvAar;
    @BindView(R.id.et_aar_other)
    EditText etAarOther;
    @BindView(R.id.ll_aar_other)
    LinearLayout llAarOther;
    @BindView(R.id.tv_aar_evaluation)
    TextView tvAarEvaluation;
    @BindView(R.id.ll_aar_evaluation)
    LinearLayout llAarEvaluation;
    @BindView(R.id.tv_aar_suggest)
    TextView tvAarSuggest;
    @BindView(R.id.tv_aar_evaluation_description)
    TextView tvAarEvaluationDescription;
    @BindView(R.id.et_aar_evaluation_suggest)
    EditText etAarEvaluationSuggest;
    @BindView(R.id.tv_aar_add)
    TextView tvAarAdd;
    private AddRecordAdapter adapter;
    private String studentId;
    /**
     * Date from the intent; non-empty together with studentId means an existing record is loaded.
     * When empty at submit, onClickRight fills it from the date text view.
     */
    private String date;
    private List<TeacherBodyExaminationPersonalDetailBean.Quotas> quotaList = new ArrayList<>();
    @BindView(R.id.el_aar)
    EmptyLayout elAar;
    private TimePickerDialog datePicker;
    /**
     * True while the screen is read-only; onClickRight clears it, after which item clicks, the
     * evaluation row and the next right-button press act as in editing.
     */
    private boolean isDetail = false;
    private boolean isEvaluation = false;
    /**
     * Second date sent on submit: the date text for an existing record, or null for a new one.
     */
    private String recordDate;
    private boolean hasChanges = false;
    private int evaluationType;
    private String evaluationSuggest;
    private String otherRecord;
    private TeacherBodyExaminationPersonalDetailBean.Quotas selectedQuota;
    /**
     * Set by the item click handler just before showOptionDialog, which reads it to choose the
     * pair of choices.
     */
    private boolean useYesNoOptions;

    @Override
    protected void initInject() {
        mPresenter = new BodyExaminationDetailPresenter(this);
        Intent intent = getIntent();
        studentId = intent.getStringExtra("studentId");
        date = intent.getStringExtra("date");
        // Both flags default to false, so a launch without them opens the add form.
        isDetail = intent.getBooleanExtra("isDetail", false);
        isEvaluation = intent.getBooleanExtra("isEvaluation", false);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        adapter = new AddRecordAdapter(this, isDetail);
        rvAar.setLayoutManager(new LinearLayoutManager(this));
        rvAar.setNestedScrollingEnabled(false);
        rvAar.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                selectedQuota = adapter.getItem(position);
                // Only int quotas that carry options open the choice dialog, and only outside
                // read-only mode; any other click does nothing here.
                if ("int".equals(selectedQuota.getValueType())) {
                    if (selectedQuota.getOptions() != null) {
                        if (!isDetail) {
                            // The label 龋齿 gets the 有/无 pair and every other label gets 正常/异常;
                            // both pairs map to the codes 1 and 2 in showOptionDialog.
                            if (selectedQuota.getLabel().equals("龋齿")) {
                                useYesNoOptions = true;
                            } else {
                                useYesNoOptions = false;
                            }
                            showOptionDialog(position);
                        }
                    }
                }
            }
        });
        mToolbar.setRightShowType(1);
        if (isDetail) {
            mToolbar.setTitleText("查看记录");
            mToolbar.setNormalRightText("编辑");
            etAarEvaluationSuggest.setEnabled(false);
            // In read-only mode the evaluation block appears only when the caller passed
            // isEvaluation.
            if (isEvaluation) {
                tvAarAdd.setVisibility(View.GONE);
                llAarEvaluation.setVisibility(View.VISIBLE);
                tvAarSuggest.setVisibility(View.VISIBLE);
                etAarEvaluationSuggest.setVisibility(View.VISIBLE);
            } else {
                tvAarAdd.setVisibility(View.GONE);
                llAarEvaluation.setVisibility(View.GONE);
                tvAarSuggest.setVisibility(View.GONE);
                etAarEvaluationSuggest.setVisibility(View.GONE);
            }
        } else {
            mToolbar.setTitleText("添加记录");
            tvAarAdd.setVisibility(View.VISIBLE);
            tvAarSuggest.setVisibility(View.GONE);
            llAarEvaluation.setVisibility(View.GONE);
            etAarEvaluationSuggest.setVisibility(View.GONE);
            etAarEvaluationSuggest.setEnabled(true);
            mToolbar.setNormalRightText("确定");
        }
        // Without an intent date the view shows today's date in yyyy-MM-dd form, which a new
        // record later submits as its date.
        if (date != null && !date.equals("")) {
            tvAarDate.setText(date);
        } else {
            tvAarDate.setText(DateUtils2.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd"));
        }
        // The picker sets only year, month and day; its result arrives in onDateSet.
        datePicker = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setType(Type.YEAR_MONTH_DAY)
                .setThemeColor(getResources().getColor(R.color.title_blue))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .setCallBack(this)
                .build();
    }

    @Override
    protected void initData() {
        super.initData();
        // Both extras must be non-null and non-empty to load an existing record; if either is
        // missing, the blank quota list is loaded instead.
        if (studentId != null && date != null && !studentId.equals("") && !date.equals("")) {
            mPresenter.loadPersonalDetail(studentId, date);
        } else {
            mPresenter.loadQuotas();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_record;
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // The first press in read-only mode unlocks the form instead of saving; the next press
        // takes the else branch and submits.
        if (isDetail) {
            isDetail = false;
            mToolbar.setTitleText("编辑记录");
            tvAarDate.setEnabled(true);
            llAarDate.setEnabled(true);
            etAarOther.setEnabled(true);
            etAarEvaluationSuggest.setEnabled(true);
            tvAarAdd.setVisibility(View.GONE);
            llAarEvaluation.setVisibility(View.VISIBLE);
            tvAarSuggest.setVisibility(View.VISIBLE);
            etAarEvaluationSuggest.setVisibility(View.VISIBLE);
            mToolbar.setNormalRightText("确定");
            adapter.setReadOnly(false);
            adapter.notifyDataSetChanged();
            // Shows the 请选择 placeholder when no evaluation was loaded; that text maps to
            // evaluationType 0 on submit.
            if (TextUtils.isEmpty(tvAarEvaluation.getText().toString())) {
                tvAarEvaluation.setText("请选择");
            }
            // Without an existing evaluation the row stays visible for picking, but the suggestion
            // stays hidden until showEvaluationDialog reveals it.
            if (!isEvaluation) {
                llAarEvaluation.setVisibility(View.VISIBLE);
                tvAarSuggest.setVisibility(View.GONE);
                etAarEvaluationSuggest.setVisibility(View.GONE);

            }
        } else {
            // Free-text fields are trimmed; an empty field is sent as an empty string.
            otherRecord = "" + etAarOther.getText().toString().trim();
            evaluationSuggest = "" + etAarEvaluationSuggest.getText().toString().trim();
            recordDate = tvAarDate.getText().toString().trim();
            // The evaluation label maps to a code: 体格发育正常 gives 1, 体弱儿童 gives 2, 肥胖儿童 gives 3, and
            // anything else, including 请选择 or an empty view, gives 0.
            if (tvAarEvaluation.getText().toString().trim().equals("体格发育正常")) {
                evaluationType = 1;
            } else if (tvAarEvaluation.getText().toString().trim().equals("体弱儿童")) {
                evaluationType = 2;
            } else if (tvAarEvaluation.getText().toString().trim().equals("肥胖儿童")) {
                evaluationType = 3;
            } else {
                evaluationType = 0;
            }
            // For a new record the date in the view becomes date and recordDate is sent as null.
            // The current time is used only if the view is empty. For an existing record, date
            // keeps the intent value and recordDate carries the date shown, which may have been
            // changed in the picker.
            if (TextUtils.isEmpty(date)) {
                date = DateUtils2.formatDate(System.currentTimeMillis());
                if (!TextUtils.isEmpty(recordDate)) {
                    date = recordDate;
                }
                recordDate = null;
            }
            List<TeacherBodyExaminationPersonalDetailBean.Quotas> items = adapter.getItems();
            // Any quota with an empty value stops submission with a tip. showQuotas gives int
            // quotas a default, so on a new form only the non-int quotas start empty.
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.isEmpty(items.get(i).getValue())) {
                    tips("必填项未填写");
                    return;
                }
            }

            mPresenter.submitQuotas(studentId, date, recordDate, evaluationType, evaluationSuggest, otherRecord, adapter.getItems());
        }

    }

    /**
     * Builds a two-entry wheel and writes the choice into the item at position as a code: 正常 or 有
     * gives "1", and 异常 or 无 gives "2". useYesNoOptions must be set before the call.
     */
    public void showOptionDialog(int position) {
        List<CharSequence> options1 = new ArrayList<>();
        if (useYesNoOptions) {
            options1.add("有");
            options1.add("无");
        } else {
            options1.add("正常");
            options1.add("异常");
        }
        WheelDialog wheelDialog = new WheelDialog(this).build().setCanceledOnTouchOutside(true);
        wheelDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int id, CharSequence s) {
                if (("" + s).equals("正常") || ("" + s).equals("有")) {
                    adapter.getItem(position).setValue("1");
                } else {
                    adapter.getItem(position).setValue("2");
                }
                // Refreshes only that row, passing the item as payload.
                adapter.notifyItemChanged(position, adapter.getItem(position));
            }

        });
        wheelDialog.setEntries(options1);
        wheelDialog.showAt(-1);
    }

    /**
     * Choosing an evaluation sets its label and overwrites the suggestion box with a fixed
     * template, discarding any text typed there before. onClickRight later maps the label to a
     * code.
     */
    public void showEvaluationDialog() {
        List<CharSequence> options1 = new ArrayList<>();
        options1.add("体格发育正常");
        options1.add("体弱儿童");
        options1.add("肥胖儿童");
        WheelDialog wheelDialog = new WheelDialog(this).build().setCanceledOnTouchOutside(true);
        wheelDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int id, CharSequence s) {
                if (("" + s).equals("体格发育正常")) {
                    tvAarEvaluation.setText("体格发育正常");
                    etAarEvaluationSuggest.setText("1.体格发育正常，请继续保持");
                    etAarEvaluationSuggest.setVisibility(View.VISIBLE);
                } else if (("" + s).equals("体弱儿童")) {
                    tvAarEvaluation.setText("体弱儿童");
                    etAarEvaluationSuggest.setText("1、家长积极共同配合，进行个案管理，加强儿童的日常观察和保育护理。\n" +
                            "2、根据季节变化做好防暑及保暖工作；及时帮助擦汗及穿脱衣服。\n" +
                            "3、在家合理膳食，进餐时观察食欲，鼓励吃完自己的一份饭菜，睡觉时重点观察，做好照顾，及时盖被、擦汗、起床时及时穿衣，避免因受凉而感冒；\n" +
                            "4、户外活动时及时增减衣服，酌情调整活动量。在体格锻炼中保育跟上，注意活动量和运动强度、活动与休息交替。\n");
                    etAarEvaluationSuggest.setVisibility(View.VISIBLE);
                } else if (("" + s).equals("肥胖儿童")) {
                    tvAarEvaluation.setText("肥胖儿童");
                    etAarEvaluationSuggest.setText("1、进行个案管理；2、分析引起肥胖的原因，进行有针对性的干预；3、家园互动，改变儿童不良的饮食习惯，生活习惯及行为习惯;\n" +
                            "保证一日生活中的锻炼时间，并应适当增加活动量。");
                    etAarEvaluationSuggest.setVisibility(View.VISIBLE);
                }
                // The suggestion title and box are shown after every choice.
                tvAarSuggest.setVisibility(View.VISIBLE);
                etAarEvaluationSuggest.setVisibility(View.VISIBLE);
            }

        });
        wheelDialog.setEntries(options1);
        wheelDialog.showAt(-1);
    }

    /**
     * Converts each quota definition into a record item and appends it to quotaList, which becomes
     * the adapter data. int quotas get a default: "2" for the label 龋齿 (matching 无 in
     * showOptionDialog) and "1" for the others (matching 正常). Non-int quotas start with no value.
     */
    @Override
    public void showQuotas(List<CommonBodyExaminationQuotasEntity> list) {

        for (int i = 0; i < list.size(); i++) {
            TeacherBodyExaminationPersonalDetailBean.Quotas entity = new TeacherBodyExaminationPersonalDetailBean.Quotas();
            entity.setLabel(list.get(i).getLabel());
            entity.setKey(list.get(i).getKey());
            entity.setOptions(list.get(i).getOptions());
            entity.setUnit(list.get(i).getUnit());
            entity.setValueType(list.get(i).getValueType());
            if (list.get(i).getLabel().equals("龋齿")) {
                if ("int".equals(list.get(i).getValueType())) {
                    entity.setValue("2");
                }
            } else {
                if ("int".equals(list.get(i).getValueType())) {
                    entity.setValue("1");
                }
            }
            quotaList.add(entity);
        }
        adapter.setData(quotaList);
    }

    /**
     * Loads a stored record: quotas go to the adapter as returned, and the evaluate code 1, 2 or 3
     * becomes its label; any other code leaves the view as it was. A null suggestion or other text
     * shows as empty.
     */
    @Override
    public void showPersonalDetail(TeacherBodyExaminationPersonalDetailBean bean) {
        List<TeacherBodyExaminationPersonalDetailBean.Quotas> quotas = bean.getQuotas();
        adapter.setData(quotas);
        switch (bean.getEvaluate()) {
            case "1":
                tvAarEvaluation.setText("体格发育正常");
                break;
            case "2":
                tvAarEvaluation.setText("体弱儿童");
                break;
            case "3":
                tvAarEvaluation.setText("肥胖儿童");
                break;
        }
        etAarEvaluationSuggest.setText(bean.getSuggest() == null ? "" : "" + bean.getSuggest());
        // Displays the intent date, not a date taken from the record.
        tvAarDate.setText("" + date);
        etAarOther.setText(bean.getOther() == null ? "" : "" + bean.getOther());
        // The date row and the other-text box stay locked until onClickRight unlocks them.
        llAarDate.setEnabled(false);
        etAarOther.setEnabled(false);
    }

    /**
     * Posts a refresh message for subscribers on the default EventBus, then closes the screen.
     */
    @Override
    public void showSaveResult(Object result) {
        ToastHelper.getInstance(this).showBottomToast("添加成功");
        EventBus.getDefault().post(new EventBusMsg("event_bus_daily_record_refresh"));
        finish();
    }

    @Override
    public void showQuotasFailed() {

    }

    @Override
    public void showPersonalDetailFailed() {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * The date row opens the picker unless ClickThrottle reports a double click. The evaluation
     * row is ignored while read-only. The add button reveals the evaluation row with a 请选择
     * placeholder, keeps the suggestion hidden until an evaluation is picked, and hides itself.
     */
    @OnClick({R.id.ll_aar_date, R.id.ll_aar_evaluation, R.id.tv_aar_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_aar_date:
                if (ClickThrottle.isDoubleClick()) {
                } else {
                    showDatePicker();
                }
                break;
            case R.id.ll_aar_evaluation:
                if (isDetail) {
                    return;
                }
                showEvaluationDialog();
                break;
            case R.id.tv_aar_add:
                tvAarEvaluation.setText("请选择");
                llAarEvaluation.setVisibility(View.VISIBLE);
                tvAarSuggest.setVisibility(View.GONE);
                etAarEvaluationSuggest.setVisibility(View.GONE);
                tvAarAdd.setVisibility(View.GONE);
                break;
        }
    }

    private void showDatePicker() {//日期选择器
        datePicker.show(getSupportFragmentManager(), "month_day_hour_minute");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

        // The local date shadows the field, so only the text view changes; onClickRight reads the
        // date back from that view.
        String date = DateUtils2.formatDateWithPattern(millseconds, "yyyy-MM-dd");
        tvAarDate.setText(date);
    }
}
