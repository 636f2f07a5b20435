/*
 * Declares a detention item list view and its presenter. The presenter is typed on the plain
 * LoadingView and loads detentions by user card and type, pages by offset and limit, and takes the
 * refresh layout as an argument.
 */
package com.company.lepayTeacher.contract;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.DetentionItem;

import java.util.List;

public interface DetentionItemContract {
    interface DetentionItemView extends LoadingView {
        void showDetentionItemLoading();
        void showDetentionItems(List<DetentionItem> items);
    }

    interface DetentionItemPresenter extends BasePresenter<LoadingView> {
        void loadDetentions(String userCard, int type, SwipeRefreshLayout layout, int offset, int limit);
    }
}
