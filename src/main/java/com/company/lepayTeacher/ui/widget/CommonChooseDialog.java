/*
 * Generic drop-down chooser shown as a borderless, top-gravity dialog over a List of items, with
 * subclasses filling each row through initviewIndialog. The adapter is only built in onCreate, so
 * selection and data calls made before the first show are either stored for later or ignored.
 * showasdown positions the dialog just under an anchor view and, through showGuideView, prepares a
 * translucent overlay. show adds that overlay to the host window's decor view, and dismiss fades
 * it out and removes it, while an optional indicator view is rotated to 180 degrees on show and
 * back to 0 on dismiss. Row clicks update the adapter's selection and are reported to the
 * registered listener.
 */
package com.company.lepayTeacher.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.adapter.CommonChooseAdapter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.util.ScreenUtils;

import java.util.List;

public abstract class CommonChooseDialog<T> extends Dialog {
    private BaseBackActivity mActivity;
    private FragmentActivity mFragmentActivity;
    private List<T> datas;
    public CommonChooseAdapter<T> mCommonChooseDialogAdapter;
    private View view;
    private ListView common_choose_dialog_list;
    private int selectItem;
    private onCommonChooseListener<T> monCommonChooseListener;
    private LinearLayout linearLayout;
    private FrameLayout frameParent;

    public CommonChooseDialog(BaseBackActivity mActivity, List<T> datas, View view) {
        super(mActivity, R.style.ChooseDialogStyle);
        this.mActivity = mActivity;
        this.datas = datas;
        this.view = view;
        this.selectItem = selectItem;

        // This window setup is shared by all constructors: no decor padding, no dimming, full
        // width, content height and anchored to the top; tapping outside cancels the dialog.
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.TOP;
        attributes.dimAmount = 0f;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        this.setCanceledOnTouchOutside(true);


    }

    public CommonChooseDialog(BaseBackActivity mActivity, List<T> datas, View view, int selectItem) {
        super(mActivity, R.style.ChooseDialogStyle);
        this.mActivity = mActivity;
        this.datas = datas;
        this.view = view;
        this.selectItem = selectItem;

        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.TOP;
        attributes.dimAmount = 0f;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        this.setCanceledOnTouchOutside(true);


    }

    //给Fragment用的
    public CommonChooseDialog(FragmentActivity mFragmentActivity, List<T> datas, View view, int selectItem) {
        super(mFragmentActivity, R.style.ChooseDialogStyle);
        this.mFragmentActivity = mFragmentActivity;
        this.datas = datas;
        this.view = view;
        this.selectItem = selectItem;
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.TOP;
        attributes.dimAmount = 0f;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        this.setCanceledOnTouchOutside(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_choose_dialog_layout);

        // Order matters here: the list view must be found before the adapter is attached to it,
        // and the item listener uses both.
        initView();
        initData();
        initListener();

    }

    private void initView() {
        common_choose_dialog_list = (ListView) findViewById(R.id.common_choose_dialog_list);
    }

    private void initData() {

        // Uses whichever activity the chosen constructor stored; each constructor sets only one of
        // the two.
        mCommonChooseDialogAdapter = new CommonChooseAdapter<T>(mActivity == null ? mFragmentActivity : mActivity, 0) {
            @Override
            protected void initview(T obj, ViewHolder holder) {
                initviewIndialog(obj, holder);
            }
        };
        // The initial selection is applied before the items are added, so it is already in place
        // when they arrive.
        mCommonChooseDialogAdapter.setSelectItem(selectItem);
        common_choose_dialog_list.setAdapter(mCommonChooseDialogAdapter);
        mCommonChooseDialogAdapter.addAll(datas);
    }

    protected abstract void initviewIndialog(T obj, CommonChooseAdapter.ViewHolder holder);

