/*
 * Shows contacts passed under "copy" in the launching Intent as a letter-indexed list and returns
 * either one approver or a set of copy recipients. applyType picks the mode: 1 returns the tapped
 * row under "approver", and 2 lets rows be multi-selected so the right title action returns them
 * under "copy". Names are turned into pinyin using a city-name lexicon loaded in initView, given
 * an upper-cased section key, and sorted with ExamineComparator so the side bar can jump to a
 * letter. While the screen is resumed, a "checkCount" broadcast updates the selected-count label.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.Examine;
import com.company.lepayTeacher.ui.adapter.teacher.ExamineAdapter;
import com.company.lepayTeacher.ui.base.BasicActivity;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.teacher.ExamineComparator;
import com.company.lepayTeacher.ui.widget.teacher.SideBar;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseContactActivity extends BasicActivity {
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.groupDialog)
    TextView groupDialog;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.layoutConfirm)
    LinearLayout layoutConfirm;

    /**
     * Mode read from the Intent, with a default of 1; only the values 1 and 2 set a title and a
     * selection mode.
     */
    int applyType;
    List<Examine> examines;
    ExamineAdapter adapter;
    private CountReceiver receiver;
    private ExamineComparator comparator;
    private Examine selectedApprover;
    private List<Examine> selectedExaminers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_contact);
        ButterKnife.bind(this);
        applyType = getIntent().getIntExtra("applyType", 1);
        // initView must come before loadCopyList, because it sets up the adapter, the comparator
        // and the Pinyin lexicon that loadCopyList and showExaminers use.
        initView();
        loadCopyList();
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitleMid.setVisibility(View.VISIBLE);
        // Approver mode picks by tapping a row, so the confirm layout is hidden.
        if (applyType == 1) {
            tvTitleMid.setText(getResources().getString(R.string.please_select_approver));
            layoutConfirm.setVisibility(View.GONE);
        } else if (applyType == 2) {
            tvTitleMid.setText(getResources().getString(R.string.please_select_copy));
        }
        tvTitleRight.setText(getResources().getString(R.string.complete));
        sidebar.setTextView(groupDialog);
        examines = new ArrayList<>();
        adapter = new ExamineAdapter(this, examines);
        listview.setAdapter(adapter);
        comparator = ExamineComparator.getInstance();
        //加载汉字转拼音词库
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The adapter gives -1 when no entry falls under the touched letter, and the list
                // then stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listview.setSelection(position);
                }
            }
        });
    }

    private void loadCopyList() {
        List<Examine> copyList = (List<Examine>) getIntent().getSerializableExtra("copy");
        // Without the "copy" extra nothing is loaded and the list stays empty.
        if (copyList == null) {
            return;
        }
        for (Examine examine : copyList) {
            //获取名字拼音
            String nameSpelling = Pinyin.toPinyin(examine.getTeacherName(), "");
            // Each entry gets its spelling here, before showExaminers derives section letters from
            // it.
            examine.initData(nameSpelling);
        }
        showExaminers(copyList);
    }

    private void showExaminers(List<Examine> examines) {
        boolean isAdding = false;
        // isAdding is true only when a non-empty list is already shown. In that case the old list
        // is cleared and the adapter is handed the new one; otherwise a new adapter is built. When
        // called from loadCopyList, the field still holds the empty list from initView, so the
        // new-adapter branch runs.
        if (this.examines != null && this.examines.size() > 0) {
            this.examines.clear();
            isAdding = true;
        }

        this.examines = examines;
        if (this.examines != null && this.examines.size() > 0) {
            assignSectionLetters();
        }
        Collections.sort(this.examines, comparator);
        if (isAdding) {
            sidebar.setVisibility(View.VISIBLE);
            adapter.setExamines(this.examines);
        } else {
            sidebar.setVisibility(View.VISIBLE);
            adapter = new ExamineAdapter(this, this.examines);
            listview.setAdapter(adapter);
        }
        if (applyType == 1) {
            adapter.setSelectionMode(false);
            tvTitleRight.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            // The listener reads the examines field at click time, so it indexes the list
            // currently shown, in sorted order.
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedApprover = ChooseContactActivity.this.examines.get(position);
                    setResult(RESULT_OK, new Intent().putExtra("approver",selectedApprover));
                    finish();
                }
            });
        }else if(applyType == 2){
            adapter.setSelectionMode(true);
        }
    }

    private void assignSectionLetters() {
        for (Examine examine : examines) {
            //计算出每个老师用于列表显示的排序首字母
            String firstLetter = toSectionLetter(examine.getNameSpelling());
            examine.setLetters(firstLetter);
        }
    }

    /**
     * 把名字全拼的首字母换成大写字母，用于列表排序显示；为空时返回#
     */
    private String toSectionLetter(String pinyin) {
        String sectionLetter = "#";
        if (!TextUtils.isEmpty(pinyin)) {
            char c = pinyin.charAt(0);
            char upper = c;
            if (c >= 'a' && c <= 'z') {
                upper += 'A' - 'a';
            }
            String first = String.valueOf(upper);
            // replaceFirst swaps only the first occurrence, so "zhangsan" becomes "Zhangsan" and
            // the rest of the spelling is kept; a spelling that starts outside a-z comes back
            // unchanged.
            sectionLetter = pinyin.replaceFirst(String.valueOf(c), first);
        }

        return sectionLetter;
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
    @OnClick(R.id.tv_title_right)
    public void onConfirmClicked() {
        selectedExaminers=adapter.getSelectedExamines();
        // Only a null list from the adapter counts as no selection: the toast shows and the screen
        // stays open. Any list returned is sent back under "copy".
        if (selectedExaminers == null) {
            ToastHelper.getInstance(this).showBottomToast("请至少选择一个联系人，完成添加抄送人");
        }else{
            setResult(RESULT_OK, new Intent().putExtra("copy",(Serializable)selectedExaminers));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is registered on each resume and removed on each pause, so the count
        // label only changes while this screen is in the foreground.
        receiver = new CountReceiver();
        IntentFilter filter = new IntentFilter("checkCount");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //词库不用时
        Pinyin.init(null);
    }

    /**
     * 广播接收器，用于更新已选人数
     */
    class CountReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without "count" shows 0.
            int count = intent.getIntExtra("count", 0);
            tvCount.setText(String.format("已选择:%s", Integer.valueOf(count)));

        }
    }
}
