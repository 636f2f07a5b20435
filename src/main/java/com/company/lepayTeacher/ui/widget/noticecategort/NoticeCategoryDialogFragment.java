/*
 * Shows a bottom-anchored dialog with two mutually exclusive rows that put type 1 or type 2 into
 * the groupTypes list. The starting choice comes from the "groupTypes" integer list in the
 * arguments. Each row tap clears the list, toggles its own box and unchecks the other. Confirm
 * rejects an empty list; otherwise it passes the list to the registered listener and dismisses.
 * Cancel just dismisses.
 */
package com.company.lepayTeacher.ui.widget.noticecategort;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告类型选择
 *
 */
public class NoticeCategoryDialogFragment extends DialogFragment implements View.OnClickListener {

    private CheckBox cb_custom;
    private CheckBox cb_job;
    /**
     * Current selection. After any row tap it holds at most one value, 1 or 2, and this same list
     * instance is handed to the listener.
     */
    List<Integer> groupTypes = new ArrayList<>();

    private OnConfirmClickLister onConfirmClickLister = null;

    public NoticeCategoryDialogFragment() {
    }

    public void setOnConfirmClickLister(OnConfirmClickLister onConfirmClickLister) {
        this.onConfirmClickLister = onConfirmClickLister;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is created, so the no-title theme applies.
        setStyle(STYLE_NO_TITLE, R.style.TranslucentDialogNoTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This calls getDialog() before the view exists, so it relies on the fragment being shown
        // as a dialog. The window is pinned to the bottom at wrap-content height, with padding on
        // the sides and bottom.
        Window window = getDialog().getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(24, 0, 24, 30);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.BottomSheetDialog;
        window.setAttributes(layoutParams);
        // 去除dialog 四角角的阴影
        window.setBackgroundDrawable(new ColorDrawable());
        View view = null;
        view = inflater.inflate(R.layout.group_choice_dialog_fragment, null);

        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.layout_custom).setOnClickListener(this);
        view.findViewById(R.id.layout_jobs).setOnClickListener(this);
        cb_custom = view.findViewById(R.id.cb_custom);
        cb_job = view.findViewById(R.id.cb_job);
        // Cleared first so that recreating the view does not append the arguments a second time.
        groupTypes.clear();
        Bundle bundle = getArguments();
        if (bundle != null) {
            List<Integer> groupTypeArr = (List<Integer>) bundle.getIntegerArrayList("groupTypes");
            if (groupTypeArr != null && groupTypeArr.size() > 0) {
                // Only the first entry decides which box is checked: [2] checks the job box and
                // [3] checks neither, yet the whole list is copied into the selection.
                cb_custom.setChecked(groupTypeArr.get(0) == 1);
                cb_job.setChecked(groupTypeArr.get(0) == 2);
                groupTypes.addAll(groupTypeArr);
            }
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        // Rows and buttons share this handler and are told apart by view id.
        switch (v.getId()) {
            case R.id.layout_custom:
                groupTypes.clear();
                // The selection holds the tapped type only when the tap leaves its box checked,
                // so unchecking empties it.
                cb_custom.setChecked(!cb_custom.isChecked());
                if (cb_custom.isChecked()) {
                    groupTypes.add(1);
                }
                cb_job.setChecked(false);
                break;
            case R.id.layout_jobs:
                groupTypes.clear();
                cb_job.setChecked(!cb_job.isChecked());
                if (cb_job.isChecked()) {
                    groupTypes.add(2);
                }
                cb_custom.setChecked(false);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // An empty list means nothing was passed in and no row is left checked.
                if (groupTypes.size() <= 0) {
                    ToastHelper.getInstance(getActivity()).showBottomToast("请选择一项！");
                    return;
                }
                // With no listener set, confirm still dismisses once the list is non-empty.
                if (onConfirmClickLister != null) {
                    onConfirmClickLister.onConfirmClick(v, groupTypes);
                }
                dismiss();
                break;
        }
    }

    /**
     * Called on confirm with the tapped view and the selection list.
     */
    public interface OnConfirmClickLister {
        void onConfirmClick(View v, List<Integer> groupTypes);
    }

}
