/*
 * Starts two list requests, postal grades and the persons of one grade, and leaves all result
 * handling to the ErrorCallback the caller passes in. Each method stores its latest call in a
 * package-visible field, overwriting the previous reference without cancelling it.
 */
package com.company.lepayTeacher.presenter;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.ClassListPresenterContract;
import com.company.lepayTeacher.contract.GradeListView;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.ClassPersonBean;
import com.company.lepayTeacher.model.entity.NewPostalGradeItem;
import com.company.lepayTeacher.model.entity.Result;

import java.util.List;

import retrofit2.Call;

public class GradeListPresenter extends BasePresenter2<GradeListView> implements ClassListPresenterContract {

    Call<Result<List<NewPostalGradeItem>>> gradeCall;

    Call<Result<List<ClassPersonBean>>> classPersonCall;


    public void loadPostalGrades(ErrorCallback<Result<List<NewPostalGradeItem>>> callback) {
        // The argument 1 is passed through unchanged; only the callback differs between calls.
        this.gradeCall = RetrofitClients.authService.getPostalGrades(1);
        gradeCall.enqueue(callback);
    }

    public void loadClassPersons(ErrorCallback<Result<List<ClassPersonBean>>> callback, int gradeId) {
        // gradeId is forwarded as given; no range check happens here.
        this.classPersonCall = RetrofitClients.authService.getClassPersons(gradeId);
        classPersonCall.enqueue(callback);
    }
}
