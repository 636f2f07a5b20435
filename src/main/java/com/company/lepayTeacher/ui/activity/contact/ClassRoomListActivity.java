/*
 * Lists the students of one class, each as an expandable section whose children are that student's
 * parents, and lets the user start an in-app chat with a parent or phone them. The class comes
 * from the intent's "item" extra. initData asks the presenter for the class's people, and the
 * callback rebuilds the sections and the empty or error overlay on the list's message queue.
 * Pull-to-refresh and a tap on the error layout both rerun initData. The chosen parent is kept in
 * selectedParent so the call-permission result can still dial that parent's number.
 */
package com.company.lepayTeacher.ui.activity.contact;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.adapter.ClassMemberAdapter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.base.section.Section;
import com.company.lepayTeacher.base.section.SectionCallback;
import com.company.lepayTeacher.base.section.SectionExpandableHelper;
import com.company.lepayTeacher.contract.GradeListView;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.cache.ContactCache;
import com.company.lepayTeacher.model.entity.ClassPersonBean;
import com.company.lepayTeacher.model.entity.ContactBaseInfo;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.NewPostalGradeItem;
import com.company.lepayTeacher.model.entity.ParentsBean;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.presenter.GradeListPresenter;
import com.company.lepayTeacher.ui.activity.teacher.SearchContactActivity;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.RecyclerRefreshLayout;
import com.company.lepayTeacher.util.DividerItemDecoration;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

public class ClassRoomListActivity extends BaseBackActivity<GradeListPresenter> implements View.OnClickListener, GradeListView, SectionCallback, RecyclerRefreshLayout.SuperRefreshLayoutListener {

  protected @BindView(R.id.base_refreshLayout)
  RecyclerRefreshLayout mRefreshLayout;

  protected EmptyLayout errorLayout;
  protected RecyclerView recyclerView;

  SectionExpandableHelper adapter;

  NewPostalGradeItem.ClassListBean classItem;

  private ParentsBean selectedParent;

  private ContactCache contactManager = null;

