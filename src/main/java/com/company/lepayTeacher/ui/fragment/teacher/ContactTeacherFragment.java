/*
 * Shows the teacher's contact list and lets the user chat with or phone a contact. onCreateView
 * binds the views, sets up TinyPinyin, the section list helper and pull-to-refresh, then calls
 * loadContacts. Its success callback converts names and marks to pinyin, sorts the contacts and
 * rebuilds one section per contact. Taps reach onChildClickAt, which either opens a RongIM private
 * chat after refreshing the ContactCache entry, or dials the contact once CALL_PHONE is granted.
 * EventBus links it to other screens: a change from EditContactActivity triggers a reload, and
 * each successful load posts a ContactFragment message.
 */
package com.company.lepayTeacher.ui.fragment.teacher;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.adapter.ContactTeacherAdapter;
import com.company.lepayTeacher.base.section.Section;
import com.company.lepayTeacher.base.section.SectionCallback;
import com.company.lepayTeacher.base.section.SectionExpandableHelper;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.cache.ContactCache;
import com.company.lepayTeacher.model.entity.ContactBaseInfo;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.ParentsBean;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.teacher.PinyinComparator;
import com.company.lepayTeacher.util.DividerItemDecoration;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactTeacherFragment extends Fragment implements View.OnClickListener, SectionCallback {

    @BindView(R.id.srl)
    SwipeRefreshLayout mRefreshLauout;
    @BindView(R.id.listview)
    RecyclerView mRecyclerView;
    @BindView(R.id.error_layout)
    protected EmptyLayout mErrorLayout;
    /**
     * Held so onDestroyView can release the views bound in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Owns the section list that ContactTeacherAdapter renders; showContacts refills it and
     * updateErrorState reads its size.
     */
    SectionExpandableHelper contactAdapter;
    /**
     * Contacts currently shown; each successful load points this at the list from the response.
     */
    private List<ParentsBean> contacts;
    private PinyinComparator pinyinComparator;
    /**
     * Last contact tapped, kept so onRequestPermissionsResult can dial its number after the
     * permission dialog returns.
     */
    private ParentsBean selectedParent;
    private ContactCache contactInfoStore = null;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_teacher, container, false);
        unbinder = ButterKnife.bind(this, view);
        contactInfoStore = new ContactCache(getActivity());
        // initView must run before loadContacts, because it configures Pinyin and creates
        // contactAdapter, and the load callbacks use both.
        initView();
        initData();
        loadContacts();
        // Paired with unregister in onDestroyView, so events are handled only while the view
        // exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg event) {
        // Reloads only for a change message from EditContactActivity, and not while the fragment
        // is hidden; a hidden fragment keeps its old list until a later load.
        if (event.isChange() && event.getMsg().equals("EditContactActivity")) {
            if (!ContactTeacherFragment.this.isHidden()) {
                loadContacts();
            }
        }
    }

    /**
     * 加载联系人
     */
    private void loadContacts() {
        // The result arrives asynchronously in this callback, so the list and the error layout
        // change only after loadContacts has returned.
        RetrofitClients.authService.getContacts(1).enqueue(new ErrorCallback<Result<List<ParentsBean>>>(getActivity()) {

            @Override
            public boolean onResultSuccess(int code, Headers raw, Result<List<ParentsBean>> result) {
                List<ParentsBean> contactList = new ArrayList<>();
                // Posted before the detail is checked, so listeners hear of every successful
                // response, including an empty one.
                EventBus.getDefault().post(new EventBusMsg("ContactFragment", true));
                // A null detail leaves the list and the error layout as they were.
                if (result.getDetail() != null) {
                    List<ParentsBean> parents = result.getDetail();
                    if (parents.size() > 0) {
                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    } else {
                        mErrorLayout.setErrorMessage(R.string.no_friends);
                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                    }
                    // Each name and mark is converted to pinyin with no separator between
                    // characters and stored on the bean, before showContacts sorts the list.
                    for (ParentsBean pb : parents) {
                        String capitalName = Pinyin.toPinyin(pb.getName(), "");
                        String capitalMark = Pinyin.toPinyin(pb.getMark(), "");
                        pb.initData(capitalName, capitalMark);
                    }
                    showContacts(parents);
                    contactList.addAll(parents);
                }
                return false;
            }


            @Override
            public boolean handleGeneralError(int code, Headers raw, Result.Error error) {
                return super.handleGeneralError(code, raw, error);
            }

            @Override
            public boolean onRequestFailed(Throwable error, Result.Error errorMsg) {
                // On failure or cancel the previous list stays; updateErrorState shows the no-data
                // layout only when that list is empty.
                updateErrorState();
                return super.onRequestFailed(error, errorMsg);
            }

            @Override
            public boolean onCancelled() {
                updateErrorState();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                updateErrorState();
                if (mRefreshLauout.isRefreshing()) {
                    mRefreshLauout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Sorts parentList with PinyinComparator and adds one section per contact to the helper, each
     * holding that contact as its only child; the key is chatId, '_' and name, so chatId u7 with
     * name Wang gives u7_Wang.
     */
    private void showContacts(List<ParentsBean> parentList) {
        boolean hadContacts = false;
        if (contacts != null && contacts.size() > 0) {
            // Empties the previous list object in place before the field is pointed at the new
            // list.
            contacts.clear();
            hadContacts = true;
        }
        contacts = parentList;
        if (contacts != null && contacts.size() > 0) {
            updateLetters();
        }
        Collections.sort(contacts, pinyinComparator);

        // Clearing first means the helper never keeps sections from an earlier load.
        contactAdapter.clear();

        if (hadContacts) {
            for (int i = 0; i < contacts.size(); i++) {
                ArrayList<Object> items = new ArrayList<>();
                items.add(contacts.get(i));
                contactAdapter.addSection(new Section(contacts.get(i).getChatId() + "_" + contacts.get(i).getName(), contacts.get(i)),
                        items);
            }
            contactAdapter.notifyDataChanged();
        } else {
            for (int i = 0; i < contacts.size(); i++) {
                ArrayList<Object> items = new ArrayList<>();
                items.add(contacts.get(i));
                contactAdapter.addSection(new Section(contacts.get(i).getChatId() + "_" + contacts.get(i).getName(), contacts.get(i)),
                        items);
            }
            contactAdapter.notifyDataChanged();
        }
    }

    private void initData() {
        // Starts with an empty list and the shared PinyinComparator that showContacts sorts with.
        contacts = new ArrayList<>();
        pinyinComparator = PinyinComparator.getInstance();
    }

    private void initView() {
        //init pinyin module
        CnCityDict dictionary = CnCityDict.getInstance(getActivity());
        // TinyPinyin is set up with its city-name lexicon here, before any toPinyin call;
        // onDestroy resets it with Pinyin.init(null).
        Pinyin.init(Pinyin.newConfig().with(dictionary));
        // Loading state stays until a load callback replaces it.
        mErrorLayout.setVisibility(View.VISIBLE);
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // A tap on the error layout retries through onClick.
        mErrorLayout.setOnLayoutClickListener(this);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                getActivity(), 0, 2, getResources().getColor(R.color.list_divide_line)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        contactAdapter = new SectionExpandableHelper(getActivity(), mRecyclerView, this, 1);

        // The adapter is built on the helper's own data list, so the sections added to the helper
        // are what it displays.
        ContactTeacherAdapter adapter = new ContactTeacherAdapter(getActivity(), contactAdapter.getDataList(),
                ContactTeacherFragment.this, contactAdapter);
        contactAdapter.setAdapter(adapter);

        mRefreshLauout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the same load; the spinner is stopped in updateErrorState
                // or onUnhandled.
                loadContacts();
            }
        });
        mRefreshLauout.setColorSchemeResources(R.color.red_light, R.color.green_light, R.color.blue_light, R.color.orange_light);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_layout:
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                loadContacts();
                break;
        }
    }

    private void updateErrorState() {
        // An empty section list shows the no-data layout; a null list falls through and hides the
        // layout.
        if (contactAdapter.getDataList() != null && contactAdapter.getDataList().size() <= 0) {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        if (mRefreshLauout.isRefreshing()) {
            mRefreshLauout.setRefreshing(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets each contact's letters from its name spelling with the first character upper-cased, or
     * '#' when the spelling is empty.
     */
    private void updateLetters() {
        for (ParentsBean source : contacts) {
            String pinyin = toUpperFirstLetter(source.getNameSpelling());
            source.setLetters(pinyin);
        }
    }

    /**
     * 首字母转为大写，空字符串返回 "#"
     */
    private String toUpperFirstLetter(String str) {
        String pinyin = "#";
        if (!TextUtils.isEmpty(str)) {
            char c = str.charAt(0);
            // Codes 97 to 122 are ASCII a to z, and subtracting 32 gives the capital, so 'wang'
            // becomes 'Wang' while 'Wang' and '1abc' stay as they are.
            if (c >= 97 && c <= 122) {
                c -= 32;
            }

            try {
                // replaceFirst reads its first argument as a regular expression; a leading '('
                // fails to compile, the exception is swallowed and the result stays '#'.
                pinyin = str.replaceFirst(String.valueOf(str.charAt(0)), String.valueOf(c));
            } catch (Exception e) {

            }
        }
        return pinyin;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Pinyin.init(null);
    }

    @Override
    public void onSectionClick(Section section) {

    }

    @Override
    public void onChildClick(Object item) {

    }

    @Override
    public void onChildClickAt(Object item, int position) {
        // Ignores the tap when ClickThrottle reports a repeat within 200.
        if (ClickThrottle.isRepeatWithin(200)) {
            return;
        }
        if (item instanceof ParentsBean) {
            selectedParent = (ParentsBean) item;
            // Position 1 starts a chat and finishes the host activity, position 2 dials the mobile
            // number, and any other position only records selectedParent.
            if (position == 1) {
                startChat(selectedParent);
                getActivity().finish();
            } else if (position == 2) {
                if (!TextUtils.isEmpty(selectedParent.getMobile())) {
                    checkCallPermissionAndDial(selectedParent.getMobile());
                } else {
                    ToastHelper.getInstance(getActivity()).showBottomToast(getString(R.string.no_register));
                }
            }

        } else {
            ToastHelper.getInstance(getActivity()).showBottomToast(getString(R.string.no_register));
        }
    }

    /**
     * Without a chat ID the user only sees the not-registered toast. Otherwise any cached
     * ContactBaseInfo for that ID is deleted and a fresh one inserted, using the chat ID for an
     * empty name and a default portrait for an empty one, and a sticky message is posted for
     * ConversationActivity to pick up later. A failure there is only printed; the RongIM user
     * cache is still refreshed with the same fallbacks, and the private chat opens.
     */
    private void startChat(ParentsBean chatUser) {
        String DEFAULT_PROTRAIT = "http://portrait-cdn.example/default_portrait.png";
        if (!TextUtils.isEmpty(chatUser.getChatId())) {
            try {
                if (contactInfoStore != null) {
                    ContactBaseInfo exist = contactInfoStore.findByKey(chatUser.getChatId());
                    if (exist != null) {
                        contactInfoStore.deleteByKey(chatUser.getChatId());
                    }
                }
                contactInfoStore.insert(new ContactBaseInfo(chatUser.getChatId(),
                        TextUtils.isEmpty(chatUser.getName()) ? chatUser.getChatId() : chatUser.getName(),
                        TextUtils.isEmpty(chatUser.getPortrait()) ? DEFAULT_PROTRAIT : chatUser.getPortrait(), chatUser.getSelfChatName()));
                EventBus.getDefault().postSticky(new EventBusMsg("ConversationActivity", true));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            UserInfo userInfo = new UserInfo(chatUser.getChatId(),
                    TextUtils.isEmpty(chatUser.getName()) ? chatUser.getChatId() : chatUser.getName(),
                    Uri.parse(TextUtils.isEmpty(chatUser.getPortrait()) ? DEFAULT_PROTRAIT : chatUser.getPortrait()));

            RongIM.getInstance().refreshUserInfoCache(userInfo);
            RongIM.getInstance().startPrivateChat(getActivity(), chatUser.getChatId(),
                    TextUtils.isEmpty(chatUser.getName()) ? chatUser.getChatId() : chatUser.getName());
        } else {
            ToastHelper.getInstance(getActivity()).showBottomToast(getString(R.string.no_register));
        }
    }

    /**
     * 1.启动拨号界面
     * 2.检查拨号权限
     */
    private void checkCallPermissionAndDial(final String phoneNumber) {
        // Runtime permissions start at API 23; on older versions CALL_PHONE is granted at install,
        // so the call is placed at once.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查是否已经授权，有权限，直接调用打电话界面
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                //弹出权限申请对话框
                requestPermissions(new String[]{Manifest.permission.
                        CALL_PHONE}, 100);
            } else {
                dialPhone(phoneNumber);
            }
        } else {
            dialPhone(phoneNumber);
        }
    }

    private void dialPhone(String phoneNumber) {
        Intent intent = new Intent();
        // ACTION_CALL places the call directly instead of opening the dialer, which is why
        // CALL_PHONE is checked first.
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        switch (requestCode) {
            // Matches the request code passed to requestPermissions in checkCallPermissionAndDial.
            case 100: {
                //判断用户权限判断，刚刚有没有允许
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Dials the number of the contact tapped before the dialog appeared.
                    dialPhone(selectedParent.getMobile());
                } else {
                    // On denial the user is asked to enable the call permission in order to dial.
                    Toast.makeText(getActivity(), "请您开启打电话的权限，才能使用拨号功能哦！", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
