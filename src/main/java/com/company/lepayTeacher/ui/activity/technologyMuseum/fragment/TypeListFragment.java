/*
 * Shows a paged list of museum items for one type id through TypeListPresenter, and passes the
 * type argument through as the last value of loadTypeList. onLazyInit creates the presenter and
 * reads type and typeId. requestData then sends them with the page and a fixed limit of 20.
 * Tapping a row opens the detail screen for its activity id, and onDestroy detaches the presenter.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.company.lepayTeacher.base.BaseListFragment;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.technologyMuseumTypeListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter.technologyMuseumTypeListAdapter;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.MessagePresenterContract;
import com.company.lepayTeacher.ui.activity.technologyMuseum.presenter.TypeListPresenter;
import com.company.lepayTeacher.ui.activity.technologyMuseum.technologyMuseumDetailActivity;

public class TypeListFragment extends BaseListFragment<TypeListPresenter, technologyMuseumTypeListModel>
        implements MessagePresenterContract {

    private TypeListPresenter presenter;

    private technologyMuseumTypeListAdapter adapter;
    private int page = 0;
    private int type = 0;
    /**
     * Defaults to an empty string, but Bundle.getString returns null for a missing key. If the
     * arguments lack "typeId", the request therefore carries null.
     */
    private String typeId = "";

    @Override
    public void onLazyInit() {
        presenter = new TypeListPresenter();
        presenter.attachView(this);
        Bundle bundle = getArguments();
        if (null != bundle) {
            type = bundle.getInt("type");
            typeId = bundle.getString("typeId");
        }
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // type is also handed to the adapter, which only sees the argument value if onLazyInit ran
        // before this.
        return adapter = new technologyMuseumTypeListAdapter(getActivity(), type);
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
    }

    @Override
    protected void setListeners(View rootView) {
        super.setListeners(rootView);
    }

    @Override
    public void onSuperRefresh() {
        super.onSuperRefresh();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // A refresh resets page to 1, and anything else moves to the next page. The two cases send
        // the same call except for the final 0 or 1, and any other type sends no request.
        if (loading) {
            page = 1;
        } else {
            page++;
        }
        switch (type) {
            case 0:
                presenter.loadTypeList(callback
                        , getActivity()
                        , UserStore.getInstance(getActivity()).getCurrentCardId()
                        , page + ""
                        , "20"
                        , typeId
                        , 0);
                break;
            case 1:
                presenter.loadTypeList(callback
                        , getActivity()
                        , UserStore.getInstance(getActivity()).getCurrentCardId()
                        , page + ""
                        , "20"
                        , typeId
                        , 1);
                break;
        }
    }

    @Override
    protected void onItemSelected(technologyMuseumTypeListModel model, int position) {
        launchActivity(new Intent(getActivity(), technologyMuseumDetailActivity.class)
                .putExtra("activity_id", model.getActivityId())
                , getActivity());
        super.onItemSelected(model, position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null when the fragment is destroyed before onLazyInit has created it.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
