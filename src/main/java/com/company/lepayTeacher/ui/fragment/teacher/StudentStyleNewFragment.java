/*
 * Shows a paged feed of student style posts, 20 per page, filtered to the whole school (class id
 * "0") or to one class. The chosen class is stored in UserStore and read again on every loadData,
 * so each path that changes the page or filter only sets pageNum and loadType and then calls
 * loadData. The presenter answers through showStyleClasses, which builds the class picker, and
 * showStyleItems, which fills the list and then asks for the text whose publishAuth flag shows or
 * hides the add button. Delete and like taps go through StyleHandler to the shared presenter. An
 * EventBus "StudentStyle" message reloads the first page.
 */
package com.company.lepayTeacher.ui.fragment.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.adapter.CommonChooseAdapter;
import com.company.lepayTeacher.base.BaseFragment;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.StyleDetail;
import com.company.lepayTeacher.model.entity.StyleItem;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.contract.StyleContract;
import com.company.lepayTeacher.presenter.StylePresenter;
import com.company.lepayTeacher.ui.activity.MainActivity;
import com.company.lepayTeacher.ui.activity.studentStyle.StudentStyleAddActivity;
import com.company.lepayTeacher.ui.activity.studentStyle.StudentStyleDetailActivity;
import com.company.lepayTeacher.ui.adapter.style.NewStyleListAdapter;
import com.company.lepayTeacher.ui.widget.CommonChooseDialog;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.ui.widget.ShareDialog;
import com.company.lepayTeacher.util.ScreenUtils;
import com.google.gson.JsonParser;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学生风采
 */
