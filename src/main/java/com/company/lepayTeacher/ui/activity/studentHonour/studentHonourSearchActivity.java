/*
 * Searches student honour records by keyword and shows the matches in the same row adapter as the
 * home screen, with the same delete and examine actions. Permissions arrive in the launching
 * intent. A keyword can be submitted from the keyboard action or the search icon. Both paths check
 * that the text is not empty, drop quick repeats, hide the keyboard and load page 1. Results come
 * in one large page, because load-more and pull-to-refresh are turned off. Presenter callbacks
 * update rows in place by position.
 */
package com.company.lepayTeacher.ui.activity.studentHonour;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.studentHonourHomeAuthModel;
import com.company.lepayTeacher.model.entity.studentHonourHomeListDataModel;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.activity.studentHonour.Adapter.studentHonourHomeListAdapter;
import com.company.lepayTeacher.ui.activity.studentHonour.contract.StudentHonourManageContract;
import com.company.lepayTeacher.ui.activity.studentHonour.presenter.StudentHonourManagePresenterImpl;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.TextValidator;

import java.util.ArrayList;

/**
 *@function *功能*学生荣誉搜索
 */

public class studentHonourSearchActivity extends BaseRecyclerViewActivity<StudentHonourManagePresenterImpl, studentHonourHomeListDataModel> implements BaseRecyclerAdapter.ItemChildClickListener<studentHonourHomeListDataModel>, StudentHonourManageContract.ManageView {

    @BindView(R.id.studenthonoursearch_searchtext)
    EditText studenthonoursearch_searchtext;
    @BindView(R.id.studenthonoursearch_searchicon)
    ImageView studenthonoursearch_searchicon;

    /**
     * Holds this activity so anonymous listeners can pass it to presenter calls.
     */
    private Activity activity = this;
    private int pageIndex = 0;
    private studentHonourHomeListAdapter adapter;
    /**
     * Stays empty, with no request made, until the first valid submission.
     */
    private String keyword = "";
    /**
     * Null when the intent lacks the extra. Status taps then do nothing.
     */
    private studentHonourHomeAuthModel authModel;
    private WheelDialog statusDialog;

    @Override
    protected int getContentView() {
        return R.layout.studenthonour_searchactivity_layout;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        adapter = new studentHonourHomeListAdapter(this);
        adapter.setItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected void initInject() {
        mPresenter = new StudentHonourManagePresenterImpl();
    }

    @Override
    protected boolean initBundle(final Bundle parms) {
        Intent in = getIntent();
        if (in != null) {
            // The key must match the one the home screen uses when it opens this screen.
            authModel = in.getParcelableExtra("班级与权限");
        }
        return super.initBundle(parms);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("搜索");
        // Load-more is off and pageSize is 99999, so one request returns every match.
        // Pull-to-refresh is also disabled, so only a submission loads.
        mRefreshLayout.setCanLoadMore(false);
        pageSize = 99999;
        mRefreshLayout.setEnabled(false);

        ArrayList<CharSequence> dataList = new ArrayList<>();
        dataList.add("通过");
        dataList.add("不通过");
        // Same two entries as on the home screen. Index 0 is sent as "1" and index 1 as "0".
        statusDialog = new WheelDialog(getActivityContext()).build().setCanceledOnTouchOutside(true);
        statusDialog.setEntries(dataList);
    }

    @Override
    protected void initListener() {
        super.initListener();
        studenthonoursearch_searchtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // An empty field shows the toast. Returning true consumes the action in every
                // branch, so the keyboard's default handling never runs.
                if (!TextValidator.create(textView).setToastMessage("搜索内容不能为空").validate().isValid())
                    return true;
                // A call that ClickThrottle reports as a repeat within 300 is ignored.
                if (ClickThrottle.isRepeatWithin(300))
                    return true;
                // The keyword is stored trimmed and kept for the loadData call below.
                keyword = TextValidator.create(textView).getTrimmedText();
                hideInputWindow(textView);
                showLoading("加载中...");
                // With refreshing set, loadData requests page 1.
                refreshing = true;
                loadData();
                return true;
            }
        });
        // Runs the same steps as the keyboard action, for taps on the icon.
        studenthonoursearch_searchicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextValidator.create(studenthonoursearch_searchtext).setToastMessage("搜索内容不能为空").validate().isValid())
                    return;
                if (ClickThrottle.isRepeatWithin(300))
                    return;
                keyword = TextValidator.create(studenthonoursearch_searchtext).getTrimmedText();
                hideInputWindow(view);
                showLoading("加载中...");
                refreshing = true;
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        if (refreshing)
            pageIndex = 1;
        else
            pageIndex += 1;
        // Sends no class filter, the current keyword and status -1, so rows of every status match.
        mPresenter.getHonourList(pageIndex, pageSize, "", keyword, -1, requestCallback, activity);
    }

    @Override
    public void onDeleteSuccess(int position) {
        // Removes only the deleted row; the rest of the results stay.
        adapter.removeItemAt(position);
    }

    @Override
    public void onDeleteFailed() {

    }

    @Override
    public void onOperateSuccess(int position, String status) {
        // A sent "1" becomes status 1 and anything else becomes 2. Clearing canExamine stops the
        // row from reopening the status wheel.
        adapter.getItem(position).setStatus("1".equals(status) ? 1 : 2);
        adapter.getItem(position).setCanExamine(false);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onOperateFailed() {

    }

    @Override
    public void showList() {

    }

    @Override
    public void onListFailed() {

    }

    @Override
    public void onItemChildClick(View view, final int position, final studentHonourHomeListDataModel model) {
        switch (view.getId()) {
            case R.id.studenthonourhome_item_delete:
                // Offered only for deletable rows. The position captured here is the one removed
                // on success.
                if (model.isCanDelete())
                    AlertDialogFactory.createAlertBuilder(this).setCancelable(false).setPositiveButton("确定", new DialogClickListener() {
                        @Override
                        protected void onDialogClick(DialogInterface dialog, int which) {
                            mPresenter.deleteHonour(activity, position, model.getRecordId(), model.getStudentId());
                        }
                    }).setNegativeButton("取消", null).show();
                break;
            case R.id.studenthonourhome_item_statuslayout:
                // Requires loaded permissions, the examiner role and a row that still allows
                // examining.
                if (authModel == null || !authModel.isIsExaminer() || !model.isCanExamine())
                    return;
                // Replaced on each tap so the shared dialog acts on the row tapped last.
                statusDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                    @Override
                    public void onSelect(int index, CharSequence text) {
                        mPresenter.operateHonour(activity, position, model.getRecordId(), model.getStudentId(), index == 0 ? "1" : "0");
                    }
                });
                statusDialog.show();
                break;
        }
    }
}
