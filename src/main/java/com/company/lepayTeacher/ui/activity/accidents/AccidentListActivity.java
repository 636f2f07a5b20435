/*
 * Shows a paged, searchable list of accident records, with a side popup that filters the list by
 * six categories of accident types. The accident types are loaded first through the presenter, and
 * showTypes stores them and requests the first page. After that, searches, the filter buttons,
 * EventBus refresh events and paging all go through loadData, which reads the current keyword,
 * page and six filter ids. The filter popup copies the six ids into a shared map, and each
 * category's tag listener writes into that map. The OK button copies the map back into the six ids
 * and the cancel button resets them to 0.
 */
package com.company.lepayTeacher.ui.activity.accidents;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.accident.AccidentListEntity;
import com.company.lepayTeacher.model.entity.accident.AccidentTypeEntity;
import com.company.lepayTeacher.ui.activity.accidents.Adapter.AccidentListAdapter;
import com.company.lepayTeacher.ui.activity.accidents.Adapter.AccidentTagAdapter;
import com.company.lepayTeacher.ui.activity.accidents.a.AccidentTypeContract;
import com.company.lepayTeacher.ui.activity.accidents.b.SelectableItem;
import com.company.lepayTeacher.ui.activity.accidents.c.AccidentTypePresenter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.bean.EmptyHolder;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.TextValidator;
import com.company.lepayTeacher.ui.widget.FlowTagLayout;
import com.company.lepayTeacher.util.DisplayUtil;
import com.company.lepayTeacher.util.ScreenUtils;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view: the presenter calls showTypes when the type categories arrive, and
 * the list results reach the base class through requestCallback.
 */
public class AccidentListActivity extends BaseRecyclerViewActivity<AccidentTypePresenter, AccidentListEntity> implements AccidentTypeContract.AccidentTypeContractView {

    @BindView(R.id.base_recycler_release)
    protected ImageView base_recycler_release;
    private AccidentListAdapter listAdapter;
    @BindView(R.id.daily_top_mask)
    View daily_top_mask;
    private String title;

    private PopupWindow filterPopup;

    /**
     * The page number sent with each list request; loadData sets it back to 1 when refreshing and
     * otherwise adds one.
     */
    private int pageIndex = 1;


    /**
     * loadData overwrites this from the search box before every request, so it always matches the
     * box text and not just the last submitted search.
     */
    private String searchKeyword = "";


    /**
     * The chosen type id for each of the six filter categories, keyed 1 to 6 in selectedFilterIds;
     * 0 is the value the cancel button restores.
     */
    private int typeId = 0;
    private int addressId = 0;
    private int activeId = 0;
    private int participantId = 0;
    private int treatmentMethodId = 0;
    private int outcomeId = 0;

    // 筛选类别 -> 选中的类型 id
    Map<Integer, Integer> selectedFilterIds = new HashMap<>();


    /**
     * Set to the current time by loadData just before each list request it sends.
     */
    long lastRequestTime = 0;

    @BindView(R.id.studenthonoursearch_searchtext)
    EditText studenthonoursearch_searchtext;
    @BindView(R.id.studenthonoursearch_searchicon)
    ImageView studenthonoursearch_searchicon;


    @Override
    protected int getContentView() {
        return R.layout.activity_accident_recycler;
    }

