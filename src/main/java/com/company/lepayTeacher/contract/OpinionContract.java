/*
 * Declares the suggestion form: submitRequest sends the question text, and the view is told of
 * success and asked to dismiss its loading state.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

/**
 * Pairs the suggestion form with the presenter that submits it.
 */
public interface OpinionContract {
    interface ActionView extends LoadingView {
        void onSubmitSuccess();

        void dismissLoading();
    }

    interface ActionContract extends BasePresenter<ActionView> {
        void submitRequest(String question);
    }
}
