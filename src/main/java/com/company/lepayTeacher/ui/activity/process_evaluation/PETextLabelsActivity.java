/*
 * Lets the user manage and pick text labels in a three-column grid whose items can be dragged.
 * Labels arrive as the "labels" parcelable list on the intent and are kept in labels, then
 * mirrored into labelItems, where each item's value is its label's index in labels. The right
 * toolbar button opens an input dialog that sends a new label through mPresenter, and an item
 * click in edit mode sends a delete request. On success, both paths rebuild labelItems from labels
 * and refresh the adapter. Leaving by the left toolbar button, btn_modify or back posts the
 * selected LabelBeans on the default EventBus.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.PEAppraisePage;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.home.contract.HomeBannerPresenter;
import com.company.lepayTeacher.presenter.appraise.QuotaPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.ClassifyItem;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.DragGridAdapter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.sorted.helper.ItemDragHelperCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class PETextLabelsActivity extends BaseBackActivity<QuotaPresenter> implements HomeBannerPresenter {

    @BindView(R.id.btn_modify)
    Button                btn_modify;
    DragGridAdapter       adapter;
    private RecyclerView  recyclerView;
    /**
     * Source list of label beans. ClassifyItem values are indexes into it, so every change here is
     * followed by a rebuild of labelItems.
     */
    List<PEAppraisePage.LabelBean> labels = new ArrayList<>();

    /**
     * Grid items given to DragGridAdapter. The field is final, so it is only cleared and refilled,
     * never replaced; each item's checked flag copies the label's canDelete.
     */
    final List<ClassifyItem> labelItems = new ArrayList<>();

    @Override
    protected void initInject() {
        mPresenter = new QuotaPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mToolbar.setTitleText("文字标签");
        mToolbar.setNormalRightText("");
        mToolbar.showRightNav(1);

        mToolbar.setRightNormalImage(R.mipmap.pe_toolbar_add, 1);
        recyclerView = (RecyclerView) findViewById(R.id.recy);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Only a non-empty list is copied; a missing extra or an empty list leaves labels empty,
        // and the grid then starts empty.
        Intent intent = getIntent();
        if (intent != null) {
            List<PEAppraisePage.LabelBean> labelBeans = intent.getParcelableArrayListExtra("labels");
            if (labelBeans != null && labelBeans.size() > 0) labels.addAll(labelBeans);
        }

        return super.initBundle(bundle);
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();

        if (adapter != null && adapter.isEditMode()) {
            adapter.exitEditMode(recyclerView);

            Log.e("onClickRight", "onClickRight====="  + labelItems.size() + "======"  + labels.size());
        }

        EditDialogFragment dialog = new EditDialogFragment();
        dialog.setTitle("文字标签")
                .setHint("输入标签，10字以内")
                .setMaxLength(10)
                .setListener(new EditDialogFragment.OnContentConfirmListener() {
                    @Override
                    public void onConfirm(String result) {
                        // Null or empty input only shows a toast and sends no request; the dialog
                        // already caps input at 10 characters.
                        if (result != null && result.length() > 0) {
                            addLabel(result);
                        } else {
                            Toast.makeText(PETextLabelsActivity.this.getBaseContext(), "请输入标签内容", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .showDialog(this.getFragmentManager());
    }

    /**
     * Sends label through mPresenter.loadQuota behind a loading indicator that onFinish hides. A
     * success response appends the label to labels as deletable and rebuilds the grid items; a
     * non-success response leaves both lists as they were.
     */
    private void addLabel(String label) {
        showLoading(getString(R.string.common_loading));
        mPresenter.loadQuota(label, new ErrorCallback<Result<String>>(PETextLabelsActivity.this) {
            @Override
            public boolean onResultSuccess(int which, Headers headers, Result<String> response) {

                if (response.isSuccess()) {
                    PEAppraisePage.LabelBean labelBean = new PEAppraisePage.LabelBean();
                    labelBean.setLabel(label);
                    labelBean.setCanDelete(true);
                    labels.add(labelBean);

                    // 先clear然后再重新赋值
                    labelItems.clear();
                    // Rebuilding from scratch keeps each value equal to its index: with labels a
                    // and b plus a new c, the items get values 0, 1 and 2.
                    for (int i = 0; i < labels.size(); i++) {
                        ClassifyItem item = new ClassifyItem();
                        item.setValue(i);
                        item.setName(labels.get(i).getLabel());
                        item.setChecked(labels.get(i).isCanDelete());
                        labelItems.add(item);
                    }

                    Log.e("onClickRight", "onClickRight==A===" + labelItems.size() + "======"  + labels.size());

                    // The list was changed in place, so the adapter must be told to redraw every
                    // item.
                    adapter.notifyDataSetChanged();
                }
                return super.onResultSuccess(which, headers, response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                PETextLabelsActivity.this.hideLoading();
            }
        }, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // buildLabelItems reads labels only here, so labels must already be filled by initBundle
        // when initData runs.
        buildLabelItems();
    }

    /**
     * Appends one item per label, with value i as that label's index, then creates the adapter. It
     * adds without clearing first, so calling it twice would duplicate the items.
     */
    private void buildLabelItems() {
        for (int i = 0; i < labels.size(); i++) {
            ClassifyItem item = new ClassifyItem();
            item.setValue(i);
            item.setName(labels.get(i).getLabel());
            item.setChecked(labels.get(i).isCanDelete());
            labelItems.add(item);
        }

        setupRv();
    }

    private void setupRv() {
        // Three spans per row. The lookup below gives view type 1 one span and every other type
        // all three, so three type-1 items share a row while any other item sits on a row alone.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        // The helper is attached to the list and also handed to the adapter, so the adapter has
        // what it needs to start drags from its items.
        final ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);

        adapter = new DragGridAdapter(this, touchHelper, labelItems);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 类型1占一格，其他类型占满一行
                int viewType = adapter.getItemViewType(position);
                return viewType == 1 ? 1 : 3;
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setViewClickListener(new DragGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Outside edit mode this listener ignores clicks. In edit mode it sends the item's
                // name and its value, the label's index in labels, for deletion.
                if (adapter.isEditMode()) {
                    deleteLabel(labelItems.get(pos).getName(), labelItems.get(pos).getValue());
                }
            }
        });
    }

    /**
     * Sends label through mPresenter.loadQuotaSummary. On success it removes the bean at index
     * position from labels and rebuilds labelItems; otherwise it shows the response description in
     * a bottom toast.
     */
    private void deleteLabel(String label, int position) {
        showLoading(getString(R.string.common_loading));
        mPresenter.loadQuotaSummary(label, new ErrorCallback<Result<String>>(PETextLabelsActivity.this) {
            @Override
            public boolean onResultSuccess(int which, Headers headers, Result<String> response) {

                if (response.isSuccess()) {
                    Toast.makeText(PETextLabelsActivity.this, "删除标签成功", Toast.LENGTH_SHORT).show();
                    labelItems.remove(label);
                    // position is the item's value, its index in labels, which a drag does not change.
                    labels.remove(position);

                    // 先clear然后再重新赋值
                    labelItems.clear();
                    // Reindexing restores the value rule: after b is removed from a, b, c, the
                    // items for a and c get values 0 and 1.
                    for (int i = 0; i < labels.size(); i++) {
                        ClassifyItem item = new ClassifyItem();
                        item.setValue(i);
                        item.setName(labels.get(i).getLabel());
                        item.setChecked(labels.get(i).isCanDelete());
                        labelItems.add(item);
                    }
                    Log.e("onClickRight", "onClickRight==B===" + labelItems.size() + "======"  + labels.size());

                    adapter.notifyDataSetChanged();
                } else {
                    ToastHelper.getInstance(PETextLabelsActivity.this.getBaseContext()).showBottomToast(response.getDescription());
                }
                return super.onResultSuccess(which, headers, response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                PETextLabelsActivity.this.hideLoading();
            }
        }, this);
    }

    @Override
    protected void onClickLeft() {
        if (adapter != null) {
            // While editing, the left button only leaves edit mode and returns, so the screen
            // stays open and nothing is posted.
            if (adapter.isEditMode()) {
                adapter.exitEditMode(recyclerView);
                return;
            } else {
                // 返回选中的标签
                List<PEAppraisePage.LabelBean> namesSelected = new ArrayList<>();
                // Each selected item's value is used as an index into labels to collect the
                // matching beans. If nothing is selected, an empty list is posted.
                List<ClassifyItem> selectedList =  adapter.getSelectedItems();
                for (int i = 0; i < selectedList.size(); i++) {
                    namesSelected.add(labels.get(selectedList.get(i).getValue()));
                }
                EventBus.getDefault().post(namesSelected);

            }
        }

        super.onClickLeft();
    }

    @OnClick
    public void onClick(View view) {

        if (ClickThrottle.isDoubleClick()) return;//双击时直接返回，只响应第一次点击事件

        switch (view.getId()) {
            case R.id.btn_modify:
                if (adapter != null) {
                    // Same split as onClickLeft: in edit mode the button only exits edit mode;
                    // otherwise the selection is posted and the activity finishes.
                    if (adapter.isEditMode()) {
                        adapter.exitEditMode(recyclerView);
                    } else {
                        // 返回选中的标签
                        List<PEAppraisePage.LabelBean> namesSelected = new ArrayList<>();
                        List<ClassifyItem> selectedList =  adapter.getSelectedItems();
                        for (int i = 0; i < selectedList.size(); i++) {
                            namesSelected.add(labels.get(selectedList.get(i).getValue()));
                        }
                        EventBus.getDefault().post(namesSelected);

                        finish();
                    }
                }
                break;

            default:break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back posts the current selection in every case, including edit mode, before the default
        // back handling runs.
        List<PEAppraisePage.LabelBean> labelBeans = new ArrayList<>();
        List<ClassifyItem> selectedList =  adapter.getSelectedItems();
        for (int i = 0; i < selectedList.size(); i++) {
            labelBeans.add(labels.get(selectedList.get(i).getValue()));
        }
        EventBus.getDefault().post(labelBeans);

        super.onBackPressed();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pe_text_label;
    }

}
