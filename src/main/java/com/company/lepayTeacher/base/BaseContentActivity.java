/*
 * Adds nothing to BaseBackActivity; it only carries the presenter type parameter.
 */
package com.company.lepayTeacher.base;

public abstract class BaseContentActivity<T extends BasePresenter> extends BaseBackActivity<T> {
}
