/*
 * Presenter type for the add-item list, bound to ItemsView through BasePresenter.
 */
package com.company.lepayTeacher.ui.activity.generalOA.contract;

import com.company.lepayTeacher.base.BasePresenter;

public interface ItemsPresenter extends BasePresenter<ItemsView>{
}
