/*
 * Searches students by keyword for the current card, lets the user check them, and posts the
 * checked ones back. The students already chosen arrive under "studentlist", and each search
 * result checks those with a matching personId. A search starts from the keyboard action, the
 * search icon or a tap on the empty layout, and each path calls searchStudents. The presenter
 * answers through showStudents or showStudentsFailed. Submit posts
 * "technologymesuemstudent_searchchoose_result", which technologyMuseumStudentChooseActivity
 * merges into its list.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.studentListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter.technologyMuseumStudentListAdapter;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.StudentContract;
import com.company.lepayTeacher.ui.activity.technologyMuseum.presenter.StudentListPresenter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.TextValidator;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class technologyMuseumStudentSearchActivity extends BaseBackActivity<StudentListPresenter> implements
        StudentContract.Presenter{
    private Activity activity = this;
    @BindView(R.id.tehnologymuseum_studentsearch_searchtext)
    EditText tehnologymuseum_studentsearch_searchtext;
    @BindView(R.id.tehnologymuseum_studentsearch_searchicon)
    ImageView tehnologymuseum_studentsearch_searchicon;
    @BindView(R.id.tehnologymuseum_studentsearch_list)
    RecyclerView tehnologymuseum_studentsearch_list;
    @BindView(R.id.tehnologymuseum_studentsearch_emptyLayout)
    EmptyLayout tehnologymuseum_studentsearch_emptyLayout;
    private technologyMuseumStudentListAdapter studentAdapter;
    /**
     * Used only to pre-check matching search results; replaced from the launch bundle in
     * initBundle.
     */
    private ArrayList<studentListModel> selectedStudents = new ArrayList<>();
    /**
     * The last trimmed query; it starts empty and is reused when the empty layout is tapped to
     * retry.
     */
    private String keyword = "";

    @Override
    protected int getContentView() {
        return R.layout.tehnologymuseum_studentsearch_layout;
    }

    @Override
    protected void initInject() {
        mPresenter = new StudentListPresenter(tehnologymuseum_studentsearch_emptyLayout);
    }

    @Override
    protected boolean initBundle(Bundle parms) {
        selectedStudents =  parms.getParcelableArrayList("studentlist");
        return super.initBundle(parms);
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("搜索学生");
        // Passes true where the choose screen passes false.
        studentAdapter = new technologyMuseumStudentListAdapter(activity, true);
        tehnologymuseum_studentsearch_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tehnologymuseum_studentsearch_list.setNestedScrollingEnabled(false);
        tehnologymuseum_studentsearch_list.setAdapter(studentAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A tap on the empty or error layout repeats the search with the stored keyword, not the
        // current text in the box.
        tehnologymuseum_studentsearch_emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchStudents();
                tehnologymuseum_studentsearch_emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });
        tehnologymuseum_studentsearch_searchtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A repeat reported by ClickThrottle is dropped; returning true marks the editor
                // action as handled either way.
                if (ClickThrottle.isRepeatWithin(300)) {
                    return true;
                }
                // The keyword is captured only when a search is triggered, so later edits do not
                // change a retry from the empty layout.
                keyword = TextValidator.create(v).getTrimmedText();
                searchStudents();
                // The loading state stays until showStudents or showStudentsFailed replaces it.
                tehnologymuseum_studentsearch_emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                hideInputWindow(v);
                return true;
            }
        });
        tehnologymuseum_studentsearch_searchicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isRepeatWithin(300)) {
                    return;
                }
                keyword = TextValidator.create(tehnologymuseum_studentsearch_searchtext).getTrimmedText();
                searchStudents();
                tehnologymuseum_studentsearch_emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                hideInputWindow(view);
            }
        });
    }

    private void searchStudents(){
        mPresenter.loadStudents(this, UserStore.getInstance(activity).getCurrentCardId(), keyword);
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts in a clickable no-data state, so a first tap on it searches with the empty
        // keyword.
        tehnologymuseum_studentsearch_emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @OnClick({R.id.tehnologymuseum_studentsearch_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tehnologymuseum_studentsearch_submit:
                // Posts only checked rows from the latest results; students chosen earlier but
                // absent from those results are not included.
                EventBus.getDefault().post(new EventBusMsg("technologymesuemstudent_searchchoose_result", studentAdapter.getCheckedItems()));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showStudentsFailed() {
        tehnologymuseum_studentsearch_emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showStudents(List<studentListModel> list) {
        List<studentListModel> selectedList = new ArrayList<>();
        // Keyed by personId, so duplicate ids in the result collapse to one row: a later entry
        // replaces the value but keeps the first position.
        LinkedHashMap<String, studentListModel> finalList = new LinkedHashMap<>();
        for(studentListModel model : list){
            finalList.put(model.getPersonId(), model);
        }
        // Checks each result whose personId was among the students passed in. Example: passed in A
        // and C, results A and B give A checked and B as delivered.
        for(studentListModel model : selectedStudents){
            studentListModel m = finalList.get(model.getPersonId());
            if(m != null) m.setChecked(true);
        }
        for(Map.Entry<String ,studentListModel> entry : finalList.entrySet()){
            selectedList.add(entry.getValue());
        }
        studentAdapter.clear();
        studentAdapter.addAll(selectedList);
        // The empty state stays clickable so the user can retry.
        tehnologymuseum_studentsearch_emptyLayout.setErrorType(list.size() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA_ENABLE_CLICK);
    }
}
