/*
 * Presenter that keeps the attached view and, on detach, drops it and unsubscribes subscriptions;
 * while subscriptions is null the unsubscribe step is skipped.
 */
package com.company.lepayTeacher.base;

public class BasePresenter2<T extends LoadingView> implements BasePresenter<T> {

    protected T view;
    protected rx.subscriptions.CompositeSubscription subscriptions;

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    protected void unsubscribeAll(){
        if(subscriptions!=null){
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void detachView() {
        view = null;
        unsubscribeAll();
    }

}
