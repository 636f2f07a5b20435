/*
 * View2 lists or searches resources, loads all types, and adds or removes one resource for a
 * school. Presenter, a LoadingView, receives the resource list, the types and a single resource,
 * and has start, end and load calls.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.technologyMuseumAllTypesModel;
import com.company.lepayTeacher.model.entity.technologyMuseumResourceListModel;

import java.util.List;
import android.app.Activity;
import com.company.lepayTeacher.model.api.ErrorCallback;

public interface ResourceContract {

    interface View2 extends BasePresenter<Presenter> {
        /**
         * Takes the same arguments as loadResourceSearch below: the error callback, school, the id
         * to ignore, a where string and the isNewOrder flag.
         */
        void loadResourceList(ErrorCallback errorCallback, Activity activity, String schoolId, String ignoreId, String where, int isNewOrder);
        void loadResourceSearch(ErrorCallback errorCallback, Activity activity, String schoolId, String ignoreId, String where, int isNewOrder);
        void loadAllTypes(Activity activity, String schoolId);
        /**
         * Add and remove both pass the resource model along with the ids, so the caller's model
         * goes with each request.
         */
        void addResource(Activity activity, String schoolId, String targetId, String ignoreId, technologyMuseumResourceListModel resource);
        void removeResource(Activity activity, String schoolId, String resourceId, technologyMuseumResourceListModel resource);

    }

    interface Presenter extends LoadingView {

        void onResourceStart();

        void onResourceEnd();

        void loadResources();

        void showResources(technologyMuseumResourceListModel resourceListModel);

        void showResourceTypes(List<technologyMuseumAllTypesModel> typesModels);

        void showResourceDetail(technologyMuseumResourceListModel model);

    }

}
