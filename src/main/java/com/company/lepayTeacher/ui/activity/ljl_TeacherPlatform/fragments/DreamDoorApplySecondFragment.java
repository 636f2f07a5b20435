/*
 * Second step of the application flow. It loads quota items for the activity's assessment item and
 * recordId and flattens parents and children into one adapter list, with parents marked as
 * headers. Tapping a child opens DreamDoorApplyFormActivity with any forms already saved for that
 * quota. Finished forms come back as QuotaItemWrapper events, which are stored in recordFormsMap
 * by quota id and used to update the matching row. The commit button sends the map together with
 * the activity's typeOne, typeTwo and step to the presenter. On success the fragment posts
 * EmptyHolder and closes the activity.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseMvpFragment;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.dream.AssessmentItem;
import com.company.lepayTeacher.model.entity.dream.AssessmentQuotaItem;
import com.company.lepayTeacher.model.entity.dream.DreamDoorFormEntity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter.DreanDoorApplySecondRecyclerAdapter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.DreamDoorApplyActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.DreamDoorApplyFormActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.QuotaItemContract;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.bean.EmptyHolder;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.bean.QuotaItemWrapper;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter.AssessmentQuotaPresenter;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圆梦之门第二步
 */
public class DreamDoorApplySecondFragment extends BaseMvpFragment<AssessmentQuotaPresenter> implements
        QuotaItemContract.View2 {
    public static DreamDoorApplySecondFragment newInstance(Bundle bundle) {
        DreamDoorApplySecondFragment fragment = new DreamDoorApplySecondFragment();
        if (bundle != null)
            fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.second_recycer)
    RecyclerView mRecyclerView;


    private FragmentActivity activity;
    private AssessmentQuotaPresenter presenter;
    private DreanDoorApplySecondRecyclerAdapter adapter;

    @Override
    protected void initData() {
        // onViewReady and onClick both use this presenter, so it has to be attached before either
        // runs.
        presenter = new AssessmentQuotaPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration lasts only while the view exists (it is undone in onDestroyView), so
        // applySecond never touches the adapter of a torn-down view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard skips unregistering when this fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void setListeners(View view) {
        super.setListeners(view);
        activity = getActivity();
        adapter = new DreanDoorApplySecondRecyclerAdapter(getContext());
        adapter.setLoadState(5, false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 0, 2, getResources().getColor(R.color.list_divide_line)));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                // Header rows are parent groups and open nothing; only child rows launch the form.
                AssessmentQuotaItem item = adapter.getItem(position);
                if (!item.isHeader()) {
                    Intent intent = new Intent(getActivity(), DreamDoorApplyFormActivity.class);
                    intent.putExtra("item", item);
                    Long quotaId = item.getId();
                    intent.putExtra("recordId", recordId);
                    intent.putExtra("title", item.getName());
                    intent.putExtra("awardsStartTime", item.getAwardsStartTime());
                    intent.putExtra("awardsEndTime", item.getAwardsEndTime());
                    // Forms saved earlier for this quota id are sent back so the form reopens with
                    // them. The first time a quota is opened, no list extra is added.
                    List<DreamDoorFormEntity> doorForms = recordFormsMap.get(quotaId);
                    if (doorForms != null) {
                        intent.putParcelableArrayListExtra("list", (ArrayList) doorForms);
                    }
                    launchIntent(intent);

                }
            }
        });
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Maps quota id to the forms returned for it. A later result for the same id replaces the
     * earlier list, and the whole map is submitted on commit.
     */
    Map<Long, List<DreamDoorFormEntity>> recordFormsMap = new HashMap<>();
    /**
     * Read from the activity in onViewReady. A non-zero value makes showQuotaItems mark children
     * finished from their hasAnswered flag.
     */
    private long recordId = 0;

    @Override
    public void onViewReady() {
        super.onViewReady();
        AssessmentItem assessmentItem = ((DreamDoorApplyActivity) getActivity()).assessmentItem;
        recordId = ((DreamDoorApplyActivity) getActivity()).recordId;
        presenter.loadQuotas(assessmentItem.getId(), recordId, getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ljl_dream_door_apply_second_frag;
    }

    /**
     * Flattens the tree one level deep and edits the passed items in place. For example, parent A
     * with children a1 and a2, followed by parent B with none, gives [A(header), a1, a2,
     * B(header)], and a1 and a2 take A's award start and end times.
     */
    @Override
    public void showQuotaItems(List<AssessmentQuotaItem> quotaItems) {
        List<AssessmentQuotaItem> quotaItemList = new ArrayList<AssessmentQuotaItem>();
        for (int i = 0; i < quotaItems.size(); i++) {
            AssessmentQuotaItem item = quotaItems.get(i);
            item.setHeader(true);
            quotaItemList.add(item);
            List<AssessmentQuotaItem> children = item.getChildren();
            if (children != null && children.size() > 0) {
                for (int j = 0; j < children.size(); j++) {
                    // Children get the parent's award window so that a tapped child can pass those
                    // times to the form activity.
                    children.get(j).setAwardsStartTime(item.getAwardsStartTime());
                    children.get(j).setAwardsEndTime(item.getAwardsEndTime());
                }
                if (recordId != 0) {
                    for (int j = 0; j < children.size(); j++) {
                        AssessmentQuotaItem child = children.get(j);
                        // Only hasAnswered equal to 1 counts as finished; any other value leaves
                        // the row unfinished.
                        child.setHasEditFinish(child.getHasAnswered()==1);
                        quotaItemList.add(child);
                    }
                } else {
                    // When recordId is 0, children are added with their finished flag left as the
                    // server sent it.
                    quotaItemList.addAll(children);
                }
            }

        }
        adapter.setData(quotaItemList);
    }

    @Override
    public void submitSuccess() {
        ToastHelper.getInstance(getActivity()).showBottomToast("发布成功");
        // Posted before closing so that other subscribers of EmptyHolder learn the submission
        // succeeded.
        EventBus.getDefault().post(new EmptyHolder());
        closeActivity(getActivity());
    }

    /**
     * Runs on the main thread because it changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void applySecond(QuotaItemWrapper wrapper) {
        List<DreamDoorFormEntity> list = wrapper.getDoorForms();
        Long id = wrapper.getQuotaItem().getId();
        // The forms are stored even when no matching row is found, so they are still submitted.
        recordFormsMap.put(id, list);
        List<AssessmentQuotaItem> items = adapter.getItems();

        int index = -1;
        for (int i = 0, len = items.size(); i < len; i++) {
            if (items.get(i).getId() == wrapper.getQuotaItem().getId()) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            // The finished flag is set to the opposite of the wrapper's selected flag, and the
            // wrapper's item replaces the row at the first index with that id.
            wrapper.getQuotaItem().setHasEditFinish(!wrapper.isSelected());
            adapter.set(index, wrapper.getQuotaItem());
        }

    }

    @OnClick
    public void onClick(View v) {
        if (v.getId() == R.id.btn_commit) {
            String typeOne = ((DreamDoorApplyActivity) getActivity()).typeOne;
            String typeTwo = ((DreamDoorApplyActivity) getActivity()).typeTwo;
            AssessmentItem assessmentItem = ((DreamDoorApplyActivity) getActivity()).assessmentItem;
            int step = ((DreamDoorApplyActivity) getActivity()).step;
            // The loop below only logs each stored quota id and its form list, and it changes
            // nothing.
            Set<Long> longs = recordFormsMap.keySet();
            Iterator<Long> i = longs.iterator();
            while (i.hasNext()) {
                Long aLong = i.next();
                Logger.logError("aLong============" + aLong);
                Logger.logError("aLong=======AA=====" + String.valueOf(recordFormsMap.get(aLong)));
            }
            // The outcome comes back through submitSuccess. Quotas whose form was never opened and
            // returned have no entry in the map.
            presenter.submitDoorForm(assessmentItem.getId(), recordId, typeOne, typeTwo, step, recordFormsMap, getActivity());
        }
    }
}
