/*
 * Loads a class's student list once per presenter instance. The first call reads the card id,
 * builds the request and enqueues it with the caller's callback.
 */
package com.company.lepayTeacher.presenter.appraise;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.home.contract.HomeFooterPresenter;
import com.company.lepayTeacher.home.contract.HomeFooterView;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.PEStudentBean;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;

import java.util.List;

import retrofit2.Call;

public class PEStudentPresenter extends BasePresenter2<HomeFooterPresenter>
        implements HomeFooterView {
    public Call<Result<List<PEStudentBean>>> studentsCall = null;

    @Override
    public void loadStudents(String cid, ErrorCallback callback, Activity context) {
        // The field is never reset in this class, so only the first call sends a request. For
        // example, loadStudents("A", ...) followed by loadStudents("B", ...) sends only A's
        // request, and the second callback never fires.
        if (studentsCall == null) {
            String cardId = UserStore.from(context).getCurrentCardId();
            studentsCall = RetrofitClients.authService.getPeStudents(cardId, cid);
            studentsCall.enqueue(callback);
        }
    }
}
