/*
 * Shows one card's consumption or recharge records in a list with pull-to-refresh and a load-more
 * footer. newInstance packs the page type and card into the arguments, onCreate reads them back,
 * and onViewCreated wires the footer, adapter, presenter and refresh listener before starting the
 * first load. The ChargeDetailView callbacks then fill the list. showChargeDetails replaces it
 * with a first page of at most 10 records, appendChargeDetails adds later pages, and per-type page
 * counters track how far loading has gone. Records are grouped into sections by their formatted
 * date title.
 */
package com.company.lepayTeacher.ui.activity.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.ChargeDetail;
import com.company.lepayTeacher.contract.ChargeDetailPresenter;
import com.company.lepayTeacher.presenter.ChargeRecordPresenter;
import com.company.lepayTeacher.ui.contract.ChargeDetailView;
import com.company.lepayTeacher.ui.util.SwipeRefreshHelper;
import com.company.lepayTeacher.ui.viewholder.LoadMoreFooterByDetail;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.ListView;
import com.company.lepayTeacher.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

//实现了SwipeRefreshLayout.OnRefreshListener接口里的方法onRefresh()
//实现了LoadMoreFooterByDetail.OnLoadMoreListener里面的onLoadMore()方法,主要用于回调
//实现了ChargeDetailView接口里面的复数个需要重载的
public class ChargeDetailFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ChargeDetailView, LoadMoreFooterByDetail.OnLoadMoreListener {

    /**
     * Argument keys shared by newInstance and onCreate, so both must use the same names.
     */
    private static final String ARG_PAGE = "ARG_PAGE";
    private static final String CURRENT_CARD = "CURRENT_CARD";

    /**
     * 错误的布局
     */
    private EmptyLayout       errorLayout   = null;
    /**
     * 下拉刷新的布局
     */
    private SwipeRefreshLayout refreshLayout = null;

    /**
     * 加载更多的Footer
     */
    private LoadMoreFooterByDetail loadMoreFooter;

    /**
     * 充值Adapter
     */
    private ChargeDetailAdapter adapter;

    /**
     * 充值绑定ListView
     */
    private ListView       listView = null;

    /**
     * 充值Presenter
     */
    private ChargeDetailPresenter presenter;

    /**
     * 1 的消费详情页面
     * 3 的充值详情页面
      */
    private int pageType;
    /** 消费页数 */
    private int consumePage;
    /** 消费数据源 */
    private List<ChargeDetail> consumeList;
    /** 充值页数 */
    private int rechargePage;
    /** 充值数据源 */
    private List<ChargeDetail> rechargeList;
    /** 当前的卡 */
    private Card               card;
    /**
     * Passing values through arguments lets the framework recreate the fragment with the same page
     * type and card, and the card must be Serializable for putSerializable.
     */
    public static ChargeDetailFragment newInstance(int pageType, Card card) {

        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageType);
        args.putSerializable(CURRENT_CARD, card);
        ChargeDetailFragment fragment = new ChargeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance, because getArguments would otherwise
        // return null here.
        pageType = getArguments().getInt(ARG_PAGE);
        card = (Card) getArguments().getSerializable(CURRENT_CARD);

