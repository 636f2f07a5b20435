/*
 * Hosts three tab fragments in one container and switches between them by showing and hiding
 * rather than replacing, so each keeps its state while another tab is on screen. onCreate builds
 * the fragments or recovers them, and the radio group's listener maps each checked tab to an index
 * for showFragment. The contacts tab is the exception: it opens another activity. currentTabId
 * records the last tab that showed a page, and the bar falls back to it.
 */
package com.company.lepayTeacher.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.contact.ContactActivity;
import com.company.lepayTeacher.ui.base.StatusBarActivity;
import com.company.lepayTeacher.ui.fragment.teacher.MineFragment;
import com.company.lepayTeacher.ui.fragment.teacher.NewHomePageFragment;
import com.company.lepayTeacher.ui.fragment.teacher.StudentStyleNewFragment;

/**
 * Main screen: the bottom tab bar switches between the home, the student style feed and the Mine
 * page; the contacts tab opens the contacts screen.
 */
public class MainActivity extends StatusBarActivity implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup rgTab;
    private Fragment[] fragments;
    /**
     * Starts on home and is not saved, so after recreation the bar and the container start on home
     * again.
     */
    private int currentTabId = R.id.rb_home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragments = new Fragment[]{new NewHomePageFragment(), new StudentStyleNewFragment(), new MineFragment()};
        for (int i = 0; i < fragments.length; i++) {
            // After recreation the fragment manager has already restored the fragments under their
            // tags. Reusing them keeps showFragment from adding a second copy of each.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        rgTab = findViewById(R.id.rg_tab);
        // The tab is checked before the listener is attached, so this does not trigger
        // onCheckedChanged; the first page is shown explicitly below.
        rgTab.check(currentTabId);
        rgTab.setOnCheckedChangeListener(this);
        showFragment(0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_home:
                currentTabId = checkedId;
                showFragment(0);
                break;
            case R.id.rb_style:
                currentTabId = checkedId;
                showFragment(1);
                break;
            case R.id.rb_mine:
                currentTabId = checkedId;
                showFragment(2);
                break;
            // Checking the previous id again fires this listener with that id, which re-shows the
            // page already on screen before the contacts screen opens.
            case R.id.rb_contact:
                // The contacts screen is a screen of its own; the tab bar keeps the page it showed.
                group.check(currentTabId);
                launchActivity(ContactActivity.class.getName(), new Intent());
                break;
        }
    }

    /**
     * Adds the chosen fragment on first use under the tag "tab" + index, shows it and hides every
     * other added fragment, all in one transaction. Example: the first switch to index 1 adds
     * tab1, shows it and hides tab0; index 2 is left alone because it was never added.
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                if (!fragments[i].isAdded()) {
                    transaction.add(R.id.container, fragments[i], "tab" + i);
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // The commit runs synchronously, so isAdded is already true on the next call. State loss
        // is allowed so that a switch after the activity state is saved does not throw.
        transaction.commitNowAllowingStateLoss();
    }
}
