/*
 * Reads the class list and the current class from the launching intent, falling back to the first
 * class, and hands that class to three pages as their "class" argument. Each page keeps the class
 * it was created with. A later choice reaches the pages only through the EventBus post made when
 * the title is tapped, or through the public currentClass field. The chooser opens only when there
 * are at least two classes. A new choice updates the toolbar title before the event is posted.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.home.contract.HomeSectionPresenter;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.presenter.appraise.StatisticsPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.details.PECumulativeFragment;
import com.company.lepayTeacher.ui.activity.process_evaluation.details.PEHistogramFragment;
import com.company.lepayTeacher.ui.activity.process_evaluation.details.PEStatisticsFragment;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级报表：评价统计、累计排行和柱状图三页。标题点击切换班级，切换后的班级在 EventBus 上发出，各页按
 * currentClass 重新加载。
 */
public class PEDetailsActivity extends BaseBackActivity<StatisticsPresenter> implements HomeSectionPresenter {

    TabLayout tab_layout;
    ViewPager viewPager;
    public View background_mask;

    public ClassName currentClass;
    private List<ClassName> classes = new ArrayList<>();
    private final String[] titles = {"评价统计", "累计排行", "柱状图"};

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is cast unchecked to a list. If it is missing, classes stays empty and the
            // title tap never opens a chooser.
            List<ClassName> list = (List<ClassName>) intent.getSerializableExtra("classes");
            if (list != null) {
                classes.addAll(list);
            }
            currentClass = (ClassName) intent.getSerializableExtra("curClass");
        }
        // Falls back to the first class only when the intent gave no current class. If both extras
        // are missing, currentClass stays null, the title shows "班级报表" and every page receives a
        // null class.
        if (currentClass == null && classes.size() > 0) {
            currentClass = classes.get(0);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tab_layout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewPager);
        background_mask = findViewById(R.id.background_mask);
        mToolbar.setTitleText(currentClass == null ? "班级报表" : currentClass.getClassName());
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("");
        // The arrow is shown under the same rule onClickTitle uses: more than one class means
        // there is something to switch to.
        if (classes.size() > 1) {
            mToolbar.getBaseTopArrow().setVisibility(View.VISIBLE);
        }
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(newPage(new PEStatisticsFragment()));
        fragments.add(newPage(new PECumulativeFragment()));
        fragments.add(newPage(new PEHistogramFragment()));
        // The limit equals the page count, so all three pages stay alive while the user swipes and
        // none is rebuilt from its old arguments.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are indexed by position, so this array must stay in the same order as the
                // fragments added above.
                return titles[position];
            }
        });
        tab_layout.setupWithViewPager(viewPager);
    }

    private Fragment newPage(Fragment fragment) {
        Bundle arguments = new Bundle();
        // Stores the class current at creation time. Later switches do not change this Bundle.
        arguments.putSerializable("class", currentClass);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void onClickTitle() {
        super.onClickTitle();
        if (classes.size() <= 1) {
            return;
        }
        String[] names = new String[classes.size()];
        for (int i = 0; i < classes.size(); i++) {
            names[i] = classes.get(i).getClassName();
        }
        new AlertDialog.Builder(this)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Compares references, not contents. Picking the entry that is already the
                        // current object only closes the dialog.
                        if (classes.get(which) != currentClass) {
                            currentClass = classes.get(which);
                            mToolbar.setTitleText(currentClass.getClassName());
                            // Posts the ClassName object itself, so subscribers must listen for
                            // ClassName events.
                            EventBus.getDefault().post(currentClass);
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void initInject() {
        mPresenter = new StatisticsPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pe_details;
    }
}
