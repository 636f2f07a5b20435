/*
 * Searches activity entries by keyword, shows the result pages in a refreshable list and opens the
 * detail screen for a tapped entry. The keyboard search action and the search icon both store the
 * trimmed text as keyword and start a new load through initData. loadData then sends that keyword,
 * a page number and a page size of 20 to the presenter.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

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
import com.company.lepayTeacher.model.entity.technologyMuseumSearchListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter.technologyMuseumSearchListAdapter;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.EmptyPresenterContract;
import com.company.lepayTeacher.ui.activity.technologyMuseum.presenter.TechnologyMuseumSearchPresenter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.TextValidator;

public class technologyMuseumSearchListActivity extends BaseRecyclerViewActivity<TechnologyMuseumSearchPresenter, technologyMuseumSearchListModel> implements EmptyPresenterContract {
    @BindView(R.id.technologymuseumsearchlist_searchtext)
    EditText technologymuseumsearchlist_searchtext;
    @BindView(R.id.technologymuseumsearchlist_searchicon)
    ImageView technologymuseumsearchlist_searchicon;
    private Activity activity = this;
    /**
     * Starts empty and is replaced by each search; every page load sends the latest value.
     */
    private String keyword = "";
    private int searchPageSize = 20;
    /**
     * A page counter kept across loads and moved by loadData.
     */
    private int pageNum = 1;

    @Override
    protected BaseRecyclerAdapter<technologyMuseumSearchListModel> createAdapter() {
        return new technologyMuseumSearchListAdapter(activity);
    }

    @Override
    protected void initInject() {
        mPresenter = new TechnologyMuseumSearchPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("搜索");
    }

    @Override
    protected void initListener() {
        super.initListener();
        technologymuseumsearchlist_searchtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard action checks for empty text, and it shows a toast instead of
                // searching. The icon path below stores whatever trimmed text is present.
                TextValidator validator = TextValidator.create(v)
                        .setToastMessage("搜索内容不能为空")
                        .validate();
                if (validator.isValid()) {
                    // A tap that ClickThrottle reports as a repeat within 300 is dropped but still
                    // reported as handled.
                    if (ClickThrottle.isRepeatWithin(300)) {
                        return true;
                    }
                    keyword = TextValidator.create(v).getTrimmedText();
                    // The keyboard is closed before the new results load.
                    hideInputWindow(v);
                    initData();
                }
                // Returning true marks the editor action as handled, whether or not a search ran.
                return true;
            }
        });
        technologymuseumsearchlist_searchicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isRepeatWithin(300)) {
                    return;
                }
                keyword = TextValidator.create(technologymuseumsearchlist_searchtext).getTrimmedText();
                hideInputWindow(v);
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadData() {
        // a refresh starts again from the first page
        if (refreshing) {
            pageNum = 1;
        } else {
            // Otherwise each load moves one page on. After a refresh at page 1, two more loads
            // request pages 2 and 3, each of 20 entries.
            pageNum++;
        }
        mPresenter.loadSearchResults(requestCallback, this, UserStore.getInstance(activity).getCurrentCardId(), keyword, pageNum, searchPageSize);
    }

    @Override
    protected int getContentView() {
        return R.layout.technologymuseum_searchlistactivity_layout;
    }

    @Override
    protected void onItemClicked(technologyMuseumSearchListModel data, int position) {
        Intent it = new Intent();
        it.putExtra("activity_id", data.getActivityId());
        navigateTo(technologyMuseumDetailActivity.class.getName(), it);
        // Navigation to the detail screen happens before the base-class handling runs.
        super.onItemClicked(data, position);
    }
}
