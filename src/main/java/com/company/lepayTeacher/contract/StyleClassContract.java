/*
 * Declares a view that shows class names and a selected item typed as Object, with a presenter
 * that declares no calls of its own.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.ClassName;

import java.util.List;

public interface StyleClassContract {
    interface StyleClassView extends LoadingView {
        void showClassNames(List<ClassName> classes);
        void showStyleSelection(Object item);
    }

    interface StyleClassPresenter extends BasePresenter<StyleClassView> {
    }
}
