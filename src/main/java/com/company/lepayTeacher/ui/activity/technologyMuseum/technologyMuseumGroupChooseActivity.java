/*
 * Picks grades or classes for the current card. groupTypeId from the launching bundle chooses
 * grades when it is 2 and classes otherwise, and initData runs the matching presenter load. When
 * the bundle also carries previously chosen items, the loaded list is rebuilt in load order, with
 * each item whose id matches a chosen one marked checked. The submit button posts the adapter's
 * checked items on the default EventBus under the "technologymesuemgroup_choose_result" text and
 * then finishes. The empty layout shows no-data or network-error states, and a tap on it reloads.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.classListModel;
import com.company.lepayTeacher.model.entity.gradeListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter.technologyMuseumGroupChooseListAdapter;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.GradeClassContract;
import com.company.lepayTeacher.ui.activity.technologyMuseum.presenter.TechnologyMuseumGradeClassPresenter;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class technologyMuseumGroupChooseActivity extends BaseBackActivity<TechnologyMuseumGradeClassPresenter>
        implements GradeClassContract.Presenter{
    @BindView(R.id.technologymuseum_groupchoose_list)RecyclerView technologymuseum_groupchoose_list;
    @BindView(R.id.technologymuseum_groupchoose_emptyLayout)EmptyLayout technologymuseum_groupchoose_emptyLayout;

    private Activity activity = this;
    private technologyMuseumGroupChooseListAdapter groupAdapter;

    private int groupTypeId = -1; //2年级，其余班级
    /**
     * Replaced in initBundle by the bundle's "grouplist" list, which may be null. Both show
     * methods treat null or empty as no prior choice.
     */
    private ArrayList selectedGroups = new ArrayList();

    @OnClick
    public void onClick(View v){
        switch (v.getId()){
            case R.id.technologymuseum_groupchoose_submit:
                // A subscriber must match this exact message text; the payload is whatever
                // getCheckedItems returns.
                EventBus.getDefault().post(new EventBusMsg("technologymesuemgroup_choose_result",
                        groupAdapter.getCheckedItems()));
                finish();
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.tehnologymuseum_groupchoose_layout;
    }

    @Override
    protected void initInject() {
        this.mPresenter = new TechnologyMuseumGradeClassPresenter(technologymuseum_groupchoose_emptyLayout);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // The bundle must not be null here. A missing groupTypeId key gives 0, which selects
        // classes.
        groupTypeId = bundle.getInt("groupTypeId");
        selectedGroups = bundle.getParcelableArrayList("grouplist");

        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mToolbar.setTitleText(groupTypeId == 2 ? "选择年级" : "选择班级");

        groupAdapter = new technologyMuseumGroupChooseListAdapter(activity,groupTypeId);
        technologymuseum_groupchoose_list.setLayoutManager(new LinearLayoutManager(
                this,LinearLayoutManager.VERTICAL,false));
        technologymuseum_groupchoose_list.setNestedScrollingEnabled(false); //禁止嵌套滑动

        technologymuseum_groupchoose_list.setAdapter(groupAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();

        technologymuseum_groupchoose_emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry: the load is requested again and the layout switches to its loading state.
                initData();
                technologymuseum_groupchoose_emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Any value other than 2, including the default -1, loads classes.
        if(groupTypeId == 2){
            mPresenter.loadGrades(this,
                    UserStore.getInstance(activity).getCurrentCardId());
        }else{
            mPresenter.loadClasses(this,
                    UserStore.getInstance(activity).getCurrentCardId());
        }

    }

    //获取年级数据成功
    @Override
    public void showGrades(List<gradeListModel> grades) {
        List<gradeListModel> result = new ArrayList<>();

        if(selectedGroups != null && selectedGroups.size() > 0){
            // Keyed by gradeId, the LinkedHashMap keeps load order. A duplicate id keeps its first
            // position but holds the later object.
            LinkedHashMap<Integer, gradeListModel> newMaps = new LinkedHashMap<>();
            for(gradeListModel m : grades){
                newMaps.put(m.getGradeId(),m);
            }

            // Unchecked cast: the chosen list must hold gradeListModel items when grades are
            // shown, or the loop throws ClassCastException.
            ArrayList<gradeListModel> mm = (ArrayList<gradeListModel>)selectedGroups;
            for(gradeListModel sg : mm){
                // Chosen ids missing from the loaded list are skipped. For example, loaded ids 1,
                // 2, 3 and chosen [2, 9] give rows 1, 2 (checked), 3, and 9 is dropped.
                if(newMaps.get(sg.getGradeId()) != null){
                    newMaps.get(sg.getGradeId()).setChecked(true);
                }
            }

            Set<Map.Entry<Integer,gradeListModel>> m = newMaps.entrySet();
            for(Map.Entry<Integer,gradeListModel> cm : m){
                result.add(cm.getValue());
            }
        }

        // result is empty only when nothing was chosen or nothing loaded; the raw list is then
        // shown unchanged.
        groupAdapter.setData(result.size() > 0 ? result : grades);


        // The empty state follows the size of the loaded list, not of the rebuilt one.
        technologymuseum_groupchoose_emptyLayout.setErrorType(grades.size() > 0 ?
                        EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA_ENABLE_CLICK);
    }

    //获取年级数据失败
    @Override
    public void loadGrades() {
        // A tap on this error state retries through the listener set in initListener.
        technologymuseum_groupchoose_emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showClasses(List<classListModel> classes) {
        List<classListModel> result = new ArrayList<>();

        if(selectedGroups != null && selectedGroups.size() > 0){
           // Same rebuild for classes, keyed by the String classId, so ids match by equals.
           LinkedHashMap<String,classListModel> newMaps = new LinkedHashMap<>();
           for(classListModel m : classes){
                newMaps.put(m.getClassId(),m);
           }

           // The chosen list must hold classListModel items here, or the loop throws
           // ClassCastException.
           ArrayList<classListModel> mm = (ArrayList<classListModel>)selectedGroups;
           for(classListModel sc : mm){
                if(newMaps.get(sc.getClassId()) != null) {
                    newMaps.get(sc.getClassId()).setChecked(true);
                }
            }

           Set<Map.Entry<String,classListModel>> m = newMaps.entrySet();
           for(Map.Entry<String,classListModel> mc : m){
               result.add(mc.getValue());
            }
        }

        // Same fallback as for grades: the raw list is shown when nothing was rebuilt.
        groupAdapter.setData(result.size() > 0 ? result : classes);
        technologymuseum_groupchoose_emptyLayout.setErrorType(classes.size() > 0 ?
                EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @Override
    public void loadClasses() {
        // The retry tap reloads classes, since groupTypeId is unchanged.
        technologymuseum_groupchoose_emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
