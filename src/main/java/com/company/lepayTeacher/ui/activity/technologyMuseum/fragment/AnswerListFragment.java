/*
 * Shows a paged list of answers for one activity, loaded through TechnologyMuseumDetailPresenter,
 * and lets the user toggle likes on answers and delete them from the list. onLazyInit creates the
 * presenter and reads the activity id, type and leader flag from the arguments. requestData then
 * sends those values, with a page number, to loadAnswerList, and the base list's callback fills
 * the adapter. Tapping like updates the row at once and then calls the presenter. A long press
 * opens a confirmation dialog, but only for leaders or the answer's own author. showAnswerList
 * drops an answer from the adapter and switches the empty layout to its no-data state once nothing
 * is left.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseListFragment;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.technologyMuseumAnswerListModel;
import com.company.lepayTeacher.model.entity.technologyMuseumDetailModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter.technologyAnswerListAdapter;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.DetailContract;
import com.company.lepayTeacher.ui.activity.technologyMuseum.presenter.TechnologyMuseumDetailPresenter;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.hjq.toast.ToastUtils;

public class AnswerListFragment extends BaseListFragment<TechnologyMuseumDetailPresenter, technologyMuseumAnswerListModel>
        implements DetailContract.Presenter {
    /**
     * Bundle keys read in onLazyInit. Arguments stored under any other keys are ignored, and the
     * fields keep their defaults.
     */
    private final String activityIdKey = "activity_id";
    private final String typeKey = "type";
    private final String isLeaderKey = "isleader";

    private TechnologyMuseumDetailPresenter presenter;
    private technologyAnswerListAdapter adapter;
    private int pageLimit = 20;
    private int page = 1;
    /**
     * -1 remains only when no arguments were given at all. When a bundle exists but lacks a key,
     * Bundle.getInt returns 0 instead, so either value can reach the request.
     */
    private int activityId = -1;
    private int type = -1;
    private boolean isLeader = false;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The adapter is also kept in a field so that the listeners and showAnswerList can reach
        // it. The context is cast to Activity, so it must be one.
        return adapter = new technologyAnswerListAdapter((Activity) context);
    }

    @Override
    protected void onLazyInit() {
        // The presenter is built here and not earlier, so requestData and the listeners depend on
        // onLazyInit having run before they use it.
        presenter = new TechnologyMuseumDetailPresenter(emptyLayout);
        presenter.attachView(this);

        Bundle bundle = getArguments();
        if (null != bundle) {
            activityId = bundle.getInt(activityIdKey);
            type = bundle.getInt(typeKey);
            isLeader = bundle.getBoolean(isLeaderKey);
        }
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
    }

    @Override
    protected void setListeners(View rootView) {
        super.setListeners(rootView);

        adapter.setListener(new technologyAnswerListAdapter.AnswerActionListener() {
            @Override
            public void onLikeClick(technologyMuseumAnswerListModel answer, int position) {
                // The count is changed before the flag is flipped. With 5 likes and hasLike true,
                // the count becomes 4 and hasLike becomes false; with hasLike false, it becomes 6
                // and true. The row is redrawn before the request is sent, so the change shows
                // without waiting for a reply.
                answer.setLikeNum(answer.getLikeNum() + (answer.isHasLike() ? -1 : 1));
                answer.setHasLike(!answer.isHasLike());
                adapter.notifyItemChanged(position);
                presenter.removeAnswer((Activity) context,
                        UserStore.getInstance(context).getCurrentCardId(),
                        answer.getId() + "",
                        activityId + "");
            }

            @Override
            public void onItemLongClick(final technologyMuseumAnswerListModel answer, final String content, int position) {
                // Only leaders or the answer's author get the dialog; for anyone else, a long
                // press does nothing.
                if (isLeader || answer.isSelf()) {
                    AlertDialogFactory.createAlertBuilder(context)
                            .setTitle("\u63d0\u793a")
                            .setMessage("\u786e\u8ba4\u5220\u9664\u6b64\u6761\u8bc4\u8bba?")
                            .setCancelable(true)
                            .setPositiveButton("\u786e\u5b9a", new DialogClickListener() {
                                @Override
                                protected void onDialogClick(DialogInterface dialog, int btnIndex) {
                                    // A loading indicator is shown before the request is sent;
                                    // showAnswerList calls hideLoading.
                                    showLoading("\u52a0\u8f7d\u4e2d...");
                                    // The answer object itself is passed along with the text
                                    // content and the ids.
                                    presenter.updateAnswerItem((Activity) context,
                                            UserStore.getInstance(context).getCurrentCardId(),
                                            content,
                                            activityId + "",
                                            answer);
                                }
                            })
                            .setNegativeButton("\u53d6\u6d88", null)
                            .show();
                }
            }
        });
    }

    @Override
    public void onSuperRefresh() {
        super.onSuperRefresh();
    }

    @Override
    public void onFollow() {

    }

    @Override
    public void onShare() {

    }

    @Override
    public void onLike() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onCollect() {

    }

    @Override
    protected void requestData() {
        // loading is inherited from the base list. When it is set, the page resets to 1; otherwise
        // each call asks for the next page, so a refresh followed by two load-mores requests pages
        // 1, 2 and 3. Every id is sent as a string, so a missing activity id goes out as "-1".
        if (loading) {
            page = 1;
        } else {
            page++;
        }
        presenter.loadAnswerList(callback, (Activity) context,
                UserStore.getInstance(context).getCurrentCardId(),
                activityId + "",
                type + "",
                page + "",
                pageLimit + "");
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void showDetail(technologyMuseumDetailModel detailModel) {

    }

    @Override
    public void onEvaluateSuccess() {

    }

    @Override
    public void onOperationSuccess() {

    }

    public void loadCollect() {

    }

    @Override
    public void showAnswerList(technologyMuseumAnswerListModel answer) {
        // Removes the given answer from the adapter by object, then hides the loading indicator.
        // When that leaves the list empty, the empty layout switches to its clickable no-data
        // state.
        ToastUtils.show("\u5220\u9664\u6210\u529f");
        adapter.removeItem(answer);
        hideLoading();
        if (adapter.getData().size() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.technologymuseum_answerlist_layout;
    }

}
