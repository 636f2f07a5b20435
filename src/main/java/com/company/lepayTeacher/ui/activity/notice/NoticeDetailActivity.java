/*
 * Displays one notice passed in the "notice" intent extra and lets the user open the release
 * screen to edit it. initBundle reads the extra. initData renders it with showNotice, then asks
 * the presenter for the detail of the same notice using the current card id. Editing uses request
 * code 1001. When the editor returns RESULT_OK, this screen passes RESULT_OK back and closes, so
 * the list that opened it can reload.
 */
package com.company.lepayTeacher.ui.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Notice;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.contract.NoticeReleaseContract;
import com.company.lepayTeacher.presenter.SubmitFormPresenter;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告详情
 */
public class NoticeDetailActivity extends BaseBackActivity<SubmitFormPresenter> implements NoticeReleaseContract.SubmitFormView {
    private int noticeId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_category_name)
    TextView tv_category_name;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_style_content)
    TextView tvStyleContent;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title_publisher)
    TextView tv_title_publisher;
    private StylePicAdapter picAdapter;
    Notice notice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        noticeId = getIntent().getIntExtra("detailId", -1);
        notice = (Notice) getIntent().getSerializableExtra("notice");
        // Without a notice the screen shows a toast and finishes, yet still returns the base
        // result. showNotice also finishes when the notice is null.
        if (notice == null) {
            ToastHelper.getInstance(this).showBottomToast("获取详情失败");
            navigateFinish(NoticeDetailActivity.this);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initInject() {
        mPresenter = new SubmitFormPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_notice_native_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("公告");
        // The edit button is shown by default; showNotice hides it when the notice may not be
        // edited.
        mToolbar.setRightShowType(1);
        mToolbar.setNormalRightText("编辑");
        picAdapter = new StylePicAdapter(this, false);
        recyclerView.setHasFixedSize(true);
        // Three pictures per grid row. Nested scrolling is off so the grid moves with the page
        // rather than scrolling on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(picAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        Intent intent = new Intent(this, NoticeReleaseActivity.class);
        intent.putExtra("notice", notice);
        intent.putExtra("title", getString(R.string.public_announcement));
        // Request code 1001 is matched in onActivityResult.
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void initData() {
        super.initData();
        showNotice(notice);
        Log.e("noticeDetails","noticeDetails===="+UserStore.getInstance(this).getCurrentCardId()+"===="+notice.getNoticeId());
        // The card id and notice id are sent as strings, and the callback adds nothing to
        // ErrorCallback.
        mPresenter.requestDetail(UserStore.getInstance(this).getCurrentCardId()+"", notice.getNoticeId()+"", new ErrorCallback<Result<Object>>(this) {
        });
    }

    public void showNotice(Notice notice) {
        if (this.notice == null) {
            finish();
            return;
        }
        tvName.setText(notice.getTitle());
        if(TextUtils.isEmpty(notice.getPublisherName())){
            tv_title_publisher.setText("");
        }else {
            tv_title_publisher.setText("发布人：" + notice.getPublisherName());
        }
        // Only editable notices keep the edit button set up in initWidget. For the rest, the right
        // button switches to type 2 with no text.
        if (this.notice.getCanEdit()) {
            mToolbar.setRightShowType(1);
            mToolbar.setNormalRightText("编辑");
        } else {
            mToolbar.setRightShowType(2);
            mToolbar.setNormalRightText("");
        }

        // A null category name leaves the label's visibility as the layout sets it; an empty one
        // hides the label.
        if(notice.getCategoryName()!=null){
            if(notice.getCategoryName().isEmpty()){
                tv_category_name.setVisibility(View.GONE);
            }else {
                tv_category_name.setVisibility(View.VISIBLE);
                tv_category_name.setText(notice.getCategoryName());
            }

        }


        // A time that parses as a number is treated as seconds, for example "1600" becomes
        // 1,600,000 ms before formatting. Any other text is shown as it is, and so is a parsed
        // value of -1.
        long timeStr = -1;
        try {
            timeStr = Long.parseLong(notice.getTime());

        } catch (Exception e) {

        }
        if (timeStr != -1) {
            tvTime.setText(DateUtils2.formatDateMinuteChinese(timeStr * 1000));
        } else {
            tvTime.setText(""+notice.getTime());
        }
        tvStyleContent.setVisibility(TextUtils.isEmpty(notice.getContent()) ? View.GONE : View.VISIBLE);
        tvStyleContent.setText(TextUtils.isEmpty(notice.getContent()) ? "" : notice.getContent());
        // Two or more pictures go into the grid, exactly one is loaded with Glide into the single
        // image view, and none hides both.
        if (notice.getPics() != null && notice.getPics().size() > 0) {
            if (notice.getPics().size() > 1) {
                recyclerView.setVisibility(View.VISIBLE);
                ivPic.setVisibility(View.GONE);
                // The pictures are copied into a new list before it is handed to the adapter.
                List<String> picList = new ArrayList<>();
                for (String pic : notice.getPics()
                ) {
                    picList.add(pic);
                }
                picAdapter.setPhotos(picList);
            } else {
                Glide.with(NoticeDetailActivity.this)
                        .load(notice.getPics().get(0))
                        .into(ivPic);
                recyclerView.setVisibility(View.GONE);
                ivPic.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            ivPic.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Passes the editor's success back to NoticeActivity, which reloads on RESULT_OK for
            // request 1001.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onReleaseSuccess() {

    }

    @Override
    public void onReleaseFail() {

    }
}
