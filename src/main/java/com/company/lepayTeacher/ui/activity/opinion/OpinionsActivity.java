/*
 * Loads the school's opinions page by page through OpinionsPresenter, whose callbacks return to
 * this view. loadOpinions starts the spinner, showOpinions replaces or appends rows and sets the
 * footer state, and hideLoading stops the spinner and undoes a failed page step. The page field is
 * shared between refresh, the scroll listener and these callbacks, so each callback tells a first
 * page from a later one by reading it. A refresh runs on create, on swipe, on tapping the error
 * layout, after a change message, and when the release or reply screen returns RESULT_OK.
 */
package com.company.lepayTeacher.ui.activity.opinion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.OpinionsEntity;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.presenter.OpinionsPresenter;
import com.company.lepayTeacher.ui.adapter.OpinionsAdapter;
import com.company.lepayTeacher.ui.base.BasicActivity;
import com.company.lepayTeacher.ui.contract.OpinionsListView;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 改善意见列表: the opinions of the school, twenty a page; the title button releases a new one and an
 * opinion awaiting this teacher's answer can be replied to.
 */
public class OpinionsActivity extends BasicActivity implements OpinionsListView {

    /**
     * Both request codes lead to the same refresh in onActivityResult; they are only told apart
     * there.
     */
    private static final int REQUEST_RELEASE = 1;
    private static final int REQUEST_REPLY = 2;
    private static final int PAGE_SIZE = 20;

    private ImageView ivBack;
    private TextView tvTitleMid;
    private TextView tvTitleRight;
    private SwipeRefreshLayout srl;
    private RecyclerView recyclerView;
    private EmptyLayout mErrorLayout;

    private OpinionsPresenter presenter;
    private OpinionsAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Handed to the adapter at construction; the click handler reads rows from it by position, and
     * the empty checks read its size.
     */
    private List<OpinionsEntity> opinions = new ArrayList<>();
    /**
     * Pages start at 1; a refresh goes back to it and reaching the footer moves on by one.
     */
    private int page = 1;
    /**
     * The status filter sent with every page; 0 asks for all opinions.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinions);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitleMid = (TextView) findViewById(R.id.tv_title_mid);
        tvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        srl = (SwipeRefreshLayout) findViewById(R.id.srl);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mErrorLayout = (EmptyLayout) findViewById(R.id.error_layout);

        initTitleBar();
        initList();
        // The presenter must exist before refresh() below, which calls it immediately.
        presenter = new OpinionsPresenter(this, this);
        refresh();
    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitleMid.setVisibility(View.VISIBLE);
        tvTitleMid.setText(getString(R.string.opinion));
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("发布");
        findViewById(R.id.back_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A successful release comes back through onActivityResult and reloads the list
                // from page 1.
                startActivityForResult(new Intent(OpinionsActivity.this, OpinionsReleaseActivity.class), REQUEST_RELEASE);
            }
        });
    }

    private void initList() {
        adapter = new OpinionsAdapter(this, opinions);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OpinionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(OpinionsActivity.this, OpinionsReplyActivity.class);
                // putExtra accepts the opinion only because OpinionsEntity is Serializable or
                // Parcelable; the reply screen reads it under the key reply.
                intent.putExtra("reply", opinions.get(position));
                startActivityForResult(intent, REQUEST_REPLY);
            }
        });
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A next page is requested only when scrolling has stopped, the last visible row
                // is the footer, the footer says more exists (state 1) and no refresh is running;
                // together these keep one request in flight.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1
                        && adapter.getLoadState() == 1
                        && !srl.isRefreshing()) {
                    // The page is advanced before the request, and hideLoading steps it back if
                    // that request fails.
                    page++;
                    presenter.loadOpinions(page, PAGE_SIZE, type, type);
                }
            }
        });
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error layout shows its loading state while the first page is fetched again.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                refresh();
            }
        });
    }

    private void refresh() {
        // Going back to page 1 makes showOpinions replace the rows instead of appending.
        page = 1;
        presenter.loadOpinions(page, PAGE_SIZE, type, type);
    }

    @Override
    public void loadOpinions(Call<Result<List<OpinionsEntity>>> call) {
        // The swipe spinner is shown for every load, including later pages.
        srl.setRefreshing(true);
    }

    /**
     * A short page is the last one; an empty first page shows the empty layout.
     */
    @Override
    public void showOpinions(List<OpinionsEntity> list, int status) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (page == 1) {
            adapter.setOpinions(list);
        } else {
            adapter.addOpinions(list);
        }
        // A full page of 20 leaves state 1 so the footer can ask for more, while 7 sets state 2; a
        // last page of exactly 20 is only detected when the next request comes back empty.
        adapter.setLoadState(list.size() < PAGE_SIZE ? 2 : 1);
        // An empty list after loading hides the list and shows the tappable empty layout, which
        // reloads when tapped.
        if (opinions.isEmpty()) {
            srl.setVisibility(View.GONE);
            mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        } else {
            srl.setVisibility(View.VISIBLE);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /**
     * Runs after every list load, whatever its outcome.
     */
    @Override
    public void showLoading() {
        srl.setRefreshing(false);
    }

    /**
     * A failed later page is asked for again at the next footer; a failed first page shows the
     * error layout, which reloads when tapped.
     */
    @Override
    public void hideLoading() {
        srl.setRefreshing(false);
        // If page 3 fails it goes back to 2, so the next footer request asks for 3 again.
        if (page > 1) {
            page--;
        }
        // The error layout replaces the list only when nothing is shown yet; earlier pages stay
        // visible after a later page fails.
        if (opinions.isEmpty()) {
            srl.setVisibility(View.GONE);
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void deleteOpinion(Call<Result<String>> call) {
        // The progress dialog is tied to the call, which it is given.
        showProgress(getString(R.string.common_loading), call);
    }

    /**
     * Receives the server's answer to a change of an opinion, then reloads the list.
     */
    @Override
    public void showOpinionError(String msg) {
        ToastHelper.getInstance(this).showBottomToast(msg);
        // Reloads from page 1 after any change message, so the rows reflect the server.
        refresh();
    }

    @Override
    public void showEmpty() {
        // Closes the progress dialog opened by deleteOpinion.
        dismissProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and other request codes leave the list as it is.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_RELEASE || requestCode == REQUEST_REPLY)) {
            refresh();
        }
    }
}
