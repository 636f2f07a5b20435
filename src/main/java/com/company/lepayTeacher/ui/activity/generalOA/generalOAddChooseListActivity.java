/*
 * Lists the people passed in the launch bundle so the user can tick some of them, then on submit
 * posts the ticked items over EventBus and closes. The bundle's title labels the toolbar and is
 * handed to the adapter. It also picks the event key: the approver-choice key when the title
 * equals the approver-selection text, and the viewer-choice key for any other title.
 */
package com.company.lepayTeacher.ui.activity.generalOA;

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
import com.company.lepayTeacher.model.entity.teacherListModel;
import com.company.lepayTeacher.ui.activity.generalOA.Adapter.generalOAAddChooseListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * *************
 *
 * @desc 审批人选择
 * **************
 */

public class generalOAddChooseListActivity extends BaseBackActivity {

    @BindView(R.id.generaloaa_chooselistactivity_list)
    RecyclerView generaloaa_chooselistactivity_list;

    private generalOAAddChooseListAdapter adapter;

    private List<teacherListModel> approvers;

    private Activity activity = this;

    @Override
    protected int getContentView() {
        return R.layout.generaloaadd_chooselistactivity_layout;
    }

    @Override
    protected void initInject() {

    }

    private String title;

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Unchecked cast: the "Approvaler" extra must hold a serializable list of teacherListModel
        // for the adapter to show it.
        approvers = (List<teacherListModel>) bundle.getSerializable("Approvaler");
        title = bundle.getString("title");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(title);
        adapter = new generalOAAddChooseListAdapter(activity, title);
        generaloaa_chooselistactivity_list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        generaloaa_chooselistactivity_list.setNestedScrollingEnabled(false);
        generaloaa_chooselistactivity_list.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    protected void initData() {
        super.initData();
        // The data is set here, after initWidget has created and attached the adapter.
        adapter.setData(approvers);

    }

    @OnClick({R.id.generaloaa_chooselistactivity_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.generaloaa_chooselistactivity_submit) {
            // A plain post reaches only subscribers registered at this moment, so the screen meant
            // to receive the choice must still be subscribed; finish runs only after posting.
            EventBus.getDefault().post(
                    new EventBusMsg((title.equals("选择审核人") ? "event_bus_generaloaadd_activity_approvalersschoose_result" : "event_bus_generaloaadd_activity_viewerschoose_result"), adapter.getCheckedItems()));
            finish();
        }
    }
}