  @Override
  protected boolean initBundle(Bundle bundle) {
    Intent intent = getIntent();
    if (intent != null) {
      // classItem stays null when there is no intent or extra, yet initData reads its class id, so
      // this screen needs the extra.
      classItem = intent.getParcelableExtra("item");
    }
    return super.initBundle(bundle);
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    mToolbar.setTitleText("");

    contactManager = new ContactCache(this);

    if (classItem != null) {
      mToolbar.setTitleText(TextUtils.isEmpty(classItem.getClassName()) ? "" : classItem.getClassName());
    }
    mToolbar.setNormalRightText("");
    mToolbar.showRightNav(1);
    // The right toolbar slot shows a search icon; onClickRight opens contact search.
    mToolbar.setRightNormalImage(R.drawable.ac_et_search_icon, 1);

    // errorLayout and recyclerView are found here by hand, since the binding class binds only the
    // refresh layout.
    errorLayout = findViewById(R.id.error_layout);
    errorLayout.setVisibility(View.VISIBLE);
    // The screen starts in the loading state; the request callbacks later switch it to no-data or
    // hide it.
    errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    errorLayout.setOnLayoutClickListener(this);

    recyclerView = findViewById(R.id.base_recyclerView);
    recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    //设置分割线
    recyclerView.addItemDecoration(new DividerItemDecoration(this, 0, 2, this.getResources().getColor(R.color.list_divide_line)));
    //创建并设置Adapter
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The section helper owns the data list, and the member adapter is built over getDataList()
    // and the helper, so the sections added to the helper are what the adapter draws.
    adapter = new SectionExpandableHelper(this, recyclerView, this, 1);
    ClassMemberAdapter memberAdapter = new ClassMemberAdapter(this, adapter.getDataList(), this, adapter);
    adapter.setAdapter(memberAdapter);

    mRefreshLayout.setColorSchemeResources(R.color.red_light, R.color.green_light, R.color.blue_light, R.color.orange_light);
    mRefreshLayout.setSuperRefreshLayoutListener(this);
    // With load-more off, onLoadMore is never needed; only pull-to-refresh calls back.
    mRefreshLayout.setCanLoadMore(false);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.error_layout:
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefreshing();
        break;
    }
  }

  @Override
  public void onRefreshing() {
    initData();
  }

  @Override
  public void onLoadMore() {}

  @Override
  protected void initData() {

    super.initData();

    mPresenter.loadClassPersons(new ErrorCallback<Result<List<ClassPersonBean>>>(this) {
      @Override
      public boolean handleTokenExpired(int errno, Headers response, Result.Error error) {
        return super.handleTokenExpired(errno, response, error);
      }

      @Override
      public boolean onResultSuccess(int errno, Headers resp, final Result<List<ClassPersonBean>> result) {

        // Rebuilding is posted to the RecyclerView so that it runs on the UI thread.
        recyclerView.post(new Runnable() {
          @Override
          public void run() {

            List<ClassPersonBean> data = result.getDetail();

            // An empty detail list shows the no-data state; a list with any students hides the
            // overlay.
            if (data.size() <= 0) {
              errorLayout.setErrorType(EmptyLayout.NODATA);
            } else {
              errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }

            adapter.clear();

            for (int i = 0; i < data.size(); i++) {
              // Each student gets a fresh child list. A student with no parents gets one empty
              // ParentsBean, so the section still has a child row. Tapping that row reaches
              // onChildClickAt, where an empty chat id or phone number shows the not-registered
              // toast.
              ArrayList<Object> parents = new ArrayList<>();
              if (data.get(i).getParents().size() > 0) {
                parents.addAll(data.get(i).getParents());
              } else {
                parents.add(new ParentsBean());
              }
              // The section key joins chat id and name with an underscore; for example, chat id
              // "a" and name "b" give "a_b".
              adapter.addSection(new Section(data.get(i).getChatId() + "_" + data.get(i).getName(), data.get(i)), parents);
            }

            // A single notify after all sections are added redraws the list once.
            adapter.notifyDataChanged();

          }
        });

        return super.onResultSuccess(errno, resp, result);
      }

      @Override
      public boolean handleGeneralError(int errno, Headers response, Result.Error error) {
        return super.handleGeneralError(errno, response, error);
      }

      @Override
      public void onUnhandled() {
        super.onUnhandled();
        // Failed, cancelled and unhandled results all end in updateEmptyState, which also stops
        // the refresh indicator.
        updateEmptyState();
        mRefreshLayout.onComplete();
      }

      @Override
      public boolean onRequestFailed(Throwable err, Result.Error error) {
        updateEmptyState();
        return super.onRequestFailed(err, error);
      }

      @Override
      public boolean onCancelled() {
        updateEmptyState();
        return super.onCancelled();
      }

    }, classItem.getClassId());
  }

  /**
   * 更新空列表提示信息
   */
  private void updateEmptyState() {
    // Only a non-null, empty list shows no-data; otherwise the overlay is hidden. The refresh
    // indicator is stopped in both cases.
    if (adapter.getDataList() != null && adapter.getDataList().size() <= 0) {
      errorLayout.setErrorType(EmptyLayout.NODATA);
    } else {
      errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }
    mRefreshLayout.onComplete();
  }

  @Override
  protected void onClickRight() {
    super.onClickRight();
    // super.onClickRight runs before the throttle check, so on a repeat tap only the search launch
    // is skipped.
    if (ClickThrottle.isRepeatWithin(200)) {
      return;
    }
    SearchContactActivity.start(this, 1);
  }

  @Override
  protected void initInject() {
    mPresenter = new GradeListPresenter();
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_base_recycler;
  }

  @Override
  public void onSectionClick(Section section) {
  }

  @Override
  public void onChildClick(Object model) {
  }

  /**
   * 点击选择联系人
   */
  @Override
  public void onChildClickAt(Object model, int type) {
    if (ClickThrottle.isRepeatWithin(200)) {
      return;
    }
    if (model instanceof ParentsBean) {
      // The parent is stored in a field because a call that needs permission finishes later, in
      // onRequestPermissionsResult.
      selectedParent = (ParentsBean) model;
      // Type 1 opens a chat, posts "main_contact_finish" and closes this screen; type 2 places a
      // call; other types do nothing.
      if (type == 1) {
        startChat(selectedParent);
        EventBus.getDefault().post(new EventBusMsg("main_contact_finish"));
        finish();
      } else if (type == 2) {
        if (!TextUtils.isEmpty(selectedParent.getMobile())) {
          callPhone(((ParentsBean) model).getMobile());
        } else {
          ToastHelper.getInstance(this).showBottomToast(getString(R.string.no_register));
        }
      }
    } else {
      // Any model that is not a ParentsBean gets the not-registered toast.
      ToastHelper.getInstance(this).showBottomToast(getString(R.string.no_register));
    }
  }

  /**
   * This portrait is used when a parent has none, both in the local contact cache and in the chat
   * user info.
   */
  private static final String default_portrait = "http://images.example/default_portrait.png";

  private void startChat(ParentsBean model) {

    // A parent without a chat id cannot be chatted with and only gets the toast.
    if (!TextUtils.isEmpty(model.getChatId())) {

      //刷新会话列表信息
      try {
        // Deleting and then inserting replaces any cached entry for this chat id with the current
        // name, portrait and self chat name.
        if (contactManager != null && contactManager.findByKey(model.getChatId()) != null) {
          contactManager.deleteByKey(model.getChatId());
        }
        // The name falls back to the chat id when empty, and the same fallback gives the chat
        // title below.
        contactManager.insert(new ContactBaseInfo(model.getChatId(), TextUtils.isEmpty(model.getName()) ? model.getChatId() : model.getName(),
                TextUtils.isEmpty(model.getPortrait()) ? default_portrait : model.getPortrait(), model.getSelfChatName()));

        // A sticky post keeps the message for a ConversationActivity subscriber that registers
        // later.
        EventBus.getDefault().postSticky(new EventBusMsg("ConversationActivity", true));
      } catch (Exception e) {
        // Cache failures are only printed, and the chat still opens below.
        e.printStackTrace();
      }

      UserInfo userInfo = new UserInfo(model.getChatId(), TextUtils.isEmpty(model.getName()) ? model.getChatId() : model.getName(),
              Uri.parse(!TextUtils.isEmpty(model.getPortrait()) ? model.getPortrait() : default_portrait));

      // The user info is pushed into RongIM's cache before the chat starts, so the conversation
      // shows this name and portrait.
      RongIM.getInstance().refreshUserInfoCache(userInfo);

      RongIM.getInstance().startPrivateChat(this, model.getChatId(), TextUtils.isEmpty(model.getName()) ? model.getChatId() : model.getName());
    } else {
      ToastHelper.getInstance(this).showBottomToast(getString(R.string.no_register));
    }

  }

  private void callPhone(String phoneNum) {
    // Runtime permissions exist from API 23; earlier versions grant CALL_PHONE at install, so
    // dialing goes straight through.
    if (Build.VERSION.SDK_INT >= 23) {
      int checkCallPhonePermission = ContextCompat.checkSelfPermission(this,
              android.Manifest.permission.CALL_PHONE);
      if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
        // Request code 100 is matched in onRequestPermissionsResult, which dials selectedParent's
        // number if permission is granted.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 100);
        return;
      } else {
        //开启系统拨号器
        dialPhone(phoneNum);
      }
    } else {
      //开启系统拨号器
      dialPhone(phoneNum);
    }
  }

  /**
   * 直接拨打电话（需要 CALL_PHONE 权限）
   */
  private void dialPhone(String phoneNum) {
    Intent intent = new Intent();
    // ACTION_CALL places the call at once rather than only opening the dialer.
    intent.setAction(Intent.ACTION_CALL);
    Uri data = Uri.parse("tel:" + phoneNum);
    intent.setData(data);
    startActivity(intent);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      case 100:
        // An empty grantResults array means the request was interrupted, and it is handled as a
        // denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          //开启系统拨号器
          dialPhone(selectedParent.getMobile());
        } else {
          Toast.makeText(this, "请您开启打电话的权限，才能使用拨号功能哦！", Toast.LENGTH_SHORT).show();
        }
        break;
      default:
        // Any other request code goes to the base activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

  }
}
