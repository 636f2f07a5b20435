/*
 * Lists the students of one class for one date and measurement type. Rows are loaded through
 * StudentDataPresenter into BaseRecyclerViewActivity's list. Tapping a student, except with type
 * 2, asks the presenter for that student's readings and shows them in a StudentDataDialog. The
 * class, date, type and title all come from Intent extras.
 */
package com.company.lepayTeacher.ui.activity.temperatureMeasurement;

import android.content.Intent;
import android.os.Bundle;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.temperatureMeasurementClassListModel;
import com.company.lepayTeacher.model.entity.temperatureMeasurementClassStudentListModel;
import com.company.lepayTeacher.model.entity.temperatureMeasurementStudentDataModel;
import com.company.lepayTeacher.ui.activity.temperatureMeasurement.Adapter.tempertureMeasurementRecyclerAdapter;
import com.company.lepayTeacher.ui.activity.temperatureMeasurement.contract.StudentDataContract;
import com.company.lepayTeacher.ui.activity.temperatureMeasurement.dialog.StudentDataDialog;
import com.company.lepayTeacher.ui.activity.temperatureMeasurement.presenter.StudentDataPresenter;

import java.util.List;

public class temperatureMeasurementRecyclerActivity extends BaseRecyclerViewActivity<StudentDataPresenter, temperatureMeasurementClassStudentListModel> implements StudentDataContract.StudentDataView {
    /**
     * Stays -1 if the "type" extra is absent. Type 2 hides the row marker in the adapter and
     * disables detail taps below.
     */
    private int type = -1;
    private String title = "";
    private String dateText;
    private temperatureMeasurementClassListModel classModel = null;
    @Override
    protected BaseRecyclerAdapter<temperatureMeasurementClassStudentListModel> createAdapter() {
        // The adapter is built with whatever value type holds at the moment the base class calls
        // this.
        return new tempertureMeasurementRecyclerAdapter(this,type);
    }

    @Override
    protected int getContentView() {
        return R.layout.temperaturemeasurement_base_recycler;
    }

    @Override
    protected void initInject() {
        mPresenter = new StudentDataPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if(intent!=null){
            // Reads extras "entity", "date", "type" and "title". When the Intent is null, all four
            // keep their defaults.
            classModel = intent.getParcelableExtra("entity");
            dateText = intent.getStringExtra("date");
            type = intent.getIntExtra("type",-1);
            title = intent.getStringExtra("title");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Overrides the inherited pageSize with 99999.
        pageSize = 99999;
        mToolbar.setTitleText(title);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // classModel must be non-null here, so the "entity" extra is required. Class id and type
        // are sent as strings, e.g. type 1 becomes "1".
        mPresenter.loadClassStudents(requestCallback,this,dateText,classModel.getClassId()+"",type+"");
    }


    @Override
    protected void onItemClicked(temperatureMeasurementClassStudentListModel item, int position) {
        super.onItemClicked(item,position);
        // Type 2 rows show no marker and open nothing; the base click handling still runs first.
        if(type==2){
            return;
        }
        mPresenter.loadStudentData(this,dateText,item.getPersonId()+"",item.getName());
    }

    @Override
    public void showStudentData(List<temperatureMeasurementStudentDataModel> models,String StudentName) {
        // The dialog title is the student name, a space, dateText and a fixed suffix, e.g. "Wang"
        // and "D" give "Wang D体温详情".
        StudentDataDialog dialog = new StudentDataDialog(this,StudentName+" "+dateText + "体温详情",models);
        dialog.show();
    }

    /**
     * Empty, so a failed detail load leaves the screen unchanged.
     */
    @Override
    public void showDataError() {

    }
}