    @Override
    protected void initInject() {
        mPresenter = new AccidentTypePresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {

        title = getIntent().getStringExtra("title");
        showDivider = true;
        return super.initBundle(bundle);
    }


    @Override
    protected void initWidget() {
        super.initWidget();

        mToolbar.setTitleText("申请记录");

        // Turns the toolbar's right slot into a text button; tapping it reaches onClickRight,
        // which opens the filter popup.
        mToolbar.setRightShowType(1);
        mToolbar.setNormalRightText("筛选");


        base_recycler_release.setVisibility(View.VISIBLE);

    }

    /**
     * The binding class attaches this method only to the release button, through a debouncing
     * listener; other ids fall through to the base class.
     */
    @OnClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.base_recycler_release:

                Intent openAccidentAdd = new Intent(this, AccidentAddEditActivity.class);

                // isDetail false opens the add/edit screen empty for a new record; onItemClicked
                // passes true along with the tapped item.
                openAccidentAdd.putExtra("isDetail", false);

                navigateTo(openAccidentAdd);

                break;

            default:

                super.onClick(view);
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The keyboard action submits a search without the empty check the search icon runs, so an
        // empty box reloads the unfiltered list. Returning true consumes the action even when the
        // throttle blocks it.
        studenthonoursearch_searchtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                //重复点击拦截
                if (ClickThrottle.isRepeatWithin(300)) {
                    return true;
                }

                searchKeyword = TextValidator.create(v).getTrimmedText();
                hideInputWindow(v);

                showLoading("加载中...");
                // refreshing makes loadData restart at page 1 instead of fetching the next page.
                refreshing = true;
                loadData();

                return true;
            }
        });

        studenthonoursearch_searchicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs before the throttle, so an empty box only shows the toast and
                // never starts a load.
                boolean valid = TextValidator.create(studenthonoursearch_searchtext)
                        .setToastMessage("搜索内容不能为空")
                        .validate().isValid();
                if (!valid) {
                    return;

                }


                //重复点击拦截
                if (ClickThrottle.isRepeatWithin(300)) {
                    return;
                }

                searchKeyword = TextValidator.create(studenthonoursearch_searchtext).getTrimmedText();
                hideInputWindow(v);

                showLoading("加载中...");
                refreshing = true;
                loadData();


            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so applySecond can receive EmptyHolder events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister only runs when this instance is still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);

        }

    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {


        // Kept in a field as well as returned, so the base class's adapter and listAdapter are the
        // same object.
        listAdapter = new AccidentListAdapter(this);

        return listAdapter;
    }

    /**
     * Starts by asking the presenter for the accident type categories; the first list page is
     * requested from showTypes once they arrive, not from here.
     */
    @Override
    protected void initData() {
        super.initData();

        //加载事故类型
        mPresenter.loadAccidentTypes(this);

    }

    @Override
    protected void loadData() {
        super.loadData();

        // No list request is sent until the type categories have been received; before that, the
        // loading view is hidden and the empty layout is shown.
        if (null != accidentTypes && accidentTypes.size() > 0) {
            lastRequestTime = System.currentTimeMillis();
            // For example, pageIndex 3 becomes 4 on a load-more, while any search, filter or
            // EventBus refresh sets refreshing and goes back to 1.
            if (refreshing) {
                pageIndex = 1;
            } else {
                pageIndex++;

            }

            //搜索
            searchKeyword = TextValidator.create(studenthonoursearch_searchtext).getTrimmedText();


            // Every request carries the keyword and all six filter ids, so paging keeps the
            // current search and filter.
            mPresenter.loadAccidentList(searchKeyword, pageIndex, typeId, addressId, activeId, participantId, treatmentMethodId, outcomeId, requestCallback, this);

        } else {

            hideLoading();

            mErrorLayout.setErrorType(EmptyLayout.NODATA);


        }


    }

    @Override
    protected void onClickRight() {
        super.onClickRight();

        // The mask is shown along with the popup, and the popup's dismiss listener hides it again.
        showFilterPopup(mToolbar.getTvTitleRight());
        setTopMaskVisible(this, true);

    }

    @Override
    protected void finishRequest() {
        super.finishRequest();

        hideLoading();

        // After each request the empty layout follows the adapter: NODATA when the list is null or
        // empty, hidden otherwise.
        if (adapter.getData() == null || adapter.getData().size() <= 0) {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);

        } else {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        }

    }


    @Override
    protected void onItemClicked(AccidentListEntity itemData, int position) {
        super.onItemClicked(itemData, position);

        // The tapped record travels in the intent under "item", with isDetail true, so the same
        // screen opens as a detail view.
        Intent openAccidentAdd = new Intent(this, AccidentAddEditActivity.class);
        openAccidentAdd.putExtra("item", itemData);
        openAccidentAdd.putExtra("isDetail", true);
        navigateTo(openAccidentAdd);
    }


    /**
     * Handles taps on one category's tag layout. All six instances share the activity's
     * selectedFilterIds map, so a tap only records a pending choice that the OK button later
     * applies.
     */
    private static class FilterTagClickListener implements FlowTagLayout.OnTagClickListener {

        private AccidentTagAdapter adapter;
        private Integer selectedId;


        private int category;


        Map<Integer, Integer> selectedIds = null;

        public FilterTagClickListener(AccidentTagAdapter adapter, Integer selectedId, int category, Map<Integer, Integer> selectedIds) {
            this.adapter = adapter;
            this.selectedId = selectedId;
            this.category = category;
            this.selectedIds = selectedIds;

        }

        @Override
        public void onItemClick(FlowTagLayout parent, View view, int position) {

            // selectOnly makes the adapter keep a single selected tag per category, because the
            // layout's own checking is turned off.
            adapter.selectOnly(position);

            SelectableItem selectableItem = adapter.getItem(position);

            Object valueItem = selectableItem.getValue();
            // Only values that are TypesBean update the map, stored under this listener's category
            // key; any other value changes the highlight but not the filter.
            if (valueItem instanceof AccidentTypeEntity.TypesBean) {
                AccidentTypeEntity.TypesBean type = (AccidentTypeEntity.TypesBean) valueItem;
                selectedId = type.getId();
                selectedIds.put(category, selectedId);
            }

        }
    }


    /**
     * Delivered on the main thread, so it can clear the adapter and reload page 1 directly; the
     * event carries no data and only signals a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void applySecond(EmptyHolder holder) {
        adapter.clearData();
        refreshing = true;
        pageIndex = 1;

        loadData();

    }


    private void showFilterPopup(View view) {

        // Fills the map with the filters now in force, so closing with OK without tapping anything
        // keeps them unchanged.
        selectedFilterIds.put(1, typeId);
        selectedFilterIds.put(2, addressId);
        selectedFilterIds.put(3, activeId);
        selectedFilterIds.put(4, participantId);
        selectedFilterIds.put(5, treatmentMethodId);
        selectedFilterIds.put(6, outcomeId);
        // A new popup and new tag adapters are built on every open, so each open shows the current
        // filter state.
        View filterPopupView = getLayoutInflater().inflate(R.layout.accident_filter_inflater, null);
        filterPopup = new PopupWindow(this);
        filterPopup.setContentView(filterPopupView);
        filterPopup.setAnimationStyle(R.style.popupWindowStyle);


        TextView cancel = (TextView) filterPopupView.findViewById(R.id.leave_filter_cancel);
        TextView ok = (TextView) filterPopupView.findViewById(R.id.leave_filter_ok);


        FlowTagLayout accident_filter_type_flow = (FlowTagLayout) filterPopupView.findViewById(R.id.accident_filter_type_flow);
        FlowTagLayout accident_filter_addr_flow = (FlowTagLayout) filterPopupView.findViewById(R.id.accident_filter_addr_flow);
        FlowTagLayout accident_filter_active_flow = (FlowTagLayout) filterPopupView.findViewById(R.id.accident_filter_active_flow);
        FlowTagLayout accident_filter_participant_flow = (FlowTagLayout) filterPopupView.findViewById(R.id.accident_filter_participant_flow);
        FlowTagLayout accident_filter_tread_method_flow = (FlowTagLayout) filterPopupView.findViewById(R.id.accident_filter_tread_method_flow);
        FlowTagLayout accident_filter_outcome_flow = (FlowTagLayout) filterPopupView.findViewById(R.id.accident_filter_outcome_flow);


        // FLOW_TAG_CHECKED_NONE hands selection to AccidentTagAdapter, which
        // FilterTagClickListener drives through selectOnly.
        accident_filter_type_flow.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
        accident_filter_addr_flow.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
        accident_filter_active_flow.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
        accident_filter_participant_flow.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
        accident_filter_tread_method_flow.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
        accident_filter_outcome_flow.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);


        AccidentTagAdapter adapter1 = new AccidentTagAdapter(this, 0, new ArrayList<SelectableItem>());
        accident_filter_type_flow.setAdapter(adapter1);

        // Category 1 here matches key 1 in selectedFilterIds and the typeId field; the other five
        // layouts follow the same pattern with keys 2 to 6.
        List<SelectableItem> typeSelectedItems = buildFilterItems(getTypesByCategory(1), typeId);
        adapter1.addAll(typeSelectedItems);

        accident_filter_type_flow.setOnTagClickListener(new FilterTagClickListener(adapter1, typeId, 1, selectedFilterIds));

        AccidentTagAdapter adapterAddr = new AccidentTagAdapter(this, 0, new ArrayList<SelectableItem>());
        accident_filter_addr_flow.setAdapter(adapterAddr);

        List<SelectableItem> addrSelectedItems = buildFilterItems(getTypesByCategory(2), addressId);
        adapterAddr.addAll(addrSelectedItems);
        accident_filter_addr_flow.setOnTagClickListener(new FilterTagClickListener(adapterAddr, addressId, 2, selectedFilterIds));


        AccidentTagAdapter adapterActive = new AccidentTagAdapter(this, 0, new ArrayList<SelectableItem>());
        accident_filter_active_flow.setAdapter(adapterActive);

        List<SelectableItem> activeItems = buildFilterItems(getTypesByCategory(3), activeId);
        adapterActive.addAll(activeItems);
        accident_filter_active_flow.setOnTagClickListener(new FilterTagClickListener(adapterActive, activeId, 3, selectedFilterIds));


        AccidentTagAdapter adapterparticipant = new AccidentTagAdapter(this, 0, new ArrayList<SelectableItem>());
        accident_filter_participant_flow.setAdapter(adapterparticipant);

        List<SelectableItem> participantItems = buildFilterItems(getTypesByCategory(4), participantId);
        adapterparticipant.addAll(participantItems);
        accident_filter_participant_flow.setOnTagClickListener(new FilterTagClickListener(adapterparticipant, participantId, 4, selectedFilterIds));


        AccidentTagAdapter adaptertreatMethod = new AccidentTagAdapter(this, 0, new ArrayList<SelectableItem>());
        accident_filter_tread_method_flow.setAdapter(adaptertreatMethod);

        List<SelectableItem> treatmentMethodItems = buildFilterItems(getTypesByCategory(5), treatmentMethodId);
        adaptertreatMethod.addAll(treatmentMethodItems);
        accident_filter_tread_method_flow.setOnTagClickListener(new FilterTagClickListener(adaptertreatMethod, treatmentMethodId, 5, selectedFilterIds));


        AccidentTagAdapter adapterOutCome = new AccidentTagAdapter(this, 0, new ArrayList<SelectableItem>());
        accident_filter_outcome_flow.setAdapter(adapterOutCome);

        List<SelectableItem> OutcomeItems = buildFilterItems(getTypesByCategory(6), outcomeId);
        adapterOutCome.addAll(OutcomeItems);
        accident_filter_outcome_flow.setOnTagClickListener(new FilterTagClickListener(adapterOutCome, outcomeId, 6, selectedFilterIds));


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancel clears every filter and reloads straight away, unlike a plain dismiss by
                // touching outside, which keeps the old filters.
                typeId = 0;
                addressId = 0;
                activeId = 0;
                participantId = 0;
                treatmentMethodId = 0;
                outcomeId = 0;


                adapter.clearData();
                refreshing = true;
                pageIndex = 1;

                //重置默认的
                selectedFilterIds.clear();

                // Dismissing fires the OnDismissListener, which hides the top mask.
                filterPopup.dismiss();

                loadData();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adapter.clearData();
                refreshing = true;
                pageIndex = 1;

                // A key missing from the map, which can only happen after the map is cleared,
                // falls back to 0.
                typeId = selectedFilterIds.containsKey(1) ? selectedFilterIds.get(1) : 0;
                addressId = selectedFilterIds.containsKey(2) ? selectedFilterIds.get(2) : 0;
                activeId = selectedFilterIds.containsKey(3) ? selectedFilterIds.get(3) : 0;
                participantId = selectedFilterIds.containsKey(4) ? selectedFilterIds.get(4) : 0;
                treatmentMethodId = selectedFilterIds.containsKey(5) ? selectedFilterIds.get(5) : 0;
                outcomeId = selectedFilterIds.containsKey(6) ? selectedFilterIds.get(6) : 0;

                filterPopup.dismiss();

                loadData();
            }
        });

        // The OK button gets focus and a pressed look when the popup opens.
        ok.requestFocus();


        int widthPixels = DisplayUtil.getScreenWidth(this);
        int heightPixels = DisplayUtil.getScreenHeight(this);
        int heightToolbar = mToolbar.getHeight();
        int[] location = new int[2];
        mToolbar.getLocationOnScreen(location);
        int topY = location[1];

        // The popup fills the space below the toolbar's top edge minus its height, less 2 px; with
        // a 1920 px screen and a 168 px toolbar at y 72, the height is 1920 - 168 - 72 - 2 = 1678.
        filterPopup.setHeight(heightPixels - heightToolbar - topY - 2);

        // 78% of the screen width, truncated; a 1080 px screen gives (int) 842.4 = 842.
        filterPopup.setWidth((int) (widthPixels * 0.78));


        ok.setPressed(true);
        ok.setFocusable(true);
        // With outside touch and focus enabled, a tap outside or the back key dismisses the popup
        // without applying the pending choices.
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        filterPopup.setClippingEnabled(false);
        filterPopup.setBackgroundDrawable(new BitmapDrawable());

        // The showAsDropDown overload that takes a gravity exists only from API 19 (KITKAT); older
        // versions use the overload without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            filterPopup.showAsDropDown(view, ScreenUtils.dpToPx(this, 20), 2, Gravity.RIGHT);

        } else {


            filterPopup.showAsDropDown(view, ScreenUtils.dpToPx(this, 20), 2);

        }

        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                setTopMaskVisible(AccidentListActivity.this, false);

            }
        });

    }


    /**
     * Returns the types of the first category entry whose category number matches, or an empty
     * list when none does, so that tag layout is left empty.
     */
    private List<AccidentTypeEntity.TypesBean> getTypesByCategory(int category) {

        List<AccidentTypeEntity.TypesBean> result = new ArrayList<AccidentTypeEntity.TypesBean>();

        for (int m = 0; m < accidentTypes.size(); m++) {

            AccidentTypeEntity accidentTypeEntity = accidentTypes.get(m);
            if (accidentTypeEntity.getCategory() == category) {

                result = accidentTypeEntity.getTypes();
                break;

            }
        }


        return result;

    }


    /**
     * Wraps each type as a tag showing its name, marked selected only when its id equals
     * selectedId; the type object itself goes in as the value that FilterTagClickListener later
     * reads.
     */
    private List<SelectableItem> buildFilterItems(List<AccidentTypeEntity.TypesBean> list, int selectedId) {

        List<SelectableItem> addrSelectedItems = new ArrayList<>();

        for (int m = 0; m < list.size(); m++) {

            if (list.get(m).getId() == selectedId) {
                addrSelectedItems.add(new SelectableItem(list.get(m).getName(), list.get(m), true));

            } else {

                addrSelectedItems.add(new SelectableItem(list.get(m).getName(), list.get(m), false));

            }


        }

        return addrSelectedItems;
    }


    /**
     * The type categories from the presenter; an empty list keeps loadData from sending any
     * request.
     */
    List<AccidentTypeEntity> accidentTypes = new ArrayList<>();

    @Override
    public void showTypes(List<AccidentTypeEntity> result) {
        accidentTypes.addAll(result);
        for (int i = 0; i < result.size(); i++) {

            AccidentTypeEntity entity = result.get(i);


        }

        // This first request goes straight to the presenter rather than through loadData, using
        // the current page and filters and leaving lastRequestTime unchanged.
        mPresenter.loadAccidentList(searchKeyword, pageIndex, typeId, addressId, activeId, participantId, treatmentMethodId, outcomeId, requestCallback, this);


    }

    /**
     * Shows or hides the view bound to daily_top_mask.
     */
    public void setTopMaskVisible(Activity context, boolean show) {


        if (show) {

            daily_top_mask.setVisibility(View.VISIBLE);

        } else {
            daily_top_mask.setVisibility(View.GONE);

        }
    }


}
