/*
 * Shows one class notice and lets the teacher delete it, edit it, open its read receipts or look
 * at its chosen classes. initWidget takes the NoticeV2 passed under "item" and closes the screen
 * when it is absent; initData then asks NoticeDetailPresenter for the detail, which returns
 * through showDetail to fill the title, content, pictures, class list and receipt label. The
 * delete button goes through the presenter's markRead, and its reply through showMessage closes
 * the screen and tells the list to refresh.
 */
package com.company.lepayTeacher.ui.activity.classNotice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.NoticeV2;
import com.company.lepayTeacher.model.entity.cn.ClassNoticeDetailEntity;
import com.company.lepayTeacher.model.entity.cn.CnStudentEntity;
import com.company.lepayTeacher.ui.activity.classNotice.adapter.CnDetailClassListAdapter;
import com.company.lepayTeacher.ui.activity.classNotice.contract.DetailContract;
import com.company.lepayTeacher.ui.activity.classNotice.entity.CLassAndStudentItem;
import com.company.lepayTeacher.ui.activity.classNotice.entity.NoticeRefreshEvent;
import com.company.lepayTeacher.ui.activity.classNotice.presenter.NoticeDetailPresenter;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.LabelLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 班级通知详情
 */
public class ClassNoticeDetailActivity extends BaseBackActivity<NoticeDetailPresenter> implements DetailContract.DetailPresenter {

  /**
   * Set only in showDetail; while null, tapping read_receipt does nothing.
   */
  ClassNoticeDetailEntity noticeDetail;
  /**
   * Its id drives loading and the delete request, and the same object is forwarded to the receipt
   * and modify screens.
   */
  NoticeV2 notice = null;

  @BindView(R.id.classes_recycer)
  RecyclerView classes_recycer;

  @BindView(R.id.notice_title_edit)
  EditText notice_title_edit;

  @BindView(R.id.notice_content_edit)
  EditText notice_content_edit;

  @BindView(R.id.tv_count)
  TextView tv_count;

  // 已读名单
  @BindView(R.id.read_receipt)
  LabelLayout read_receipt;

  @BindView(R.id.notice_receipt)
  LabelLayout notice_receipt;

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  private StylePicAdapter picAdapter;
  private CnDetailClassListAdapter classAdapter;


  @Override
  protected void initInject() {
    mPresenter = new NoticeDetailPresenter();
  }

  @Override
  protected int getContentView() {
    return R.layout.class_notice_detail_activity;
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    mToolbar.setTitleText("班级通知");
    mToolbar.showRightNav(2);
    mToolbar.setNormalRightText("");

    picAdapter = new StylePicAdapter(this, false);
    recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setAdapter(picAdapter);
    // Starts the grid with an empty list so it has data before the detail arrives.
    picAdapter.setPhotos(new ArrayList<>());

    Intent intent = getIntent();
    if (null != intent) {
      notice = intent.getParcelableExtra("item");
    }
    // Returning here leaves classAdapter unset; initData checks notice again and skips loading
    // when it is null.
    if (null == notice) {
      finish();
      return;
    }
    classAdapter = new CnDetailClassListAdapter(this);
    classes_recycer.setLayoutManager(new LinearLayoutManager(this));
    classes_recycer.setAdapter(classAdapter);
  }

  @Override
  protected void initData() {
    super.initData();
    if (null != notice) {
      mPresenter.loadDetail(this, notice.getId());
    }
  }

  @Override
  public void showMessage(String string) {
    // The text argument is ignored and the fixed delete-success toast is shown; NoticeRefreshEvent
    // makes a registered ClassNoticeListActivity reload from page 1.
    ToastHelper.getInstance(getApplicationContext()).showBottomToast("删除成功");
    EventBus.getDefault().post(new NoticeRefreshEvent());
    finish();
  }

