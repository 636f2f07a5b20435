/*
 * Lets the user hand one feedback record, named by the "recordId" intent extra, to a department
 * picked from a server list. Each tap on the selector fetches the departments for the current card
 * and shows their names in a wheel dialog. Picking one stores its id in departmentId and shows its
 * name in the selector. The toolbar's right button sends recordId and departmentId together, and
 * only when both are set. After a successful transfer the screen opens the feedback list and
 * closes itself.
 */
package com.company.lepayTeacher.ui.activity.studentfeedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.BatchApprovalResponse;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.feedback.DepartmentResp;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.CommonSelectedItem;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class ChangeOrderActivity extends BaseBackActivity {
    @BindView(R.id.csi_type)
    CommonSelectedItem csiType;
    /**
     * Stays null until a department is picked. It holds the id turned into a String, which is what
     * the preselect loop compares against.
     */
    private  String departmentId;
    private  String recordId;
    /**
     * Rebuilt on each successful fetch; the dialog's select listener reads from this list by
     * index.
     */
    private List<DepartmentResp.DetailBean> departments;
    /**
     * A new dialog is built on every fetch, so only the latest department list is shown.
     */
    WheelDialog selectDialog;
    @Override
    protected int getContentView() {
        return R.layout.activity_change_order_layout;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // A missing extra leaves recordId null, and onClickRight then refuses to submit.
        recordId = getIntent().getStringExtra("recordId");
        return super.initBundle(bundle);

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("转单");
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("提交");
        mToolbar.setRightNormalTextColor(R.color.color_accent);
        csiType.setContentText("反馈接收部门");
        csiType.setIvLeftVisiable(View.GONE);
        csiType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is cached: each tap sends a new request and builds a new dialog.
                loadDepartments();

            }
        });
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Either id missing only shows the prompt toast, so no request is sent without both
        // values.
        if(departmentId==null||recordId==null){
            ToastHelper.getInstance(this).showBottomToast("请选择转单部门");
        }else {
            submitTransfer();
        }

    }

    private void loadDepartments() {
        ApiRequestFactory.fetchDepartments(UserStore.getInstance(this).getCurrentCardId()).enqueue(new ErrorCallback<Result<List<DepartmentResp.DetailBean>>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<DepartmentResp.DetailBean>> result) {
                if(result.isSuccess()){
                    // A fresh list drops the entries of any earlier fetch before the new detail is
                    // copied in.
                    departments=new ArrayList<>();
                    // A successful result whose detail is null leaves the list empty, so the size
                    // check below shows the prompt.
                    for(int i=0;result.getDetail()!=null&&i<result.getDetail().size();i++){
                        departments.add(result.getDetail().get(i));
                    }
                    if(departments!=null&&departments.size()>0){
                        List<CharSequence> entries = new ArrayList<>();
                        for (DepartmentResp.DetailBean v : departments) {
                            entries.add(v.getName());

                        }
                        selectDialog = new WheelDialog(ChangeOrderActivity.this).build().setCanceledOnTouchOutside(true);
                        selectDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                            @Override
                            public void onSelect(int index, CharSequence value) {
                                // Guards the index against the current list before reading a name
                                // and an id from the same entry.
                                if(index>=0&&index<departments.size()){
                                    csiType.setContentText(departments.get(index).getName());
                                    // Appending "" turns the id into a String; an id of 12 is
                                    // stored as "12".
                                    departmentId=departments.get(index).getId()+"";
                                }
                            }
                        });
                        selectDialog.setEntries(entries);
                        // preselect the department chosen before, -1 when none matches
                        int currentIndex = -1;
                        for (int i = 0; i < departments.size(); i++) {
                            // Re-selects the earlier choice: with departmentId "7" and the second
                            // entry's id 7, currentIndex becomes 1.
                            if(departmentId!=null&&departmentId.equals(String.valueOf(departments.get(i).getId()))) {
                                currentIndex = i;
                                break;
                            }
                        }
                        // currentIndex is still -1 here when nothing was picked yet or the earlier
                        // pick is no longer listed.
                        selectDialog.showAt(currentIndex);
                    }else {
                        // The application context is used for the toast, so it does not depend on
                        // this activity staying alive.
                        ToastHelper.getInstance(ChangeOrderActivity.this.
                                getApplicationContext()).showBottomToast("没有可供选择的转单部门");
                    }


                }
                // Both branches return ErrorCallback's own result, so its handling runs after this
                // check.
                return super.onResultSuccess(code, response, result);

            }
        });
    }

    private void submitTransfer() {
        // Sends the current card id together with the record and department chosen on this screen.
        ApiRequestFactory.assignDepartment(UserStore.getInstance(this)
                .getCurrentCardId(), recordId, departmentId)
                .enqueue(new ErrorCallback<Result<BatchApprovalResponse>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<BatchApprovalResponse> result) {
                if(result.isSuccess()){
                    ToastHelper.getInstance(ChangeOrderActivity.this.
                            getApplicationContext()).showBottomToast("转单成功");
                    // Opens the list screen and then finishes, so going back does not return to
                    // this transfer form.
                    navigateTo(new Intent(ChangeOrderActivity.this, StudentFeedbackActivity.class));
                    finish();
                }else {
                    ToastHelper.getInstance(ChangeOrderActivity.this.
                            getApplicationContext()).showBottomToast("转单失败");
                }
                // Also reached on failure, after the failure toast.
                return super.onResultSuccess(code, response, result);
            }
        });
    }

}
