/*
 * Shows one teacher honor record as a form in one of three modes picked by the "title" extra:
 * adding (新增荣誉), viewing (荣誉详情) or editing (编辑荣誉). A header row holds the category, name, issue
 * date, level and grade pickers, and teacherPlatformDetailAdapter renders the content rows below
 * it. Picking a category or name sets typeId and asks the presenter for that type's rows, which
 * come back through showContents. For an existing record, initData fetches it and showDetail fills
 * in the header and rows. Image rows go through PhotoUploader (pick, fetch token, upload, write
 * the answer back), and onSubmit validates the rows before passing the stored picker state to the
 * presenter.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.teacherHonorTypeListModel;
import com.company.lepayTeacher.model.entity.teacherPlatformDeatilModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.MyRecyclerView;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter.teacherPlatformDetailAdapter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter.teacherPlatformDetailProcessAdapter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.PlatformDetailContract;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter.TeacherPlatformDetailPresenter;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.util.DateUtils2;
import com.hjq.toast.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is the presenter's view and also the photo picker's pick and upload listener, so
 * all callbacks write into the fields declared below.
 */
public class teacherPlatformDetailActivity extends BaseBackActivity<TeacherPlatformDetailPresenter> implements
        PlatformDetailContract.View2, PhotoUploader.PickResultListener, PhotoUploader.UploadResultListener {

    @BindView(R.id.teacherplatform_detailactivity_emptylayout)
    EmptyLayout teacherplatform_detailactivity_emptylayout;
    @BindView(R.id.teacherplatform_detailactivity_list)
    RecyclerView teacherplatform_detailactivity_list;
    /**
     * Holds the intent value, where -1 means a new record. That value hides the process list,
     * skips loading in initData and is the only state in which category and name can be changed.
     */
    private int recordId = 0;
    /**
     * The selected honor type that is sent on submit. A value of 0 or less blocks submission,
     * which happens when a category with no items is chosen.
     */
    private int typeId = 0;
    private String title = "";
    /**
     * Both level fields store the picker index (1 to 5), or -1 when "无" (index 0) is chosen.
     * showDetail instead stores the server value, which it uses directly as a list index.
     */
    private int levelTypeIndex = -1;
    private int levelIndex = -1;
    private Activity activity = this;
    private TimePickerDialog pickerDialog;
    private TimePickerDialog.Builder pickerBuilder;
    private String answerDateTime = "";
    private String issueDate = "";
    /**
     * cateIds, cateNames and honorTypeLists are parallel lists built in initBundle, so one wheel
     * index addresses the same category in all three.
     */
    private ArrayList<Integer> cateIds = new ArrayList<>();
    private List<CharSequence> cateNames;
    private int selectedCateId = -1;
    private int selectedCateIndex = -1;
    private ArrayList<List<teacherHonorTypeListModel.ListBean>> honorTypeLists;
    /**
     * itemNames and itemBeans are parallel lists for the currently chosen category, so a wheel
     * index from the name picker maps straight to a bean's type id.
     */
    private List<CharSequence> itemNames = new ArrayList<>();
    private List<teacherHonorTypeListModel.ListBean> itemBeans = new ArrayList<>();
    private StylePicAdapter picAdapter;
    /**
     * These point to the content row being edited. The asynchronous picker and upload callbacks
     * use them to know which row receives the answer.
     */
    private teacherPlatformDeatilModel.ContentsBean currentPicBean;
    private teacherPlatformDeatilModel.ContentsBean currentDateBean;
    private ArrayList<teacherHonorTypeListModel> typeList;
    /**
     * These header views are set only when the header is bound. showDetail writes into them, so
     * the header must have been bound before detail data arrives.
     */
    private TextView typeTextView;
    private TextView nameTextView;
    private TextView dateTextView;
    private TextView levelTypeTextView;
    private TextView levelTextView;
    private teacherPlatformDetailAdapter adapter;
    private PhotoUploader photoPicker;
    public TextView processTextView;
    public MyRecyclerView processList;
    private LinearLayoutManager layoutManager;
    private teacherPlatformDetailProcessAdapter processAdapter;
    /**
     * One wheel dialog serves all four option pickers. Each click sets its own listener and
     * entries just before showing it, so the listener always matches the list on screen.
     */
    private WheelDialog optionDialog;

    @Override
    protected int getContentView() {
        return R.layout.teacherplatform_detailactivity_layout;
    }

    @Override
    protected void initInject() {
        // The presenter receives the bound empty layout, presumably so it can show loading and
        // error states there.
        mPresenter = new TeacherPlatformDetailPresenter(teacherplatform_detailactivity_emptylayout);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent2 = getIntent();
        if (intent2 != null) {
            title = intent2.getStringExtra("title");
            recordId = intent2.getIntExtra("recordId", -1);
            typeList = intent2.getParcelableArrayListExtra("typeList");
            if (typeList != null) {
                cateNames = new ArrayList<>();
                honorTypeLists = new ArrayList<>();
                // For each category, its name, id and item list are appended at the same index.
                // For example, typeList [A, B] gives cateNames [A.name, B.name] and cateIds
                // [A.cate, B.cate].
                for (int i = 0; i < typeList.size(); i++) {
                    cateNames.add(typeList.get(i).getCateName());
                    cateIds.add(typeList.get(i).getCate());
                    honorTypeLists.add(typeList.get(i).getList());
                }
            } else {
                return super.initBundle(bundle);
            }
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registers this activity for both pick and upload results. This is released in onDestroy.
        photoPicker = PhotoUploader.getOrCreateInstance(this);
        photoPicker.setPickListener(this);
        photoPicker.setUploadListener(this);
        adapter = new teacherPlatformDetailAdapter(activity);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        teacherplatform_detailactivity_list.setLayoutManager(layoutManager);
        optionDialog = new WheelDialog(this).build().setCanceledOnTouchOutside(true);
        mToolbar.setTitleText(title);
        // A switch on a String dereferences it, so the "title" extra must be present. Any title
        // other than the three listed leaves the adapter's default editability and the layout's
        // visibility unchanged.
        switch (title) {
            case "新增荣誉":
                adapter.setEditable(true);
                // In add mode there is nothing to load, so the empty layout is hidden. In the
                // other two modes it stays visible until showDetail hides it.
                teacherplatform_detailactivity_emptylayout.setVisibility(View.GONE);
                break;
            case "荣誉详情":
                adapter.setEditable(false);
                teacherplatform_detailactivity_emptylayout.setVisibility(View.VISIBLE);
                break;
            case "编辑荣誉":
                adapter.setEditable(true);
                teacherplatform_detailactivity_emptylayout.setVisibility(View.VISIBLE);
                break;
        }
        // The date picker builder is shared by the issue-date picker and the per-row date picker.
        // Its maximum is the current time, so future dates cannot be chosen; each caller sets the
        // type, start time and callback before building.
        pickerBuilder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setMaxMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.TextB_777777))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextSize(14)
                .setCyclic(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Tapping the empty layout retries the load through initData and switches the layout to
        // its loading state.
        teacherplatform_detailactivity_emptylayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
                teacherplatform_detailactivity_emptylayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });
        adapter.setHeaderProvider(new BaseRecyclerAdapter.TitleHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return adapter.new ViewHolderTitle(View.inflate(activity, R.layout.teacherplatform_detail_title, null));
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int i) {
                // Every header bind re-captures the views into fields, so the fields always point
                // to the currently bound header.
                teacherPlatformDetailAdapter.ViewHolderTitle holder2 = (teacherPlatformDetailAdapter.ViewHolderTitle) holder;
                processList = holder2.teacherplatform_detail_process;
                processTextView = holder2.teacherplatform_detail_processtext;//流程进度
                processList.setVisibility((recordId == -1) ? View.GONE : View.VISIBLE);
                typeTextView = holder2.teacherplatform_detail_type;//荣誉类别
                typeTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Category and name can only be changed on a new record.
                        if (recordId != -1) return;
                        optionDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                            @Override
                            public void onSelect(int index, CharSequence option) {
                                // Choosing a category clears all content rows and defaults to the
                                // category's first item, then loads that item's rows. If the
                                // category has no items, typeId becomes 0, so submit is refused
                                // until another category is picked.
                                if (index >= 0 && index < cateNames.size()) {
                                    holder2.teacherplatform_detail_type.setText(cateNames.get(index));//选中类型
                                    selectedCateId = cateIds.get(index);//选中id
                                    selectedCateIndex = index;
                                    adapter.clear();//先删除所有数据，下面重新赋值
                                    if (honorTypeLists.get(index).size() > 0) {//列表不为空
                                        itemBeans = honorTypeLists.get(index);
                                        typeId = itemBeans.get(0).getTypeId();//默认选中荣誉id
                                        holder2.teacherplatform_detail_name.setText(itemBeans.get(0).getName());
                                        itemNames.clear();

                                        for (int i = 0; i < itemBeans.size(); i++) {
                                            itemNames.add(itemBeans.get(i).getName());
                                        }
                                        //更新荣誉主体
                                        mPresenter.loadContents(UserStore.getInstance(activity).getToken(), typeId, activity);
                                    } else {
                                        typeId = 0;
                                        holder2.teacherplatform_detail_name.setText("");
                                    }
                                }
                            }
                        });
                        optionDialog.setEntries(cateNames);
                        optionDialog.show();
                    }
                });
                nameTextView = holder2.teacherplatform_detail_name;//荣誉名称
                nameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same new-record-only rule as the category picker. The picker opens only
                        // after a category has filled itemNames.
                        if (recordId != -1) return;
                        if (itemNames != null && itemNames.size() > 0) {
                            optionDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                                @Override
                                public void onSelect(int index, CharSequence option) {
                                    // The selected index maps to itemBeans at the same position.
                                    // Its type id replaces typeId, and the rows are reloaded for
                                    // it.
                                    if (index >= 0 && index < itemNames.size()) {
                                        holder2.teacherplatform_detail_name.setText(itemNames.get(index));
                                        typeId = itemBeans.get(index).getTypeId();//选中的层级id
                                        //更新荣誉主体
                                        mPresenter.loadContents(UserStore.getInstance(activity).getToken(), typeId, activity);
                                    }
                                }
                            });
                            optionDialog.setEntries(itemNames);
                            optionDialog.show();
                        }
                    }
                });

                dateTextView = holder2.teacherplatform_detail_date;//颁证日期
                dateTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The date, level and grade pickers follow the adapter's editable flag
                        // instead of recordId, so they also work in edit mode.
                        if (!adapter.isEditable()) return;
                        pickerBuilder.setType(Type.YEAR_MONTH_DAY);
                        // The picker opens at the previously chosen issue date, or at the current
                        // time when none has been set yet.
                        pickerBuilder.setCurrentMillseconds(TextUtils.isEmpty(issueDate) ? System.currentTimeMillis() : DateUtils2.toMillis(issueDate, "yyyy-MM-dd"));
                        pickerBuilder.setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // issueDate keeps the same "yyyy-MM-dd" text that is displayed and
                                // submitted, and onSubmit requires it to be non-empty.
                                issueDate = DateUtils2.format(millseconds, "yyyy-MM-dd");
                                holder2.teacherplatform_detail_date.setText(DateUtils2.format(millseconds, "yyyy-MM-dd"));
                            }
                        });
                        pickerDialog = pickerBuilder.build();
                        pickerDialog.show(getSupportFragmentManager(), "年月日");
                    }
                });
                levelTypeTextView = holder2.teacherplatform_detail_leveltype;//荣誉级别、0无 1国家级 2省级 3市级 4区级 5校级
                levelTypeTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!adapter.isEditable()) return;
                        ArrayList<CharSequence> dataList = new ArrayList<>();
                        optionDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                            @Override
                            public void onSelect(int index, CharSequence option) {
                                // Index 0 ("无") clears the text and stores -1. Any other index is
                                // stored as is, for example "省级" stores 2.
                                if (index == 0) {
                                    levelTypeIndex = -1;
                                    holder2.teacherplatform_detail_leveltype.setText("");
                                } else {
                                    levelTypeIndex = index;
                                    holder2.teacherplatform_detail_leveltype.setText(option);
                                }
                            }
                        });
                        dataList.add("无");
                        dataList.add("国家级");
                        dataList.add("省级");
                        dataList.add("市级");
                        dataList.add("区级");
                        dataList.add("校级");
                        optionDialog.setEntries(dataList);
                        optionDialog.show();
                    }
                });

                levelTextView = holder2.teacherplatform_detail_level;//荣誉等级、0无 1特等奖 2一等奖 3二等奖 4三等奖 5优秀奖
                levelTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!adapter.isEditable()) return;
                        ArrayList<CharSequence> dataList = new ArrayList<>();
                        optionDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                            @Override
                            public void onSelect(int index, CharSequence option) {
                                // Same mapping as the level picker: "无" gives -1, and for example
                                // "一等奖" gives 2.
                                if (index == 0) {
                                    levelIndex = -1;
                                    holder2.teacherplatform_detail_level.setText("");
                                } else {
                                    levelIndex = index;
                                    holder2.teacherplatform_detail_level.setText(option);
                                }
                            }
                        });
                        dataList.add("无");
                        dataList.add("特等奖");
                        dataList.add("一等奖");
                        dataList.add("二等奖");
                        dataList.add("三等奖");
                        dataList.add("优秀奖");
                        optionDialog.setEntries(dataList);
                        optionDialog.show();
                    }
                });
                holder2.bind();
            }
        });
        adapter.setFooterProvider(new BaseRecyclerAdapter.FooterHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return adapter.new ViewHolderFooter(View.inflate(activity, R.layout.teacherplatform_add_detail_footer, null));
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int i) {
                ((teacherPlatformDetailAdapter.ViewHolderFooter) holder).bind();
            }
        });

        teacherplatform_detailactivity_list.setAdapter(adapter);

        // Seeds the list with one row of question type 10, so the list is not empty before any
        // contents load. showContents and showDetail replace it.
        teacherPlatformDeatilModel.ContentsBean bean = new teacherPlatformDeatilModel.ContentsBean();
        bean.setQuestionType(10);
        List<teacherPlatformDeatilModel.ContentsBean> beans = new ArrayList<>();
        beans.add(bean);
        adapter.addAll(beans);

        adapter.setOnPicClickListener(new teacherPlatformDetailAdapter.OnPicClickListener() {
            @Override
            public void onPicClick(StylePicAdapter adapter2, int position, teacherPlatformDeatilModel.ContentsBean bean, int maxPick) {
                picAdapter = adapter2;
                currentPicBean = bean;
                // Only a click on the last picture cell acts. At the limit it shows a toast;
                // otherwise the picker is told the maximum and how many photos the row already
                // has.
                if (position == picAdapter.getItemCount() - 1) {
                    if (picAdapter.getPhotos().size() == maxPick) {
                        ToastUtils.show("最多只能添加" + maxPick + "张图片");
                    } else {
                        photoPicker.showMultiPickDialogHighRes(maxPick, picAdapter.getPhotos().size());
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new teacherPlatformDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(teacherPlatformDeatilModel.ContentsBean bean, int position) {
                // The row's position is stored on the bean so that the date callback can refresh
                // just that row.
                bean.setPosition(position);
                currentDateBean = bean;
                pickerBuilder.setType(Type.ALL);
                // One answerDateTime is shared by all date rows, so the picker opens at whatever
                // date was last picked in any row, with minute precision.
                pickerBuilder.setCurrentMillseconds(TextUtils.isEmpty(answerDateTime) ? System.currentTimeMillis() : DateUtils2.toMillis(answerDateTime, "yyyy-MM-dd HH:mm"));
                pickerBuilder.setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        answerDateTime = DateUtils2.format(millseconds, "yyyy-MM-dd HH:mm");
                        currentDateBean.setAnswer(answerDateTime);
                        adapter.notifyItemChanged(currentDateBean.getPosition());
                    }
                });
                pickerDialog = pickerBuilder.build();
                pickerDialog.show(getSupportFragmentManager(), "ALL");
            }
        });
        adapter.setOnSubmitListener(new teacherPlatformDetailAdapter.OnSubmitListener() {
            @Override
            public void onSubmit() {
                // Checks run in this order: type, then issue date, then each row. The first
                // failure shows a toast and stops without submitting.
                if (typeId <= 0) {
                    ToastUtils.show("请选择一个项目类型");
                    return;
                }
                if (issueDate.isEmpty()) {
                    ToastUtils.show("请输入颁证日期");
                    return;
                }
                List<teacherPlatformDeatilModel.ContentsBean> data = adapter.getDataList();
                for (int i = 0; i < data.size(); i++) {
                    // The row is read at i + 1, and the scroll below targets i + 1 as well, so
                    // data index i is addressed one adapter position further on.
                    teacherPlatformDeatilModel.ContentsBean thisData = adapter.getItem(i + 1);
                    if (thisData.isIsMust()) {//必填

                        // A required row fails when its answer is empty or, for question type 3,
                        // shorter than 11 characters. For example, a required type-3 answer
                        // "1381234" (7 characters) is tagged red, the list scrolls to it and the
                        // phone-number toast is shown.
                        if (TextUtils.isEmpty(thisData.getAnswer()) || (thisData.getQuestionType() == 3 && (thisData.getAnswer().length() < 11)) || (thisData.getQuestionType() == 8 && (thisData.getAnswer().length() <= 0))) {
                            thisData.setHasredtag(true);
                            adapter.notifyDataSetChanged();//更新页面,标红
                            LinearLayoutManager layoutManager = (LinearLayoutManager) teacherplatform_detailactivity_list.getLayoutManager();
                            layoutManager.scrollToPosition(i + 1);//到此条

                            if (thisData.getQuestionType() == 3 && (TextUtils.isEmpty(thisData.getAnswer()) || thisData.getAnswer().length() <= 11)) {
                                ToastUtils.show("手机号码输入不正确");
                            } else if (thisData.getQuestionType() == 8 && TextUtils.isEmpty(thisData.getAnswer())) {
                                ToastUtils.show("身份证号码输入不正确");
                            }
                            return;
                        }
                    }
                    // An optional row is checked only when it has an answer. A non-empty type-3
                    // answer shorter than 11 characters fails the same way a required one does.
                    if (!TextUtils.isEmpty(thisData.getAnswer()) && ((thisData.getQuestionType() == 3 && (thisData.getAnswer().length() < 11)) || (thisData.getQuestionType() == 8 && (thisData.getAnswer().length() <= 0)))) {
                        //可空，但有值时，校验
                        thisData.setHasredtag(true);
                        adapter.notifyDataSetChanged();//更新页面,标红
                        LinearLayoutManager layoutManager = (LinearLayoutManager) teacherplatform_detailactivity_list.getLayoutManager();
                        layoutManager.scrollToPosition(i + 1);//到此条

                        if (thisData.getQuestionType() == 3 && thisData.getAnswer().length() <= 11) {
                            ToastUtils.show("手机号码输入不正确");
                        } else if (thisData.getQuestionType() == 8 && thisData.getAnswer().length() <= 0) {
                            ToastUtils.show("身份证号码输入不正确");
                        }
                        return;
                    }
                }
                // Passes the full data list together with the header state. The level and grade
                // values stay -1 when nothing or "无" was chosen.
                mPresenter.submitContents(UserStore.getInstance(activity).getToken(), recordId, typeId, issueDate, levelTypeIndex, levelIndex, data, activity);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Only an existing record has details to fetch. In add mode the rows come from
        // loadContents once a category is picked.
        if (recordId != -1) {
            mPresenter.loadDetail(UserStore.getInstance(this).getToken(), recordId + "", this);
        }
    }

    @Override
    public void showContents(List<teacherPlatformDeatilModel.ContentsBean> contentsBeans) {
        // An empty result gets the same type-10 placeholder row as in initListener, added to the
        // caller's list before it replaces the adapter contents.
        if (contentsBeans.size() <= 0) {
            teacherPlatformDeatilModel.ContentsBean bean = new teacherPlatformDeatilModel.ContentsBean();
            bean.setQuestionType(10);
            contentsBeans.add(bean);
        }
        adapter.clear();
        adapter.addAll(contentsBeans);
    }

    @Override
    public void showDetail(teacherPlatformDeatilModel model) {
        // Relies on the header fields already being bound. The fields typeId and issueDate are
        // overwritten here, so an unchanged edit submits the record's own values.
        typeTextView.setText(model.getCateName());
        nameTextView.setText(model.getItemName());
        typeId = model.getTypeId();
        issueDate = model.getIssueCertDate();//颁证日期
        dateTextView.setText(issueDate);
        levelTypeIndex = model.getHonorLevel();//荣誉级别
        ArrayList<CharSequence> dataList1 = new ArrayList<>();
        dataList1.add("无");
        dataList1.add("国家级");
        dataList1.add("省级");
        dataList1.add("市级");
        dataList1.add("区级");
        dataList1.add("校级");
        // honorLevel is used directly as an index into this six-entry list, so it must be between
        // 0 and 5, where 0 shows "无".
        levelTypeTextView.setText(dataList1.get(levelTypeIndex));
        ArrayList<CharSequence> dataList2 = new ArrayList<>();
        dataList2.add("无");
        dataList2.add("特等奖");
        dataList2.add("一等奖");
        dataList2.add("二等奖");
        dataList2.add("三等奖");
        dataList2.add("优秀奖");
        levelIndex = model.getHonorGrade();//荣誉等级
        // honorGrade indexes the six grade entries the same way and must also be between 0 and 5.
        levelTextView.setText(dataList2.get(levelIndex));
        if (model.getContents().size() <= 0) {
            teacherPlatformDeatilModel.ContentsBean bean = new teacherPlatformDeatilModel.ContentsBean();
            bean.setQuestionType(10);
            model.getContents().add(bean);
        }
        // The placeholder row added in initListener is replaced by the record's contents.
        adapter.clear();
        adapter.addAll(model.getContents());

        // The process list gets its own layout manager and adapter on every detail load. The
        // header text reads "暂无进度" when the process list is empty.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        processList.setLayoutManager(layoutManager);
        processAdapter = new teacherPlatformDetailProcessAdapter(activity);
        processList.setAdapter(processAdapter);
        processTextView.setText((model.getProcess().size() <= 0) ? "流程进度:  暂无进度" : "流程进度:");
        processAdapter.setData(model.getProcess());
        // setErrorType(EmptyLayout.HIDE_LAYOUT) ends the loading state shown by showDetailFailed, and setErrorType(EmptyLayout.NETWORK_LOADING) is
        // set on retry.
        teacherplatform_detailactivity_emptylayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showEmpty() {
        // Posts a refresh event for the listening fragment, shows the success toast and closes the
        // screen.
        EventBus.getDefault().post(new EventBusMsg("event_bus_teacherplatformapplyfragment_myapply_refresh"));
        ToastUtils.show("提交成功");
        finish();
    }

    @Override
    public void onTokenReceived(QiUpToken token) {
        // Paths that already contain imageBaseUrl are treated as uploaded and skipped, so only
        // newly picked local files are uploaded with the token.
        List<String> photoPaths = picAdapter.getPhotos();
        List<String> thisPhotoPaths = new ArrayList<>();
        for (int i = 0; i < photoPaths.size(); i++) {
            if (!photoPaths.get(i).contains(UrlConfig.imageBaseUrl)) {
                thisPhotoPaths.add(photoPaths.get(i));
            }
        }
        if (thisPhotoPaths.size() > 0) {
            photoPicker.uploadImages(thisPhotoPaths, "", token.getToken());
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFail(String msg) {
    }

    @Override
    public void onAllUploaded() {
        // Builds a comma-joined answer: first the existing remote photos with the base URL
        // removed, then the new upload ids. For example, photos [imageBaseUrl + "a.jpg", a local
        // file] with ids ["k1"] give "a.jpg,k1".
        if (photoPicker.getUploadIds() != null && photoPicker.getUploadIds().size() > 0) {
            List<String> uploadId = photoPicker.getUploadIds();
            StringBuilder thisPhotoData = new StringBuilder();
            for (int i = 0; i < picAdapter.getPhotos().size(); i++) {
                if (picAdapter.getPhotos().get(i).contains(UrlConfig.imageBaseUrl)) {
                    if (i == 0 && TextUtils.isEmpty(thisPhotoData.toString())) {
                        thisPhotoData.append(picAdapter.getPhotos().get(i).replace(UrlConfig.imageBaseUrl, ""));
                    } else {
                        thisPhotoData.append(",");
                        thisPhotoData.append(picAdapter.getPhotos().get(i).replace(UrlConfig.imageBaseUrl, ""));
                    }
                }
            }
            for (int i = 0; i < uploadId.size(); i++) {
                if (i == 0 && TextUtils.isEmpty(thisPhotoData.toString())) {
                    thisPhotoData.append(uploadId.get(i));
                } else {
                    thisPhotoData.append(",");
                    thisPhotoData.append(uploadId.get(i));
                }
            }

            // The answer is written to the row that opened the picker, and its red tag is cleared
            // because the row now has a value.
            currentPicBean.setAnswer(thisPhotoData.toString());
            currentPicBean.setHasredtag(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUploadError(String s) {
        // A failed upload empties the row's whole photo list, including photos that were already
        // uploaded.
        List<String> ids = new ArrayList<>();
        picAdapter.setPhotos(ids);
        Log.i("qiniu", "======上传图片失败：" + s);
        ToastUtils.show("图片上传失败");
    }

    @Override
    public void onSuccess(String imagePath) {
        // Picked paths arrive as one comma-separated string. They are appended after the existing
        // photos, and then a token is requested, which continues the flow in onTokenReceived.
        String[] path = imagePath.split(",");
        Log.e("imagePath", "imagePath==" + imagePath);
        List<String> datass = new ArrayList<>();
        datass.addAll(picAdapter.getPhotos());
        datass.addAll(Arrays.asList(path));
        Log.e("imagePath", "imagePath==data===" + datass);
        picAdapter.setPhotos(datass);
        photoPicker.fetchUploadToken(UserStore.getInstance(this).getToken());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and camera results go to the photo picker, which is null before initWidget runs.
        if (photoPicker != null) {
            photoPicker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (photoPicker != null) {
            photoPicker.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the picker obtained in initWidget before the activity is torn down.
        if (photoPicker != null) {
            photoPicker.release();
        }
        super.onDestroy();
    }

    @Override
    public void showDetailFailed() {
        // Shows the error state. Tapping it retries through the listener set in initListener.
        teacherplatform_detailactivity_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showContentsFailed() {
    }

    @Override
    public void showError() {
    }
}
