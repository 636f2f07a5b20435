/*
 * First step of the application flow hosted by DreamDoorApplyActivity: the fragment shows up to
 * two type pickers plus department and person labels, and it casts getActivity() to that activity
 * wherever it reads or writes shared state. On view ready it reuses the activity's cached
 * assessmentItemType, or it asks the presenter to load one for the activity's assessmentItem; the
 * presenter answers through showItemType, which caches the result on the activity, or through
 * showError. Tapping a type label opens a wheel dialog that records the chosen index. The next
 * button checks that every non-empty option list has a pick, copies the picked strings into the
 * activity's typeOne and typeTwo, and calls showSecondFragment.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseMvpFragment;
import com.company.lepayTeacher.model.entity.dream.AssessmentItem;
import com.company.lepayTeacher.model.entity.dream.AssessmentItemType;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.DreamDoorApplyActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.AssessmentItemTypeContract;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter.AssessmentItemTypePresenter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.LabelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆梦之门第一步：选择类型
 */
public class DreamDoorApplyFirstFragment extends BaseMvpFragment<AssessmentItemTypePresenter> implements AssessmentItemTypeContract.View2 {
    /**
     * A null bundle leaves the fragment with no arguments rather than an empty bundle.
     */
    public static DreamDoorApplyFirstFragment newInstance(Bundle bundle) {
        DreamDoorApplyFirstFragment fragment = new DreamDoorApplyFirstFragment();
        if (bundle != null)
            fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // onViewReady calls loadItemType on this presenter, so it must be created and attached
        // before the view is ready.
        presenter = new AssessmentItemTypePresenter();
        presenter.attachView(this);
    }

    @BindView(R.id.dream_door_type_one)
    LabelLayout dream_door_type_one;
    @BindView(R.id.dream_door_type_two)
    LabelLayout dream_door_type_two;
    @BindView(R.id.dream_door_dept)
    LabelLayout dream_door_dept;
    @BindView(R.id.dream_door_name)
    LabelLayout dream_door_name;

    private FragmentActivity activity;
    private AssessmentItemTypePresenter presenter;
    /**
     * Stays null until the type data is loaded or restored from the activity, and the label click
     * listeners ignore taps until then.
     */
    AssessmentItemType itemType=null;
    private List<String> typeOneOptions = new ArrayList<>();
    /**
     * A value of -1 means nothing has been picked in this fragment instance. A label restored from
     * the activity's typeOne does not change the index, and the next button checks only the index.
     */
    private int typeOneIndex = -1;
    private List<String> typeTwoOptions = new ArrayList<>();
    private int typeTwoIndex = -1;

