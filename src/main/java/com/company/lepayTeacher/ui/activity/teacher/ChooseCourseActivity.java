/*
 * A pick list of subjects built from the intent and shown in the layout activity_choose_class; a
 * missing extra shows an empty list, and the back area closes the screen without a result.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.Subject;
import com.company.lepayTeacher.ui.base.BasicActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the subject list passed in under "typeCourse". A tap returns the chosen Subject under the
 * same key with RESULT_OK.
 */
public class ChooseCourseActivity extends BasicActivity {
    private List<Subject> subjects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_class);
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        TextView tvTitleMid = findViewById(R.id.tv_title_mid);
        tvTitleMid.setVisibility(View.VISIBLE);
        tvTitleMid.setText("选择科目");
        // Leaving this way sets no result, so the caller gets the standard RESULT_CANCELED.
        findViewById(R.id.back_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extra is read as a serializable list; null becomes an empty list so the loop and the
        // adapter still work.
        subjects = (List<Subject>) getIntent().getSerializableExtra("typeCourse");
        if (subjects == null) {
            subjects = new ArrayList<>();
        }
        List<String> names = new ArrayList<>();
        for (Subject subject : subjects) {
            names.add(subject.getName());
        }
        ListView listView = findViewById(R.id.list_view);
        // The rows show the names in the same order as subjects, so the tapped position indexes
        // straight into subjects.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra("typeCourse", subjects.get(position)));
                finish();
            }
        });
    }
}