  @Override
  public void showDetail(ClassNoticeDetailEntity entity) {
    noticeDetail = entity;
    notice_title_edit.setText(entity.getTitle());
    notice_content_edit.setText(entity.getContent().getContent());
    List<String> photos = new ArrayList<>();
    List<String> pics = entity.getContent().getPics();
    for (int i = 0; i < pics.size(); i++) {
      // Relative picture paths get UrlConfig.imageBaseUrl prepended, while paths already
      // containing it are kept as they are, so the base is not added twice.
      if (!pics.get(i).contains(UrlConfig.imageBaseUrl)) {
        photos.add(UrlConfig.imageBaseUrl + pics.get(i));
      } else {
        photos.add(pics.get(i));
      }
    }
    picAdapter.setPhotos(photos);
    // notice_receipt is hidden and shown together with the picture grid, based only on whether
    // there are pictures.
    if (photos.size() <= 0) {
      recyclerView.setVisibility(View.GONE);
      notice_receipt.setVisibility(View.GONE);
    } else {
      recyclerView.setVisibility(View.VISIBLE);
      notice_receipt.setVisibility(View.VISIBLE);
    }
    List<ClassNoticeDetailEntity.ClassesEntity> classesEntityList = entity.getClasses();
    List<ClassNoticeDetailEntity.ClassesEntity> detailEntityList = new ArrayList<>();
    int totalCount = 0;
    for (int i = 0; i < classesEntityList.size(); i++) {
      // Only classes with at least one selected person are listed, and their counts sum into
      // totalCount, the denominator of the receipt label; classes with 20, 0 and 15 give two rows
      // and "已读n/35人".
      if (classesEntityList.get(i).getSelectedClassPersonNum() > 0) {
        totalCount += classesEntityList.get(i).getSelectedClassPersonNum();
        detailEntityList.add(classesEntityList.get(i));
      }
    }
    classAdapter.setData(detailEntityList);

    // 0 means no read receipt was requested, so the label shows "不需要" instead of counts.
    if (entity.getIsReadingReceipt() == 0) {
      read_receipt.setLabelValue("不需要");
    } else {
      read_receipt.setLabelValue("已读" + entity.getReadPersonNum() + "/" + totalCount + "人");
    }
  }

  @OnClick
  public void OnClick(View view) {
    if (view.getId() == R.id.read_receipt) {
      // Opens receipts only once the detail has loaded and it asks for receipts.
      if (null != noticeDetail && noticeDetail.getIsReadingReceipt() != 0) {
        Intent intent = new Intent(this, ClassNoticeReceiptActivity.class);
        intent.putExtra("item", notice);
        navigateTo(intent);
      }

    } else if (view.getId() == R.id.btn_delete) {
      mPresenter.markRead(this, notice.getId());

    } else if (view.getId() == R.id.btn_modify) {
      Intent intent = new Intent(this, ClassNoticeModifyActivity.class);
      intent.putExtra("item", notice);
      navigateTo(intent);
      finish();

    } else if (view.getId() == R.id.ll_choose_class) {
      Intent intent = new Intent(this, ClassSelectorActivity.class);
      // Rebuilds the selection from the classes shown: each class id with the ids of its students
      // whose hasRight is 1; a class with no such students is still passed with an empty list.
      List<ClassNoticeDetailEntity.ClassesEntity> itemList = classAdapter.getData();
      List<CLassAndStudentItem> list = new ArrayList<>();
      if (itemList != null && itemList.size() > 0) {
        for (int i = 0; i < itemList.size(); i++) {
          ClassNoticeDetailEntity.ClassesEntity classEntity = itemList.get(i);
          CLassAndStudentItem item = new CLassAndStudentItem();
          item.setClassId(classEntity.getClassId());
          List<CLassAndStudentItem.PersonId> personIdList = new ArrayList<>();
          for (int i1 = 0; i1 < classEntity.getStudents().size(); i1++) {
            CnStudentEntity entity = classEntity.getStudents().get(i1);
            CLassAndStudentItem.PersonId personId = new CLassAndStudentItem.PersonId();
            personId.setPersonId(entity.getPersonId());
            // 只加入 hasRight 为 1 的学生
            if (entity.getHasRight() == 1) {
              personIdList.add(personId);
            }
          }
          item.setPersonIds(personIdList);
          list.add(item);
        }
      }
      // With nothing collected no "items" extra is set, while "enable" is passed as false in every
      // case.
      if (list.size() > 0) {
        Bundle bundle = new Bundle();
        // The cast holds because list was created as an ArrayList.
        bundle.putParcelableArrayList("items", (ArrayList<? extends Parcelable>) list);
        intent.putExtras(bundle);
      }
      intent.putExtra("enable", false);
      navigateTo(intent);
    }
  }

}
