/*
 * View2 asks for all types, for one detail by id and for a submit, each with an Activity and
 * school id. Presenter, a LoadingView, receives the types, the edit model and a type-load failure,
 * and handles save and publish.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.technologyMuseumAllTypesModel;
import com.company.lepayTeacher.model.entity.technologyMuseumEditModel;

import java.util.List;
import android.app.Activity;

public interface EditContract {

    interface View2 extends BasePresenter<Presenter> {
        void loadAllTypes(Activity activity, String schoolId);
        void loadDetail(Activity activity, String schoolId, int id);
        /**
         * The whole form goes in one call: time axis, grade and class ids, a scores string, a
         * redact flag, ware ids, and the content, nested content and group lists of
         * technologyMuseumEditModel.
         */
        void submit(Activity activity, String schoolId, int timeAxisId, int gradeId, int classId, String scores, int redact, List<Integer> wareId, List<technologyMuseumEditModel.contentsBean> contentsBeans, List<technologyMuseumEditModel.contentsBean.contentBean> contentBeans, List<technologyMuseumEditModel.groupsBean> groupsBeans);

    }

    interface Presenter extends LoadingView {
        void showAllTypesFailed();

        void onSave();

        void onPublish();

        void showEdit(technologyMuseumEditModel model);

        void loadEdit();

        void showAllTypes(List<technologyMuseumAllTypesModel> types);

    }

}
