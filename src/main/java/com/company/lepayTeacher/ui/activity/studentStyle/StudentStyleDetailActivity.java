/*
 * Shows one student-style post in full and lets the user add or delete comments on it. initBundle
 * reads the post id, a person id and a keyboard flag from the launching Intent. initWidget builds
 * three lists (pictures in a 3-column grid, likers in a 5-column grid, comments in a vertical
 * list) and wires up the comment box. initData asks StylePresenter for the post, and the answer
 * comes back through showStyleDetail. The comment-posted and comment-deleted callbacks
 * (showStyleObject, removeStyleObject) reload the whole post and post an EventBus message tagged
 * "StudentStyle". The activity also watches its own comment box to toggle the send button and cap
 * input at 50 characters.
 */
package com.company.lepayTeacher.ui.activity.studentStyle;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.StyleContract;
import com.company.lepayTeacher.presenter.StylePresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.StyleComment;
import com.company.lepayTeacher.model.entity.StyleDetail;
import com.company.lepayTeacher.model.entity.StyleItem;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.adapter.style.StyleCommentAdapter;
import com.company.lepayTeacher.ui.adapter.style.StyleLikeAdapter;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.util.KeyboardUtil;
import com.company.lepayTeacher.util.NavigationUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class StudentStyleDetailActivity extends BaseBackActivity<StylePresenter> implements StyleContract.StyleView, TextWatcher {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_style_content)
    TextView tvStyleContent;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_like_person)
    TextView tvLikePerson;
    @BindView(R.id.layout_like)
    LinearLayout layoutLike;
    @BindView(R.id.recycler_view_like)
    RecyclerView recyclerViewLike;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;
    @BindView(R.id.recycler_view_comment)
    RecyclerView recyclerViewComment;
    @BindView(R.id.layout_info)
    LinearLayout layoutInfo;
    @BindView(R.id.layout_item)
    RelativeLayout layoutItem;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.et_comment_send)
    EditText etCommentSend;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.layout_comment_send)
    LinearLayout layoutCommentSend;
    /**
     * Holds -1 when the Intent lacks the "detailId" extra, which initBundle treats as an error;
     * every presenter call uses this id.
     */
    private int detailId;
    /**
     * Falls back to the current user's card id when the Intent gives none or an empty string.
     */
    private String personId;
    private StylePicAdapter picAdapter;
    private StyleCommentAdapter commentAdapter;
    private StyleLikeAdapter likeAdapter;
    /**
     * Comes from the Intent's "isShowKeyBoards" extra. initWidget, onStop and onRestart read it to
     * decide whether the comment box takes focus.
     */
    private boolean showKeyboard;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_student_style_detail;
    }

    /**
     * A missing detailId shows a "failed to get details" toast and calls navigateFinish; the
     * method still goes on to fill personId and return the base result.
     */
    @Override
    protected boolean initBundle(Bundle bundle) {
        showKeyboard = getIntent().getBooleanExtra("isShowKeyBoards", false);
        personId = getIntent().getStringExtra("personId");
        detailId = getIntent().getIntExtra("detailId", -1);
        if (detailId == -1) {
            ToastHelper.getInstance(this).showBottomToast("获取详情失败");
            navigateFinish(this);
        }
        if (TextUtils.isEmpty(personId)) {
            personId = UserStore.getInstance(this).getCurrentCardId();
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initInject() {
        mPresenter = new StylePresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mToolbar.setTitleText(R.string.student_style);

        picAdapter = new StylePicAdapter(this, false);
        recyclerView.setHasFixedSize(true);
        //表格布局，3列
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(picAdapter);
        //列表禁止滑动，让列表随着主页面滚动
        recyclerView.setNestedScrollingEnabled(false);


        commentAdapter = new StyleCommentAdapter(this);
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewComment.setNestedScrollingEnabled(false);
        recyclerViewComment.setAdapter(commentAdapter);
        // Send starts disabled; onTextChanged enables it once the box holds text.
        tvSend.setEnabled(false);
        // Tapping a comment asks for confirmation, then asks the presenter to delete it by post id
        // and comment id; the list itself is refreshed later, when removeStyleObject reloads the
        // post.
        commentAdapter.setOnCommentClickListener(new StyleCommentAdapter.OnCommentClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<StyleComment> comments = commentAdapter.getComments();
                // Stops a click that arrives while the adapter holds no comments, so get(position)
                // is never called on an empty list.
                if (comments.isEmpty()) {
                    return;
                }
                StyleComment comment = comments.get(position);

                AlertDialogFactory.createAlertBuilder(StudentStyleDetailActivity.this).setMessage("确认删除此条评论？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogClickListener() {
                            @Override
                            protected void onDialogClick(DialogInterface dialog, int which) {
                                mPresenter.deleteComment(detailId, comment.getCommentId());
                            }
                        }).show();
            }
        });
        likeAdapter = new StyleLikeAdapter(this);
        recyclerViewLike.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerViewLike.setAdapter(likeAdapter);
        recyclerViewLike.setNestedScrollingEnabled(false);
        // The activity itself is the watcher, so every change to the box runs onTextChanged below.
        etCommentSend.addTextChangedListener(this);

        //跳转到页面时直接弹出键盘
        if (showKeyboard) {
            etCommentSend.setFocusableInTouchMode(true);
            etCommentSend.setFocusable(true);
            etCommentSend.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtil.showKeyboard(etCommentSend, StudentStyleDetailActivity.this);
                }
            }, 500);
        } else {
            layoutCommentSend.setFocusableInTouchMode(true);
            layoutCommentSend.setFocusable(true);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The result arrives in showStyleDetail. This is re-run after each comment change, so the
        // whole page reloads rather than a single row.
        mPresenter.getStyleDetail(detailId);
    }

    @OnClick(R.id.tv_send)
    public void sendComment() {
        // Text flagged by NavigationUtil.containsIllegalChar (the toast says emoji are not
        // allowed) is refused, and the box keeps its text so the user can edit it.
        if (NavigationUtil.containsIllegalChar(etCommentSend.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("评论内容不能使用表情哦！");
            return;
        }
        KeyboardUtil.hideKeyboard(etCommentSend, this);
        // The text is read before the box is cleared. Clearing it fires onTextChanged, which
        // disables send again.
        mPresenter.addComment(detailId, etCommentSend.getText().toString());
        etCommentSend.setText("");
    }

    @Override
    public void showStyleLoading() {

    }

    @Override
    public void hideStyleLoading() {

    }

    @Override
    public void showStyleMessage(String msg) {

    }

    /**
     * Every section is shown or hidden from this one detail, so a reload after a comment change
     * resets all visibility from scratch.
     */
    @Override
    public void showStyleDetail(final StyleDetail styleDetail) {
        //头像
        Glide.with(this).asBitmap().load(styleDetail.getPortrait())
                .apply(new RequestOptions().error(R.drawable.mine_default_portrait)).into(ivHead);

        tvName.setText(styleDetail.getPublisherName());//名字
        tvTime.setText(styleDetail.getPublishTime());//时间

        tvStyleContent.setVisibility(TextUtils.isEmpty(styleDetail.getDesc()) ? View.GONE : View.VISIBLE);
        tvStyleContent.setText(styleDetail.getDesc());

        //图片列表
        if (styleDetail.getImgs() != null && styleDetail.getImgs().size() > 0) {
            if (styleDetail.getImgs().size() > 1) {//多张图片
                recyclerView.setVisibility(View.VISIBLE);
                ivPic.setVisibility(View.GONE);
                List<String> photos = new ArrayList<>();
                for (StyleDetail.ImgsBean imgsBean : styleDetail.getImgs()) {
                    photos.add(imgsBean.getUrl());
                }
                picAdapter.setPhotos(photos);
            } else {//1张图片
                Glide.with(this).load(styleDetail.getImgs().get(0).getUrl())
                        .transition(new DrawableTransitionOptions().crossFade(200)).into(ivPic);
                recyclerView.setVisibility(View.GONE);
                ivPic.setVisibility(View.VISIBLE);

            }
        } else {
            recyclerView.setVisibility(View.GONE);
            ivPic.setVisibility(View.GONE);
        }
        //点赞列表
        if (styleDetail.getThumbNames() != null && styleDetail.getThumbNames().size() > 0) {
            recyclerViewLike.setVisibility(View.VISIBLE);
            layoutLike.setVisibility(View.VISIBLE);
            // The header shows the list size; for example, 3 names give "3次点赞".
            tvLikePerson.setText(String.format("%s次点赞", styleDetail.getThumbNames().size()));
            likeAdapter.setThumbs(styleDetail.getThumbNames());
        } else {
            recyclerViewLike.setVisibility(View.GONE);
            layoutLike.setVisibility(View.GONE);
        }
        //评论列表
        if (styleDetail.getCommentList() != null && styleDetail.getCommentList().size() > 0) {
            recyclerViewComment.setVisibility(View.VISIBLE);
            layoutComment.setVisibility(View.VISIBLE);
            tvTimes.setText(String.format("%s次评论", styleDetail.getCommentList().size()));
            commentAdapter.setComments(styleDetail.getCommentList());
        } else {
            recyclerViewComment.setVisibility(View.GONE);
            layoutComment.setVisibility(View.GONE);
        }
        //评论模块
        if (styleDetail.isCanComment()) {
            viewLine.setVisibility(View.VISIBLE);
            layoutCommentSend.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.GONE);
            layoutCommentSend.setVisibility(View.GONE);
        }
        // The divider between the likes and comments sections shows only when both lists are
        // non-empty.
        if (styleDetail.getThumbNames() != null && styleDetail.getThumbNames().size() > 0
                && styleDetail.getCommentList() != null && styleDetail.getCommentList().size() > 0) {
            ivLine.setVisibility(View.VISIBLE);
        } else {
            ivLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void showStyleClasses(List<ClassName> classNames) {

    }

    @Override
    public void showStyleItems(List<StyleItem> styleItems) {

    }

    /**
     * Rather than inserting the new comment, this reloads the whole post and then broadcasts the
     * "StudentStyle" event.
     */
    @Override
    public void showStyleObject(Object obj) {
        //发布评论成功之后的回调
        initData();
        EventBus.getDefault().post(new EventBusMsg("StudentStyle", true));
    }

    /**
     * Like showStyleObject, this confirms with a toast, then reloads the post and broadcasts the
     * same event.
     */
    @Override
    public void removeStyleObject(Object obj) {
        ToastHelper.getInstance(this).showBottomToast("删除评论成功");
        //删除评论成功之后的回调
        initData();
        EventBus.getDefault().post(new EventBusMsg("StudentStyle", true));
    }

    @Override
    public void showStyleObjectAt(Object obj, int position) {

    }

    @Override
    public void removeStyleObjectAt(Object obj, int position) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * This runs on every change, including the setText calls made here and in sendComment. Send is
     * enabled only for non-empty text. Above 50 characters the text is cut to its first 50, which
     * calls this method again with length 50, where it stops.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(etCommentSend.getText().toString())) {
            tvSend.setTextColor(Color.parseColor("#4696db"));
            tvSend.setEnabled(true);
        } else {
            tvSend.setTextColor(Color.parseColor("#bdbdbd"));
            tvSend.setEnabled(false);
        }
        Editable editable = etCommentSend.getText();
        // length() counts UTF-16 chars, so the 50 limit is in chars, not code points.
        int len = editable.length();
        if (len > 50) {
            ToastHelper.getInstance(this).showBottomToast("最多输入50字");
            // setText replaces the Editable, so the old cursor position must be read first.
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, 50);
            etCommentSend.setText(newStr);
            editable = etCommentSend.getText();

            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * With the keyboard flag set, focusability moves from the box to the send layout. A visible
     * keyboard is hidden either way, before the base onStop runs.
     */
    @Override
    protected void onStop() {
        //如果显示键盘的，退出时应该释放焦点
        if (showKeyboard) {
            layoutCommentSend.setFocusableInTouchMode(true);
            layoutCommentSend.setFocusable(true);
            etCommentSend.setFocusableInTouchMode(false);
            etCommentSend.setFocusable(false);
        }
        if (KeyboardUtil.isKeyboardShowing(this)) {
            KeyboardUtil.hideKeyboard(etCommentSend, this);
        }
        super.onStop();
    }

    /**
     * This gives the box back the focusability that onStop removed; the keyboard is not shown
     * again here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (showKeyboard) {
            etCommentSend.setFocusableInTouchMode(true);
            etCommentSend.setFocusable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
