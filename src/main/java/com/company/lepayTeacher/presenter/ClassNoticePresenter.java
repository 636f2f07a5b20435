/*
 * Extends the shared presenter base for an H5View under the class-notice contract, declaring two
 * Retrofit call fields that start as null: one for a notice class list and one for a string
 * result.
 */
package com.company.lepayTeacher.presenter;

import com.company.lepayTeacher.contract.ClassNoticeContract;
import com.company.lepayTeacher.contract.H5View;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.entity.ClassNoticeClassEntity;
import com.company.lepayTeacher.model.entity.Result;

import java.util.List;

import retrofit2.Call;

public class ClassNoticePresenter extends BasePresenter2<H5View> implements ClassNoticeContract {
    private Call<Result<List<ClassNoticeClassEntity>>> noticeListCall = null;
    private Call<Result<String>> submitCall = null;
}
