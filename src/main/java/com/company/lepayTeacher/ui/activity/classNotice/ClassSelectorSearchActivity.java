/*
 * Searches the students of classes passed in by the caller and lets the user check or uncheck
 * them. initData copies the class list and the already-selected students from the intent extras
 * "data" and "selectData". An IME search action stores the keyword, and after a 200 ms Handler
 * delay searchStudents filters the local lists with no request made. Item clicks edit
 * selectedStudents, while selectedMap stays a snapshot of the initial selection. Leaving through
 * the toolbar's left button posts a ClassStudentGroup on EventBus that compares the two.
 */
package com.company.lepayTeacher.ui.activity.classNotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.cn.ClassStudentEntity;
import com.company.lepayTeacher.model.entity.cn.ClassStudentItemEntity;
import com.company.lepayTeacher.home.contract.HomeFooterPresenter;
import com.company.lepayTeacher.presenter.appraise.PEStudentPresenter;
import com.company.lepayTeacher.ui.activity.classNotice.adapter.StudentSearchListAdapter;
import com.company.lepayTeacher.ui.activity.classNotice.entity.ClassStudentGroup;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.util.KeyboardUtil;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ClassSelectorSearchActivity extends BaseRecyclerViewActivity<PEStudentPresenter,ClassStudentItemEntity> implements Handler.Callback, HomeFooterPresenter {
    @BindView(R.id.edit_search)
    EditText edit_search;
    private int screenHeight;

    /**
     * Holds the trimmed text of the search box, set only when the IME search action fires; an
     * empty value makes searchStudents show a prompt instead of results.
     */
    private String searchKeyword = "";
    /**
     * Holds the classes with their students from the "data" extra; all searching runs over this
     * list in memory.
     */
    private List<ClassStudentEntity> classList=new ArrayList<>();
    private List<ClassStudentItemEntity> searchResults=new ArrayList<>();
    /**
     * Holds the current selection, seeded from "selectData" and edited by onItemClicked; entries
     * are matched by personId plus classId.
     */
    private List<ClassStudentItemEntity> selectedStudents=new ArrayList<>();
    /**
     * Holds the initial selection keyed as "classId_personId". It is filled in initData and not
     * changed afterwards, so onClickLeft can tell which initial picks were dropped.
     */
    private Map<String,ClassStudentItemEntity> selectedMap=new HashMap<>();
    /**
     * Comes from the "enable" extra and defaults to true; when false, item clicks leave the
     * checked state alone.
     */
    private boolean enableSelect=true;
    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new StudentSearchListAdapter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.search_student_activity;
    }


    @Override
    protected void onClickLeft() {
        super.onClickLeft();
        // Hides the soft keyboard through the toolbar's window token before leaving.
        InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(mToolbar.getWindowToken(), 0);
        this.onBackPressed();
        ClassStudentGroup classStudentGroup = new ClassStudentGroup();

        List<ClassStudentItemEntity> data = new ArrayList<>();
        // Collects the initially selected students that no longer appear in selectedStudents,
        // meaning the ones the user unchecked; for example, initial picks A and B with only A
        // still selected yield [B].
        for (Map.Entry<String, ClassStudentItemEntity> stringClassStudentItemEntityEntry : selectedMap.entrySet()) {
            ClassStudentItemEntity itemEntity = stringClassStudentItemEntityEntry.getValue();
            int pos = -1;
            for (int i = 0; i < selectedStudents.size(); i++) {
                if(itemEntity.getPersonId() == selectedStudents.get(i).getPersonId()&&itemEntity.getClassId()==selectedStudents.get(i).getClassId()){
                    pos=i;
                    break;
                }
            }
            if(pos==-1){
                data.add(itemEntity);
            }
        }
        // studentItems carries the deselected students and classItems the current selection; the
        // event is posted after onBackPressed has been called.
        classStudentGroup.setStudentItems(data);
        classStudentGroup.setClassItems(selectedStudents);
        EventBus.getDefault().post(classStudentGroup);
    }

    @Override
    protected void initWidget() {
        showDivider = true;
        super.initWidget();
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("");
        mToolbar.setTitleText("搜索人员");
        screenHeight = this.getScreenHeight();
        // An empty listener, so tapping the empty layout does nothing.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Pull-to-refresh and load-more are off because results come from the local class list.
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setCanLoadMore(false);
        mErrorLayout.setErrorType(EmptyLayout.NODATA);
        // Only IME_ACTION_SEARCH is handled; other actions return false, so the editor's default
        // handling still applies.
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.e("onEditorAction","onEditorAction==="+actionId);
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        KeyboardUtil.hideKeyboard(edit_search, ClassSelectorSearchActivity.this);
                        searchKeyword = edit_search.getText().toString().trim();
                        // Any pending search is cancelled before a new one is queued, so repeated
                        // search actions within 200 ms run a single search with the latest
                        // keyword.
                        handler.removeCallbacksAndMessages(null);
                        handler.sendEmptyMessageDelayed(SEARCH_LOAD,200);
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            enableSelect=intent.getBooleanExtra("enable",true);
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                List<ClassStudentEntity> parcelableArrayList = bundle.getParcelableArrayList("data");
                List<ClassStudentItemEntity> selectArrayList = bundle.getParcelableArrayList("selectData");
                // The lists are cleared before copying so that a repeated initData does not
                // duplicate entries; null extras leave them empty.
                classList.clear();
                selectedStudents.clear();
                if(parcelableArrayList!=null){
                    classList.addAll(parcelableArrayList);
                }
                if(selectArrayList!=null){
                    selectedStudents.addAll(selectArrayList);
                    for (int i = 0; i < selectArrayList.size(); i++) {
                        ClassStudentItemEntity itemEntity = selectArrayList.get(i);
                        selectedMap.put(itemEntity.getClassId()+"_"+itemEntity.getPersonId(),itemEntity);
                    }
                }

            }
        }
            // Sets each student's checked flag from selectedStudents.contains, which relies on the
            // entity's equals, and gathers every student into searchResults.
            for (int i = 0; i < classList.size(); i++) {
                List<ClassStudentItemEntity> students = classList.get(i).getStudents();
                if(students!=null&&students.size()>0){
                    for (int j = 0; j < students.size(); j++) {
                        ClassStudentItemEntity entity = students.get(j);
                        if(selectedStudents.contains(entity)){
                           entity.setChecked(true);
                        }
                        else {
                            entity.setChecked(false);
                        }
                        searchResults.add(entity);
                    }
                }
            }
        // An empty list is passed instead of searchResults, so nothing shows until a search runs.
        onDataLoaded(new ArrayList(), true);
        finishRefresh();
        adapter.setState(5, false);
    }

    @Override
    protected void loadData() {
        super.loadData();
        adapter.setState(5, false);
    }

    /**
     * The message code that handleMessage turns into a searchStudents call.
     */
    private final int SEARCH_LOAD=1001;
    /**
     * The activity itself is the callback, so queued messages reach handleMessage on the thread
     * that built the activity.
     */
    Handler handler = new Handler(this);

    private void searchStudents() {
        // With an empty keyword, it shows a toast, clears the adapter and shows the no-data
        // layout.
        if(TextUtils.isEmpty(searchKeyword)){
            ToastHelper.getInstance(this).showBottomToast("请输入搜索关键字");
            adapter.clear();
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        }
        else {
            // Results are rebuilt from scratch on each search.
            searchResults.clear();
            Logger.logError("mAllStudentDatas====");
            for (int i = 0; i < classList.size(); i++) {
                List<ClassStudentItemEntity> students = classList.get(i).getStudents();
                if(students!=null&&students.size()>0){
                    for (int j = 0; j < students.size(); j++) {
                        String name = searchKeyword;
                        int length = name.length();
                        int index=0;
                        // 关键字的每个字符都出现在姓名中才算匹配
                        for (int k = 0; k < length; k++) {
                            if (students.get(j).getStudentName().contains(name.charAt(k)+"")) {
                                index++;
                            }
                        }
                        // Order and repeats are ignored: keyword "ab" matches "bat" (index 2
                        // equals length 2) but not "bit" (index 1), and "aa" matches any name
                        // containing one "a".
                        if (index == length) {
                            searchResults.add(students.get(j));
                        }
                    }
                }
            }
            onDataLoaded(searchResults, true);
            finishRefresh();
            adapter.setState(5, false);
        }
    }

    @Override
    protected void initInject() {
        mPresenter=new PEStudentPresenter();
    }


    /**
     * Returns the default display's height in pixels, which initWidget reads once into
     * screenHeight.
     */
    private int getScreenHeight() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    @Override
    protected void finishRequest() {
        // After the base class finishes a request, refresh is disabled again and the keyboard and
        // loading indicator are hidden.
        super.finishRequest();
        mRefreshLayout.setEnabled(false);
        KeyboardUtil.hideKeyboard(edit_search, this);
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onItemClicked(ClassStudentItemEntity data, int position) {
        super.onItemClicked(data, position);
        // When selection is disabled, the click still reaches the base handler but changes nothing
        // here.
        if(!enableSelect) return;
        data.setChecked(!data.isChecked());
        // Looks up the student in selectedStudents by personId and classId rather than by
        // reference, since list rows and selectData entries are separate objects.
        int pos=-1;
        for (int i = 0; i < selectedStudents.size(); i++) {
            ClassStudentItemEntity itemEntity = selectedStudents.get(i);
            if(itemEntity.getPersonId()==data.getPersonId() &&itemEntity.getClassId()==data.getClassId()){
                pos=i;
                break;
            }
        }
        // Unchecking removes an existing match and checking adds a missing one; other cases leave
        // the list alone, so no duplicates are added and selectedMap is never touched.
        if(pos!=-1){
            if(!data.isChecked()){
                selectedStudents.remove(pos);
            }
        }else if(data.isChecked()) {
            selectedStudents.add(data);
        }
        // Redraws only the clicked row.
        adapter.updateItem(position,data);
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Returning false lets the Handler's own handleMessage run as well.
        if(msg.what==SEARCH_LOAD){
            searchStudents();
        }
        return false;
    }

    @OnClick({R.id.image_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_del:
                // Clearing the text does not rerun the search; the shown results stay until the
                // next search action.
                edit_search.setText("");
                break;
        }
    }
}
