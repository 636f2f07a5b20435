/*
 * Lets the user pick students, grouped by class, from a two-level tree with sex and residence
 * filters, and hands the result back over EventBus. initWidget reads the intent flags and any
 * earlier picks, and initData asks the presenter for the class list. showStudents marks earlier
 * picks as checked, may drop classes with no earlier pick, and stores the result in classList, the
 * live model. refreshTree rebuilds the tree and a fresh adapter from classList on every change,
 * and its listener writes each toggle back into classList. The search screen and EventBus events
 * also update checked flags before another rebuild, and btn_modify posts classList and closes.
 */
package com.company.lepayTeacher.ui.activity.classNotice;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.cn.ClassStudentEntity;
import com.company.lepayTeacher.model.entity.cn.ClassStudentItemEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.classNotice.contract.StudentListContract;
import com.company.lepayTeacher.ui.activity.classNotice.adapter.ClassCheckAdapter;
import com.company.lepayTeacher.ui.activity.classNotice.adapter.ContactsTreeAdapter;
import com.company.lepayTeacher.ui.activity.classNotice.presenter.StudentListPresenter;
import com.company.lepayTeacher.ui.activity.classNotice.entity.CLassAndStudentItem;
import com.company.lepayTeacher.ui.activity.classNotice.entity.ClassStudentGroup;
import com.company.lepayTeacher.ui.activity.classNotice.entity.SelectableItem;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.widget.tree.ListTree;
import com.company.lepayTeacher.util.DividerItemDecoration;
import com.company.lepayTeacher.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:选择班级
 */
