/*
 * Lets the user pick or type a category name for an evaluation point and returns it to the caller
 * as an activity result. On load it fetches the existing quotas, shows their names in a
 * three-column grid and keeps them in quotaList; tapping a cell copies that name into the edit
 * box. Saving a name that matches an existing quota returns that quota's name and id at once. Any
 * other name is submitted as a new quota, and the id the server returns is passed back. The result
 * Intent carries the extras category and quotaId with RESULT_OK.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.home.contract.HomeMenuPresenter;
import com.company.lepayTeacher.presenter.appraise.PEQuotaPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.PEPointsBean;
import com.company.lepayTeacher.model.entity.PEQuotaBean;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.ClassifyAdapter;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.ClassifyItem;
import com.company.lepayTeacher.ui.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * 设置要点分类
 */
public class PEPointsManageClassifyActivity extends BaseBackActivity<PEQuotaPresenter> implements View.OnClickListener, HomeMenuPresenter {
    /**
     * Holds both typed input and names copied from grid taps; its text is what gets saved.
     */
    @BindView(R.id.channel_rank_classify)
    AppCompatEditText channel_rank_classify;
    private RecyclerView recyclerView;
    /**
     * Item passed in under the extra item; when present, its quota name prefills the edit box.
     */
    PEPointsBean.ListBean selectedItem;

    @Override
    protected int getContentView() {
        return R.layout.activity_pe_setting_points_classify;
    }

    @Override
    protected void initInject() {
        mPresenter = new PEQuotaPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("设置要点分类");
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
        recyclerView = (RecyclerView) findViewById(R.id.recy);
        // The prefill happens only if selectedItem is already set by the time initWidget runs.
        if(selectedItem != null) {
            channel_rank_classify.setText(selectedItem.getQuotaName());
        }
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            // getParcelableExtra returns null when the extra is absent, so the box then starts
            // empty.
            selectedItem = intent.getParcelableExtra("item");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        // A still-running earlier quota request is cancelled and dropped, so its late response
        // cannot rebuild the grid or refill quotaList after this one.
        if(mPresenter.quotaCall != null && !mPresenter.quotaCall.isCanceled()) {
            mPresenter.quotaCall.cancel();
            mPresenter.quotaCall = null;
        }
        mPresenter.loadQuota(PeConstants.defaultScore, new ErrorCallback<Result<List<PEQuotaBean>>>(this) {
            @Override
            public boolean onResultSuccess(int i, Headers response, Result<List<PEQuotaBean>> result) {
                // The same response builds the grid and replaces quotaList, so the names on screen
                // and the names matched on save come from one load.
                setupGrid(result.getDetail());
                quotaList.clear();
                quotaList.addAll(result.getDetail());
                return super.onResultSuccess(i, response, result);
            }
        }, this);
    }

    /**
     * Builds one ClassifyItem per quota in the same order, so adapter position i always maps to
     * items.get(i) and to data.get(i).
     */
    private void setupGrid(List<PEQuotaBean> data) {
        final List<ClassifyItem> items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ClassifyItem item = new ClassifyItem();
            item.setName(data.get(i).getName());
            items.add(item);
        }
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        final ClassifyAdapter adapter = new ClassifyAdapter(this, items);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                return type != 1 ? 4 : 1;
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ClassifyAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position indexes items directly because items was built in adapter
                // order.
                channel_rank_classify.setText(items.get(position).getName());
            }
        });
    }


    @Override
    @OnClick
    public void onClick(View v) {
        // Only the save button is handled; clicks from any other view do nothing.
        if (v.getId() == R.id.pe_points_save) {
            // Only an empty box is rejected here; text made only of spaces passes this check and
            // is trimmed below.
            if (TextUtils.isEmpty(channel_rank_classify.getText().toString())) {
                ToastHelper.getInstance(this).showBottomToast("请输入分类");
                return;
            }
            //已有的分类直接返回并关闭页面
            String classify = channel_rank_classify.getText().toString().trim();
            // Exact, case-sensitive match on the trimmed text, and the first match wins; for
            // example " Reading " matches a quota named "Reading" and returns its id without a
            // request.
            for (int i = 0; i < quotaList.size(); i++) {
                if (classify.equals(quotaList.get(i).getName())) {
                    Intent intent = new Intent();
                    intent.putExtra("category", quotaList.get(i).getName());
                    intent.putExtra("quotaId", quotaList.get(i).getQuotaId());
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
            }
            //提交
            showLoading(getString(R.string.common_loading));
            // No existing name matched, so a new quota is created from the box text as typed, not
            // trimmed.
            mPresenter.submitQuota(PeConstants.defaultScore, 0L, channel_rank_classify.getText().toString(), new ErrorCallback<Result<String>>(this) {
                @Override
                public boolean onResultSuccess(int i, Headers response, Result<String> result) {
                    hideLoading();
                    Intent intent = new Intent();
                    intent.putExtra("category", channel_rank_classify.getText().toString());
                    // The response detail string is passed back as the new quota's id.
                    intent.putExtra("quotaId",  result.getDetail());
                    setResult(RESULT_OK, intent);
                    // RESULT_OK is set and the page closes even when the result reports failure;
                    // the description is only shown as a toast.
                    if (!result.isSuccess()) {
                        ToastHelper.getInstance(getBaseContext()).showBottomToast(result.getDescription());
                    }
                    finish();
                    return super.onResultSuccess(i, response, result);
                }

                @Override
                public void onUnhandled() {
                    // On this path the loading indicator is hidden but the page stays open, so the
                    // user can save again.
                    super.onUnhandled();
                    hideLoading();
                }
            }, this);
        }
    }

    /**
     * Filled only by the load in initData; until that arrives it is empty, so a save before then
     * always submits a new quota.
     */
    List<PEQuotaBean> quotaList = new ArrayList<>();
}
