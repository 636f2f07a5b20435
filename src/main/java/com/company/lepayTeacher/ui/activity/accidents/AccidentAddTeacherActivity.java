/*
 * Runs a teacher picker: the user searches teachers by name, adds results as removable tags, and
 * submits the tagged set. Tags given in the intent's "list" extra seed the selection. initData
 * starts a load through the presenter, which answers through showTeachers or showEmpty.
 * checkedAdapter holds the current selection: the result list's add callback appends to it, tag
 * taps remove from it, and submit reads it. On submit the selected teachers are posted on EventBus
 * and the screen finishes.
 */
package com.company.lepayTeacher.ui.activity.accidents;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.studentListModel;
import com.company.lepayTeacher.model.entity.teacherListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.accidents.Adapter.AccidentTagAdapter2;
import com.company.lepayTeacher.ui.activity.accidents.Adapter.AccidentTeacherListAdapter;
import com.company.lepayTeacher.ui.activity.accidents.a.TeacherSelectContract.TeacherSelectContractView;
import com.company.lepayTeacher.ui.activity.accidents.b.SelectableItem;
import com.company.lepayTeacher.ui.activity.accidents.c.TeacherSelectPresenter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.TextValidator;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FlowTagLayout;
import com.company.lepayTeacher.util.DividerItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AccidentAddTeacherActivity extends BaseBackActivity<TeacherSelectPresenter> implements TeacherSelectContractView {
    private int selectMode = 0;

    @BindView(R.id.tehnologymuseum_studentsearch_searchtext)
    EditText tehnologymuseum_studentsearch_searchtext;

    @BindView(R.id.tehnologymuseum_studentsearch_searchicon)
    ImageView tehnologymuseum_studentsearch_searchicon;

    @BindView(R.id.tehnologymuseum_studentsearch_emptyLayout)
    EmptyLayout tehnologymuseum_studentsearch_emptyLayout;

    @BindView(R.id.tehnologymuseum_studentsearch_list)
    RecyclerView tehnologymuseum_studentsearch_list;

    @BindView(R.id.checked_student_flowlayout)
    FlowTagLayout checked_student_flowlayout;

    @BindView(R.id.top_segment_tips)
    LinearLayout top_segment_tips;

    /**
     * Lists the search results; its add callback feeds the selection held by checkedAdapter.
     */
    private AccidentTeacherListAdapter adapter;
    private Activity activity = this;

    /**
     * Read by showTeachers: any result whose personId matches an entry here is marked checked
     * before display.
     */
    private ArrayList<studentListModel> checkedStudents = new ArrayList<>();

    /**
     * Trimmed text of the search box, sent with every query; it starts empty, so the first load
     * from initData queries with an empty keyword.
     */
    private String searchKeyword = "";

    /**
     * The selected-teacher tags; each SelectableItem shows the name and carries the
     * teacherListModel as its value, and submit reads the selection from here.
     */
    AccidentTagAdapter2 checkedAdapter = null;


    @Override
    protected void initInject() {
        // The empty-layout reference is passed by value, so the presenter gets whatever the field
        // holds at the moment initInject runs.
        mPresenter = new TeacherSelectPresenter(tehnologymuseum_studentsearch_emptyLayout);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initWidget() {
        super.initWidget();
        //设置标题
        mToolbar.setTitleText("添加责任人");
        mToolbar.setRightShowType(2);
        mToolbar.setNormalRightText("");

        top_segment_tips.setVisibility(View.GONE);


        // Builds the starting selection from the "list" extra; a missing intent, a missing extra
        // or an empty list all leave it empty and hide the tag row further down.
        List<teacherListModel> selectedStudents = new ArrayList<>();
        Intent intent = getIntent();
        if (null != intent) {
            ArrayList<teacherListModel> raw = (ArrayList<teacherListModel>) intent.getSerializableExtra("list");
            if (null != raw && raw.size() > 0) {
                selectedStudents.addAll(raw);
            }
        }

        adapter = new AccidentTeacherListAdapter(activity, true);

        tehnologymuseum_studentsearch_list.addItemDecoration(new DividerItemDecoration(
                this,
                0, 2,
                this.getResources().getColor(R.color.list_divide_line)
        ));
        tehnologymuseum_studentsearch_list.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        );
        tehnologymuseum_studentsearch_list.setNestedScrollingEnabled(false);

        // The callback reads checkedAdapter when a tap happens, not when it is registered, so it
        // sees the adapter assigned a few lines below.
        adapter.setOnAddListener(
                new AccidentTeacherListAdapter.OnTeacherAddListener() {
                    @Override
                    public void onAdd(teacherListModel student, int position) {
                        if (null != checkedAdapter) {
                            List<SelectableItem> selectedItems = checkedAdapter.getItems();
                            SelectableItem item;
                            // Rejects duplicates by personId with a linear scan. Example: with
                            // tags [A(id 7)], adding id 7 shows the "已添加" tip and returns
                            // unchanged; adding id 9 appends a second tag.
                            for(int index = 0; index < selectedItems.size(); ++ index) {
                                item = selectedItems.get(index);
                                Object value = item.getValue();
                                // Tag values that are not teacherListModel are skipped when
                                // checking for a duplicate.
                                if (value instanceof teacherListModel) {
                                    teacherListModel teacher = (teacherListModel)value;
                                    if (teacher.getPersonId().equals(student.getPersonId())) {
                                        tips("已添加" + student.getName());
                                        return;
                                    }
                                }
                            }
                            checkedAdapter.add(new SelectableItem(student.getName(), student, false));
                        }

                        // The tag row is shown only while at least one tag exists.
                        if (checkedAdapter.isEmpty()) {
                            checked_student_flowlayout.setVisibility(View.GONE);
                        } else {
                            checked_student_flowlayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
        );

        tehnologymuseum_studentsearch_list.setAdapter(adapter);

        // Starts with no tags; any seeded teachers are added below.
        checkedAdapter = new AccidentTagAdapter2(this, 0, new ArrayList<>());

        checked_student_flowlayout.setAdapter(checkedAdapter);
        // Tapping a tag removes that teacher from the selection.
        checked_student_flowlayout.setOnTagClickListener(new TagClickListener(checkedAdapter, checked_student_flowlayout));

        // Each seeded teacher becomes a tag labelled with its name.
        if (selectedStudents.size() > 0) {
            checked_student_flowlayout.setVisibility(View.VISIBLE);
            List<SelectableItem> list = new ArrayList<>();
            for(int index = 0; index < selectedStudents.size(); ++index) {
                list.add(
                        new SelectableItem(selectedStudents.get(index).getName(),
                                selectedStudents.get(index),
                                false
                        )
                );
            }
            if (null != checkedAdapter) {
                checkedAdapter.addAll(list);
            }
        } else {
            checked_student_flowlayout.setVisibility(View.GONE);
        }
    }

    @OnClick({
        R.id.tehnologymuseum_studentsearch_submit
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tehnologymuseum_studentsearch_submit:
                // The result is built from the tags, in tag order, not from the search list's
                // check state.
                List<SelectableItem> checkedItems = checkedAdapter.getItems();

                List<teacherListModel> selectedStudents = new ArrayList<>();
                if (null != checkedItems) {
                    for(int i = 0; i < checkedItems.size(); ++ i) {
                        Object value = checkedItems.get(i).getValue();
                        if (value instanceof teacherListModel) {
                            selectedStudents.add((teacherListModel) checkedItems.get(i).getValue());
                        }
                    }
                }

                // With nothing selected the screen stays open and prompts for a choice.
                if (selectedStudents.size() <= 0) {
                    tips("请选择责任人");
                } else {
                    // The selection is delivered as an EventBusMsg under this key rather than as
                    // an activity result, so only EventBus subscribers receive it; finish() then
                    // closes the picker.
                    EventBusMsg msg = new EventBusMsg("technologymesuemTeacher_searchchoose_result", selectedStudents);
                    EventBus.getDefault().post(msg);
                    finish();
                }
                break;

            default:
                break;
        }
    }



    @Override
    protected void initListener() {
        super.initListener();
        tehnologymuseum_studentsearch_searchtext.setHint("请输入老师姓名进行查询");
        tehnologymuseum_studentsearch_searchtext
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // A repeat within the throttle window is consumed by returning true,
                        // without starting another search.
                        if (ClickThrottle.isRepeatWithin(300)) return true;
                        // The keyword is saved before searchTeachers, which reads the field; an
                        // empty box searches with an empty keyword.
                        searchKeyword = TextValidator.create(v).getTrimmedText();
                        searchTeachers();
                        // The loading state is shown once the request is sent; showTeachers or
                        // showEmpty replaces it.
                        tehnologymuseum_studentsearch_emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                        hideInputWindow(v);
                        return true;
                    }
                });

        tehnologymuseum_studentsearch_searchicon
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickThrottle.isRepeatWithin(300)) return;
                        searchKeyword = TextValidator.create(
                                tehnologymuseum_studentsearch_searchtext).getTrimmedText();
                        searchTeachers();
                        tehnologymuseum_studentsearch_emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                        hideInputWindow(v);
                    }
                });
    }

    /**
     * Queries with the current card id and the saved keyword, and passes this activity as the view
     * that receives the answer.
     */
    private void searchTeachers() {
        mPresenter.loadTeachers(
                this,
                UserStore.getInstance(activity).getCurrentCardId(),
                searchKeyword
        );
    }


    @Override
    protected void initData() {
        super.initData();

        // The loading state is shown before the first request so the list area never appears
        // blank.
        tehnologymuseum_studentsearch_emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        searchTeachers();
    }

    @Override
    public void showTeachers(List<teacherListModel> students) {
        // Removes duplicates by personId through a LinkedHashMap: a later duplicate replaces the
        // earlier value but keeps its first position. Example: [A(1), B(2), A'(1)] displays as
        // [A'(1), B(2)].
        List<teacherListModel> result = new ArrayList<>();
        Map<String, teacherListModel> map = new LinkedHashMap<>();
        for(teacherListModel student : students) {
            map.put(student.getPersonId(), student);
        }
        //将已选的学生设置成已选中
        teacherListModel checked;
        // Sets the checked flag on matching results; entries with no match in the results are
        // ignored.
        for(studentListModel student : checkedStudents) {
            checked = map.get(student.getPersonId());
            if (null != checked) {
                checked.setChecked(true);
            }
        }
        for(Map.Entry<String, teacherListModel> entry : map.entrySet()) {
            result.add(entry.getValue());
        }
        // Clearing before setData makes each search replace the previous results instead of
        // appending to them.
        adapter.clear();
        adapter.setData(result);

        // The empty-state choice uses the raw list size before duplicates are removed; zero
        // results show the clickable no-data state.
        tehnologymuseum_studentsearch_emptyLayout.setErrorType(
                students.size() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA_ENABLE_CLICK
        );
    }

    @Override
    public void showEmpty() {
        // The presenter's failure callback switches the empty layout to its network-error state.
        tehnologymuseum_studentsearch_emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }


    @Override
    protected int getContentView() {
        return R.layout.accident_studentsearch_layout;
    }


    /**
     * Static, so it holds no implicit reference to the activity, only the tag adapter and layout
     * it was given.
     */
    private static class TagClickListener implements FlowTagLayout.OnTagClickListener {
        private AccidentTagAdapter2 adapter;
        FlowTagLayout tagLayout;

        public TagClickListener(AccidentTagAdapter2 adapter, FlowTagLayout tagLayout) {
            this.adapter = adapter;
            this.tagLayout = tagLayout;
        }
        @Override
        public void onItemClick(FlowTagLayout parent, View view, int position) {
            // Removes the tag at the tapped position, then hides the tag row once the last tag is
            // gone.
            adapter.remove(adapter.getItem(position));

            if (adapter.isEmpty()) {
                tagLayout.setVisibility(View.GONE);
            } else {
                tagLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
