/*
 * Searches visitor applications by keyword and lists every result in one unpaged list. Pressing
 * Enter on the keyboard or tapping the search icon checks that the text is not empty and drops
 * repeats within 300 ms. It then stores the trimmed keyword and asks the presenter for the list,
 * with results coming back through the base class's requestCallback into onDataLoaded. Tapping a
 * row opens the detail screen with the record id and the row position. A
 * "visitors_undate_from_search" event then updates that row's status. The activity registers with
 * the default EventBus in initInject and unregisters in onDestroy.
 */
package com.company.lepayTeacher.ui.activity.applyForVisitors;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.VisitorsUpdateEntity;
import com.company.lepayTeacher.model.entity.applyForVisitorsListDataModel;
import com.company.lepayTeacher.ui.activity.applyForVisitors.Adapter.applyForVisitorsListAdapter;
import com.company.lepayTeacher.ui.activity.applyForVisitors.contract.VisitorSearchContract;
import com.company.lepayTeacher.ui.activity.applyForVisitors.presenter.VisitorSearchPresenterImpl;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.TextValidator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class applyForVisitorsSearchActivity extends BaseRecyclerViewActivity<VisitorSearchPresenterImpl,applyForVisitorsListDataModel> implements VisitorSearchContract.VisitorSearchView {
    /**
     * Kept in a field so the anonymous listeners can pass the activity to the presenter.
     */
    private Activity activity = this;
    @BindView(R.id.applyforvistors_searchtext)
    EditText applyforvistors_searchtext;
    @BindView(R.id.applyforvistors_searchicon)
    ImageView applyforvistors_searchicon;
    /**
     * Starts empty, so a load made before any search sends an empty keyword.
     */
    private String searchKeyword = "";
    /**
     * Picks loadSearchList's first argument in loadData: "1" until the first result list arrives,
     * and "" after that.
     */
    private boolean firstLoad = true;
    private applyForVisitorsListAdapter listAdapter;

    @Override
    protected BaseRecyclerAdapter<applyForVisitorsListDataModel> createAdapter() {
        // Kept in a field so the event handler can reach items by position.
        listAdapter = new applyForVisitorsListAdapter(this);
        return listAdapter;
    }

    @Override
    protected void initInject() {
        // Registering here pairs with unregistering in onDestroy; without the latter, the default
        // bus would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        mPresenter = new VisitorSearchPresenterImpl();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("搜索");
        // Load-more and pull-to-refresh are both turned off, and the page size is large enough
        // that all results arrive as one page. New lists therefore come only from the search box.
        mRefreshLayout.setCanLoadMore(false);
        pageSize = 99999;//设置一次性显示多少条数据
        mRefreshLayout.setEnabled(false);
    }

    //键盘回车与搜索按钮
    @Override
    protected void initListener() {
        super.initListener();
        applyforvistors_searchtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                //按回车键
                if (!TextValidator.create(view).setToastMessage("搜索内容不能为空").validate().isValid()) {
                    // Empty text shows the toast and still returns true, so the editor action
                    // counts as handled.
                    return true;
                }

                // A repeat within 300 ms is consumed without starting a second request.
                if (ClickThrottle.isRepeatWithin(300)) {
                    return true;
                }
                searchKeyword = TextValidator.create(view).getTrimmedText();
                // This path always passes "", unlike loadData, which passes "1" on the first load.
                mPresenter.loadSearchList("", requestCallback, activity, searchKeyword);
                hideInputWindow(view);
                return true;
            }
        });
        applyforvistors_searchicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //按搜索按钮
                if (!TextValidator.create(applyforvistors_searchtext).setToastMessage("搜索内容不能为空").validate().isValid()) {
                    return;
                }

                if (ClickThrottle.isRepeatWithin(300)) {
                    return;
                }
                searchKeyword = TextValidator.create(applyforvistors_searchtext).getTrimmedText();
                mPresenter.loadSearchList("", requestCallback, activity, searchKeyword);
                // Hides the keyboard, using the tapped icon's view.
                hideInputWindow(view);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void loadData() {
        // For example, the load that runs before any data arrives sends ("1", keyword ""). Once
        // onDataLoaded has run, loads send "" with the last searched keyword.
        if (firstLoad) {
            mPresenter.loadSearchList("1", requestCallback, activity, searchKeyword);
        } else {
            mPresenter.loadSearchList("", requestCallback, activity, searchKeyword);
        }
    }

    @Override
    protected void onDataLoaded(List<applyForVisitorsListDataModel> dataList, boolean isRefresh) {
        // The flag is cleared before the base class handles the list, so every later loadData call
        // sends "".
        firstLoad = false;
        super.onDataLoaded(dataList, isRefresh);
    }

    @Override
    protected void onItemClicked(applyForVisitorsListDataModel item, int position) {
        super.onItemClicked(item, position);
        // The position sent here comes back in the update event and is used to index the adapter.
        // The "from" extra carries this activity's class name.
        navigateTo(applyForVisitorsDetailactivity.class.getName(), new Intent().putExtra("RecordId", item.getRecordId()).putExtra("position",position).putExtra("from",applyForVisitorsSearchActivity.class.getName()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg eventBusMsg) {
        VisitorsUpdateEntity visitorsUpdateEntity = (VisitorsUpdateEntity) eventBusMsg.getMobject();
        // Only messages with exactly this text change the list. Other messages are read but
        // ignored.
        if (eventBusMsg.getMsg().equals("visitors_undate_from_search")) {
            // Changes the model in place and redraws all rows, so convert repaints the status
            // label with the new code.
            listAdapter.getItem(visitorsUpdateEntity.getPosition()).setStatus(visitorsUpdateEntity.getStatus());
            listAdapter.notifyDataSetChanged();
        }
    }


    //取消订阅
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown so no later events reach this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.applyforvistors_searchactivity_layout;
    }
}
