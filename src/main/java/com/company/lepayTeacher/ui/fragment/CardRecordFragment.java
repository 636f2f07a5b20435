/*
 * Shows the charge records of one card for one tab, chosen by the page argument, in a list with
 * pull-to-refresh and a load-more footer. A refresh asks the presenter for the card's records. The
 * presenter answers through showChargeDetails, which stores the full result for the tab, shows at
 * most 10 of the records and sets that tab's page counter to 1. Load-more hands the next page
 * number and the stored full list back to the presenter, and its answer arrives in
 * appendChargeDetails. Views, adapter, footer and presenter are created in onCreateView and
 * onViewCreated, and every callback relies on them.
 */
package com.company.lepayTeacher.ui.fragment;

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
import com.company.lepayTeacher.ui.adapter.ChargeDetailAdapter;
import com.company.lepayTeacher.ui.contract.ChargeDetailView;
import com.company.lepayTeacher.ui.util.SwipeRefreshHelper;
import com.company.lepayTeacher.ui.viewholder.LoadMoreFooterByDetail;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.ListView;
import com.company.lepayTeacher.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

public class CardRecordFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
    ChargeDetailView, LoadMoreFooterByDetail.LoadMoreCallback {

  private static final String ARG_PAGE = "ARG_PAGE";
  private static final String CURRENT_CARD = "CURRENT_CARD";
  /**
   * Tab selector; list updates and page counters are kept only for the values 1 and 3.
   */
  private int page;
  private LoadMoreFooterByDetail footer;
  private ChargeDetailPresenter presenter;
  private ChargeDetailAdapter adapter;
  private Card card;

  private EmptyLayout errorLayout=null;
  private ListView listView = null;
  private SwipeRefreshLayout refreshLayout = null;

  /**
   * Full result of the last refresh for each tab, kept so that load-more can pass it back to the
   * presenter.
   */
  private List<ChargeDetail> pageOneCharges;
  private List<ChargeDetail> pageThreeCharges;

  /**
   * Pages shown for each tab: each refresh sets it to 1 and each appended batch adds one.
   */
  private int currentPageOne;
  private int currentPageThree;

  public static CardRecordFragment newInstance(int page, Card card) {
    Bundle args = new Bundle();
    args.putInt(ARG_PAGE, page);
    args.putSerializable(CURRENT_CARD, card);
    CardRecordFragment fragment = new CardRecordFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Requires arguments as set by newInstance; without them getArguments() is null here.
    page = getArguments().getInt(ARG_PAGE);
    card = (Card) getArguments().getSerializable(CURRENT_CARD);
    pageOneCharges = new ArrayList<>();
    pageThreeCharges = new ArrayList<>();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_card_detail, container, false);
    errorLayout = (EmptyLayout) v.findViewById(R.id.error_layout);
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

    // The presenter must exist before the first onRefresh call just below.
    presenter = new ChargeRecordPresenter(getActivity(), this);

    SwipeRefreshHelper.setup(refreshLayout, this);
    onRefresh();

    errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A tap on the error or empty layout shows the loading state and then reloads.
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefresh();
      }
    });
  }

  @Override
  public void onRefresh() {
    presenter.loadChargeRecords(page, card);
  }

  @Override
  public void onLoadMore() {
    // Asks for the page after the last one shown, with that tab's stored list. For example, right
    // after a refresh on tab 1, currentPageOne is 1, so page 2 is requested with pageOneCharges.
    presenter.handlePage(page, page == 1 ? (currentPageOne + 1) : (currentPageThree + 1),
        page == 1 ? pageOneCharges : pageThreeCharges);
  }

  @Override
  public void showChargeDetails(List<ChargeDetail> data) {
    if (data == null) {
      data = new ArrayList<>();
    }
    // Only the first 10 records are shown; the rest are kept for paging.
    if (page == 1) {
      pageOneCharges.clear();
      pageOneCharges.addAll(data);
      adapter.getItems().clear();
      // Caps the visible list at 10: with 7 records all 7 are titled and shown, with 25 only
      // indices 0 to 9.
      if (pageOneCharges.size() < 10) {
        assignSections(pageOneCharges.subList(0, pageOneCharges.size()));
        adapter.getItems().addAll(pageOneCharges.subList(0, pageOneCharges.size()));
      } else {
        assignSections(pageOneCharges.subList(0, 10));
        adapter.getItems().addAll(pageOneCharges.subList(0, 10));
      }
      adapter.notifyDataSetChanged();
    } else if (page == 3) {
      pageThreeCharges.clear();
      pageThreeCharges.addAll(data);
      adapter.getItems().clear();
      if (pageThreeCharges.size() < 10) {
        assignSections(pageThreeCharges.subList(0, pageThreeCharges.size()));
        adapter.getItems().addAll(pageThreeCharges.subList(0, pageThreeCharges.size()));
      } else {
        assignSections(pageThreeCharges.subList(0, 10));
        adapter.getItems().addAll(pageThreeCharges.subList(0, 10));
      }
      adapter.notifyDataSetChanged();
    }
    // The footer state follows the visible count: 0 when nothing is listed, which also shows the
    // clickable no-data layout, 2 for fewer than 10 records, and 3 for 10 or more.
    if (adapter.getItems().isEmpty()) {
      footer.setFooterState(0);
      errorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    } else if (adapter.getItems().size() < 10) {
      footer.setFooterState(2);
      errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    } else {
      footer.setFooterState(3);
      errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }
    // Resets this tab's counter, so the next load-more asks for page 2.
    if (page == 1) {
      currentPageOne = 1;
    } else if (page == 3) {
      currentPageThree = 1;
    }
  }

  @Override
  public void showEmptyCharges() {
    // Stops the pull-to-refresh indicator. The empty layout shows only when nothing is listed, and
    // both other branches hide it.
    refreshLayout.setRefreshing(false);
    if (adapter.getItems().isEmpty()) {
      errorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    } else if (adapter.getItems().size() < 10) {
      errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    } else {
      errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }
  }

  @Override
  public void appendChargeDetails(List<ChargeDetail> data) {
    if (data == null) {
      return;
    }
    // Appended records go only into the adapter, not into pageOneCharges or pageThreeCharges.
    adapter.getItems().addAll(data);
    // Renumbers the whole visible list, so the sections of the new batch carry on from those
    // already shown.
    assignSections(adapter.getItems());
    adapter.notifyDataSetChanged();
    if (page == 1) {
      currentPageOne = currentPageOne + 1;
    } else if (page == 3) {
      currentPageThree = currentPageThree + 1;
    }
  }

  @Override
  public void showChargeCount(int count) {
    footer.setFooterState(count);
  }

  // Titles each record by its date and numbers consecutive runs of equal titles as sections.
  private void assignSections(List<ChargeDetail> sections) {
    // Example: records whose month titles run M1, M1, M2, M1 get sections 1, 1, 2, 3, because only
    // a change from the previous record starts a new section.
    int section = 0;
    String previousTitle = "";
    for (int i = 0; i < sections.size(); i++) {
      ChargeDetail detail = sections.get(i);
      String title;
      try {
        // getDate() is scaled by 1000L, which makes the product a long before it is formatted.
        title = DateUtils2.formatYearMonth(detail.getDate() * 1000L);
      } catch (Exception e) {
        e.printStackTrace();
        // If formatting fails, the record gets a fixed fallback title, which then groups like any
        // other title.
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
