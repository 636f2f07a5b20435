/*
 * Lets the user search teachers by keyword and tick some of them, starting from a list of teachers
 * passed in the bundle. A search from the keyboard action or the search icon stores the trimmed
 * keyword and calls initData. initData sends that keyword and the current card id to the
 * presenter's loadTeachers. Results come back through showTeachers, which removes duplicate person
 * ids, pre-ticks teachers from the bundle list and sets the EmptyLayout state. loadTeachers()
 * switches the layout to the network-error state. The submit button posts the adapter's checked
 * items on the default EventBus and closes the screen.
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
import com.company.lepayTeacher.model.entity.teacherListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter.technologyMuseumTeacherListAdapter;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.TeacherContract;
import com.company.lepayTeacher.ui.activity.technologyMuseum.presenter.TeacherListPresenter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.TextValidator;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 带搜索的教师列表
 */
public class technologyMuseumTeacherSearchActivity extends BaseBackActivity<TeacherListPresenter> implements TeacherContract.Presenter {
    @BindView(R.id.tehnologymuseum_teachersearch_searchtext)
    EditText tehnologymuseum_teachersearch_searchtext;
    @BindView(R.id.tehnologymuseum_teachersearch_searchicon)
    ImageView tehnologymuseum_teachersearch_searchicon;
    @BindView(R.id.tehnologymuseum_teachersearch_list)
    RecyclerView tehnologymuseum_teachersearch_list;
    @BindView(R.id.tehnologymuseum_teachersearch_emptyLayout)
    EmptyLayout tehnologymuseum_teachersearch_emptyLayout;

    private Activity context = this;
    private technologyMuseumTeacherListAdapter adapter;
    /**
     * Teachers already chosen before this screen opened. initBundle replaces this empty list with
     * the bundle's "teacherlist" entry, and showTeachers only reads it to tick matching results.
     */
    private ArrayList<teacherListModel> teacherList = new ArrayList<>();
    /**
     * Starts empty and is overwritten with the trimmed box text on every search, so a retry from
     * the empty layout repeats the last keyword.
     */
    private String searchKeyword = "";

    @Override
    protected void initInject() {
        // The presenter receives the EmptyLayout itself, so it can change the loading or error
        // state too.
        mPresenter = new TeacherListPresenter(tehnologymuseum_teachersearch_emptyLayout);
    }

    @Override
    protected int getContentView() {
        return R.layout.tehnologymuseum_teachersearch_layout;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // The bundle list replaces the field outright rather than being merged into it.
        teacherList = bundle.getParcelableArrayList("teacherlist");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("搜索教师");
        adapter = new technologyMuseumTeacherListAdapter(context);
        tehnologymuseum_teachersearch_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        tehnologymuseum_teachersearch_list.setNestedScrollingEnabled(false);
        tehnologymuseum_teachersearch_list.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Tapping the empty or error layout repeats the last search with the stored keyword and
        // shows the loading state.
        tehnologymuseum_teachersearch_emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
                tehnologymuseum_teachersearch_emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });

        tehnologymuseum_teachersearch_searchtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A trigger that ClickThrottle reports as a repeat within 300 is dropped.
                // Returning true still consumes the editor action.
                if (ClickThrottle.isRepeatWithin(300)) {
                    return true;
                }
                TextValidator validator = TextValidator.create(v);
                // The keyword is trimmed, so a box holding only spaces searches with an empty
                // keyword.
                searchKeyword = validator.getTrimmedText();
                initData();
                tehnologymuseum_teachersearch_emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                hideInputWindow(v);
                // Returning true marks the editor action as handled, so the keyboard does not run
                // its default action as well.
                return true;
            }
        });

        // Same steps as the keyboard action, but the text is read from the search box, since v
        // here is the icon.
        tehnologymuseum_teachersearch_searchicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isRepeatWithin(300)) {
                    return;
                }
                TextValidator validator = TextValidator.create(tehnologymuseum_teachersearch_searchtext);
                searchKeyword = validator.getTrimmedText();
                initData();
                tehnologymuseum_teachersearch_emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                hideInputWindow(v);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The current card id from UserStore is passed as the school id for the query.
        String schoolId = UserStore.getInstance(context).getCurrentCardId();
        mPresenter.loadTeachers(this, schoolId, searchKeyword);
    }

    @Override
    public void loadTeachers() {
        // Shows the network-error state, which the layout click listener above turns into a retry.
        tehnologymuseum_teachersearch_emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showTeachers(List<teacherListModel> teachersList) {
        List<teacherListModel> list = new ArrayList<>();
        // Keyed by person id, so a duplicate keeps its first position but holds the last object
        // with that id. For example, results [A(1), B(2), A'(1)] become {1: A', 2: B}.
        LinkedHashMap<String, teacherListModel> linkedHashMap = new LinkedHashMap<>();
        for (teacherListModel teacher : teachersList) {
            linkedHashMap.put(teacher.getPersonId(), teacher);
        }

        // Each preselected teacher whose person id is in the results is ticked. With bundle ids
        // {2}, B above is checked and A' is not.
        for (teacherListModel teacher : teacherList){
            teacherListModel _teacher = linkedHashMap.get(teacher.getPersonId());
            if (_teacher != null) {
                _teacher.setChecked(true);
            }
        }

        // The map's values are copied in insertion order, giving [A', B] in the example.
        Iterator<Map.Entry<String, teacherListModel>> it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, teacherListModel> entry = it.next();
            teacherListModel itemValue = entry.getValue();
            list.add(itemValue);
        }
        // Clearing first makes each search replace the shown rows rather than add to them.
        adapter.clear();
        adapter.setData(list);
        // The empty state depends on the raw result size. An empty result shows the clickable
        // no-data layout, which retries through the listener above.
        tehnologymuseum_teachersearch_emptyLayout.setErrorType(teachersList.size() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @OnClick({R.id.tehnologymuseum_teachersearch_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tehnologymuseum_teachersearch_submit:
                // Subscribers recognise the result by this key string; the payload is whatever the
                // adapter reports as checked.
                EventBusMsg eventBusMsg = new EventBusMsg("technologymesuemteacher_searchchoose_result", adapter.getCheckedItems());
                EventBus.getDefault().post(eventBusMsg);
                finish();
                break;
        }
    }
}