    private void initListener() {
        common_choose_dialog_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // notifyDataSetInvalidated rebinds the visible rows so the old and new selected
                // rows redraw. The listener then receives the whole list plus the clicked
                // position, so it reads the item as datas.get(position).
                mCommonChooseDialogAdapter.setSelectItem(position);
                mCommonChooseDialogAdapter.notifyDataSetInvalidated();
                if (monCommonChooseListener != null) {
                    monCommonChooseListener.onCommonChooseListener(datas, view, position, id);
                }
            }
        });
    }

    /**
     * Only valid once onCreate has built the adapter, which happens on the first show.
     */
    public int getSelectItem() {
        return mCommonChooseDialogAdapter.getSelectItem();
    }

    /**
     * 设置指定条选中，需要show后才起效
     */
    public void setSelectItem(int selectItem) {

        // A value of -1 is ignored, as is any call made before the adapter exists.
        if (mCommonChooseDialogAdapter != null && selectItem != -1) {
            mCommonChooseDialogAdapter.setSelectItem(selectItem);
        }

    }

    /**
     * 清空选中状态
     */
    public void clearSelectItem() {
        if (mCommonChooseDialogAdapter == null) {
            return;
        }
        mCommonChooseDialogAdapter.clearSelectItem();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // Recomputed on every focus gain, because the content height is only known after layout.
        if (!hasFocus)
            return;
        setHeight();
    }

    private void setHeight() {
        //计算自己需要的高度
        Window dialogWindow = this.getWindow();
        DisplayMetrics d = (mActivity == null ? mFragmentActivity : mActivity).getResources()
                .getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // Caps the dialog at 60% of the screen height. With a 2000 px screen the cap is 1200, so a
        // 1500 px window becomes 1200 px tall, while an 800 px one keeps WRAP_CONTENT.
        if (dialogWindow.getDecorView().getHeight() >= (int) (d.heightPixels * 0.6)) {
            p.height = (int) (d.heightPixels * 0.6);
        }
        this.getWindow().setAttributes(p); // 设置生效
    }

    public void setMonCommonChooseListener(onCommonChooseListener monCommonChooseListener) {
        this.monCommonChooseListener = monCommonChooseListener;
    }

    public interface onCommonChooseListener<T> {
        void onCommonChooseListener(List<T> datas, View view, int position, long id);
    }


    /**
     * Places the dialog just below anchor v by turning the anchor's screen position into a window
     * offset, which subtracts the status bar height. It then prepares the overlay in window2 and
     * shows the dialog.
     */
    public void showasdown(View v, BaseBackActivity activity, Window window2) {
        final int[] location = new int[2];
        v.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];

        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.TOP;
        attributes.dimAmount = 0f;
        // Example: an anchor top at screen y 300, an anchor height of 100 and a status bar of 60
        // give y = 340.
        attributes.y = y + v.getHeight() - activity.getStatusBarHeight();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        showGuideView(window.getAttributes().y, window2);

        this.show();
    }

    /**
     * Same as the BaseBackActivity overload, except that the status bar height comes from
     * ScreenUtils.
     */
    public void showasdown(View v, FragmentActivity activity, Window window2) {
        final int[] location = new int[2];
        v.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];

        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.TOP;
        attributes.dimAmount = 0f;
        attributes.y = y + v.getHeight() - ScreenUtils.getStatusBarHeight(activity);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        showGuideView(window.getAttributes().y, window2);

        this.show();
    }

    /**
     * Before onCreate, only the list is stored, and initData picks it up later. Afterwards the
     * adapter is refilled and reset to the selection passed at construction, not to the last
     * clicked row.
     */
    public void upDateDatas(List<T> datas) {
        this.datas = datas;
        if (mCommonChooseDialogAdapter != null) {
            mCommonChooseDialogAdapter.clear();
            mCommonChooseDialogAdapter.setSelectItem(selectItem);
            mCommonChooseDialogAdapter.addAll(datas);


        }
    }

    @Override
    public void show() {
        // Relies on showGuideView having set frameParent and linearLayout, which showasdown does
        // before calling this.
        super.show();
        if (view != null) {
            ObjectAnimator animup = ObjectAnimator.ofFloat(view, "rotation", 180);
            animup.start();
        }

        // Removing first keeps the overlay from being added twice, since addView rejects a view
        // that already has a parent. Re-adding also places it after the decor's other children.
        frameParent.removeView(linearLayout);
        frameParent.addView(linearLayout);
        ObjectAnimator anim = ObjectAnimator.ofFloat(linearLayout, "alpha", 0f, 1f);
        anim.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (view != null) {
            ObjectAnimator animup = ObjectAnimator.ofFloat(view, "rotation", 0);
            animup.start();
        }

        // The overlay fades from opaque to transparent and is only detached when the fade ends.
        ObjectAnimator anim = ObjectAnimator.ofFloat(linearLayout, "alpha", 1f, 0f);
        anim.start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                frameParent.removeView(linearLayout);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Builds the overlay only once: later calls return early, so the overlay keeps the position
     * from the first call. It fills its parent and is shifted down to padinfTop plus the top of
     * the window's visible frame, so it covers the screen from just under the anchor downward.
     */
    public void showGuideView(int padinfTop, Window window) {

        if (frameParent != null) {
            return;
        }

        frameParent = (FrameLayout) window.getDecorView();
        linearLayout = new LinearLayout(mActivity == null ? mFragmentActivity : mActivity);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(((mActivity == null ? mFragmentActivity : mActivity)).getResources().getColor(R.color.gray_88000000));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        linearLayout.setY(padinfTop + rect.top);

    }
}