        // Lists are created before onViewCreated triggers the first load, so the callbacks can
        // always clear and fill them.
        consumeList = new ArrayList<>();
        rechargeList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_detail, container, false);
        errorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        listView = (ListView) view.findViewById(R.id.list_view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        //初始化了一个加载更多的Footer,并且显示在底部
        loadMoreFooter = new LoadMoreFooterByDetail(getActivity(),listView, this);
        //充值的适配器
        adapter = new ChargeDetailAdapter(getActivity());
        //中转,调用ChargeDetailAdapter的setPageType(type)的方法
        adapter.setPageType(pageType);
        // The adapter and footer are set before the presenter and the first onRefresh, because the
        // callbacks that load may trigger use both.
        listView.setAdapter(adapter);
        presenter = new ChargeRecordPresenter(getActivity(), this);
        SwipeRefreshHelper.setup(refreshLayout, this);
        //调用onRefresh()方法,进行初始化信息
        this.onRefresh();
    }

    /**
     * 下拉刷新时,调用刷新
     */
    @Override
    public void onRefresh() {
        // Reloads from the start; showChargeDetails later resets this type's page counter to 1.
        presenter.loadChargeRecords(pageType, card);
    }

    /**
     * 当加载更多的Footer出现时调用
     */
    @Override
    public void onLoadMore() {
        // Requests the page after the last one loaded for the current type, so a consumePage of 1
        // asks for page 2, together with that type's full record list.
        presenter.handlePage(pageType,
                this.pageType == 1 ? consumePage + 1 : rechargePage + 1,
                pageType == 1 ? consumeList : rechargeList);
    }

    /**
     * 显示出充值的记录
     * @param chargeDetails 充值的记录
     */
    @Override
    public void showChargeDetails(List<ChargeDetail> chargeDetails) {
        // A null result is treated as an empty list so that the empty-state branch below still
        // runs.
        if (chargeDetails == null) {
            chargeDetails = new ArrayList<>();
        }
        if (pageType == 1){
            //清除list集合,添加进需要显示的消费记录的集合,遍历显示消费记录
            consumeList.clear();
            consumeList.addAll(chargeDetails);
            adapter.getData().clear();
            // Only the first 10 records are shown: 25 fetched records display 10, while 7 display
            // all 7; subList views the same record objects that assignSections labels.
            if (consumeList.size() < 10) {
                assignSections(consumeList.subList(0, consumeList.size()));
                adapter.getData().addAll(consumeList.subList(0, consumeList.size()));
            } else {
                assignSections(consumeList.subList(0, 10));
                adapter.getData().addAll(consumeList.subList(0, 10));
            }
            adapter.notifyDataSetChanged();
        } else if (pageType == 3){
            rechargeList.clear();
            rechargeList.addAll(chargeDetails);
            adapter.getData().clear();
            if (rechargeList.size() < 10) {
                assignSections(rechargeList.subList(0, rechargeList.size()));
                adapter.getData().addAll(rechargeList.subList(0, rechargeList.size()));
            } else {
                assignSections(rechargeList.subList(0, 10));
                adapter.getData().addAll(rechargeList.subList(0, 10));
            }
            adapter.notifyDataSetChanged();
        }

        // The footer state is chosen by the shown count: 0 when the list is empty, 2 for 1 to 9
        // records, and 3 for a full page of 10.
        if (adapter.getData().isEmpty()) {
            loadMoreFooter.setState(0);
            errorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        } else if (adapter.getData().size() < 10) {
            loadMoreFooter.setState(2);
            errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            loadMoreFooter.setState(3);
            errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // Resetting the counter to 1 after a fresh load makes the next onLoadMore request page 2.
        if(pageType == 1){
            consumePage = 1;
        }else if(pageType == 3){
            rechargePage = 1;
        }

    }

    @Override
    public void showEmptyCharges() {
        // Stops the pull-to-refresh indicator, then shows the clickable empty layout only if
        // nothing is displayed; both non-empty branches hide it.
        refreshLayout.setRefreshing(false);
        if (adapter.getData().isEmpty()) {
            errorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        } else if (adapter.getData().size() < 10) {
            errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void appendChargeDetails(List<ChargeDetail> chargeDetails) {
        // A null page changes neither the list nor the counter, so the next load-more asks for the
        // same page again.
        if (chargeDetails == null) {
            return;
        }
        adapter.getData().addAll(chargeDetails);
        // Sections are renumbered over the whole displayed list, so when the last old record and
        // the first new one share a title, they keep the same section.
        assignSections(adapter.getData());
        adapter.notifyDataSetChanged();
        if(pageType == 1){
            consumePage += 1;
        }else if(pageType == 3){
            rechargePage += 1;
        }
    }

    @Override
    public void showChargeCount(int count) {
        // The count is passed straight through as the footer state.
        loadMoreFooter.setState(count);
    }

    /**
     * 给这个集合添加组名
     * @param datas 需要分组的记录
     */
    private void assignSections(List<ChargeDetail> datas) {
        // A section number increases whenever a title differs from the previous one, so titles A,
        // A, B, A give sections 1, 1, 2, 3.
        String previousTitle = "";
        int sortId = 0;
        for (int i = 0; i < datas.size(); i++) {
            ChargeDetail wallet = datas.get(i);
            String title = null;
            try {
                // The date value is multiplied by 1000L, which keeps the product in long
                // arithmetic before it is formatted.
                title = DateUtils2.formatDateTitle(wallet.getDate() * 1000L);
            } catch (Exception e) {
                e.printStackTrace();
                // Any formatting failure falls back to the title 未知, so grouping continues instead
                // of aborting.
                title = "未知";
            }
            // The title and section are written onto the record object itself.
            wallet.setTitle(title);

            if (!previousTitle.equals(title)) {
                sortId++;
            }
            wallet.setSection(sortId);
            previousTitle = title;

        }
    }

}
