/*
 * View2 pages a room's students, loads comments, and submits student score models with text for an
 * id, and the two loads report failures through ErrorCallback. Presenter, a LoadingView, adds
 * report load and submit.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import android.app.Activity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.technologyMuseumEvaluateSudentModel;
import java.util.List;

public interface ReportContract {

    interface View2 extends BasePresenter<Presenter> {
        /**
         * page and pageSize pick one slice of the room's students per call.
         */
        void loadStudents(ErrorCallback callback, Activity activity, String schoolId, String roomId, int page, int pageSize);
        void submitScores(Activity activity, String id, List<technologyMuseumEvaluateSudentModel> scores, String text);
        void loadComments(ErrorCallback callback, Activity activity, String schoolId, String roomId, String id);

    }

    interface Presenter extends LoadingView {
        void loadReport();
        void onReportSubmit();
    }

}