    @Override
    protected void setListeners(View view) {
        super.setListeners(view);
        activity = getActivity();
        dream_door_type_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without this guard the dialog would open before the option lists are filled.
                if (itemType != null) {
                    showTypeOneDialog();
                }
            }
        });
        dream_door_type_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemType != null) {
                    showTypeTwoDialog();
                }
            }
        });
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        String typeOne = ((DreamDoorApplyActivity) getActivity()).typeOne;
        // The activity keeps the loaded type data, so coming back to this step reuses it and makes
        // no second request.
        if (((DreamDoorApplyActivity) getActivity()).assessmentItemType == null) {
            AssessmentItem assessmentItem = ((DreamDoorApplyActivity) getActivity()).assessmentItem;
            // The result arrives asynchronously through showItemType on success or through
            // showError, which closes the activity.
            presenter.loadItemType(assessmentItem.getId(), getActivity());
        } else {
            itemType = ((DreamDoorApplyActivity) getActivity()).assessmentItemType;
            bindItemType(itemType);
            // Labels are overwritten only with non-empty saved values, so an empty value keeps
            // whatever the layout shows.
            if (!TextUtils.isEmpty(((DreamDoorApplyActivity) getActivity()).typeOne)) {
                dream_door_type_one.setLabelValue(((DreamDoorApplyActivity) getActivity()).typeOne);
            }
            if (!TextUtils.isEmpty(((DreamDoorApplyActivity) getActivity()).typeTwo)) {
                dream_door_type_two.setLabelValue(((DreamDoorApplyActivity) getActivity()).typeTwo);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaching stops the presenter from calling showItemType or showError on a destroyed
            // fragment.
            presenter.detachView();
        }
    }

    @OnClick
    public void click(View view) {
        // Validation runs in order and stops at the first failure. For example, with three
        // type-one options and typeOneIndex -1, only the type-one toast shows and the step does
        // not advance.
        if (view.getId() == R.id.btn_next) {
            if (typeOneOptions.size() > 0 && typeOneIndex < 0) {
                ToastHelper.getInstance(getActivity()).showBottomToast("请选择类型一");
            }else if (typeTwoOptions.size() > 0 && typeTwoIndex < 0) {
                ToastHelper.getInstance(getActivity()).showBottomToast("请选择类型二");
            } else {
                // The size and -1 checks keep get() in range. With three options and index 2, the
                // third option is stored.
                if(typeOneOptions.size() >typeOneIndex && typeOneIndex!=-1) {
                    String typeOneValue = typeOneOptions.get(typeOneIndex);
                    ((DreamDoorApplyActivity) getActivity()).typeOne = typeOneValue;
                }
                if(typeTwoOptions.size() > typeTwoIndex && typeTwoIndex!=-1) {
                    String typeTwoValue = typeTwoOptions.get(typeTwoIndex);
                    ((DreamDoorApplyActivity) getActivity()).typeTwo = typeTwoValue;
                }
                ((DreamDoorApplyActivity) getActivity()).showSecondFragment();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ljl_dream_door_apply_first_frag;
    }

    @Override
    public void showItemType(AssessmentItemType h) {
        // Caching on the activity lets onViewReady take its restore branch the next time this step
        // is shown.
        itemType = h;
        ((DreamDoorApplyActivity) getActivity()).assessmentItemType = itemType;
        bindItemType(h);

    }

    /**
     * The option lists are refilled on each bind, so showing the step again lists each option once.
     */
    private void bindItemType(AssessmentItemType itemType) {
        List<String> typeOneList = itemType.getTypeOneList();
        List<String> typeTwoList = itemType.getTypeTwoList();
        typeOneOptions.clear();
        typeTwoOptions.clear();
        if (typeOneList != null && typeOneList.size() > 0) {
            typeOneOptions.addAll(typeOneList);
        }
        if (typeTwoList != null && typeTwoList.size() > 0) {
            typeTwoOptions.addAll(typeTwoList);
        }
        // An empty or null list from the server hides its picker. The click validation then skips
        // that list because its size is 0.
        if (typeOneOptions.size() <= 0) {
            dream_door_type_one.setVisibility(View.GONE);
        } else {
            dream_door_type_one.setVisibility(View.VISIBLE);
        }
        if (typeTwoOptions.size() <= 0) {
            dream_door_type_two.setVisibility(View.GONE);
        } else {
            dream_door_type_two.setVisibility(View.VISIBLE);

        }
        ((DreamDoorApplyActivity) getActivity()).step = itemType.getItemVersion();
        dream_door_dept.setLabelValue(itemType.getDepartmentName());
        dream_door_name.setLabelValue(itemType.getPersonName());
    }

    /**
     * Any load failure ends the whole application flow, not just this step.
     */
    @Override
    public void showError() {
        closeActivity(getActivity());
    }

    /**
     * The null and empty check covers a list that has no entries even though its label is visible.
     */
    private void showTypeOneDialog() {
        if (typeOneOptions == null || typeOneOptions.size() <= 0) {
            ToastHelper.getInstance(getActivity()).showBottomToast("没有可供选择的类型");
        } else {
            // The options are copied into a CharSequence list because setEntries takes that
            // element type.
            List<CharSequence> entries = new ArrayList<>();
            for (String option : typeOneOptions) {
                entries.add(option);
            }
            WheelDialog dialog = new WheelDialog(getContext()).build().setCanceledOnTouchOutside(true);
            dialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                @Override
                public void onSelect(int position, CharSequence value) {
                    // The bounds check ignores positions the dialog might report outside the
                    // current list.
                    if (position >= 0 && position < typeOneOptions.size()) {
                        dream_door_type_one.setLabelValue(typeOneOptions.get(position));
                        typeOneIndex = position;
                    }
                }
            });
            dialog.setEntries(entries);
            // The first open uses the dialog's default position, and later opens start on the
            // option picked last.
            if (typeOneIndex < 0)
                dialog.show();
            else
                dialog.showAt(typeOneIndex);
        }
    }

    /**
     * Works like showTypeOneDialog but uses the type-two list, label and index.
     */
    private void showTypeTwoDialog() {
        if (typeTwoOptions == null || typeTwoOptions.size() <= 0) {
            ToastHelper.getInstance(getActivity()).showBottomToast("没有可供选择的类型");
        } else {
            List<CharSequence> entries = new ArrayList<>();
            for (String option : typeTwoOptions) {
                entries.add(option);
            }
            WheelDialog dialog = new WheelDialog(getContext()).build().setCanceledOnTouchOutside(true);
            dialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                @Override
                public void onSelect(int position, CharSequence value) {
                    if (position >= 0 && position < typeTwoOptions.size()) {
                        dream_door_type_two.setLabelValue(typeTwoOptions.get(position));
                        typeTwoIndex = position;
                    }
                }
            });
            dialog.setEntries(entries);
            if (typeTwoIndex < 0)
                dialog.show();
            else
                dialog.showAt(typeTwoIndex);
        }
    }
}
