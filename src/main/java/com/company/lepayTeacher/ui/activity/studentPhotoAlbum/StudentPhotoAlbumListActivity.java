/*
 * Shows a teacher's classes and their students in a four-column grid, and lets them open one
 * student's album or pick several students for a batch release. initData asks the presenter for
 * classes; showClassList loads the first class's students and builds a wheel dialog for switching
 * class. showStudentList refills the grid and resets multi-select each time. The toolbar's right
 * button toggles multiSelectMode, which decides what an item tap does, and on confirm hands the
 * checked student ids to the release screen. A release event from EventBus clears the selection,
 * so the activity registers in initWidget and unregisters in onDestroy.
 */
package com.company.lepayTeacher.ui.activity.studentPhotoAlbum;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.UserClassListMode;
import com.company.lepayTeacher.model.entity.UserClassStudentListMode;
import com.company.lepayTeacher.ui.activity.studentPhotoAlbum.adapter.StudentPhotoAlbumListAdapter;
import com.company.lepayTeacher.ui.activity.studentPhotoAlbum.contract.UserClassContract;
import com.company.lepayTeacher.ui.activity.studentPhotoAlbum.presenter.ClassStudentPresenter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentPhotoAlbumListActivity extends BaseBackActivity<ClassStudentPresenter> implements UserClassContract.View2 {
    @BindView(R.id.rv_aspal)
    RecyclerView rvAspal;
    @BindView(R.id.tv_aspal_select_class)
    TextView tvAspalSelectClass;

    @BindView(R.id.el_aspal)
    EmptyLayout elAspal;

    private StudentPhotoAlbumListAdapter adapter;
    private WheelDialog classDialog;
    private Activity activity = this;
    /**
     * Set only when a class is chosen from the wheel dialog, so it stays 0 while the first class
     * loaded by showClassList is displayed.
     */
    private int currentClassId;
    private String title;



    // 多选模式标志
    private boolean multiSelectMode = false;
    @Override
    protected void initInject() {
        mPresenter = new ClassStudentPresenter(this);
        // The title extra feeds the toolbar text in initWidget; a missing or empty extra falls
        // back to the default album title string.
        title=getIntent().getStringExtra("title");

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Pairs with the isRegistered check in onDestroy; events are delivered on the main thread
        // to onEventMainThread.
        EventBus.getDefault().register(this);

        mToolbar.setTitleText(TextUtils.isEmpty(title) ? getString(R.string.spala_student_photo_album) : title);
        mToolbar.setRightShowType(1);
        // The right button starts as "多选" to match multiSelectMode being false; onClickRight and
        // the release event switch it between "多选" and "确定".
        mToolbar.setNormalRightText("多选");


        adapter = new StudentPhotoAlbumListAdapter(this);
        rvAspal.setLayoutManager(new GridLayoutManager(this, 4));
        rvAspal.setNestedScrollingEnabled(false);
        rvAspal.setAdapter(adapter);

        elAspal.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新加载数据
                elAspal.setErrorType(EmptyLayout.NETWORK_LOADING);
                // Reloading starts again from the class list, not just the current class's
                // students, so a failed student load also re-fetches the classes.
                initData();
            }
        });

        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int itemPosition, long itemId) {
                // In multi-select a tap flips the item's checked flag in place and redraws that
                // row; onClickRight later reads these flags to build the selection.
                if (multiSelectMode) {
                    //多选模式逻辑
                    UserClassStudentListMode selectedItem = adapter.getItem(itemPosition);
                    selectedItem.setChecked(!selectedItem.isChecked());
                    adapter.updateItem(itemPosition, selectedItem);
                } else {
                    //非多选模式逻辑
                    UserClassStudentListMode item = adapter.getItem(itemPosition);
                    Intent intent = new Intent(StudentPhotoAlbumListActivity.this, StudentPhotoAlbumActivity.class);
                    intent.putExtra("titleName", "" + item.getName());
                    // The model holds the id as a String, so parseInt throws NumberFormatException
                    // if it is not numeric; the album screen receives it as an int extra.
                    intent.putExtra("studentId", Integer.parseInt(item.getStudentId()));
                    startActivity(intent);

                }
            }
        });
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();

        // Entering multi-select clears every checked flag, then hands the adapter a new list
        // holding the same item objects.
        if (!multiSelectMode) {
            // 进入多选模式
            adapter.setSelectable(true);
            // 获取数据集合并逐一设置 checked 状态
            List<UserClassStudentListMode> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                UserClassStudentListMode item = data.get(i);
                item.setChecked(false);
            }

            // 创建新的数据集合并将旧数据拷贝
            List<UserClassStudentListMode> newData = new ArrayList<>();
            newData.addAll(data);

            adapter.replaceData(newData);  // 替换掉原本的数据集
            // The flag goes from false to true here, so the button now reads "确定" (confirm).
            multiSelectMode = !multiSelectMode;  // 切换多选模式标志位
            mToolbar.setNormalRightText(multiSelectMode ? "确定" : "多选");  // 更新 toolbar 文字
        } else {

            List<UserClassStudentListMode> allData = adapter.getData();
            List<UserClassStudentListMode> checkedList = new ArrayList<>();

            // 筛选出被选中的数据
            for (int i = 0; i < allData.size(); i++) {
                if (allData.get(i).isChecked()) {
                    //被选中的BEAN
                    checkedList.add(allData.get(i));
                }
            }

            // 如果有被选定的数据，处理它们
            if (checkedList.size() > 0) {

                Intent intent = new Intent(this, StudentPhotoAlbumReleasedActivity.class);
                ArrayList<String> studentIds = new ArrayList<>();
                for (int i = 0; i < checkedList.size(); i++) {
                    // Appending "" turns each id into a String; a null id becomes the text "null".
                    studentIds.add(checkedList.get(i).getStudentId() + "");
                }
                intent.putStringArrayListExtra("studentIds", studentIds);
                intent.putExtra("isBatch", 1);
                startActivity(intent);
                return;
            }

            // 如果没有被选定的数据，关闭多选模式
            adapter.setSelectable(false);
            for (int i = 0; i < allData.size(); i++) {
                UserClassStudentListMode item = allData.get(i);
                item.setChecked(false);
            }

            // 替换掉原先的数据集合
            List<UserClassStudentListMode> newData = new ArrayList<>();
            newData.addAll(allData);
            adapter.replaceData(newData);
            multiSelectMode = !multiSelectMode;
            mToolbar.setNormalRightText(multiSelectMode ? "确定" : "多选");
        }

    }


    // 注册一个方法用来接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg mEventBusMsg) {
        // A switch on a String throws NullPointerException if getMsg returns null; messages other
        // than the release event are ignored.
        switch (mEventBusMsg.getMsg()) {
            // Posted by StudentPhotoAlbumReleasedActivity after publishing; resets to
            // single-select whatever the current state.
            case "event_bus_student_photo_album_released":
                //重新刷新
                adapter.setSelectable(false);

                {
                    // 上次发布完毕进行相关操作
                    mToolbar.setNormalRightText("多选");
                    multiSelectMode = false;

                    // 清除所有已被选中的数据
                    List<UserClassStudentListMode> allData = adapter.getData();
                    for (int i = 0; i < allData.size(); i++) {
                        UserClassStudentListMode item = allData.get(i);
                        item.setChecked(false);
                    }

                    // 替换掉原先的数据集合
                    List<UserClassStudentListMode> newData = new ArrayList<>();
                    newData.addAll(allData);
                    adapter.replaceData(newData);
                }
                break;

        }
    }


    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        // The load chain runs loadClassList, then showClassList or showClassListFailed, then
        // loadStudents, then showStudentList or showStudentListFailed.
        mPresenter.loadClassList();

    }


    @Override
    public void showClassList(List<UserClassListMode> datas) {
        // A null or empty list shows the clickable no-data layout and returns before the dialog is
        // built, so classDialog keeps its earlier value (null on first load).
        if ((datas == null) || (datas.size() <= 0)) {
            elAspal.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            return;
        }
        elAspal.setErrorType(EmptyLayout.HIDE_LAYOUT);
        //请求第一个的学生列表
        mPresenter.loadStudents(String.valueOf(datas.get(0).getClassId()));
        tvAspalSelectClass.setText(datas.get(0).getClassName());
        List<CharSequence> classNames = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            classNames.add(datas.get(i).getClassName());
        }

        // The dialog is rebuilt on every successful class load, so its entries and listener always
        // match the latest datas.
        classDialog = new WheelDialog(this, 0).build().setCanceledOnTouchOutside(true);
        classDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int index, CharSequence data) {
                // The index is range-checked against datas; with three classes, only indices 0 to
                // 2 load students, and anything else is ignored.
                if ((index >= 0) && (index < datas.size())) {
                    currentClassId = datas.get(index).getClassId();
                    tvAspalSelectClass.setText(data);
                    mPresenter.loadStudents(String.valueOf(currentClassId));
                }
            }
        });
        classDialog.setEntries(classNames);
    }



    @Override
    public void showClassListFailed() {
        elAspal.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showStudentList(List<UserClassStudentListMode> studentListModes) {
        // Clearing before adding, and forcing multi-select off, means switching class drops any
        // selection made in the previous class.
        adapter.clearData();

        multiSelectMode = false;
        // 更新 toolbar 文字
        mToolbar.setNormalRightText("多选");
        adapter.setSelectable(false);
        adapter.addData(studentListModes);

        elAspal.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }


    @Override
    public void showStudentListFailed() {
        elAspal.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @OnClick(value = {R.id.tv_aspal_select_class})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_aspal_select_class:
                // Null until a non-empty class list has arrived, so taps on the selector before
                // then do nothing.
                if (classDialog != null) {
                    classDialog.show();
                }
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_student_photo_album_list;
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


}
