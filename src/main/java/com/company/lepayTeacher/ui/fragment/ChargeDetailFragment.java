/*
 * Shows paged charge details for one tab, chosen by the page argument, with pull-to-refresh and a
 * load-more footer. A refresh asks the presenter for the first page, and its answer replaces the
 * list in showChargeDetails and sets pageNumber to 1. Load-more requests pageNumber + 1; each
 * batch that reaches appendChargeDetails is added and raises pageNumber by one. Every record
 * delivered is shown, with no cap.
 */
package com.company.lepayTeacher.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.ChargeDetail;
import com.company.lepayTeacher.contract.ChargeContract3;
import com.company.lepayTeacher.presenter.ChargeDetailPresenter;
import com.company.lepayTeacher.ui.adapter.ChargeDetailAdapter;
import com.company.lepayTeacher.ui.contract.ChargeDetailPageView;
import com.company.lepayTeacher.ui.util.SwipeRefreshHelper;
import com.company.lepayTeacher.ui.viewholder.LoadMoreFooterByDetail;
import com.company.lepayTeacher.ui.widget.ListView;
import com.company.lepayTeacher.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

public class ChargeDetailFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
    ChargeDetailPageView, LoadMoreFooterByDetail.LoadMoreCallback {

  private static final String ARG_PAGE = "ARG_PAGE";
  private int page;
  /**
   * Last page loaded; onLoadMore asks for the page after it.
   */
  private int pageNumber;
  private LoadMoreFooterByDetail footer;
  private ChargeContract3 presenter;
  private ChargeDetailAdapter adapter;
  

  private View emptyView = null;
  private ListView listView = null;
  private SwipeRefreshLayout refreshLayout = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Requires arguments holding ARG_PAGE, set by whoever creates the fragment.
    page = getArguments().getInt(ARG_PAGE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_card_detail, container, false);
    // Placeholder that shows only when the list is empty.
    emptyView= v.findViewById(R.id.icon_no_data);
    refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh_layout);
    listView = (ListView) v.findViewById(R.id.list_view);
    return v;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    footer = new LoadMoreFooterByDetail(getActivity(), listView, this);
    adapter = new ChargeDetailAdapter(getActivity());
    adapter.setSelectedPosition(page);
    listView.setAdapter(adapter);

    SwipeRefreshHelper.setup(refreshLayout, this);
    SwipeRefreshHelper.triggerRefresh(refreshLayout, this);

    presenter = new ChargeDetailPresenter(getActivity(), this);

  }


  @Override
  public void onRefresh() {
    presenter.loadFirstPage(page);
  }

  @Override
  public void onLoadMore() {
    // Example: after a refresh pageNumber is 1, so page 2 is requested; after one appended batch
    // it is 2, and page 3 comes next.
    presenter.loadMore(page,pageNumber+ 1);
  }

  @Override
  public void showChargeDetails(List<ChargeDetail> data) {
    if (data == null) {
      data = new ArrayList<>();
    }
    adapter.getItems().clear();
    // Titles and sections are written into the records before the records go to the adapter.
    assignSections(data);
    adapter.getItems().addAll(data);
    adapter.notifyDataSetChanged();
    // Footer state is 0 with the placeholder visible when the list is empty, 2 under 10 records,
    // and 3 at 10 or more.
    if (adapter.getItems().isEmpty()) {
      footer.setFooterState(0);
      emptyView.setVisibility(View.VISIBLE);
    } else if (adapter.getItems().size() < 10) {
      footer.setFooterState(2);
      emptyView.setVisibility(View.GONE);
    } else {
      footer.setFooterState(3);
      emptyView.setVisibility(View.GONE);
    }
    pageNumber=1;
  }


  @Override
  public void showEmptyCharges() {
    // Only stops the refresh indicator; the list and the placeholder keep their last state.
    refreshLayout.setRefreshing(false);
  }

  @Override
  public void appendChargeDetails(List<ChargeDetail> data) {
    // A null batch changes nothing, and pageNumber is not raised, so the next load-more asks for
    // the same page again.
    if (data == null) {
      return;
    }
    adapter.getItems().addAll(data);
    // The whole list is renumbered, so the new batch continues the sections already shown.
    assignSections(adapter.getItems());
    adapter.notifyDataSetChanged();
    pageNumber++;
  }

  @Override
  public void showPageCount(int count) {
    footer.setFooterState(count);
  }

  // Titles each record by its date and numbers consecutive runs of equal titles as sections.
  private void assignSections(List<ChargeDetail> sections) {
    int section = 0;
    String previousTitle = "";
    for (int i = 0; i < sections.size(); i++) {
      ChargeDetail detail = sections.get(i);
      String title;
      try {
        // Dates are scaled by 1000L and formatted; a failure gives a fixed fallback title.
        title = DateUtils2.formatYearMonth(detail.getDate() * 1000L);
      } catch (Exception e) {
        e.printStackTrace();
        title = "未知";
      }
      detail.setTitle(title);
      if (!previousTitle.equals(title)) {
        section++;
      }
      detail.setSection(section);
      previousTitle = title;
    }
  }

}
