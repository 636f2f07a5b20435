/*
 * Contract for views that show a loading message, optionally inside an EmptyLayout, and hide it.
 */
package com.company.lepayTeacher.base;

import com.company.lepayTeacher.ui.widget.EmptyLayout;

public interface LoadingView {

    void showLoading(String message);

    void showLoading(String message, EmptyLayout emptyLayout);

    void hideLoading();

}
