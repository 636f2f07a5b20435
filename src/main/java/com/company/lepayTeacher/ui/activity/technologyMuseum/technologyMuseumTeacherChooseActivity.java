/*
 * Shows the teachers already picked for the technology museum and posts the checked ones over
 * EventBus. The starting list comes from the launch intent's "teacherlist" extra and is shown in
 * initWidget. The toolbar's right button opens technologyMuseumTeacherSearchActivity with the
 * checked teachers. A received "technologymesuemteacher_searchchoose_result" event is merged into
 * the list. Submit posts "technologymesuemteacher_choose_result" and closes the screen.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.teacherListModel;
import com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter.technologyMuseumTeacherListAdapter;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class technologyMuseumTeacherChooseActivity extends BaseBackActivity {
    private Activity activity = this;
    @BindView(R.id.tehnologymuseum_teacherchoose_list)
    RecyclerView tehnologymuseum_teacherchoose_list;
    @BindView(R.id.tehnologymuseum_teacherchoose_emptylayout)
    EmptyLayout tehnologymuseum_teacherchoose_emptylayout;
    private technologyMuseumTeacherListAdapter teacherAdapter;
    private ArrayList<teacherListModel> selectedTeachers = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.tehnologymuseum_teacherchoose_layout;
    }

    @Override
    protected void initInject() {
        // Registered here so search results reach onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected boolean initBundle(Bundle parms) {
        // Reads from the activity's intent, not from the parms argument; the value may be null,
        // which initWidget checks.
        selectedTeachers =  this.getIntent().getParcelableArrayListExtra("teacherlist");
        return super.initBundle(parms);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returns early while the adapter has not yet been created.
        if(teacherAdapter == null) return;
        tehnologymuseum_teacherchoose_emptylayout.setErrorType(teacherAdapter.getItems().size() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA);

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("已选择教师");
        // The search button is set up at once, since this screen loads nothing before showing its
        // list.
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("");
        mToolbar.setRightNormalImage(R.drawable.search_icon, 1);
        teacherAdapter = new technologyMuseumTeacherListAdapter(activity);
        tehnologymuseum_teacherchoose_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tehnologymuseum_teacherchoose_list.setNestedScrollingEnabled(false);
        tehnologymuseum_teacherchoose_list.setAdapter(teacherAdapter);
        // Teachers passed in are added as they are, keeping the checked state the caller set.
        if(selectedTeachers != null && selectedTeachers.size() > 0){
            teacherAdapter.addAll(selectedTeachers);
        }
        tehnologymuseum_teacherchoose_emptylayout.setErrorType(teacherAdapter.getItems().size() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA);
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Only checked teachers are handed to the search screen.
        ArrayList<teacherListModel> res = new ArrayList<>(teacherAdapter.getCheckedItems());
        navigateTo(new Intent(activity, technologyMuseumTeacherSearchActivity.class)
                .putParcelableArrayListExtra("teacherlist", res));
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.tehnologymuseum_teacherchoose_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tehnologymuseum_teacherchoose_submit:
                // Posts the checked teachers; unchecked ones are left out.
                EventBus.getDefault().post(new EventBusMsg("technologymesuemteacher_choose_result", teacherAdapter.getCheckedItems()));
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg eventBusMsg) {
        String thisMsg = eventBusMsg.getMsg();
        switch (thisMsg) {
            case "technologymesuemteacher_searchchoose_result":
                selectedTeachers = (ArrayList<teacherListModel>) eventBusMsg.getMobject();
                List<teacherListModel> selectedList = new ArrayList<>();
                LinkedHashMap<String, teacherListModel> finalList = new LinkedHashMap<>();
                // A LinkedHashMap keyed by personId keeps the current order and prevents
                // duplicates.
                for(teacherListModel model : teacherAdapter.getItems()){
                    finalList.put(model.getPersonId(), model);
                }
                // A searched teacher replaces the existing object with the same personId, keeps
                // that position, and is marked checked. Example: A(checked), B(unchecked), then
                // search B' and C give A, B', C, all checked.
                for(teacherListModel model : selectedTeachers){
                    model.setChecked(true);
                    finalList.put(model.getPersonId(), model);
                }
                for(Map.Entry<String ,teacherListModel> entry : finalList.entrySet()){
                    // Only checked entries remain, so an unchecked teacher who is not picked again
                    // in search drops out.
                    if(entry.getValue().isChecked()) selectedList.add(entry.getValue());
                }
                teacherAdapter.clear();
                teacherAdapter.addAll(selectedList);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown so no further events reach this instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
