/*
 * Lets the user pick one class from a list passed in the launching Intent under "typeClazz" and
 * returns it to the caller. onCreate inflates the layout, binds the views, sets up the title bar
 * and then fills ClassListAdapter. Tapping a row puts that class back under the same key with
 * RESULT_OK and closes the screen.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.ui.adapter.teacher.ClassListAdapter;
import com.company.lepayTeacher.ui.base.BasicActivity;
import com.company.lepayTeacher.ui.widget.ListView;

import java.util.List;

public class ChooseClassActivity extends BasicActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.list_view)
    ListView listView;

    private ClassListAdapter adapter;
    private List<ClassName> classNames;
    private ClassName selectedClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_class);
        ButterKnife.bind(this);
        setupTitle();
        setupList();
    }

    private void setupList() {
        adapter = new ClassListAdapter(this);
        listView.setAdapter(adapter);
        classNames= (List<ClassName>) getIntent().getSerializableExtra("typeClazz");
        // Without the extra the list stays empty and no click listener is set. The only way out is
        // then the back area, which finishes without setting a result.
        if (classNames == null) {
            return;
        }
        adapter.setClasses(classNames);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes classNames directly; this matches the rows because the adapter
                // was given that same list.
                selectedClass = classNames.get(position);
                setResult(RESULT_OK, new Intent().putExtra("typeClazz",selectedClass));
                finish();
            }
        });
    }

    private void setupTitle() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitleMid.setVisibility(View.VISIBLE);
        tvTitleMid.setText(getResources().getString(R.string.selete_class));
    }

    @OnClick(R.id.back_content)
    public void onViewClicked() {
        finish();
    }
}