public class ClassSelectorActivity extends BaseBackActivity<StudentListPresenter>
    implements StudentListContract.StudentListPresenter {

  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;

  @BindView(R.id.background_mask)
  View background_mask;

  @BindView(R.id.sex_arrow)
  View sex_arrow;

  @BindView(R.id.statu_arrow)
  View statu_arrow;


  @BindView(R.id.sex_label)
  AppCompatTextView sex_label;

  @BindView(R.id.statu_label)
  AppCompatTextView statu_label;


  /**
   * Replaced by a new instance on every refreshTree call, so any reference held elsewhere goes
   * stale after a filter change or an event.
   */
  private ContactsTreeAdapter mAdapter = null;
  /**
   * Read from the "enable" extra, then passed to each new tree adapter and forwarded to the search
   * screen under the same key.
   */
  private boolean enabled = true;
  /**
   * When true and earlier picks were supplied, showStudents removes every class that has no
   * matching earlier pick; when false, such classes stay in the list with nothing checked.
   */
  private boolean needFilter = true;
  /**
   * Kept for the whole life of the activity; refreshTree removes the old class nodes from it
   * rather than creating a new tree.
   */
  private ListTree treeList = new ListTree();

  /**
   * refreshTree reads this list: a student hidden by the filters is still shown if an entry here
   * has the same person id and class id.
   */
  List<ClassStudentItemEntity> selectedStudents = new ArrayList<>();


  /**
   * Earlier picks from the "items" extra, matched to loaded classes by class id and to students by
   * person id.
   */
  List<CLassAndStudentItem> initialSelections = new ArrayList<>();
  /**
   * The model that every handler updates and that btn_modify posts; its checked flags survive tree
   * rebuilds because they live on the entities themselves.
   */
  private List<ClassStudentEntity> classList = new ArrayList<>();
  private List<ClassStudentEntity> classBackup = new ArrayList<>();
  /**
   * Group nodes added by the last refreshTree call, held only so the next call can remove them
   * from treeList.
   */
  private List<ListTree.TreeNode> classNodes = new ArrayList<>();


  /**
   * Position in this list is also the filter code: position 1 keeps students whose sex is 1,
   * position 2 keeps sex 2, and position 0 keeps everyone.
   */
  List<SelectableItem> sexOptions = new ArrayList<>();
  List<SelectableItem> statusOptions = new ArrayList<>();

  /**
   * Index into sexOptions of the checked option, read by refreshTree and by the popup click
   * handler.
   */
  private int sexFilterIndex = 0;
  private int statusFilterIndex = 0;

  @Override
  protected int getContentView() {
    return R.layout.choose_classes_activity;
  }

  @Override
  protected void initInject() {
    mPresenter = new StudentListPresenter();
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    mToolbar.setTitleText("选择班级");
    mToolbar.showRightNav(1);
    mToolbar.setNormalRightText("");
    mToolbar.setRightNormalImage(R.drawable.search_icon, 1);
    // Registration happens here, so the activity receives ClassStudentGroup and list events from
    // the first frame; onDestroy and btn_modify both undo it.
    EventBus.getDefault().register(this);
    mRecyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(),
        0,
        2, getResources().getColor(R.color.list_divide_line)));
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(linearLayoutManager);

    // The second argument marks the option as checked, so "全部" starts selected, matching the zero
    // filter indexes set just below.
    sexOptions.add(new SelectableItem("全部", true));
    sexOptions.add(new SelectableItem("男", false));
    sexOptions.add(new SelectableItem("女", false));

    statusOptions.add(new SelectableItem("全部", true));
    statusOptions.add(new SelectableItem("走读", false));
    statusOptions.add(new SelectableItem("住读", false));

    sexFilterIndex = 0;
    statusFilterIndex = 0;

    Intent intent = getIntent();
    if (intent != null) {
      // Both flags default to true when the caller leaves them out.
      enabled = intent.getBooleanExtra("enable", true);
      needFilter = intent.getBooleanExtra("needFilter", true);

      Bundle extras = intent.getExtras();
      if (extras != null) {
        List<CLassAndStudentItem> items = extras.getParcelableArrayList("items");
        // An empty or absent list leaves initialSelections empty, which makes showStudents skip
        // all matching and filtering.
        if (items != null && items.size() > 0) {
          initialSelections.clear();
          initialSelections.addAll(items);
        }

      }

    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // btn_modify may already have unregistered, so the check stops a second unregister during
    // teardown.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  protected void onClickRight() {
    super.onClickRight();
    Intent intent = new Intent(this, ClassSelectorSearchActivity.class);
    Bundle bundle = new Bundle();
    // The cast holds because classList is always the ArrayList created at field initialisation;
    // later code only clears and refills it.
    bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) classList);
    intent.putExtra("enable", enabled);


    // Collects every checked student across all classes, hidden ones included, so the search
    // screen knows the full current selection.
    ArrayList<ClassStudentItemEntity> selectStudents = new ArrayList<>();
    if (classList != null) {
      for (int i = 0; i < classList.size(); i++) {
        ClassStudentEntity baseNode = classList.get(i);
        if (baseNode != null) {
          List<ClassStudentItemEntity> childNodes = baseNode.getStudents();
          // Assumes getStudents is non-null for each non-null class; only the class and the
          // student are null-checked.
          for (int j = 0; j < childNodes.size(); j++) {
            ClassStudentItemEntity childNode = childNodes.get(j);
            if (childNode != null) {
              if (childNode.isChecked()) {
                Logger.logError("baseNode====" + childNode.getStudentName());
                selectStudents.add(childNode);
              }
            }
          }
        }
      }
    }
    bundle.putParcelableArrayList("selectData", (ArrayList<? extends Parcelable>) selectStudents);

    intent.putExtras(bundle);
    navigateTo(intent);
  }

  @Override
  public void showStudentsFailed() {

  }

  @Override
  protected void initData() {
    super.initData();
    // Passes this activity as the contract's callback for showStudents and showStudentsFailed.
    mPresenter.loadStudents(UserStore.getInstance(this).getCurrentCardId(), this);
  }

  @Override
  public void showStudents(List<ClassStudentEntity> entities) {
    // Matching runs only when earlier picks exist; otherwise the loaded list is used unchanged.
    if (initialSelections.size() > 0) {
      Map<String, ClassStudentEntity> filterKey = new HashMap<>();
      for (int i = 0; i < entities.size(); i++) {
        boolean hasClass = false;
        int targetClassIndex = -1;
        ClassStudentEntity entity = entities.get(i);
        // Takes the first earlier pick whose class id matches this class; later picks with the
        // same class id are not consulted.
        for (int j = 0; j < initialSelections.size(); j++) {
          CLassAndStudentItem item = initialSelections.get(j);
          if (entity.getClassId() == item.getClassId()) {
            hasClass = true;
            targetClassIndex = j;
            break;
          }
        }
        if (hasClass) {
          CLassAndStudentItem item = initialSelections.get(targetClassIndex);
          List<CLassAndStudentItem.PersonId> studentIds = item.getPersonIds();
          List<ClassStudentItemEntity> studentItemEntities = entity.getStudents();
          for (int j = 0; j < studentItemEntities.size(); j++) {
            ClassStudentItemEntity studentItemEntity = studentItemEntities.get(j);
            Logger.logError(
                "studentItemEntity===" + studentItemEntity.getPersonId() + "====="
                    + studentIds.toString());
            int targetIndex = -1;
            // Scans all person ids, so a student is checked if any of them matches. Example: ids
            // [5, 9] check students 5 and 9 of that class and leave student 7 unchecked.
            for (int k = 0; k < studentIds.size(); k++) {
              CLassAndStudentItem.PersonId target = studentIds.get(k);
              if (target.getPersonId() == studentItemEntity.getPersonId()) {
                targetIndex = k;
              }
            }
            if (targetIndex != -1) {
              //需要选择该学生
              studentItemEntity.setChecked(true);
              entities.get(i).getStudents().set(j, studentItemEntity);
            }
          }

        } else {
          //需要过滤该班级
          filterKey.put(
              String.valueOf(entity.getGradeId()) + "_" + String.valueOf(entity.getClassId()),
              entity);
        }
      }
      //保留符合条件的班级

      if (needFilter && filterKey.size() > 0) {
        // Removal is done after the loop so the index-based scan over entities is not shifted
        // while it runs.
        for (Map.Entry<String, ClassStudentEntity> entry : filterKey.entrySet()) {
          entities.remove(entry.getValue());
        }
      }

    }
    classList.clear();
    classList.addAll(entities);

    classBackup.clear();
    classBackup.addAll(entities);
    // Both lists are filled before the tree is built, because the tree listeners look up classes
    // in classList.
    refreshTree(entities);
  }

  private void refreshTree(List<ClassStudentEntity> entities) {
    // Clears the previous rebuild's groups from the shared tree so groups are not duplicated after
    // a filter change.
    for (int i = 0; i < classNodes.size(); i++) {
      treeList.removeNode(classNodes.get(i));
    }
    classNodes.clear();
    for (int i = 0; i < entities.size(); i++) {
      ClassStudentEntity node = entities.get(i);
      // The total counts every student in the class, including those the filters hide, while the
      // checked count below counts only shown students.
      node.setAllDataNum(node.getStudents() == null ? 0 : node.getStudents().size());

      // A null parent makes the class a top-level group node.
      ListTree.TreeNode classGroup =
          treeList.addNode(null, node,
              R.layout.contacts_group_item);
      classNodes.add(classGroup);
      List<ClassStudentItemEntity> items = node.getStudents();
      int preChecked = 0;
      if (items != null && items.size() > 0) {
        for (int j = 0; j < items.size(); j++) {
          ClassStudentItemEntity studentEntity = items.get(j);
          boolean isFilter = false;
          // The sex test runs first and the residence test runs only on students that passed it,
          // so both filters must accept a student. Example: sex index 1 and status index 2 keep
          // only students with sex 1 and residence 2.
          if (sexFilterIndex == 1) {
            isFilter = studentEntity.getSex() == 1;
          } else if (sexFilterIndex == 2) {
            isFilter = studentEntity.getSex() == 2;
          } else {
            isFilter = true;
          }
          if (isFilter) {
            if (statusFilterIndex == 1) {
              isFilter = studentEntity.getInResidence() == 1;
            } else if (statusFilterIndex == 2) {
              isFilter = studentEntity.getInResidence() == 2;
            } else {
              isFilter = true;
            }
          }

          // A hidden student is still added if it matches an entry in selectedStudents by person
          // id and class id.
          if (!isFilter) {
            //防止加载过滤条件的时候已经存在
            for (int k = 0; k < selectedStudents.size(); k++) {
              ClassStudentItemEntity  preSelect = selectedStudents.get(k);
              if (studentEntity.getPersonId() == preSelect.getPersonId() && studentEntity.getClassId() == preSelect.getClassId()) {
                // 存在
                isFilter = true;
                break;
              }
            }
          }


          if (isFilter) {
            // Row text has the form name-sex-residence, built by sexText and residenceText.
            String studentContent =
                studentEntity.getStudentName() + "-" + sexText(studentEntity.getSex())
                    + "-"
                    + residenceText(studentEntity.getInResidence());
            ContactsTreeAdapter.ContactNode membNode =
                new ContactsTreeAdapter.ContactNode(studentContent,
                    studentEntity);

            Logger.logError(
                "isChecked====" + studentEntity.isChecked() + "=====" + studentEntity.getStudentName());
            if (studentEntity.isChecked()) {
              //默认选择
              preChecked++;
            }
            treeList.addNode(classGroup, membNode,
                R.layout.contacts_contact_item);
          }
        }
        // Runs only for classes with at least one student; an empty class keeps its earlier select
        // count and the group's default checked count.
        node.setSelectDataNum(preChecked);

        // The group node is looked up again by its flat position in the tree before its checked
        // count and data are set.
        int index = treeList.getNodePlaneIndex(classGroup);

        treeList.getNodeByPlaneIndex(index).setCheckedCount(preChecked);
        treeList.getNodeByPlaneIndex(index).setData(node);

      }
    }
    // A new adapter and listener are created on every rebuild, so notify calls always go to the
    // adapter that is currently attached.
    mAdapter = new ContactsTreeAdapter(treeList, enabled);
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setListener(new ContactsTreeAdapter.TreeNodeListener() {
      @Override
      public void onGroupToggled(ListTree.TreeNode group, boolean checked) {
        int index = treeList.getNodePlaneIndex(group);
        Object type = group.getData();
        if (type instanceof ClassStudentEntity) {
          //同步班级列表中的选中状态
          ClassStudentEntity entity = (ClassStudentEntity) type;
          for (int i = 0; i < classList.size(); i++) {
            ClassStudentEntity refrence = classList.get(i);
            // A class is identified by grade id, class id and teacher id together; the first class
            // in classList that matches on all three is updated.
            if (refrence.getGradeId() == entity.getGradeId()
                && refrence.getClassId() == entity.getClassId() && refrence.getTeacherId() == entity.getTeacherId()) {
              if (checked) {
                refrence.setSelectDataNum(group.getChildrenCount());
              } else {
                refrence.setSelectDataNum(0);
              }

              refrence.setAllDataNum(entity.getAllDataNum());
              List<ClassStudentItemEntity> studentItemEntities = refrence.getStudents();
              for (int j = 0; j < studentItemEntities.size(); j++) {
                ClassStudentItemEntity item = studentItemEntities.get(j);
                item.setChecked(checked);
                studentItemEntities.set(j, item);
              }
              refrence.setStudents(studentItemEntities);
              classList.set(i, refrence);
              if (checked) {
                group.setCheckedCount(group.getChildrenCount());
              } else {
                group.setCheckedCount(0);
              }
              treeList.getNodeByPlaneIndex(index).setCheckedCount(
                  checked ? group.getChildrenCount() : 0
              );
              mAdapter.notifyItemChanged(index, refrence);
              break;
            }
          }

          group.setChecked(checked);

          // setDescendantChecked returns how many rows below the group changed. Example: a group
          // at flat index 4 with 3 students returns 3, and rows 4 to 7 are refreshed.
          int affectedCount = treeList.setDescendantChecked(index, checked);
          mAdapter.notifyItemRangeChanged(index, affectedCount + 1);
        }

      }

      @Override
      public void onContactChecked(ListTree.TreeNode contact) {
        ListTree.TreeNode parent = contact.getParent();
        parent.getChildrenCount();
        //child所对应的数量改变了
        if (parent != null) {
          int index = treeList.getNodePlaneIndex(parent);
          Object type = parent.getData();
          if (type instanceof ClassStudentEntity) {

            // Adds or removes one from the parent's checked count according to the contact's new
            // state.
            if (contact.isChecked()) {
              parent.setCheckedCount(parent.getCheckedCount() + +1);
            } else {
              parent.setCheckedCount(parent.getCheckedCount() - 1);
            }
            ClassStudentEntity entity = (ClassStudentEntity) type;
            // The tree node's data and the classList entry are updated to the same count so the
            // group row and the model agree.
            entity.setSelectDataNum(parent.getCheckedCount());
            for (int i = 0; i < classList.size(); i++) {
              ClassStudentEntity refrence = classList.get(i);
              if (refrence.getGradeId() == entity.getGradeId()
                  && refrence.getClassId() == entity.getClassId() && refrence.getTeacherId() == entity.getTeacherId()) {
                refrence.setSelectDataNum(entity.getSelectDataNum());
                refrence.setAllDataNum(entity.getAllDataNum());
                List<ClassStudentItemEntity> items = refrence.getStudents();
                for (int j = 0; j < items.size(); j++) {
                  ClassStudentItemEntity studentItemEntity = items.get(j);
                  Object contactainer = contact.getData();
                  if (contactainer instanceof ContactsTreeAdapter.ContactNode) {
                    Object target = ((ContactsTreeAdapter.ContactNode) contactainer).getData();
                    if (target instanceof ClassStudentItemEntity) {
                      ClassStudentItemEntity targetStudent = (ClassStudentItemEntity) target;
                      // A student is matched by class id and person id; only the first match is
                      // updated, then the loop stops.
                      if (targetStudent.getClassId() == studentItemEntity.getClassId()
                          && targetStudent.getPersonId() == studentItemEntity.getPersonId()) {
                        studentItemEntity.setChecked(contact.isChecked());
                        items.set(j, studentItemEntity);
                        Logger.logError(
                            "baseNode===aa=" + studentItemEntity.getStudentName() + "=="
                                + studentItemEntity.isChecked());
                        classList.get(i).getStudents().set(j, studentItemEntity);
                        break;
                      }
                    }
                  }
                }
                refrence.setStudents(items);
                classList.set(i, refrence);
                break;
              }
            }
            Logger.logError(
                "count===" + parent.getCheckedCount() + "====" + entity.getAllDataNum());
            // Refreshes only the group row so its count shows the change; the contact row has
            // already updated itself.
            mAdapter.notifyItemChanged(index, entity);
          }

        }
      }
    });


  }


  private void showSexPopup(View view) {

    // Nothing is shown when there are no options.
    if (sexOptions == null || sexOptions.size() <= 0) {
      return;
    }

    View contentView = LayoutInflater.from(this).inflate(
        R.layout.popup_shopping_cart_item, null);
    // popup_shopping_cart_item is reused here as a plain list container for the options.
    RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.select);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new DividerItemDecoration(this, 0,
        ScreenUtils.dpToPx(this, 1), getResources().getColor(R.color.list_divide_line)));

    ClassCheckAdapter mAdapter = new ClassCheckAdapter(this);
    mAdapter.clear();
    mAdapter.setData(sexOptions);
    recyclerView.setAdapter(mAdapter);
    // 创建一个PopuWidow对象
    final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);

    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    // 设置弹出窗体的宽和高
    window.setWidth(getWindowManager().getDefaultDisplay().getWidth());
    if (sexOptions.size() > 5) {
      window.setHeight(ScreenUtils.dpToPx(this, 200));
    }
    mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position, long viewType) {
        if (sexFilterIndex != -1) {
          // Tapping the option that is already checked returns without dismissing, so the popup
          // stays open.
          if (sexFilterIndex == position) {
            return;
          }
          sexOptions.get(sexFilterIndex).setChecked(false);
          sexOptions.get(position).setChecked(true);
        } else {
          sexOptions.get(position).setChecked(true);
        }
        sexFilterIndex = position;
        sex_label.setText("性别：" + sexOptions.get(sexFilterIndex).getName());
        window.dismiss();

        // The rebuild filters classList again; checked flags are kept because they are stored on
        // the student entities.
        refreshTree(classList);
      }
    });
    window.setOutsideTouchable(false);

    // 设置弹出窗体可点击
    window.setFocusable(true);


    // The mask and the arrow turned by 180 degrees show that the popup is open; the dismiss
    // listener below hides the mask and turns the arrow back to 0.
    background_mask.setVisibility(View.VISIBLE);
    ObjectAnimator animator = ObjectAnimator.ofFloat(sex_arrow, "rotation", 180);
    animator.start();
    window.setFocusable(true);
    // 在view的底部显示
    window.showAsDropDown(view, 0, 0);
    //取消下拉框以后
    window.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        //取消背景蒙层
        background_mask.setVisibility(View.GONE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(sex_arrow, "rotation", 0);
        animator.start();
      }
    });
  }

  private void showStatusPopup(View view) {

    // Same flow as showSexPopup, driving statusOptions, statusFilterIndex and statu_arrow instead.
    if (statusOptions == null || statusOptions.size() <= 0) {
      return;
    }

    View contentView = LayoutInflater.from(this).inflate(
        R.layout.popup_shopping_cart_item, null);
    RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.select);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new DividerItemDecoration(this, 0,
        ScreenUtils.dpToPx(this, 1), getResources().getColor(R.color.list_divide_line)));

    ClassCheckAdapter mAdapter = new ClassCheckAdapter(this);
    mAdapter.clear();
    mAdapter.setData(statusOptions);
    recyclerView.setAdapter(mAdapter);
    // 创建一个PopuWidow对象
    final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);

    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    // 设置弹出窗体的宽和高
    window.setWidth(getWindowManager().getDefaultDisplay().getWidth());
    if (statusOptions.size() > 5) {
      window.setHeight(ScreenUtils.dpToPx(this, 200));
    }
    mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position, long viewType) {

        if (statusFilterIndex != -1) {
          // Tapping the current status option leaves the popup open and the tree unchanged.
          if (statusFilterIndex == position) {
            return;
          }
          statusOptions.get(statusFilterIndex).setChecked(false);
          statusOptions.get(position).setChecked(true);
        } else {
          statusOptions.get(position).setChecked(true);
        }
        statusFilterIndex = position;
        window.dismiss();
        statu_label.setText("状态：" + statusOptions.get(statusFilterIndex).getName());

        // Rebuilds with the new residence filter while keeping the current sex filter.
        refreshTree(classList);
      }
    });
    window.setOutsideTouchable(false);

    // 设置弹出窗体可点击
    window.setFocusable(true);

    background_mask.setVisibility(View.VISIBLE);
    ObjectAnimator animator = ObjectAnimator.ofFloat(statu_arrow, "rotation", 180);
    animator.start();
    window.setFocusable(true);
    // 在view的底部显示
    window.showAsDropDown(view, 0, 0);
    //取消下拉框以后
    window.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        //取消背景蒙层
        background_mask.setVisibility(View.GONE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(statu_arrow, "rotation", 0);
        animator.start();
      }
    });
  }

  @OnClick({ R.id.sex_change_sort,R.id.statu_change_sort ,R.id.btn_modify})
  public void onClick(View view) {
    // The two filter headers open their popups below themselves; btn_modify hands the result back.
    if (view.getId() == R.id.sex_change_sort) {
      showSexPopup(view);
    } else if (view.getId() == R.id.statu_change_sort) {
      showStatusPopup(view);
    } else if (view.getId() == R.id.btn_modify) {
      // Unregistered first, or showClasses(List) here would receive the class list itself.
      EventBus.getDefault().unregister(this);
      // Posts the whole classList, with each student's checked flag, as the result of this screen.
      EventBus.getDefault().post(classList);
      finish();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void showClasses(ClassStudentGroup group) {
    //删除的流程
    List<ClassStudentItemEntity> selected = group.getClassItems();
    List<ClassStudentItemEntity> deleted = group.getStudentItems();
    for (int i = 0; i < classList.size(); i++) {
      List<ClassStudentItemEntity> items = classList.get(i).getStudents();
      for (int j = 0; j < items.size(); j++) {
        ClassStudentItemEntity data = items.get(j);
        for (int k = 0; k < selected.size(); k++) {
          ClassStudentItemEntity tmp = selected.get(k);
          if (tmp.getClassId() == data.getClassId()
              && tmp.getPersonId() == data.getPersonId()) {
            data.setChecked(tmp.isChecked());
            break;
          }
        }

        // The uncheck pass runs after the copy pass, so a student in both lists ends up unchecked.
        for (int k = 0; k < deleted.size(); k++) {
          ClassStudentItemEntity tmp = deleted.get(k);
          if (tmp.getClassId() == data.getClassId()
              && tmp.getPersonId() == data.getPersonId()) {
            data.setChecked(false);
            break;
          }
        }
        classList.get(i).getStudents().set(j, data);
      }
    }
    // After the flags are merged, the tree is rebuilt so row states and group counts match them.
    refreshTree(classList);
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void showClasses(List<ClassStudentItemEntity> selected) {
    for (int i = 0; i < classList.size(); i++) {
      List<ClassStudentItemEntity> items = classList.get(i).getStudents();
      for (int j = 0; j < items.size(); j++) {
        ClassStudentItemEntity data = items.get(j);
        for (int k = 0; k < selected.size(); k++) {
          ClassStudentItemEntity tmp = selected.get(k);
          if (tmp.getClassId() == data.getClassId()
              && tmp.getPersonId() == data.getPersonId()) {
            data.setChecked(tmp.isChecked());
            break;
          }
        }
        classList.get(i).getStudents().set(j, data);
      }
    }
    refreshTree(classList);
  }


  private String sexText(int sex) {
    // Maps code 1 to the first sex label and any other value, 0 included, to the second.
    return sex == 1 ? "男" : "女";
  }

  private String residenceText(int status) {
    // Maps status 1 to the first residence label and any other value to the second, in the same
    // order as statusOptions.
    return status == 1 ? "走读" : "住读";
  }

}
