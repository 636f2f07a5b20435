/*
 * Declares two loads, the postal grades and one grade's class persons; their wrapped results go to
 * a callback supplied with each call, not to the bound GradeListView.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.ClassPersonBean;
import com.company.lepayTeacher.model.entity.NewPostalGradeItem;
import com.company.lepayTeacher.model.entity.Result;

import java.util.List;

/**
 * Loads the postal grades and the persons of a class; the caller's callback handles the results.
 */
public interface ClassListPresenterContract extends BasePresenter<GradeListView> {
    void loadPostalGrades(ErrorCallback<Result<List<NewPostalGradeItem>>> callback);

    /**
     * Takes the callback before the id of the grade whose persons are loaded.
     */
    void loadClassPersons(ErrorCallback<Result<List<ClassPersonBean>>> callback, int gradeId);
}
