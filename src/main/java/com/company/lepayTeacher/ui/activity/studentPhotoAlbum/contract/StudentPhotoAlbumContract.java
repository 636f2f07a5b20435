package com.company.lepayTeacher.ui.activity.studentPhotoAlbum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.studentPhotoAlbum.StudentAlbumsPersonnelListEntity;

import java.util.List;

/**
 * Contract between the student album screen and its presenter; the view shows loading state, album
 * lists, messages and delete outcomes.
 */
public interface StudentPhotoAlbumContract {
    interface Presenter extends BasePresenter {
    }
    interface View2 extends LoadingView {
        void showLoading();
        void hideLoading();
        void showPhotoAlbums(List<StudentAlbumsPersonnelListEntity> photoAlbums);
        void showMessage(String message);
        /**
         * Receives whether a delete request succeeded; a null Boolean would fail on unboxing.
         */
        void showDeleteResult(Boolean isSuccess);
    }

}
