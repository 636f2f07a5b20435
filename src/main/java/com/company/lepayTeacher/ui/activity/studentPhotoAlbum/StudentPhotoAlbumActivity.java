/*
 * Shows one student's album entries as a paged list with pull-to-refresh and load-more at the end
 * of the list. initInject registers for EventBus, creates the presenter and reads the student id
 * and owner name from the intent. initWidget then wires the list, refresh, retry and delete
 * handlers. Every load goes through initData, which asks the presenter for the current page. The
 * presenter answers through showAlbums, showErrorState, showMessage and setAddIconVisible. The
 * fields page and loadType are shared across these paths: refresh, release events and messages
 * reset them to page 1 and mode 0, while reaching the end of the list increments page and sets
 * mode 2.
 */
package com.company.lepayTeacher.ui.activity.studentPhotoAlbum;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.studentPhotoAlbum.StudentAlbumsPersonnelListEntity;
import com.company.lepayTeacher.ui.activity.studentPhotoAlbum.adapter.StudentPhotoAlbumAdapter;
import com.company.lepayTeacher.ui.activity.studentPhotoAlbum.contract.StudentPhotoAlbumContract;
import com.company.lepayTeacher.ui.activity.studentPhotoAlbum.presenter.StudentPersonnelPresenter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学生相册
 */

public class StudentPhotoAlbumActivity extends BaseBackActivity<StudentPersonnelPresenter> implements StudentPhotoAlbumContract.View2 {
    @BindView(R.id.el_aspa)
    EmptyLayout elAspa;
    @BindView(R.id.view_aspa)
    View viewAspa;
    @BindView(R.id.base_toolbar)
    FamiliarToolbar baseToolbar;
    @BindView(R.id.rv_aspa)
    RecyclerView rvAspa;
    @BindView(R.id.srl_aspa)
    SwipeRefreshLayout srlAspa;
    @BindView(R.id.iv_aspa)
    ImageView ivAspa;

    /**
     * A page number starting at 1, and the page size sent with every request.
     */
    private int page = 1;
    private int pageSize = 20;
    private StudentPhotoAlbumAdapter albumAdapter;
    private LinearLayoutManager layoutManager;
    //加载方式：0 刷新，2 加载更多
    private int loadType;
    /**
     * Read from the intent, with 0 when the extra is absent. It is also passed on to the release
     * screen.
     */
    private int studentId;
    private String ownerName;

    /**
     * A release event from elsewhere reloads page 1 in place of the list and shows the refresh
     * spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        switch (msg.getMsg()) {
            case "event_bus_student_photo_album_released":
                page = 1;
                loadType = 0;
                initData();
                srlAspa.setRefreshing(true);
                break;

            default:
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_student_photo_album;
    }

    @Override
    protected void initInject() {
        EventBus.getDefault().register(this);
        mPresenter = new StudentPersonnelPresenter(this);
        Intent intent = getIntent();
        ownerName = intent.getStringExtra("titleName");
        studentId = intent.getIntExtra("studentId", 0);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        baseToolbar.setTitleText(ownerName + "的相册");
        albumAdapter = new StudentPhotoAlbumAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rvAspa.setLayoutManager(layoutManager);
        rvAspa.setNestedScrollingEnabled(false);
        // Zero change duration makes item updates redraw without the default change animation.
        rvAspa.getItemAnimator().setChangeDuration(0);
        rvAspa.setAdapter(albumAdapter);

        //设置刷新
        srlAspa.setColorSchemeResources(R.color.red_light, R.color.green_light, R.color.blue_light, R.color.orange_light);

        //设置错误布局的点击事件
        elAspa.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the error layout shows the loading state and reloads with the
                // current page and mode unchanged.
                elAspa.setErrorType(EmptyLayout.NETWORK_LOADING);
                initData();
            }
        });
        initListeners();

        albumAdapter.setDeleteListener(new StudentPhotoAlbumAdapter.OnDeleteListener() {
            @Override
            public void onDelete(StudentAlbumsPersonnelListEntity itemDetailsBase) {
                // Passes the entry's id, converted to a string, to the presenter's fetchPictures.
                mPresenter.fetchPictures("" + itemDetailsBase.getId());
            }
        });
        mPresenter.setStatus(studentId);
    }

    private void initListeners() {
        initScrollListener();
        initRefreshListener();
    }

    /**
     * 监听滚动事件
     */
    private void initScrollListener() {
        rvAspa.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when the last item is visible, scrolling has stopped
                // and the adapter is in load state 1. States 2 and 3, set in showAlbums, stop
                // further paging.
                if (layoutManager.findLastVisibleItemPosition() == albumAdapter.getItemCount() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE && albumAdapter.getLoadState() == 1) {
                    page++;
                    loadType = 2;
                    initData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Pull-to-refresh is enabled only while the first item is fully visible. When no
                // item is fully visible, the position is -1 and refresh stays off.
                srlAspa.setEnabled((firstPosition == 0));
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void initRefreshListener() {
        srlAspa.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                srlAspa.setRefreshing(true);
                loadType = 0;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The swipe layout is handed to the presenter along with the student id and paging values.
        mPresenter.loadPersonnel(srlAspa, studentId, page, pageSize);
    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void showAlbums(List<StudentAlbumsPersonnelListEntity> list) {
        //集合的判空
        if (list == null || list.size() <= 0) {
            if (page == 1) {
                srlAspa.setVisibility(View.GONE);
                elAspa.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            } else {
                elAspa.setErrorType(EmptyLayout.HIDE_LAYOUT);
                albumAdapter.setLoadState(2);
            }
            return;
        }
        srlAspa.setVisibility(View.VISIBLE);
        elAspa.setErrorType(EmptyLayout.HIDE_LAYOUT);
        albumAdapter.setLoadState(1);
        // Mode 2 appends the new items to the list. Any other mode replaces the list.
        if (loadType == 0 || loadType == 1 || loadType == 0) {
            albumAdapter.setStudents(list);
        } else {
            albumAdapter.appendStudents(list);
        }

        // A page shorter than 20 items counts as the last one. For example, a first page of 12
        // items moves the state from 1 to 2 and then to 3, while a full third page of 20 items
        // leaves state 1 so paging continues.
        if (list.size() < 20) {
            albumAdapter.setLoadState(2);
            if (page == 1) {
                albumAdapter.setLoadState(3);
            }
        }
    }

    @Override
    public void setAddIconVisible(Boolean isVisible) {
        // isVisible must not be null, because this check unboxes it.
        if (isVisible) {
            ivAspa.setVisibility(View.VISIBLE);
        } else {
            ivAspa.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorState() {
        elAspa.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showMessage(String message) {
        // Every message also reloads page 1 in place of the list before showing the toast.
        page = 1;
        loadType = 0;
        initData();
        ToastHelper.getInstance(this).showBottomToast(message);
    }

    @OnClick(R.id.iv_aspa)
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_aspa:
                // Opens the release screen with the same student id and title name this screen
                // received.
                Intent intent = new Intent(this, StudentPhotoAlbumReleasedActivity.class);
                intent.putExtra("studentId", studentId);
                intent.putExtra("titleName", ownerName);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initInject so the bus stops delivering events to this
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
