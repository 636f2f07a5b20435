/*
 * Wraps a bottom-anchored Dialog holding a WheelView with cancel and confirm actions. build must
 * run first, because it creates the view, the dialog and the wheel that setEntries,
 * setCanceledOnTouchOutside and show rely on; it also loads five fixed entries. show and showAt
 * scroll the wheel once the dialog appears. Confirm reports the chosen index and item to the
 * OnSelectListener and keeps that index as selectedIndex for the next show.
 */
package com.company.lepayTeacher.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.wheelview.OnWheelChangedListener;
import com.company.lepayTeacher.ui.widget.wheelview.WheelView;
import com.company.lepayTeacher.util.ScreenUtils;

import java.util.List;

public class WheelDialog {
    /**
     * -1 means no choice yet, which makes show scroll to the middle item.
     */
    private int selectedIndex = -1;
    private Context context;
    private Display display;
    CheckedTextView cancelView,confirmView;
    private Dialog dialog;
    private WheelView wheelView;
    private OnSelectListener listener;
    private View.OnClickListener confirmClickListener;

    /**
     * display stays null when no WindowManager is returned; build then falls back to a 200 dp
     * minimum width.
     */
    public  WheelDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
    }

    public  WheelDialog(Context context, int currentIndex) {
        this.context = context;
        this.selectedIndex = currentIndex;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
    }

    public void setEntries(List<? extends CharSequence> entries){
        // Resets selectedIndex to 0, so a following show scrolls to the first entry rather than
        // the middle one.
        selectedIndex = 0;
        wheelView.setEntries(entries);
    }

    public WheelDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_wheelview_dialog_layout,
                null);
        // 设置dialog大小
        if (display != null) {
            // The full display width makes the dialog span the screen.
            view.setMinimumWidth(display.getWidth());
        }
        else
        {
            view.setMinimumWidth(ScreenUtils.dpToPx(context,200));
        }

        wheelView = (WheelView) view.findViewById(R.id.wheelview);
        cancelView = (CheckedTextView) view.findViewById(R.id.txt_cancel);
        confirmView = (CheckedTextView) view.findViewById(R.id.txt_ok);
        String[] str = new String[]{"协查通报","信息报修","后勤报修","安全报修","安全巡查"};
        wheelView.setEntries(str);
        wheelView.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order on confirm: the extra click listener, then the select listener, then
                // recording the index, then dismissal.
                if(confirmClickListener != null){
                    confirmClickListener.onClick(v);
                }
                if (listener != null) {
                    listener.onSelect(
                            wheelView.getCurrentIndex(),
                            wheelView.getCurrentItem());
                }
                selectedIndex = wheelView.getCurrentIndex();
                dialog.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses and leaves selectedIndex unchanged.
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.WheelViewStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // BOTTOM|LEFT gravity with x and y at 0 pins the dialog to the bottom-left corner.
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        return this;
    }


    public WheelDialog setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public WheelDialog setCanceledOnTouchOutside(boolean cancel) {
        // Needs build first, since dialog is null before that.
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
        // The scroll runs 250 ms later and only if the dialog is still showing, so dismissing
        // within that time skips it.
        wheelView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    // Example: with 5 entries and selectedIndex -1 the wheel goes to 5/2 = 2;
                    // otherwise it goes to selectedIndex.
                    if(wheelView.getItemSize()>0 && selectedIndex == -1){
                        wheelView.setCurrentIndex(wheelView.getItemSize()/2,true);
                    } else{
                        wheelView.setCurrentIndex(selectedIndex,true);
                    }

                }
            }
        }, 250);
    }

    public void showAt(final int position){
        dialog.show();
        wheelView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    // The position is clamped to the wheel: with 5 entries, 7 becomes 4 and -2
                    // becomes 0, and an empty wheel is left alone. selectedIndex is not changed.
                    if(wheelView.getItemSize() > 0){
                        if(wheelView.getItemSize() > position){
                            wheelView.setCurrentIndex(position<0?0:position,true);
                        }else{
                            wheelView.setCurrentIndex(wheelView.getItemSize()-1,true);
                        }
                    }
                }
            }
        }, 250);
    }


    /**
     * Read by the next show; -1 brings back the middle-item default.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }


    /**
     * index and value are the wheel's position and item at the moment confirm is clicked.
     */
    public  interface OnSelectListener {
        void onSelect(int index, CharSequence value);
    }
}
