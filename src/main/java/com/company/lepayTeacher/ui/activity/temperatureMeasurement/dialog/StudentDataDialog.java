/*
 * Shows a centred popup with a title and a list of one student's temperature records. The
 * constructor sets up the window, and onCreate inflates the layout, creates the adapter and then
 * fills it with the given list. Once the window gains focus, it is resized to 70% of the screen
 * width, and its height is capped at 60% of the screen height.
 */
package com.company.lepayTeacher.ui.activity.temperatureMeasurement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.temperatureMeasurementStudentDataModel;

import java.util.List;

/**
 * 学生数据对话框
 */

public class StudentDataDialog extends Dialog {
    private Context context;
    private TextView titleText;  //标题
    private ListView listView;
    private String title = "";
    private StudentDataAdapter adapter;
    private List<temperatureMeasurementStudentDataModel> students;  //体温记录

    /**
     * The list is kept as given and added to the adapter later in onCreate, so it must not be null
     * by then, or addAll would fail.
     */
    public StudentDataDialog(Context context, String title, List<temperatureMeasurementStudentDataModel> students) {
        super(context, R.style.CircleDialog);
        this.students = students;
        this.context = context;
        this.title = title;
        getWindow().getAttributes().gravity = Gravity.CENTER;
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // These are initial values only; adjustWindowSize later replaces the width and may cap the
        // height.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_datadialog_layout);
        initViews();
        // This must follow initViews, because the adapter field is created there.
        fillAdapter();
        setupListeners();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.student_datadialog_title_text);
        listView = (ListView) findViewById(R.id.student_datadialog_list);
        titleText.setText(title);
        adapter = new StudentDataAdapter(context, 0);
        // 为ListView绑定适配器
        listView.setAdapter(adapter);
    }

    private void fillAdapter() {
        adapter.addAll(students);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The resize runs only on gaining focus, when the decor view has been laid out and its
        // real height is known. It may run again each time focus returns.
        if (!hasFocus) {
            return;
        }
        adjustWindowSize();
    }

    private void adjustWindowSize() {
        final Window window = getWindow();

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        //自适应height最大不超过DisplayMetrics.heightPixels的0.6
        int height = window.getDecorView().getHeight();
        // Example: with heightPixels 2000 the cap is 1200. A 1500px decor view is set to 1200,
        // while an 800px one keeps its wrap-content height. With widthPixels 1080, the width
        // becomes 756.
        if (height >= (int) (displayMetrics.heightPixels * 0.6)) {
            attributes.height = (int) (displayMetrics.heightPixels * 0.6);
        }
        //宽度为DisplayMetrics.widthPixels的0.7
        attributes.width = (int) (displayMetrics.widthPixels * 0.7);
        window.setAttributes(attributes);
    }

    private void setupListeners() {

    }
}
