/*
 * Builds a popup with two mutually exclusive choices for automatic updating over Wi-Fi, backed by
 * the wifi_update flag (default true) in the update_settings PreferenceStore. showUpdateOptions
 * reads the flag, fills the items, builds the RecyclerView content and dims the activity;
 * displaying the popup is left to the caller. Picking a row rewrites the flag and dismisses the
 * popup, and the dismiss listener restores the activity's brightness.
 */
package com.company.lepayTeacher.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.adapter.CheckedItemAdapter;
import com.company.lepayTeacher.model.session.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class UpdatePopupWindow extends PopupWindow {
    /**
     * Starts at 200; the constructor replaces it with the screen width in pixels.
     */
    int popupWidth = 200;
    protected CheckedItemAdapter adapter;
    private Activity activity;
    /**
     * Passed to the adapter; index 0 is the Wi-Fi option and index 1 the off option, matching how
     * the click handler maps positions to true and false.
     */
    public List<PopupItem> items = new ArrayList<PopupItem>();
    PreferenceStore settings;

    public UpdatePopupWindow(Activity context) {
        super(context);
        this.activity = context;
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        popupWidth = metrics.widthPixels;
        settings = PreferenceStore.getInstance(context, "update_settings");

    }

    @SuppressLint("ResourceAsColor")
    public void showUpdateOptions() {
        // A missing flag counts as true, so a first run shows the Wi-Fi option checked.
        boolean wifiUpdateState = settings.getBoolean("wifi_update", true);

        // The list is filled anew on each call, so showing twice still lists two options.
        items.clear();
        items.add(new PopupItem("WIFI情况下自动更新",wifiUpdateState));
        items.add(new PopupItem("关闭",!wifiUpdateState));

        View v = LayoutInflater.from(activity).inflate(
                R.layout.update_popwindow_layout, null);
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView_shared);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        this.setContentView(v);
        // The popup takes 60% of the screen width; a 1080 px screen gives 648 px.
        this.setWidth((int) (popupWidth * 0.6f));
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable with a background lets an outside touch or the back key dismiss the popup,
        // which runs the restore listener.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        //设置layoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CheckedItemAdapter(activity,items);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new CheckedItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the clicked row ends up checked.
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setChecked(true);
                    } else {
                        items.get(i).setChecked(false);
                    }
                }
                // Position 0 stores true; any other position stores false.
                if(position == 0){
                    settings.putBoolean("wifi_update",true);
                }else{
                    settings.putBoolean("wifi_update",false);
                }
                dismiss();
            }
        });
        // 0.80 dims the whole activity window until the popup is dismissed.
        dimBackground(activity, 0.80f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Alpha 1 undoes the dimming before the dim flag is cleared.
                dimBackground(activity, 1f);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
    }

    /**
     * Sets the window alpha to level, where 1 is fully opaque, and adds FLAG_DIM_BEHIND on every
     * call; only the dismiss listener clears that flag.
     */
    public void dimBackground(Activity activity, float level) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = level;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    /**
     * One row: its label and whether it shows as the selected option.
     */
    public static class PopupItem {
        private boolean checked = false;
        private String text = "";

        public PopupItem(String text,boolean state) {
            this.checked = state;
            this.text = text;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean isChecked) {
            this.checked = isChecked;
        }

        public String getText() {
            return text;
        }
    }
}
