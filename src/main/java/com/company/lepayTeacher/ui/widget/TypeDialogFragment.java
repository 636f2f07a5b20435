/*
 * Shows a bottom-anchored dialog with three check boxes for the type codes 1, 2 and 3, and keeps
 * mTypes in step with them through onCheckedChanged. Tapping a row toggles its box, which goes
 * through that listener. Confirm passes mTypes to the registered listener and closes, or shows a
 * toast and stays open if nothing is checked. The starting selection comes from the "types"
 * integer list in the arguments.
 */
package com.company.lepayTeacher.ui.widget;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class TypeDialogFragment extends DialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private CheckBox cbParent = null, cbTeacher = null, cbBrands = null;

    /**
     * 1 家长  2 老师  3 品牌
     */
    List<Integer> mTypes = new ArrayList<>();
    /**
     * Optional; when it is unset, confirm still closes the dialog without reporting the selection.
     */
    private OnConfirmClickLister onConfirmClickLister = null;

    public void setOnConfirmClickLister(OnConfirmClickLister onConfirmClickLister) {
        this.onConfirmClickLister = onConfirmClickLister;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the style is set before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.TranslucentDialogNoTitle);
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Pins the dialog to the bottom with wrap-content height, padding and the bottom-sheet
        // animation; getDialog() returns a dialog here only when the fragment is shown as a
        // dialog.
        final Window window = getDialog().getWindow();
        window.getDecorView().setPadding(24, 0, 24, 30); // 获取 DecorView
        WindowManager.LayoutParams params = window.getAttributes(); // 获取 LayoutParams
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 如果没有设置 Height，则 Dialog 高度会很小
        params.gravity = Gravity.BOTTOM; // 修改显示位置
        params.windowAnimations = R.style.BottomSheetDialog; // 添加动画
        window.setAttributes(params); // 设置 LayoutParams
        window.setBackgroundDrawable(new ColorDrawable()); // 将背景设置为透明
        View root = inflater.inflate(R.layout.type_choice_dialog_fragment, null);
        root.findViewById(R.id.tv_cancel).setOnClickListener(this);
        root.findViewById(R.id.tv_confirm).setOnClickListener(this);
        root.findViewById(R.id.layout_parent).setOnClickListener(this);
        root.findViewById(R.id.layout_teacher).setOnClickListener(this);
        root.findViewById(R.id.layout_brands).setOnClickListener(this);
        cbParent = root.findViewById(R.id.cb_parent);
        cbTeacher = root.findViewById(R.id.cb_teacher);
        cbBrands = root.findViewById(R.id.cb_brands);
        // Listeners are attached before the boxes are preset, so the presets go through
        // onCheckedChanged, where the contains checks keep codes already copied from the arguments
        // from being added twice.
        cbParent.setOnCheckedChangeListener(this);
        cbTeacher.setOnCheckedChangeListener(this);
        cbBrands.setOnCheckedChangeListener(this);

        // Cleared first so a recreated view does not add the arguments a second time. The
        // arguments must hold a "types" list: getIntegerArrayList returns null for a missing key,
        // and addAll then throws. Codes other than 1 to 3 stay in mTypes but check no box.
        mTypes.clear();
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<Integer> types = args.getIntegerArrayList("types");
            mTypes.addAll(types);
            cbParent.setChecked(mTypes.contains(1));
            cbTeacher.setChecked(mTypes.contains(2));
            cbBrands.setChecked(mTypes.contains(3));
        }
        return root;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm: {
                Logger.logError("mTypes=======" + mTypes.size() + "====" + mTypes.toString());
                if (mTypes.size() <= 0) {
                    ToastHelper.getInstance(getActivity()).showBottomToast("请选择一项！");
                    return;
                }
                // The listener receives this fragment's own mTypes list, holding at least one
                // code, in the order the boxes were checked.
                if (onConfirmClickLister != null) {
                    onConfirmClickLister.onConfirmClick(v, mTypes);
                }
                dismiss();
            }
            break;
            case R.id.layout_parent:
                cbParent.setChecked(!cbParent.isChecked());
                break;
            case R.id.layout_teacher:
                cbTeacher.setChecked(!cbTeacher.isChecked());
                break;
            case R.id.layout_brands:
                cbBrands.setChecked(!cbBrands.isChecked());
                break;

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each box adds its code once when checked and removes it when unchecked.
        // remove(Integer.valueOf(...)) removes by value; remove(int) would remove by index, so
        // remove(1) would drop the second element.
        switch (buttonView.getId()) {
            case R.id.cb_parent:
                if (isChecked) {
                    if (mTypes.contains(1)) {
                        return;
                    }
                    mTypes.add(1);
                } else {
                    mTypes.remove(Integer.valueOf(1));
                }
                Logger.logError("mTypes=======" + mTypes.size() + "====" + mTypes.toString());
                break;
            case R.id.cb_teacher:
                if (isChecked) {
                    if (mTypes.contains(2)) {
                        return;
                    }
                    mTypes.add(2);
                } else {
                    mTypes.remove(Integer.valueOf(2));
                }
                Logger.logError("mTypes=======" + mTypes.size() + "====" + mTypes.toString());
                break;
            case R.id.cb_brands:
                if (isChecked) {
                    if (mTypes.contains(3)) {
                        return;
                    }
                    mTypes.add(3);
                } else {
                    mTypes.remove(Integer.valueOf(3));
                }
                Logger.logError("mTypes=======" + mTypes.size() + "====" + mTypes.toString());
                break;
        }
    }


    /**
     * 确定按钮回调接口
     */
    public interface OnConfirmClickLister {
        /**
         * Called with the confirm view and the selected codes before the dialog dismisses itself.
         */
        void onConfirmClick(View v, List<Integer> mTypes);
    }
}
