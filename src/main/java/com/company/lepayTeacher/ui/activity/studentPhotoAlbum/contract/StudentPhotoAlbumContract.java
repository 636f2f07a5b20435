/*
 * Pairs the album screen's presenter, which loads posts a page at a time for a class and sets a
 * status by card id, with a view that receives the posts, errors, messages and whether to show the
 * add icon.
 */
package com.company.lepayTeacher.ui.activity.studentPhotoAlbum.contract;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.studentPhotoAlbum.StudentAlbumsPersonnelListEntity;

import java.util.List;

public interface StudentPhotoAlbumContract {
    interface Presenter extends BasePresenter<View2> {
        /**
         * The caller supplies page and pageSize on every call, so the view must track which page
         * comes next.
         */
        void loadPersonnel(SwipeRefreshLayout swipeRefreshLayout, int page, int pageSize, int class_id);
        void setStatus(int card_id);
    }
    interface View2 extends LoadingView {
        void showErrorState();
        void onRequestFinished();
        void showAlbums(List<StudentAlbumsPersonnelListEntity> photoAlbums);
        void showMessage(String message);
        /**
         * Receives whether publishing is allowed, which shows the add icon; a null Boolean would
         * fail on unboxing.
         */
        void setAddIconVisible(Boolean isSuccess);
    }

}
