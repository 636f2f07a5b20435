/*
 * Shows a teacher's profile and lets it be edited and saved. initData asks the presenter to load
 * the profile for the current card id, and showTeacherInfo fills the display views and copies each
 * value into a matching field. The toolbar's right button switches to edit mode and reveals tap
 * targets. These open one shared wheel picker for coded choices or a date picker for dates, and
 * each callback stores the chosen index or "yyyy-MM-dd" string in a field and writes the text into
 * its display view. Submit copies those fields and three free-text inputs into the loaded entity
 * and saves it; showSaveSuccess then leaves edit mode and reloads.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.teacherInfoEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.TeacherInfoContract;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter.TeacherInfoPresenter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.util.DateUtils2;
import com.hjq.toast.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class teacherInfoActivity extends BaseBackActivity<TeacherInfoPresenter> implements TeacherInfoContract.View2 {
    /**
     * Display views for name, sex, age, teaching age, nation and current duty, in that order.
     * showTeacherInfo fills them by index, and the duty picker writes into index 5.
     */
    @BindViews({R.id.teacher_info_name, R.id.teacher_info_sex, R.id.teacher_info_age,
            R.id.teacher_info_teachingage, R.id.teacher_info_nation, R.id.teacher_info_currentduty})
    List<TextView> baseInfoList;
    /**
     * Display views for certificate type, its date, Mandarin level and its date. Pickers and
     * showTeacherInfo address them by index 0 to 3.
     */
    @BindViews({R.id.teacher_info_qualifications_type, R.id.teacher_info_qualifications_typedate,
            R.id.teacher_info_qualifications_level, R.id.teacher_info_qualifications_leveldate})
    List<TextView> teacherQualificationsList;
    @BindViews({R.id.teacher_info_title_bg, R.id.teacher_info_titledate_bg, R.id.teacher_info_appointmentdate_bg,
            R.id.teacher_info_rank_bg, R.id.teacher_info_rankdate_bg})
    List<TextView> teacherRankList;
    @BindViews({R.id.teacher_info_education_bg, R.id.teacher_info_educationdate_bg, R.id.teacher_info_degree_bg,
            R.id.teacher_info_degreedate_bg})
    List<TextView> teacherEducationList;
    @BindViews({R.id.teacher_info_political_bg, R.id.teacher_info_politicaldate_bg})
    List<TextView> teacherPoliticalList;
    /**
     * Tap targets for the qualification pickers. They stay hidden until onClickRight makes them
     * visible, and showSaveSuccess hides them again.
     */
    @BindViews({R.id.teacher_info_type_bg, R.id.teacher_info_typedate_bg, R.id.teacher_info_mandarinlevel_bg,
            R.id.teacher_info_mandarindate_bg})
    List<TextView> teacherQualificationsBgList;
    /**
     * Binds the same five ids as teacherRankList, so both lists refer to the same views.
     */
    @BindViews({R.id.teacher_info_title_bg, R.id.teacher_info_titledate_bg, R.id.teacher_info_appointmentdate_bg,
            R.id.teacher_info_rank_bg, R.id.teacher_info_rankdate_bg})
    List<TextView> teacherRankBgList;
    /**
     * Besides the picker targets, this list also holds the graduated-school and major EditTexts,
     * so edit mode and save toggle their visibility too.
     */
    @BindViews({R.id.teacher_info_education_bg, R.id.teacher_info_degree_bg, R.id.teacher_info_graduatedfrom,
            R.id.teacher_info_major, R.id.teacher_info_educationdate_bg, R.id.teacher_info_degreedate_bg})
    List<TextView> teacherEducationBgList;
    @BindViews({R.id.teacher_info_political_bg, R.id.teacher_info_politicaldate_bg})
    List<TextView> teacherPoliticalBgList;
    @BindView(R.id.teacher_info_empty)
    EmptyLayout teacher_info_empty;
    @BindView(R.id.teacher_info_post_bg)
    TextView teacher_info_post_bg;
    @BindView(R.id.teacher_info_graduatedfrom)
    EditText teacher_info_graduatedfrom;
    @BindView(R.id.teacher_info_major)
    EditText teacher_info_major;
    @BindView(R.id.teacher_info_assessment)
    EditText teacher_info_assessment;
    @BindView(R.id.teacher_info_submit)
    Button teacher_info_submit;
    @BindView(R.id.teacher_info_scrollview)
    ScrollView teacher_info_scrollview;

    /**
     * A single wheel dialog shared by every option picker. Each showOptionPicker call replaces its
     * listener and entries.
     */
    private WheelDialog optionDialog;

    private TimePickerDialog datePickerDialog;
    private TimePickerDialog.Builder datePickerBuilder;

    /**
     * The entity from the latest load. Submit writes the edited fields into this object and passes
     * it to the presenter, so it must be set by showTeacherInfo before submit runs.
     */
    private teacherInfoEntity teacherInfo;
    private String teacherName = "";
    private int sex = -1;
    private int age = -1;
    private int teachingAge = -1;
    private String nation = "";
    private int currentDuty = -1;
    /**
     * The stored duty code is the index into this array, so valid codes run from 0 to 3.
     */
    private String[] dutyOptions = {"暂无", "管理岗位", "专业技术岗-教师", "工勤岗位"};
    /**
     * Each coded field starts at -1 and each date at "". showTeacherInfo overwrites them with the
     * loaded values, and the pickers overwrite them with the user's choices.
     */
    private int teacherCertType = -1;
    private String teacherCertGetDate = "";
    private int mandarinChineseLevel = -1;
    private String mandarinChineseLevelGetDate = "";
    private String[] certTypeOptions = {"暂无", "幼儿园", "小学", "初级中学", "高级中学", "中等职业技术学校", "中等职业学校实习指导", "高等学校"};
    private String[] mandarinLevelOptions = {"暂无", "一级甲等", "一级乙等", "二级甲等", "二级乙等", "三级甲等", "三级乙等"};
    private int professor = -1;
    private String currentTitleGetDate = "";
    private String currentTitleAppointDate = "";
    private int currentPosition = -1;
    private String currentPositionAppointDate = "";
    /**
     * The picker position is stored directly as the code, so index 0 "暂无" means code 0.
     */
    private String[] titleOptions = {"暂无", "中小学高级教师(正高)", "中小学高级教师(副高)", "中小学一级教师", "中小学二级教师"};
    private String[] positionOptions = {"暂无", "专业技术岗位四级", "专业技术岗位五级", "专业技术岗位六级",
            "专业技术岗位七级", "专业技术岗位八级", "专业技术岗位九级", "专业技术岗位十级",
            "专业技术岗位十一级", "专业技术岗位十二级", "未定级"};
    private int education = -1;
    private String educationGetDate = "";
    private int topDegree = -1;
    private String degreeGetDate = "";
    private String graduatedSchool = "";
    private String major = "";
    /**
     * Unlike the other option arrays, this one has no "暂无" entry. Education codes are therefore
     * stored one higher than the picker position: choosing "本科" at position 2 stores 3.
     */
    private String[] educationOptions = {"高中", "专科", "本科", "硕士", "博士"};
    private String[] degreeOptions = {"暂无", "学士", "硕士", "博士"};
    private int politicalFace = -1;
    private String politicsGetDate = "";
    private String[] politicalOptions = {"群众", "中共党员", "中共预备党员", "共青团员", "民革党员", "民盟盟员", "民建会员", "民进会员", "农工党党员", "致公党党员", "九三学社社员", "台盟盟员", "无党派人士"};
    private String yearlyExamines = "";

    @Override
    protected void initInject() {
        // The presenter is given the empty layout.
        mPresenter = new TeacherInfoPresenter(teacher_info_empty);
    }

    @Override
    protected int getContentView() {
        return R.layout.teacherinfo_layout;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("个人信息");
        // Argument 1 is the normal state. onClickRight switches to 2 for editing, and
        // showSaveSuccess switches back to 1.
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("编辑");
        // The three free-text inputs start read-only: no focus, not focusable, disabled.
        // onClickRight reverses each of these steps.
        teacher_info_graduatedfrom.clearFocus();
        teacher_info_major.clearFocus();
        teacher_info_assessment.clearFocus();
        teacher_info_graduatedfrom.setFocusable(false);
        teacher_info_assessment.setFocusable(false);
        teacher_info_major.setFocusable(false);
        teacher_info_assessment.setEnabled(false);
        teacher_info_graduatedfrom.setEnabled(false);
        teacher_info_major.setEnabled(false);

        // Tapping outside the wheel dialog dismisses it without a selection, leaving the field and
        // its text unchanged.
        optionDialog = new WheelDialog(this).build().setCanceledOnTouchOutside(true);

        // earliest selectable date: 50 * 365 days back
        datePickerBuilder = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("")
                .setMaxMillseconds(System.currentTimeMillis())
                .setMinMillseconds(System.currentTimeMillis() - 1576800000000L)
                .setThemeColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.TextB_777777))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextSize(14)
                .setCyclic(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Tapping the empty or error layout retries the load and switches the layout to its
        // loading state while the request runs.
        teacher_info_empty.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
                teacher_info_empty.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Enters edit mode. Nothing in this method changes field values; it only exposes the
        // pickers and makes the text inputs editable.
        mToolbar.showRightNav(2);
        teacher_info_post_bg.setVisibility(View.VISIBLE);
        for (int i = 0; i < teacherQualificationsBgList.size(); i++) {
            teacherQualificationsBgList.get(i).setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < teacherRankBgList.size(); i++) {
            teacherRankBgList.get(i).setVisibility(View.VISIBLE);
        }
        // Focusable-in-touch-mode has to be set as well as focusable, or the EditTexts could not
        // take focus from a touch after being made non-focusable at init.
        teacher_info_graduatedfrom.setFocusableInTouchMode(true);
        teacher_info_major.setFocusableInTouchMode(true);
        teacher_info_assessment.setFocusableInTouchMode(true);
        teacher_info_graduatedfrom.setFocusable(true);
        teacher_info_assessment.setFocusable(true);
        teacher_info_major.setFocusable(true);
        teacher_info_graduatedfrom.setEnabled(true);
        teacher_info_assessment.setEnabled(true);
        teacher_info_major.setEnabled(true);
        for (int i = 0; i < teacherEducationBgList.size(); i++) {
            teacherEducationBgList.get(i).setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < teacherPoliticalBgList.size(); i++) {
            teacherPoliticalBgList.get(i).setVisibility(View.VISIBLE);
        }
        // While editing, the assessment box gets a bordered background and a hint showing the
        // expected per-year format. showSaveSuccess restores the ripple background and clears the
        // hint.
        teacher_info_assessment.setBackgroundResource(R.drawable.all_radius10_white_border);
        teacher_info_assessment.setHint("格式为：2018年“优秀或合格”、2019年“优秀或合格”、2020年“优秀或合格”");
        teacher_info_submit.setVisibility(View.VISIBLE);
        // Makes the name view able to take focus and gives it focus, so edit mode opens with focus
        // at the top of the form.
        baseInfoList.get(0).setFocusableInTouchMode(true);
        baseInfoList.get(0).setFocusable(true);
        baseInfoList.get(0).setEnabled(true);
        baseInfoList.get(0).requestFocus();
    }

    @Override
    protected void initData() {
        super.initData();
        // The result is rendered by this view's contract methods, such as showTeacherInfo on
        // success and showLoadFailed on failure. The retry handler and showSaveSuccess both reuse
        // this call.
        mPresenter.loadTeacherInfo(this, UserStore.instance(this).getCurrentCardId());
    }

    @OnClick({R.id.teacher_info_post_bg, R.id.teacher_info_type_bg, R.id.teacher_info_typedate_bg, R.id.teacher_info_mandarinlevel_bg,
            R.id.teacher_info_mandarindate_bg, R.id.teacher_info_title_bg, R.id.teacher_info_titledate_bg, R.id.teacher_info_appointmentdate_bg,
            R.id.teacher_info_rank_bg, R.id.teacher_info_rankdate_bg, R.id.teacher_info_education_bg, R.id.teacher_info_educationdate_bg, R.id.teacher_info_degree_bg,
            R.id.teacher_info_degreedate_bg, R.id.teacher_info_political_bg, R.id.teacher_info_politicaldate_bg, R.id.teacher_info_submit})
    public void onViewClicked(View view) {
        // Each picker tap passes a type number. Odd and even numbers interleave option and date
        // pickers in form order (1, 2, 4, 6, 9, 11, 13, 15 are options; the rest up to 16 are
        // dates), and the callbacks switch on the same numbers to decide which field to update.
        switch (view.getId()) {
            case R.id.teacher_info_post_bg:
                showOptionPicker(1, dutyOptions, baseInfoList.get(5));
                break;
            case R.id.teacher_info_type_bg:
                showOptionPicker(2, certTypeOptions, teacherQualificationsList.get(0));
                break;
            case R.id.teacher_info_typedate_bg:
                showDatePicker(3, teacherQualificationsList.get(1));
                break;
            case R.id.teacher_info_mandarinlevel_bg:
                showOptionPicker(4, mandarinLevelOptions, teacherQualificationsList.get(2));
                break;
            case R.id.teacher_info_mandarindate_bg:
                showDatePicker(5, teacherQualificationsList.get(3));
                break;
            case R.id.teacher_info_title_bg:
                showOptionPicker(6, titleOptions, teacherRankList.get(0));
                break;
            case R.id.teacher_info_titledate_bg:
                showDatePicker(7, teacherRankList.get(1));
                break;
            case R.id.teacher_info_appointmentdate_bg:
                showDatePicker(8, teacherRankList.get(2));
                break;
            case R.id.teacher_info_rank_bg:
                showOptionPicker(9, positionOptions, teacherRankList.get(3));
                break;
            case R.id.teacher_info_rankdate_bg:
                showDatePicker(10, teacherRankList.get(4));
                break;
            case R.id.teacher_info_education_bg:
                showOptionPicker(11, educationOptions, teacherEducationList.get(0));
                break;
            case R.id.teacher_info_educationdate_bg:
                showDatePicker(12, teacherEducationList.get(1));
                break;
            case R.id.teacher_info_degree_bg:
                showOptionPicker(13, degreeOptions, teacherEducationList.get(2));
                break;
            case R.id.teacher_info_degreedate_bg:
                showDatePicker(14, teacherEducationList.get(3));
                break;
            case R.id.teacher_info_political_bg:
                showOptionPicker(15, politicalOptions, teacherPoliticalList.get(0));
                break;
            case R.id.teacher_info_politicaldate_bg:
                showDatePicker(16, teacherPoliticalList.get(1));
                break;
            case R.id.teacher_info_submit:
                // Only the editable fields are written back. Name, sex, age, teaching age and
                // nation keep whatever the loaded entity already holds.
                teacherInfo.setCurrentDuty(currentDuty);
                teacherInfo.setTeacherCertType(teacherCertType);
                teacherInfo.setTeacherCertGetDate(teacherCertGetDate);
                teacherInfo.setMandarinChineseLevel(mandarinChineseLevel);
                teacherInfo.setMandarinChineseLevelGetDate(mandarinChineseLevelGetDate);
                teacherInfo.setProfessor(professor);
                teacherInfo.setCurrentTitleGetDate(currentTitleGetDate);
                teacherInfo.setCurrentTitleAppointDate(currentTitleAppointDate);
                teacherInfo.setCurrentPosition(currentPosition);
                teacherInfo.setCurrentPositionAppointDate(currentPositionAppointDate);
                teacherInfo.setEducation(education);
                teacherInfo.setEducationGetDate(educationGetDate);
                teacherInfo.setTopDegree(topDegree);
                teacherInfo.setDegreeGetDate(degreeGetDate);
                // The free-text fields are read from their EditTexts at submit time, while
                // picker-backed fields were already updated when each selection was made.
                graduatedSchool = teacher_info_graduatedfrom.getText().toString();
                teacherInfo.setGraduatedSchool(graduatedSchool);
                major = teacher_info_major.getText().toString();
                teacherInfo.setMajor(major);
                teacherInfo.setPoliticalFace(politicalFace);
                teacherInfo.setPoliticsGetDate(politicsGetDate);
                yearlyExamines = teacher_info_assessment.getText().toString();
                teacherInfo.setYearlyExamines(yearlyExamines);
                // On success, showSaveSuccess leaves edit mode and reloads from the presenter.
                mPresenter.saveTeacherInfo(this, teacherInfo);
                break;
        }
    }


    protected void showOptionPicker(final int type, String[] options, final TextView textView) {
        // The listener is replaced on each call, so the type and target view captured here belong
        // to the picker opened most recently. A type with no case below only updates the view's
        // text.
        optionDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int position, CharSequence value) {
                switch (type) {
                    case 1:
                        currentDuty = position;
                        break;
                    case 2:
                        teacherCertType = position;
                        break;
                    case 4:
                        mandarinChineseLevel = position;
                        break;
                    case 6:
                        professor = position;
                        break;
                    case 9:
                        currentPosition = position;
                        break;
                    case 11:
                        // Stores the 1-based education code that showTeacherInfo expects. Picking
                        // "高中" at position 0 stores 1.
                        education = position + 1;
                        break;
                    case 13:
                        topDegree = position;
                        break;
                    case 15:
                        politicalFace = position;
                        break;
                }
                // The view shows the chosen option text, while the field keeps the numeric code.
                textView.setText(value);
            }
        });
        // The entries are replaced on every call, so the same dialog shows a different option list
        // for each field.
        optionDialog.setEntries(new ArrayList<CharSequence>(Arrays.asList(options)));
        optionDialog.show();
    }

    protected void showDatePicker(final int type, final TextView textView) {
        // Every date picker opens on today's date, not on the field's current value.
        datePickerBuilder.setCurrentMillseconds(System.currentTimeMillis());
        datePickerBuilder.setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                // The field and the view both get the same "yyyy-MM-dd" string, for example
                // "2019-09-01", which submit sends unchanged.
                String setDateString = DateUtils2.formatDateWithPattern(millseconds, "yyyy-MM-dd");
                switch (type) {
                    case 3:
                        teacherCertGetDate = setDateString;
                        break;
                    case 5:
                        mandarinChineseLevelGetDate = setDateString;
                        break;
                    case 7:
                        currentTitleGetDate = setDateString;
                        break;
                    case 8:
                        currentTitleAppointDate = setDateString;
                        break;
                    case 10:
                        currentPositionAppointDate = setDateString;
                        break;
                    case 12:
                        educationGetDate = setDateString;
                        break;
                    case 14:
                        degreeGetDate = setDateString;
                        break;
                    case 16:
                        politicsGetDate = setDateString;
                        break;
                }
                textView.setText(setDateString);
            }
        });
        // A new dialog is built each time from the shared builder, so it uses the callback set
        // just above.
        datePickerDialog = datePickerBuilder.build();
        datePickerDialog.show(getSupportFragmentManager(), "年月日");
    }


    /**
     * Fills every display view and mirrors each loaded value into its field, so a submit with no
     * edits sends back the loaded values. Only the duty lookup is wrapped in try/catch. The other
     * coded lookups index their option arrays directly, so each stored code must fall inside its
     * array's range.
     */
    @Override
    public void showTeacherInfo(teacherInfoEntity teacherInfo) {
        this.teacherInfo = teacherInfo;
        baseInfoList.get(0).setText(String.format("姓名: %s", teacherInfo.getName()));
        teacherName = teacherInfo.getName();
        // A sex value of 1 shows "男"; any other value shows "女".
        baseInfoList.get(1).setText(String.format("性别: %s", teacherInfo.getSex() == 1 ? "男" : "女"));
        sex = teacherInfo.getSex();
        baseInfoList.get(2).setText(String.format("年龄: %s", teacherInfo.getAge()));
        age = teacherInfo.getAge();
        baseInfoList.get(3).setText(String.format("教龄: %s", teacherInfo.getTeachingAge()));
        teachingAge = teacherInfo.getTeachingAge();
        baseInfoList.get(4).setText(String.format("民族: %s", teacherInfo.getNation()));
        nation = teacherInfo.getNation();
        // If the duty lookup throws, the view keeps its previous text, and currentDuty is still
        // assigned on the next line.
        try {
            baseInfoList.get(5).setText(getDutyName(teacherInfo.getCurrentDuty()));
        } catch (Exception e) {
        }
        currentDuty = teacherInfo.getCurrentDuty();
        teacherQualificationsList.get(0).setText(certTypeOptions[teacherInfo.getTeacherCertType()]);
        teacherCertType = teacherInfo.getTeacherCertType();
        teacherQualificationsList.get(1).setText(teacherInfo.getTeacherCertGetDate());
        teacherCertGetDate = teacherInfo.getTeacherCertGetDate();
        teacherQualificationsList.get(2).setText(mandarinLevelOptions[teacherInfo.getMandarinChineseLevel()]);
        mandarinChineseLevel = teacherInfo.getMandarinChineseLevel();
        teacherQualificationsList.get(3).setText(teacherInfo.getMandarinChineseLevelGetDate());
        mandarinChineseLevelGetDate = teacherInfo.getMandarinChineseLevelGetDate();
        teacherRankList.get(0).setText(titleOptions[teacherInfo.getProfessor()]);
        professor = teacherInfo.getProfessor();
        teacherRankList.get(1).setText(teacherInfo.getCurrentTitleGetDate());
        currentTitleGetDate = teacherInfo.getCurrentTitleGetDate();
        teacherRankList.get(2).setText(teacherInfo.getCurrentTitleAppointDate());
        currentTitleAppointDate = teacherInfo.getCurrentTitleAppointDate();
        teacherRankList.get(3).setText(positionOptions[teacherInfo.getCurrentPosition()]);
        currentPosition = teacherInfo.getCurrentPosition();
        teacherRankList.get(4).setText(teacherInfo.getCurrentPositionAppointDate());
        currentPositionAppointDate = teacherInfo.getCurrentPositionAppointDate();
        // Education codes of zero or below show blank text. Otherwise the code is shifted back to
        // a 0-based index: code 3 gives (3 − 1) % 5 = 2, which is "本科", and code 6 wraps to index
        // 0.
        if (teacherInfo.getEducation() <= 0) {
            teacherEducationList.get(0).setText("");
        } else {
            teacherEducationList.get(0).setText(educationOptions[(teacherInfo.getEducation() - 1) % educationOptions.length]);
        }
        education = teacherInfo.getEducation();
        teacherEducationList.get(1).setText(teacherInfo.getEducationGetDate());
        educationGetDate = teacherInfo.getEducationGetDate();
        teacherEducationList.get(2).setText(degreeOptions[teacherInfo.getTopDegree()]);
        topDegree = teacherInfo.getTopDegree();
        teacherEducationList.get(3).setText(teacherInfo.getDegreeGetDate());
        degreeGetDate = teacherInfo.getDegreeGetDate();
        teacher_info_graduatedfrom.setText(teacherInfo.getGraduatedSchool());
        graduatedSchool = teacherInfo.getGraduatedSchool();
        teacher_info_major.setText(teacherInfo.getMajor());
        major = teacherInfo.getGraduatedSchool();
        teacherPoliticalList.get(0).setText(politicalOptions[teacherInfo.getPoliticalFace()]);
        politicalFace = teacherInfo.getPoliticalFace();
        teacherPoliticalList.get(1).setText(teacherInfo.getPoliticsGetDate());
        politicsGetDate = teacherInfo.getPoliticsGetDate();
        yearlyExamines = teacherInfo.getYearlyExamines();
        teacher_info_assessment.setText(teacherInfo.getYearlyExamines());
        // Scrolls back to the top after filling the form, then hides the empty layout so the
        // content shows.
        teacher_info_scrollview.scrollTo(0, 0);
        teacher_info_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    /**
     * Codes 0 to 3 are looked up in the option list using the duty stored on the loaded entity,
     * not the argument. Code 6 maps to the last entry, "工勤岗位". Every other code shows "暂无".
     */
    private String getDutyName(int dutyCode) {
        // For code 6, the index is dutyOptions.length − 1 = 3.
        switch (dutyCode) {
            case 0:
            case 1:
            case 2:
            case 3:
                return dutyOptions[teacherInfo.getCurrentDuty()];
            case 6:
                return dutyOptions[dutyOptions.length - 1];
            default:
                return "暂无";
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoadFailed() {
        // Switches the empty layout to its network-error state. Tapping it then retries the load
        // through the listener set in initListener.
        teacher_info_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    /**
     * Called after a successful save. It reverses every edit-mode change from onClickRight: the
     * picker targets are hidden, and the text inputs lose focus and become non-focusable and
     * disabled.
     */
    @Override
    public void showSaveSuccess() {
        ToastUtils.show("保存成功");
        mToolbar.setTitleText("个人信息");
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("编辑");
        teacher_info_post_bg.setVisibility(View.GONE);
        for (int i = 0; i < teacherQualificationsBgList.size(); i++) {
            teacherQualificationsBgList.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < teacherRankBgList.size(); i++) {
            teacherRankBgList.get(i).setVisibility(View.GONE);
        }
        teacher_info_graduatedfrom.clearFocus();
        teacher_info_major.clearFocus();
        teacher_info_assessment.clearFocus();
        teacher_info_graduatedfrom.setFocusable(false);
        teacher_info_major.setFocusable(false);
        teacher_info_assessment.setFocusable(false);
        teacher_info_graduatedfrom.setEnabled(false);
        teacher_info_major.setEnabled(false);
        teacher_info_assessment.setEnabled(false);
        for (int i = 0; i < teacherEducationBgList.size(); i++) {
            teacherEducationBgList.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < teacherPoliticalBgList.size(); i++) {
            teacherPoliticalBgList.get(i).setVisibility(View.GONE);
        }
        teacher_info_submit.setVisibility(View.GONE);
        teacher_info_assessment.setBackgroundResource(R.drawable.white_bg_ripple);
        teacher_info_assessment.setHint("");
        // Reloads the profile so the form shows the saved values as the presenter returns them.
        initData();
    }
}
