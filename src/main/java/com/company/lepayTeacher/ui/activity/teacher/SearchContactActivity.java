/*
 * Searches the server for parents by keyword and lists each result as its own section, so the
 * teacher can start a chat with a parent or phone them. The keyboard's search action reads the
 * trimmed keyword and calls searchParents. The response replaces the sections in
 * SectionExpandableHelper and toggles the no-result text. Row clicks arrive through onChildClickAt
 * with a position that chooses chat or call. A chat saves the contact to ContactCache, refreshes
 * the RongIM user cache and opens a private chat, while a call goes through the CALL_PHONE runtime
 * permission and resumes in onRequestPermissionsResult using selectedParent.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.adapter.ContactTeacherAdapter;
import com.company.lepayTeacher.base.section.SectionCallback;
import com.company.lepayTeacher.base.section.Section;
import com.company.lepayTeacher.base.section.SectionExpandableHelper;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.cache.ContactCache;
import com.company.lepayTeacher.model.entity.ContactBaseInfo;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.ParentsBean;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.base.BasicActivity;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DividerItemDecoration;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class SearchContactActivity extends BasicActivity implements SectionCallback {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
        @BindView(R.id.edit_search)
        EditText edit_search;
    @BindView(R.id.text_no)
    TextView textNo;
    @BindView(R.id.listview)
    RecyclerView listview;
    SectionExpandableHelper adapter;


    /**
     * Holds the last submitted, trimmed search text; requestSearch sends it and the no-result
     * message repeats it.
     */
    private String keyword = "";
    /**
     * Overwritten in onCreate from the "type" extra that start() passes, with 1 used when the
     * extra is absent.
     */
    private int searchType = 2;
    /**
     * Saved on each row click so onRequestPermissionsResult can dial the same parent's number
     * after the permission prompt returns.
     */
    private ParentsBean selectedParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contact);
        ButterKnife.bind(this);

        // Created here, before any row can be clicked, so startChat always finds it ready.
        contactStore = new ContactCache(this);
        searchType = getIntent().getIntExtra("type", 1);
        listview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listview.addItemDecoration(new DividerItemDecoration(this, 0, 2, getResources().getColor(R.color.list_divide_line)));
        listview.setLayoutManager(new LinearLayoutManager(this));
        // The helper owns the section data list, and ContactTeacherAdapter is built on that same
        // list and then handed back to the helper.
        adapter = new SectionExpandableHelper(this, listview, this, 1);
        ContactTeacherAdapter sectionAdapter = new ContactTeacherAdapter(this, adapter.getDataList(), this, adapter);
        adapter.setAdapter(sectionAdapter);
        ivBack.setVisibility(View.VISIBLE);
        tvTitleLeft.setVisibility(View.VISIBLE);
        tvTitleMid.setVisibility(View.VISIBLE);
        tvTitleLeft.setTextSize(16);
        tvTitleLeft.setText("");
        tvTitleMid.setText("");
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed here; any other action returns false so it
                // gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) edit_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);//收起键盘
                    imm.hideSoftInputFromWindow(SearchContactActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    keyword = edit_search.getText().toString().trim();
                    // Empty or whitespace-only input shows a toast and sends no request.
                    if (TextUtils.isEmpty(keyword)) {
                        ToastHelper.getInstance(SearchContactActivity.this).showBottomToast("");
                        return true;
                    }
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void doSearch() {
        requestSearch();
    }

    private void requestSearch() {
        Call<Result<List<ParentsBean>>> call = RetrofitClients.authService.searchParents(keyword);
        // The progress indicator is paired with this call and is dismissed in onUnhandled.
        showProgress(getResources().getString(R.string.logining), call);

        call.enqueue(new ErrorCallback<Result<List<ParentsBean>>>(this) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers response, Result<List<ParentsBean>> result) {
                // The helper is cleared only when the response has a detail list. A null detail
                // leaves the earlier sections on screen.
                List<ParentsBean> temp = new ArrayList<>();
                if (result.getDetail() != null) {
                    if (result.getDetail().size() > 0)
                        temp.addAll(result.getDetail());
                    adapter.clear();
                    for (int i = 0; i < temp.size(); i++) {
                        ArrayList<Object> stubDataList = new ArrayList<>();
                        stubDataList.add(temp.get(i));
                        // Each parent becomes its own section keyed "<chatId>_<name>", with the
                        // parent as both the section data and its single child. For example,
                        // chatId "42" and name "Amy" give the key "42_Amy".
                        adapter.addSection(new Section(temp.get(i).getChatId() + "_" + temp.get(i).getName(), temp.get(i)), stubDataList);
                    }
                    adapter.notifyDataChanged();
                }
                // temp is empty both when detail is null and when it is an empty list, and either
                // case shows the no-result text.
                if (temp.size() > 0) {
                    textNo.setVisibility(View.GONE);
                } else {
                    textNo.setVisibility(View.VISIBLE);
                    textNo.setText("" + keyword + "”，是不是输错字了？");
                }
                return false;
            }

            @Override
            public boolean handleTokenExpired(int httpCode, Headers headers, Result.Error error) {
                return super.handleTokenExpired(httpCode, headers, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                dismissProgress();
            }
        });
    }


    @OnClick({R.id.back_content, R.id.image_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_content:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//收起键盘
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.image_del:
                edit_search.setText("");
                break;
        }
    }


    /**
     * Launch helper; searchType travels as the "type" extra that onCreate reads.
     */
    public static void start(Context context, int searchType) {
        Intent intent = new Intent();
        intent.putExtra("type", searchType);
        intent.setClass(context, SearchContactActivity.class);
        context.startActivity(intent);
    }

    ContactCache contactStore;

    @Override
    public void onChildClick(Object data) {

    }

    @Override
    public void onChildClickAt(Object data, int position) {
        // Position 1 opens a chat, posts "main_contact_finish" on EventBus and closes this screen.
        // Position 2 calls the parent only if a mobile number is on file, and other positions do
        // nothing. Data that is not a ParentsBean only shows the not-registered toast.
        if (data instanceof ParentsBean) {
            selectedParent = (ParentsBean) data;
            if (position == 1) {
                startChat(selectedParent);
                EventBus.getDefault().post(new EventBusMsg("main_contact_finish"));
                finish();
            } else if (position == 2) {
                if (!TextUtils.isEmpty(selectedParent.getMobile()))
                    callPhone(selectedParent.getMobile());
                else
                    ToastHelper.getInstance(this).showBottomToast(getString(R.string.no_register));
            }
        } else {
            ToastHelper.getInstance(this).showBottomToast(getString(R.string.no_register));
        }
    }

    private void startChat(ParentsBean selectedPerson) {
        String default_portrait = "http://portrait-cdn.example/default_portrait.png";
        // Returns early when ClickThrottle.isRepeatWithin(200) reports a repeat click, so a double
        // tap does not open two chats.
        if (ClickThrottle.isRepeatWithin(200)) {
            return;
        }
        if (!TextUtils.isEmpty(selectedPerson.getChatId())) {
            try {
                // Any stored entry for this chatId is deleted before the insert, so the cache
                // keeps one current record. The name falls back to the chatId and the portrait to
                // a default image when either is empty.
                if (contactStore != null && contactStore.findByKey(selectedPerson.getChatId()) != null)
                    contactStore.deleteByKey(selectedPerson.getChatId());
                contactStore.insert(new ContactBaseInfo(selectedPerson.getChatId(), TextUtils.isEmpty(selectedPerson.getName()) ? selectedPerson.getChatId() : selectedPerson.getName(),
                        TextUtils.isEmpty(selectedPerson.getPortrait()) ? default_portrait : selectedPerson.getPortrait(), selectedPerson.getSelfChatName()));
                // Posted as sticky so a ConversationActivity subscriber that registers later still
                // receives it.
                EventBus.getDefault().postSticky(new EventBusMsg("ConversationActivity", true));
            } catch (Exception e) {
                // A failure writing the cache is only printed, and the chat still opens below.
                e.printStackTrace();
            }
            // Uses the same name and portrait fallbacks as the local cache, so the RongIM user
            // info matches what was stored.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(selectedPerson.getChatId(), TextUtils.isEmpty(selectedPerson.getName()) ? selectedPerson.getChatId() : selectedPerson.getName(), Uri.parse(TextUtils.isEmpty(selectedPerson.getPortrait()) ? default_portrait : selectedPerson.getPortrait())));
            RongIM.getInstance().startPrivateChat(this, selectedPerson.getChatId(), TextUtils.isEmpty(selectedPerson.getName()) ? selectedPerson.getChatId() : selectedPerson.getName());
        } else ToastHelper.getInstance(this).showBottomToast(getString(R.string.no_register));

    }

    private void callPhone(String phoneNumber) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, a missing permission is requested with code 100 and the dial
            // then happens in onRequestPermissionsResult. Older versions dial directly.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
            } else {
                dialNumber(phoneNumber);
            }
        } else dialNumber(phoneNumber);
    }

    private void dialNumber(String phoneNumber) {
        Intent dialIntent = new Intent();
        // ACTION_CALL places the call at once instead of opening the dialer, which is why
        // CALL_PHONE is needed.
        dialIntent.setAction(Intent.ACTION_CALL);
        dialIntent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(dialIntent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // Code 100 matches the request made in callPhone, and an empty grantResults array
                // is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialNumber(selectedParent.getMobile());
                } else {
                    Toast.makeText(this, "请您开启打电话的权限，才能使用拨号功能哦！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onSectionClick(Section section) {

    }
}
