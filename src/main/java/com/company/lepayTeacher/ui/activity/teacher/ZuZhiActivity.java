/*
 * Lists one level of an organization tree in a single RecyclerView: the departments under a
 * department id, followed by its teachers. The level comes from the launching intent: with a data
 * extra it loads that department's children, otherwise the root id "0". Tapping a department
 * starts another instance of this activity with that department and a longer breadcrumb title, so
 * drilling down stacks one screen per level. Tapping a registered contact opens their personal
 * details. Pull-to-refresh reloads the same level.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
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
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Contact;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.ZuzhiRep;
import com.company.lepayTeacher.ui.activity.info.PersonalDetailActivity;
import com.company.lepayTeacher.ui.adapter.teacher.NewContactListAdapter;
import com.company.lepayTeacher.ui.base.BasicActivity;
import com.company.lepayTeacher.ui.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class ZuZhiActivity extends BasicActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.tv_depart_name)
    TextView tv_depart_name;
    @BindView(R.id.list_person)
    RecyclerView listPerson;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;


    /**
     * 通讯录adapter
     */
    private NewContactListAdapter adapter;

    /**
     * 组织架构和联系人的集合
     */
    List<Object> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zuzhi);
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitleLeft.setVisibility(View.VISIBLE);
        tvTitleMid.setVisibility(View.VISIBLE);
        tvTitleLeft.setText(R.string.contact);
        tvTitleLeft.setTextSize(16);
        tvTitleMid.setText("组织架构");
        // A name extra marks a nested level. It holds the breadcrumb built from the parent names,
        // shown on one horizontally scrolling line so long paths can still be read.
        if (getIntent().getStringExtra("name") != null) {
            tv_depart_name.setText(getIntent().getStringExtra("name"));
            tv_depart_name.setHorizontallyScrolling(true);//开启水平滚动模式
            tv_depart_name.setMaxLines(1);
            tv_depart_name.setMovementMethod(new ScrollingMovementMethod());
        } else {
            tv_depart_name.setText("通讯录");
        }
        adapter = new NewContactListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        listPerson.setLayoutManager(layoutManager);
        listPerson.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listPerson.setHasFixedSize(true);
        listPerson.setAdapter(adapter);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once; loadData shows its own progress indicator
                // instead.
                srl.setRefreshing(false);
                loadData();
            }
        });
        srl.setColorSchemeResources(R.color.red_light, R.color.green_light, R.color.blue_light, R.color.orange_light);
        adapter.setOnItemClickListener(new NewContactListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // items holds departments first, then teachers, and is the same list given to the
                // adapter, so the clicked position indexes it directly.
                if (items != null && items.size() > 0) {
                    if (items.get(position) instanceof Contact) {
                        Contact item = (Contact) items.get(position);
                        item.setUserId(item.getUserId() + "");
                        // Only contacts whose register flag is "1" open a detail page; others get
                        // a not-registered toast.
                        if (item.getIsRegister().equals("1")) {// 已注册
                            Intent intent = new Intent(ZuZhiActivity.this, PersonalDetailActivity.class);
                            intent.putExtra("userName", item.getName());
                            intent.putExtra(PersonalDetailActivity.TAG, item.getrUserId());
                            startActivity(intent);
                        } else {
                            ToastHelper.getInstance(ZuZhiActivity.this).showBottomToast(getString(R.string.no_register));
                        }
                    } else {
                        // 获取选择的部门
                        ZuzhiRep.Department department = (ZuzhiRep.Department) items.get(position);
                        // 跳转到对应部门的下一级,组织架构
                        Intent intent = new Intent();
                        intent.putExtra("data", department);
                        intent.putExtra("name", tv_depart_name.getText() + "\u226B" + department.getDepartmentName());
                        // Hands the class name and the prepared intent to launchActivity; the next
                        // level reads the data extra in its own loadData.
                        launchActivity(ZuZhiActivity.class.getName(), intent);
                    }
                }
            }
        });
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // 加载部门的下一级组织架构
        if (getIntent().getSerializableExtra("data") != null) {
            // The department is read from the intent on every call, so a refresh reloads the same
            // level.
            ZuzhiRep.Department department = (ZuzhiRep.Department) getIntent().getSerializableExtra("data");
            loadOrganization(department.getDepartmentId());
        } else {// 加载根目录通讯录
            // "0" is the id sent for the top level when no department was given.
            loadOrganization("0");
        }
    }


    /**
     * 组织架构，查询老师获家长下的 组织架构
     */
    private void loadOrganization(String departmentId) {
        Call<Result<ZuzhiRep>> call = RetrofitClients.authService.getOrganization(departmentId);
        showProgress(getResources().getString(R.string.logining), call);
        call.enqueue(new ErrorCallback<Result<ZuzhiRep>>(ZuZhiActivity.this) {
            @Override
            public boolean onResultSuccess(int errorCode, Headers headers, Result<ZuzhiRep> result) {
                // A null result or detail leaves the current list unchanged.
                if (result != null && result.getDetail() != null) {
                    ZuzhiRep zuzhiRep = result.getDetail();
                    // Clears the list before adding, so a refresh does not duplicate entries.
                    // Departments are added before teachers, the order that item clicks rely on.
                    items.clear();
                    items.addAll(zuzhiRep.getDepartment());
                    items.addAll(zuzhiRep.getTeacher());
                    adapter.setItems(items);
                }
                return false;
            }

            @Override
            public boolean handleTokenExpired(int errorCode, Headers headers, Result.Error result) {
                return super.handleTokenExpired(errorCode, headers, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // This is the only dismissProgress call in the class, so the progress indicator is
                // closed from onUnhandled.
                dismissProgress();
            }
        });
    }

    @OnClick({R.id.back_content, R.id.contact_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_content://返回
                finishActivity(ZuZhiActivity.this);
                break;
            case R.id.contact_search://搜索功能
                SearchContactActivity.start(ZuZhiActivity.this, 2);
                break;
        }
    }
}
