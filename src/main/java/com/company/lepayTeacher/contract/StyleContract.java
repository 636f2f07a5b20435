/*
 * Declares the style screen's view, which shows a detail, items, classes and messages, adds or
 * removes single objects either plainly or at a list position, and toggles loading. The paired
 * presenter declares no calls of its own.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.StyleDetail;
import com.company.lepayTeacher.model.entity.StyleItem;

import java.util.List;

public interface StyleContract {
    interface StyleView extends LoadingView {
        void showStyleLoading();
        void showStyleDetail(StyleDetail detail);
        void showStyleObject(Object item);
        /**
         * The positioned show and remove calls take an int index next to the object; the plain
         * variants take the object alone.
         */
        void showStyleObjectAt(Object item, int position);
        void showStyleMessage(String message);
        void showStyleItems(List<StyleItem> items);
        void hideStyleLoading();
        void removeStyleObject(Object item);
        void removeStyleObjectAt(Object item, int position);
        void showStyleClasses(List<ClassName> classes);
    }

    interface StylePresenter extends BasePresenter<StyleView> {
    }
}
