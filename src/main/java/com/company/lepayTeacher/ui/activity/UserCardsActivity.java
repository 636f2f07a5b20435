/*
 * Lists the user's cards in a pull-to-refresh RecyclerView, loading them through a presenter that
 * reports back through the CardListView callbacks. The presenter announces each request through
 * loadCards(call), which shows a progress dialog unless a pull-to-refresh is running; showLoading
 * later closes whichever indicator is active. The activity stays registered on the default
 * EventBus from onCreate to onDestroy and reloads when one of two status messages arrives. Tapping
 * a card opens its details, and the title's right icon opens BindChildsActivity.
 */
package com.company.lepayTeacher.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.CardPresenter;
import com.company.lepayTeacher.presenter.CardListPresenter;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.adapter.CardListAdapter;
import com.company.lepayTeacher.ui.contract.CardListView;
import com.company.lepayTeacher.ui.base.BasicActivity;
import com.company.lepayTeacher.ui.dialog.ProgressDialog;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class UserCardsActivity extends BasicActivity implements CardListView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    // 我的卡
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;
    private LinearLayoutManager layoutManager;
    private CardListAdapter cardAdapter;

    private CardPresenter presenter;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_cards);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().register(this);
        initTitleBar();
        initViews();
        loadCards();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) {
        // Only these two exact messages trigger a reload; other strings are ignored.
        switch (message) {
            case "挂失成功":
            case "解挂成功":
                loadCards();
                break;
        }
    }

    /**
     * The click listener is rebuilt with each new list, so a tapped position indexes into the list
     * now shown.
     */
    @Override
    public void showCards(List<Card> cardList) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        cardAdapter.setCards(cardList);
        setCardClickListener(cardList);
    }

    @Override
    public void loadCards(Call<Result<List<Card>>> call) {
        // A pull-to-refresh already shows its own spinner, so the dialog is added only for other
        // loads, such as the first one or a retry from the error layout.
        if (!srl.isRefreshing()) {
            showProgress(getString(R.string.common_loading), call);
        }
    }

    @Override
    public void showLoading() {
        // Closes whichever indicator loadCards(call) chose; it relies on the refresh state not
        // changing in between.
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        } else {
            dismissProgress();
        }
    }

    /**
     * 设置卡片点击监听器
     */
    private void setCardClickListener(final List<Card> cardList) {
        cardAdapter.setOnItemClickListener(new CardListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, List<String> cardIDS) {
                // Looks the card up in the list captured by showCards, not in the adapter; a null
                // entry opens nothing.
                Card card = cardList.get(position);
                if (card != null) {
                    Intent intent = new Intent(UserCardsActivity.this, CardInfoDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole Card is passed as a Serializable under "info" for
                    // CardInfoDetailsActivity.
                    bundle.putSerializable("info", card);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                v.getId();
            }
        });
    }

    @Override
    public void showCardListError(Result.Error error) {
        ToastHelper.getInstance(this).showBottomToast(error.toString());

        // Cards already shown stay visible after an error; only an empty list shows the clickable
        // empty state, and a tap on it retries the load.
        if (cardAdapter.getItemCount() > 0) {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    @Override
    public void showCardDeleteError(Result.Error error) {
        ToastHelper.getInstance(this).showBottomToast("获取乐陪卡列表失败");

        if (cardAdapter.getItemCount() > 0) {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    private void initViews() {
        loadingDialog = ProgressDialog.create(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("加载中...");
        presenter = new CardListPresenter(this, this);
        layoutManager = new LinearLayoutManager(this);
        cardAdapter = new CardListAdapter(this);
        recyclerView.setAdapter(cardAdapter);
        recyclerView.setLayoutManager(layoutManager);

        // 设置主题颜色
        srl.setColorSchemeResources(R.color.red_light, R.color.green_light, R.color.blue_light,
                R.color.orange_light);

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCards();
            }
        });

        // A retry from the empty or error state shows the loading state first and then reloads
        // through the presenter.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                loadCards();
            }
        });
    }

    /**
     * Every reload path, whether from onCreate, pull-to-refresh, a retry or an EventBus message,
     * goes through the presenter here.
     */
    private void loadCards() {
        presenter.loadCards();
    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitleMid.setVisibility(View.VISIBLE);
        tvTitleMid.setText(getString(R.string.my_lepei_card));
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.drawable.teacher_personal_icon_add);
    }


    /**
     * Back is handled on the back_content container, not on the ivBack icon itself.
     */
    @OnClick({R.id.back_content, R.id.iv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_right:
                // The card-binding screen is started by class name through launchActivity.
                launchActivity(BindChildsActivity.class.getName(), new Intent());

                break;
            case R.id.back_content:
                finish();
                break;
        }
    }
}