public class StudentStyleNewFragment extends BaseFragment implements StyleContract.StyleView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;//可滑动刷新布局
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.base_toolbar)
    FamiliarToolbar base_toolbar;
    @BindView(R.id.studentstylefragment_view)
    View studentstylefragment_view;
    private LinearLayoutManager layoutManager;
    /**
     * The field is static so that the static StyleHandler can reach it. Whichever instance ran
     * initData last is the one whose presenter receives delete and like requests.
     */
    private static StylePresenter presenter;
    private String personId;
    private NewStyleListAdapter adapter;
    /**
     * This value is recomputed in loadData from the stored class id and is never read from earlier
     * state.
     */
    private int selectedType = 0;//学生风采的类型，0,全校的，1班级的
    private String selectedClassId = "0";//班级id
    /**
     * loadData turns this into the page number for the request, for example 1, then 2 after the
     * first scroll to the end.
     */
    private int pageNum = 1;//风采的分页页码
    private CommonChooseDialog<ClassName> classChooseDialog;
    /**
     * showStyleItems reads this value. With 0 or 1 it replaces the adapter's items, and with any
     * other value it appends them.
     */
    private int loadType;//记录加载状态，0或1替换列表，2加载更多
    /**
     * This flag is set when a next-page request starts and cleared in showStyleItems, so a second
     * scroll-to-end event can't ask for the same page again.
     */
    private boolean isLoadingMore = false;

    /**
     * The handler keeps only a weak reference to the activity, and messages queued on it are
     * cleared in onDestroy.
     */
    private StyleHandler handler = new StyleHandler((MainActivity)getActivity());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void parseArguments(Bundle bundle) {
        if (bundle != null) {
            personId = bundle.getString("personId");
        }
        if (TextUtils.isEmpty(personId)) {
            personId = UserStore.getInstance(getActivity()).getCurrentCardId();
        }
    }

    @Override
    protected void initData() {
        // initData creates the presenter and attaches this view to it. Its callbacks, such as
        // showStyleItems, call back into this fragment.
        presenter = new StylePresenter(getActivity());
        presenter.attachView(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The spacer view is sized to the status bar height, so the toolbar below it is not drawn
        // under the status bar.
        ViewGroup.LayoutParams params = studentstylefragment_view.getLayoutParams();
        params.height = ScreenUtils.getStatusBarHeight(getActivity());
        studentstylefragment_view.setLayoutParams(params);

        base_toolbar.getBaseTopArrow().setVisibility(View.VISIBLE);
        // The class list is requested here. Until showStyleClasses runs, classChooseDialog stays
        // null and tapping the title does nothing.
        this.presenter.loadClassNames();


        base_toolbar.setTitleArrowBackground(R.color.white);
        adapter = new NewStyleListAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // With a change duration of zero, in-place updates such as the like toggle redraw without
        // a fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        srl.setColorSchemeResources(R.color.red_light, R.color.green_light, R.color.blue_light, R.color.orange_light);

        // Tapping the empty or error view retries from page 1 in replace mode, with the current
        // stored class filter.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                pageNum = 1;
                loadType = 0;
                loadData();
            }
        });
        initListeners();
        setItemClickListener();
        // setTitleArrowBackground and showLeftNav(3) change only the toolbar's look here, and no
        // other behavior depends on them.
        base_toolbar.showLeftNav(3);
    }

    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        // After a post is added, the feed here reloads only through the EventBus handler below,
        // when it receives the "StudentStyle" message.
        launchActivity(new Intent(getActivity(), StudentStyleAddActivity.class), getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_style_new;
    }

    @Override
    protected void loadData() {
        super.loadData();

        selectedClassId = UserStore.getInstance(getActivity()).getStyleClassId();
        if ("0".equals(selectedClassId)) {
            selectedType = 0;
            base_toolbar.setTitleText("全校");
        } else {
            selectedType = 1;
            base_toolbar.setTitleText(UserStore.getInstance(getActivity()).getStyleClassName());
        }

        // The stored class id is passed as an integer together with the fixed page size of 20.
        // That same 20 is the threshold that showStyleItems uses to detect the last page.
        presenter.loadStyles(selectedType, Integer.valueOf(selectedClassId), pageNum, 20, srl);
    }

    @Override
    public void showStyleClasses(List<ClassName> classNames) {
        // When the list is null, the picker is neither built nor replaced, but the title listener
        // below is still installed.
        if (classNames != null) {
            // An entry for the whole school with id "0" is inserted at index 0 of the list the
            // presenter passed in, so every real class moves down one place.
            classNames.add(0, new ClassName("0", "全校"));
            String className = UserStore.getInstance(getActivity()).getStyleClassName();
            // This is the index the picker starts on. If no name matches the stored class name, it
            // stays 0 (whole school). For classes [A, B] with "B" stored, the list becomes [全校, A,
            // B] and the index becomes 2.
            int size = 0;
            for (int i = 0; i < classNames.size(); i++) {
                if(classNames.get(i).getClassName().equals(className)){
                    size = i;
                    break;
                }
            }
            classChooseDialog = new CommonChooseDialog(getActivity(), classNames, base_toolbar.getBaseTopArrow(), size){

                @Override
                protected void initviewIndialog(Object p, CommonChooseAdapter.ViewHolder viewHolder) {
                    bindItem((ClassName)p,viewHolder);
                }

                protected void bindItem(ClassName obj, final CommonChooseAdapter.ViewHolder viewHolder) {
                    viewHolder.label.setText(obj.getClassName());
                }
            };

            classChooseDialog.setMonCommonChooseListener(new CommonChooseDialog.onCommonChooseListener<ClassName>(){

                @Override
                public void onCommonChooseListener(List<ClassName> data, View v, int position, long id) {
                    // 保存用户当前班级，全校和具体的班级
                    UserStore.getInstance(getActivity()).saveStyleClass(data.get(position).getClass_id(), data.get(position).getClassName());
                    // 重新加载数据
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    pageNum = 1;
                    loadType = 0;
                    loadData();
                    // The picker is dismissed after loadData is called. The list refresh arrives
                    // later through showStyleItems.
                    classChooseDialog.dismiss();
                }
            });
        }

        // Set even when classNames is null; tapping the title then does nothing unless an earlier
        // call built classChooseDialog.
        base_toolbar.setClickListener(new FamiliarToolbar.ClickListener() {

            @Override
            public void clickTitle() {
                if (classChooseDialog != null) {
                    classChooseDialog.showasdown(base_toolbar, getActivity(), getActivity().getWindow());
                }
            }

            @Override
            public void clickRight() {

            }

            @Override
            public void clickLeft() {
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTheadMainEvent(EventBusMsg msg) {
        // The message is handled only when its text is "StudentStyle" and its change flag is set.
        // In that case a loading indicator is shown and page 1 is reloaded in replace mode.
        if(msg.getMsg().equals("StudentStyle") && msg.isChange()){
            showLoading("加载中");
            pageNum = 1;
            loadType = 0;
            loadData();
        }
    }

    @Override
    public void removeStyleObject(Object obj) {
        // do nothing
    }

    @Override
    public void removeStyleObjectAt(Object obj, int position) {
        // do nothing
    }


    @Override
    public void showStyleObject(Object obj) {
        // do nothing
    }

    @Override
    public void showStyleObjectAt(Object obj, int position) {
        adapter.removeStyleItem(position);
    }

    @Override
    public void showStyleDetail(StyleDetail styleDetail) {
        // do nothing
    }

    @Override
    public void showStyleItems(List<StyleItem> styleItems) {
        isLoadingMore = false;
        if (styleItems != null && styleItems.size() > 0) {
            srl.setVisibility(View.VISIBLE);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

            // The adapter's load state works like this: 1 lets the scroll listener request another
            // page, 2 means a short page ended the feed, and 3 means the feed fits on a short
            // first page. For example, a first page of 12 items ends at 3, a later page of 12 ends
            // at 2, and a full page of 20 stays at 1.
            adapter.setLoadState(1);
            if (loadType == 0 || loadType == 1) {
                adapter.setStyleItems(styleItems);
            } else {
                adapter.addStyleItems(styleItems);
            }
            //一页数据未充满
            if (styleItems.size() < 20) {
                adapter.setLoadState(2);
                if (pageNum == 1) {
                    adapter.setLoadState(3);
                }
            }

        } else {
            // An empty response on the first page shows the clickable empty view instead of the
            // list. An empty later page only marks the end of the feed and keeps the items already
            // shown.
            if (pageNum == 1) {
                srl.setVisibility(View.GONE);
                mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            } else {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                adapter.setLoadState(2);
            }

        }
        // This request runs after every list response, whether empty or not, so the add button's
        // visibility is checked again on each load.
        presenter.loadStyleText(this.personId);
    }

    @Override
    public void showStyleMessage(String msg) {
        // The text must be a JSON object that has a boolean publishAuth field. true shows the add
        // button and false hides it.
        boolean isShow = new JsonParser().parse(msg)
                .getAsJsonObject().get("publishAuth").getAsBoolean();
        iv_add.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showStyleLoading() {
        srl.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @Override
    public void hideStyleLoading() {

    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new NewStyleListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The row is taken from the adapter's current list by position, so a tap after the
                // list has been replaced uses whatever item now sits at that index.
                final StyleItem item = adapter.getStyleItems().get(position);
                if (item == null)
                    return;

                Message msg;
                switch (v.getId()) {
                    case R.id.layout_item:
                        // 点击整个item
                        Intent intent = new Intent(getActivity(), StudentStyleDetailActivity.class);
                        intent.putExtra("personId", personId);
                        intent.putExtra("isShowKeyBoards", false); //键盘不显示
                        intent.putExtra("detailId", item.getStyleId());
                        launchActivity(intent, getActivity());
                        break;
                    case R.id.tv_delete:
                        // 删除
                        msg = Message.obtain();
                        // In a delete message, what = 0, arg1 carries the style id and arg2
                        // carries the row position. StyleHandler passes both to
                        // presenter.deleteStyle.
                        msg.what = 0;
                        msg.arg1 = item.getStyleId();
                        msg.arg2 = position;
                        handler.sendMessage(msg);
                        break;
                    case R.id.iv_comment:
                        //评论
                        Intent intent1 = new Intent(getActivity(), StudentStyleDetailActivity.class);
                        intent1.putExtra("personId", personId);
                        intent1.putExtra("isShowKeyBoards", true); //键盘显示
                        intent1.putExtra("detailId", item.getStyleId());
                        launchActivity(intent1, getActivity());
                        break;
                    case R.id.iv_like:
                        // 点赞
                        msg = Message.obtain();
                        // The like request is queued first, and then the adapter toggles the like
                        // on the row at once, without waiting for the server.
                        msg.what = 1;
                        msg.arg1 = item.getStyleId();
                        msg.arg2 = position;
                        handler.sendMessage(msg);
                        adapter.toggleLike(position);
                        break;
                    case R.id.iv_share:
                        // The share link adds the style id as a query parameter. For example, id
                        // 42 gives forwardUrl?styleId=42. The message text begins with the current
                        // card holder's name.
                        new ShareDialog(getActivity(), getString(R.string.student_style), item.getForwardUrl()+"?styleId="+item.getStyleId(), UserStore.getInstance(getActivity()).getCurrentCard().getName()+"老师发布了一条新学生风采，快来查看吧！").show();
                        break;
                }
            }
        });

    }

    /**
     * The handler is a static nested class, so it holds no reference to the fragment. It uses the
     * static presenter to route queued delete and like requests to it.
     */
    static class StyleHandler extends Handler {
        WeakReference<MainActivity> activityRef;

        StyleHandler(MainActivity mainActivity) {
            activityRef = new WeakReference<MainActivity>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity activity = activityRef.get();
            // Code 0 maps to delete and code 1 maps to like, matching the codes set in
            // setItemClickListener. Any other code is ignored.
            switch (msg.what) {
                case 0:
                    //删除
                    presenter.deleteStyle(msg.arg1, msg.arg2);
                    break;

                case 1:
                    //点赞
                    presenter.setStyleStatus(msg.arg1, msg.arg2);
                    break;

            }
            super.handleMessage(msg);
        }
    }


    /**
     * The scroll listener has to be added before the refresh listener can be of use, because
     * onScrolled decides whether pull-to-refresh is enabled at all.
     */
    private void initListeners() {
        setScrollListener();
        setRefreshListener();
    }

    private void setRefreshListener() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always returns to page 1 and replaces the list, whatever page
                // has been loaded so far.
                pageNum = 1;
                srl.setRefreshing(true);
                loadType = 0;
                loadData();
            }
        });
    }

    private void setScrollListener() {
        //滚动监听，控制刷新控件是否可用
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Requests the next page only when the last row is visible, scrolling has stopped,
                // and the adapter is in state 1; no repeat is sent while a page request is in
                // flight.
                int lastPostion = layoutManager.findLastVisibleItemPosition();
                if ((lastPostion == adapter.getItemCount() - 1) && newState == RecyclerView.SCROLL_STATE_IDLE && adapter.getLoadState() == 1 && !isLoadingMore) {
                    //加载更多
                    isLoadingMore = true;
                    // The page number goes up before the request, so a response with no rows still
                    // leaves pageNum above 1, and showStyleItems then treats it as the end of the
                    // feed instead of an empty feed.
                    pageNum = pageNum + 1;
                    loadType = 2;
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Refresh is enabled only while row 0 is fully visible, so a downward swipe in the
                // middle of the list scrolls the list and does not reload it.
                srl.setEnabled(firstPosition == 0);//当前顶部item，是否第一条
            }
        });
    }

    //取消订阅
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            // Passing null removes all pending messages, so a delete or like still queued does not
            // reach the presenter after this fragment is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
