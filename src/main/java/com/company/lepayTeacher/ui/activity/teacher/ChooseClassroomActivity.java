/*
 * Lets the user pick one classroom from a list passed in the launching Intent under "classroom"
 * and returns it under the same key with RESULT_OK. setupTitle sets up the title bar and attaches
 * a ClassRoomAdapter built on an empty list. setupList then swaps in the list from the Intent and
 * turns on row clicks.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.ClassRoom;
import com.company.lepayTeacher.ui.adapter.teacher.ClassRoomAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseClassroomActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.listView)
    ListView listView;

    private ClassRoomAdapter adapter;
    private List<ClassRoom> classrooms;
    private ClassRoom selectedClassroom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_classroom);
        ButterKnife.bind(this);
        // setupTitle must run first, because it creates the adapter that setupList calls
        // setClassRooms on.
        setupTitle();
        setupList();
    }

    private void setupList() {
        classrooms = (List<ClassRoom>) getIntent().getSerializableExtra("classroom");
        // A missing extra leaves the empty list on screen with no click listener; only the back
        // area closes the screen, and it sets no result.
        if (classrooms == null) {
            return;
        }
        adapter.setClassRooms(classrooms);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row position indexes the list read from the Intent, which is the same list
                // handed to setClassRooms.
                selectedClassroom = classrooms.get(position);
                setResult(RESULT_OK, new Intent().putExtra("classroom", selectedClassroom));
                finish();
            }
        });
    }

    private void setupTitle() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitleMid.setVisibility(View.VISIBLE);
        tvTitleMid.setText(getResources().getString(R.string.choose_classroom));
        classrooms = new ArrayList<>();
        adapter = new ClassRoomAdapter(this, classrooms);
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.back_content)
    public void onViewClicked() {
        finish();
    }
}
