/*
 * Shows the students already picked for the technology museum, lets the user give each one a role
 * from a wheel dialog, and posts the checked ones over EventBus. The starting list comes from the
 * launch bundle under "studentlist", but it is added only in showRoles, after the presenter
 * delivers roles and the adapter has their names. The toolbar's right button opens
 * technologyMuseumStudentSearchActivity with the checked students. That screen's
 * "technologymesuemstudent_searchchoose_result" event is merged into the list in
 * onEventMainThread. Submit posts "technologymesuemstudent_choose_result" and closes the screen.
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
import com.company.lepayTeacher.model.entity.roleListModel;
import com.company.lepayTeacher.model.entity.studentListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter.technologyMuseumStudentListAdapter;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.RoleContract;
import com.company.lepayTeacher.ui.activity.technologyMuseum.presenter.RoleListPresenter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class technologyMuseumStudentChooseActivity extends BaseBackActivity<RoleListPresenter> implements
        RoleContract.Presenter{
    private Activity activity = this;
    @BindView(R.id.tehnologymuseum_studentchoose_list)
    RecyclerView tehnologymuseum_studentchoose_list;
    @BindView(R.id.tehnologymuseum_studentchoose_emptylayout)
    EmptyLayout tehnologymuseum_studentchoose_emptylayout;
    private technologyMuseumStudentListAdapter studentAdapter;
    private WheelDialog roleDialog;
    /**
     * Roles from the presenter; null until showRoles runs, so onResume and the role-click handler
     * both check it first.
     */
    private List<roleListModel> roleList;
    /**
     * Replaced from the launch bundle in initBundle and again by each search result event.
     */
    private ArrayList<studentListModel> selectedStudents = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.tehnologymuseum_studentchoose_layout;
    }

    @Override
    protected void initInject() {
        // Registered here so the search screen's result reaches onEventMainThread; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        mPresenter = new RoleListPresenter(tehnologymuseum_studentchoose_emptylayout);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // May be null when the bundle has no "studentlist" entry; showRoles checks for null before
        // adding it.
        selectedStudents =  bundle.getParcelableArrayList("studentlist");
        return super.initBundle(bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Leaves the empty-layout state alone until showRoles has run, since items are added only
        // there or by a search result.
        if(roleList != null){
            tehnologymuseum_studentchoose_emptylayout.setErrorType(studentAdapter.getItems().size() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("已选择学生");
        studentAdapter = new technologyMuseumStudentListAdapter(activity, false);
        tehnologymuseum_studentchoose_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tehnologymuseum_studentchoose_list.setNestedScrollingEnabled(false);
        tehnologymuseum_studentchoose_list.setAdapter(studentAdapter);
        // One dialog serves every row; showRoles fills its entries, and each row tap replaces its
        // select listener.
        roleDialog = new WheelDialog(this, 0)
                .build()
                .setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Copies the checked items into an ArrayList because putParcelableArrayListExtra needs
        // that type; the search screen pre-checks matching results from it.
        ArrayList<studentListModel> res = new ArrayList<>(studentAdapter.getCheckedItems());
        navigateTo(new Intent(activity, technologyMuseumStudentSearchActivity.class)
                .putParcelableArrayListExtra("studentlist", res));
    }

    @Override
    protected void initListener() {
        super.initListener();
        studentAdapter.setRoleClickListener(new technologyMuseumStudentListAdapter.RoleClickListener() {
            @Override
            public void onRoleClick(studentListModel studentListModel, int position) {
                // Role taps do nothing until at least one role has loaded, so roleList.get(index)
                // in the listener has entries to read.
                if(roleList != null && roleList.size() > 0)
                {
                    // Set again on every tap so it captures this row's model and position; index
                    // maps straight into roleList because the dialog entries were built from
                    // roleList in the same order.
                    roleDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                        @Override
                        public void onSelect(int index, CharSequence value) {
                            roleListModel model = roleList.get(index);
                            studentListModel.setRoleId(model.getRoleId());
                            // Concatenating with an empty string turns a null role name into the
                            // text "null".
                            studentListModel.setRolename(model.getRoleName()+"");
                            studentAdapter.notifyItemChanged(position);
                        }
                    });
                    if(roleDialog != null){
                        roleDialog.show();;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The result comes back through showRoles.
        mPresenter.loadRoles(this, UserStore.getInstance(this).getCurrentCardId());
    }

    @OnClick({R.id.tehnologymuseum_studentchoose_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tehnologymuseum_studentchoose_submit:
                // Only checked students are posted, so any unchecked here are left out of the
                // result.
                EventBus.getDefault().post(new EventBusMsg("technologymesuemstudent_choose_result", studentAdapter.getCheckedItems()));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it rebuilds the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg eventBusMsg) {
        String thisMsg = eventBusMsg.getMsg();
        switch (thisMsg) {
            case "technologymesuemstudent_searchchoose_result":
                selectedStudents = (ArrayList<studentListModel>) eventBusMsg.getMobject();
                List<studentListModel> selectedList = new ArrayList<>();
                // Keyed by personId, a LinkedHashMap keeps the current order, appends new students
                // at the end and never shows one id twice.
                LinkedHashMap<String, studentListModel> finalList = new LinkedHashMap<>();
                for(studentListModel model : studentAdapter.getItems()){
                    finalList.put(model.getPersonId(), model);
                }
                // An existing student keeps its object and role and is only re-checked; a new one
                // is checked and appended.
                for(studentListModel model : selectedStudents){
                    if(finalList.get(model.getPersonId()) == null) {
                        model.setChecked(true);
                        finalList.put(model.getPersonId(), model);
                    }else{
                        studentListModel m = finalList.get(model.getPersonId());
                        m.setChecked(true);
                    }
                }
                // Only checked entries survive. Example: list A(checked), B(unchecked), search
                // returns C gives A, C; if the search returned B and C instead, the result is A,
                // B, C, all checked.
                for(Map.Entry<String ,studentListModel> entry : finalList.entrySet()){
                    if(entry.getValue().isChecked()) selectedList.add(entry.getValue());
                }
                studentAdapter.clear();
                studentAdapter.addAll(selectedList);
                break;
        }
    }

    @Override
    public void loadRoles() {

    }

    @Override
    public void showRoles(List<roleListModel> list) {
        // The search button is set up only here, after roles have arrived.
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("");
        mToolbar.setRightNormalImage(R.drawable.search_icon, 1);
        this.roleList = list;
        List<CharSequence> roles = new ArrayList<>();
        for(int i = 0; i < list.size(); i++){
            roles.add(list.get(i).getRoleName());
        }
        // Entries follow list order, which the role-click listener relies on when it indexes
        // roleList.
        roleDialog.setEntries(roles);
        // Maps role id to name in list order; a repeated role id keeps the last name.
        LinkedHashMap<Integer, String> hash = new LinkedHashMap();
        for(int i = 0; i < list.size(); i++){
            hash.put(list.get(i).getRoleId(), list.get(i).getRoleName());
        }
        studentAdapter.setRoleNames(hash);
        // The students passed in at launch are added only now, once the adapter has role names.
        if(selectedStudents != null && selectedStudents.size() > 0){
            studentAdapter.addAll(selectedStudents);
        }
        tehnologymuseum_studentchoose_emptylayout.setErrorType(studentAdapter.getItems().size() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no search result is delivered to this screen after
        // it is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
