/*
 * Shows an article web page followed by its like and view counts and a paged comment list, with a
 * bottom bar for writing comments, sharing and jumping to the comments. The intent supplies the
 * page url, the notice id used for the detail, comment and article-like requests, an optional
 * title and a Notice used for sharing. initWidget wires the listeners, initData asks the presenter
 * for the article detail, requestData pages the comments, and the presenter reports back through
 * showWebDetail, showComment and showCommentEmpty. Likes on the article, a comment or a reply are
 * applied on screen at once by updateLikeCount and sent to the presenter only after a short delay
 * through messageHandler, so a quick repeat tap on the same item cancels its earlier pending
 * request.
 */
package com.company.lepayTeacher.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.adapter.CommentRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerNestViewActivity;
import com.company.lepayTeacher.model.entity.Comment;
import com.company.lepayTeacher.model.entity.CommonWebIndexDetail;
import com.company.lepayTeacher.model.entity.Notice;
import com.company.lepayTeacher.model.entity.ReplyComment;
import com.company.lepayTeacher.contract.CommentContract;
import com.company.lepayTeacher.presenter.CommentPresenter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.CommentLayout;
import com.company.lepayTeacher.ui.widget.ScrollviewNestedRecyclerview;
import com.company.lepayTeacher.ui.widget.ShareDialog;
import com.company.lepayTeacher.ui.widget.praise.PraiseView;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

/**
 * <p function="网页资讯详情">
 */
public class WebViewWithCommentActivity extends BaseRecyclerNestViewActivity<CommentPresenter, Comment> implements
        CommentContract.CommentView {

    @BindView(R.id.webview)
    WebView webView;
    /**
     * Page the activity opened with; onPageStarted compares each loading url to it to decide
     * whether the article info and comments are shown.
     */
    private String url = "";
    @BindView(R.id.bottom_comment_layout)
    LinearLayout mBottomCommentLayout;
    /**
     * Id sent with the detail, comment list, new comment and article-like requests.
     */
    String noticeId = "";

    @BindView(R.id.base_nest_refreshLayout)
    ScrollviewNestedRecyclerview nestedScrollView;

    protected CommentLayout commentLayout;

    @BindView(R.id.artical_info_area)
    RelativeLayout artical_info_area;

    @BindView(R.id.artical_comment_area)
    TextView artical_comment_area;


    @BindView(R.id.artical_fabulous)
    LinearLayout artical_fabulous;


    @BindView(R.id.artical_fabulous_number)
    TextView artical_fabulous_number;

    @BindView(R.id.artical_view_number)
    TextView artical_view_number;

    @BindView(R.id.artical_fabulous_flag)
    PraiseView artical_fabulous_flag;


    /**
     * Set by showWebDetail and null until then; the article like listener and updateLikeCount do
     * nothing while it is null.
     */
    private CommonWebIndexDetail articleDetail;
    private String title;
    Notice notice;

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Extras come from the launching intent, not from the bundle argument, which is only
        // passed on to the base class.
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        noticeId = intent.getStringExtra("noticeId");
        notice = (Notice) intent.getSerializableExtra("notice");
        title = intent.getStringExtra("title");

        return super.initBundle(bundle);
    }


    @Override
    protected void initWidget() {
        showDivider = true;
        super.initWidget();

        initWebView();
        // Comments are requested ten per page.
        pageSize = 10;
        if (TextUtils.isEmpty(title)) {
            mToolbar.setTitleText(R.string.education_information);

        } else {
            mToolbar.setTitleText(title);

        }
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");

        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // The list sits inside the outer scroll view, so its own nested scrolling is off and its
        // size may change as rows load; the outer view does all the scrolling.
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        commentLayout = CommentLayout.delegation(this, mBottomCommentLayout);

        commentLayout.setCommentHint("期待聆听您和孩子的心声");

        commentLayout.setFavListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //滚动到评论区
                if (ClickThrottle.isRepeatWithin(200)) {
                    return;
                }
                // Jumps the outer view to just past the rendered page and the info area, where the
                // comment list begins: a page 2000 units tall at scale 1.5 with a 120 px info area
                // gives a scroll of 3120.
                nestedScrollView.setScrollY((int) (webView.getContentHeight() * webView.getScale() + artical_info_area.getHeight()));

            }
        });
        commentLayout.setShareListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isRepeatWithin(200)) {
                    return;
                }
                // The share dialog takes its title from the Notice extra and links to the page
                // url.
                ShareDialog shareDialog = new ShareDialog(WebViewWithCommentActivity.this, notice.getTitle(), url);
                shareDialog.show();

            }
        });

        commentLayout.setCommitComment(new CommentLayout.CommitCommentCallBack() {
            @Override
            public void commit(String content) {
                // A tap within 200 ms of a previous throttled click is ignored.
                if (ClickThrottle.isRepeatWithin(200)) {
                    return;
                }


                // Empty input only shows a toast; anything else goes to the presenter with the
                // notice id.
                if (TextUtils.isEmpty(content)) {
                    ToastHelper.getInstance(WebViewWithCommentActivity.this).showBottomToast("评论内容不能为空");
                } else {
                    //上传评论内容
                    mPresenter.submitComment(WebViewWithCommentActivity.this, noticeId, content);
                }


            }
        });


        // Both handlers follow the same steps: cancel this item's still-queued request, compute
        // the new count from the stored count and like flag, apply it on screen, then queue the
        // submit 500 ms later.
        CommentRecyclerAdapter.OnLikeClickListener listener = new CommentRecyclerAdapter.OnLikeClickListener() {
            @Override
            public void onCommentLikeClick(Comment comment, boolean isChecked) {
                // removeMessages matches msg.obj by identity, so only the request queued with the
                // pending Comment object is cancelled; a tap on a different comment leaves the
                // earlier one queued.
                if (pendingComment != null && pendingComment.getCommentId() == comment.getCommentId()) {
                    messageHandler.removeMessages(10001, pendingComment);
                }
                //评论
                int likeNums = 0;
                try {
                    // A count that does not parse as an integer is treated as 0.
                    likeNums = Integer.parseInt(comment.getCommentLikesNum());
                } catch (NumberFormatException e) {

                }
                // The flag still holds the state before this tap: liked means the tap removes a
                // like, so 5 becomes 4; not liked means 5 becomes 6.
                if (comment.isHasFabulousComment()) {
                    likeNums = likeNums - 1;
                } else {
                    likeNums = likeNums + 1;
                }

                // The shown count never goes below 0.
                likeNums = likeNums < 0 ? 0 : likeNums;
                // updateLikeCount also flips the item's like flag, so the delayed message later
                // reads the new state.
                updateLikeCount(formatLikeCount(likeNums), comment, null);


                // The Comment is both msg.obj, used to cancel the message, and a parcelable in the
                // data bundle, which messageHandler reads.
                Message msg = Message.obtain();
                msg.what = 10001;
                msg.obj = comment;
                Bundle bun = new Bundle();
                bun.putParcelable("comment", comment);
                msg.setData(bun);
                messageHandler.sendMessageDelayed(msg, 500);
                pendingComment = comment;
            }

            @Override
            public void onReplyLikeClick(Comment comment, ReplyComment reply, boolean isChecked) {
                // A queued reply request is cancelled only when both the parent comment id and the
                // reply id match the last queued reply.
                if (pendingReplyParent != null && pendingReply != null &&
                        pendingReplyParent.getCommentId() == comment.getCommentId() && pendingReply.getReplyId() == reply.getReplyId()) {
                    messageHandler.removeMessages(10002, pendingReply);
                }
                //回复
                int likeNums = 0;
                try {
                    likeNums = Integer.parseInt(reply.getReplyLikesNum());
                } catch (NumberFormatException e) {

                }
                if (reply.isHasFabulousReply()) {
                    likeNums = likeNums - 1;
                } else {
                    likeNums = likeNums + 1;
                }
                likeNums = likeNums < 0 ? 0 : likeNums;
                updateLikeCount(formatLikeCount(likeNums), comment, reply);


                Message msg = Message.obtain();
                msg.what = 10002;
                msg.obj = reply;
                Bundle bun = new Bundle();
                bun.putParcelable("comment", comment);
                // The parent comment travels with the reply so the handler can pass both to the
                // presenter.
                bun.putParcelable("reply", reply);

                msg.setData(bun);
                messageHandler.sendMessageDelayed(msg, 500);
                pendingReplyParent = comment;
                pendingReply = reply;
            }
        };
        ((CommentRecyclerAdapter) adapter).setListener(listener);


    }

    @Override
    protected void onClickLeft() {

        // On apps targeting Eclair or later, back steps through the web view's history first,
        // reading pages from cache where possible; only with no history does it leave the
        // activity.
        if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.ECLAIR) {
            if (webView.canGoBack()) {
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webView.goBack();
            } else {
                onBackPressed();
            }
        } else {
            onBackPressed();
        }

    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the list report its full height inside the outer scroll view.
        manager.setAutoMeasureEnabled(true);
        return manager;

    }

    @Override
    protected void initData() {
        super.initData();

        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        // Only the article detail is asked for here; comment pages are requested through
        // requestData.
        mPresenter.loadCommentDetail(this, noticeId);

    }

    @Override
    protected void resetRefreshState() {
        super.resetRefreshState();


        // With no comments loaded the footer shows an empty-list text; otherwise its texts are
        // blanked.
        if (adapter.getDataSize() <= 0) {
            adapter.setState(1, true);
            adapter.setNotMoreText("暂无评论");
            adapter.setNoMoreText("暂无评论");
        } else {
            adapter.setNotMoreText("");
            adapter.setNoMoreText("");

        }

    }

    /**
     * webview的基础配置
     */
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http content in compatibility mode on Lollipop and later.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setUseWideViewPort(true); // 支持加入屏幕中

        //允许本地存储
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
//调整到适合webview大小
        settings.setLoadWithOverviewMode(true);
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setBuiltInZoomControls(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 判断版本
        // Lets text reflow to the screen width on KitKat and later; older versions use the normal
        // layout.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The info area, comments, bottom bar and load-more only show on the original
                // page; following a link hides them, and returning to that url shows them again.
                if (!url.equals(WebViewWithCommentActivity.this.url)) {
                    artical_info_area.setVisibility(View.GONE);
                    artical_comment_area.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    commentLayout.show(false);
                    mRefreshLayout.setCanLoadMore(false);
                } else {
                    artical_info_area.setVisibility(View.VISIBLE);
                    artical_comment_area.setVisibility(View.VISIBLE);

                    mRecyclerView.setVisibility(View.VISIBLE);
                    commentLayout.show(true);

                    mRefreshLayout.setCanLoadMore(true);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // Loaded after the client is set so the first page start also runs through onPageStarted.
        webView.loadUrl(url);
    }

    @Override
    protected void initInject() {
        mPresenter = new CommentPresenter();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new CommentRecyclerAdapter(this);
    }


    /**
     * Last comment page requested; 0 until the first request.
     */
    private int pageIndex = 0;

    @Override
    protected void requestData() {
        super.requestData();
        // A refresh, flagged by the base class's loading field, restarts at page 1; otherwise the
        // next page is asked for, so a refresh gives 1 and two load-mores then give 2 and 3.
        if (loading) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }
        mPresenter.loadComments(this, noticeId, pageIndex, listCallback);
    }

    @Override
    @OnClick({R.id.artical_fabulous})
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.artical_fabulous) {
            if (ClickThrottle.isRepeatWithin(100)) {
                return;
            }
            // Tapping anywhere on the like row acts like a tap on the praise icon itself.
            artical_fabulous_flag.performClick();

        }
    }

    /**
     * Counts of 10000 or more are shown in units of 10000 with the fraction dropped: 12345 gives
     * 1.2345, cast to 1, so "1万"; smaller counts are shown as they are.
     */
    private String formatLikeCount(int likeNums) {
        String temp;
        if (likeNums >= 10000) {
            temp = (int) (likeNums * 1.0f / 10000 * 10 / 10) + "万";
        } else {
            temp = String.valueOf(likeNums);

        }
        return temp;

    }


    @Override
    public void showWebDetail(CommonWebIndexDetail detailBean) {
        // Kept for the article like listener and updateLikeCount, which read and change its count
        // and flag.
        articleDetail = detailBean;
        commentLayout.setCommentNumber(detailBean.getCount());
        artical_fabulous_number.setText("" + detailBean.getFormatLikesNum());
        artical_view_number.setText("" + detailBean.getFormatClicksNum());
        artical_fabulous_flag.setChecked(detailBean.isHasFabulous());
        // Same pattern as the comment likes but for the article: a re-tap cancels any queued
        // article request and the new one waits 600 ms.
        artical_fabulous_flag.setOnPraisCheckedListener(new PraiseView.OnPraisCheckedListener() {
            @Override
            public void onPraisChecked(boolean checked) {
                if (articleDetail != null) {
                    messageHandler.removeMessages(10000);
                    int likeNums = 0;
                    try {
                        likeNums = Integer.parseInt(articleDetail.getLikesNum());
                    } catch (NumberFormatException e) {

                    }
                    if (articleDetail.isHasFabulous()) {
                        likeNums = likeNums - 1;
                    } else {
                        likeNums = likeNums + 1;
                    }
                    likeNums = likeNums < 0 ? 0 : likeNums;
                    updateLikeCount(formatLikeCount(likeNums), null, null);
                    messageHandler.sendEmptyMessageDelayed(10000, 600);

                }
            }
        });

    }


    //延迟提交点赞：10000 文章，10001 评论，10002 回复
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message sends the like state already applied on screen, 1 when now liked and -1
            // when not, with type 1 for the article, 2 for a comment and 3 for a reply; the
            // article uses the notice id, the others their own id.
            if (msg.what == 10000) {
                mPresenter.replyToComment(WebViewWithCommentActivity.this, noticeId, articleDetail.isHasFabulous() ? 1 : -1, 1, null, null);
            } else if (msg.what == 10001) {
                Bundle bundle = msg.getData();
                Comment comment = bundle.getParcelable("comment");
                mPresenter.replyToComment(WebViewWithCommentActivity.this, comment.getCommentId() + "", comment.isHasFabulousComment() ? 1 : -1, 2, comment, null);
            } else if (msg.what == 10002) {
                Bundle bundle = msg.getData();
                Comment comment = bundle.getParcelable("comment");
                ReplyComment replyComment = bundle.getParcelable("reply");

                mPresenter.replyToComment(WebViewWithCommentActivity.this, replyComment.getReplyId() + "", replyComment.isHasFabulousReply() ? 1 : -1, 3, comment, replyComment);
            }
        }
    };

    /**
     * Finds the comment by id in the loaded list, then the reply by id among that comment's
     * replies; a missing item leaves everything unchanged. A match has its like flag flipped and
     * count stored as both raw and display value, then its row is redrawn; with no comment the
     * same is done to the article, if loaded.
     */
    public void updateLikeCount(String count, Comment comment, ReplyComment replyComment) {
        if (comment != null) {
            //是评论
            List<Comment> comments = adapter.getDataList();

            int size = adapter.getDataSize();
            int pos = -1;
            for (int i = 0; i < size; i++) {
                if (comments.get(i).getCommentId() == comment.getCommentId()) {
                    pos = i;
                    break;
                }
            }
            if (pos != -1) {
                Comment comment1 = comments.get(pos);
                if (replyComment != null) {
                    //是回复
                    int replySize = comment1.getReply().size();
                    int replyPos = -1;
                    for (int i = 0; i < replySize; i++) {
                        if (comment1.getReply().get(i).getReplyId() == replyComment.getReplyId()) {
                            replyPos = i;
                            break;
                        }
                    }
                    if (replyPos != -1) {
                        comment1.getReply().get(replyPos).setHasFabulousReply(!comment1.getReply().get(replyPos).isHasFabulousReply());
                        comment1.getReply().get(replyPos).setReplyLikesNum(count);
                        comment1.getReply().get(replyPos).setFormatLikesNum(count);
                    }
                } else {
                    comment1.setHasFabulousComment(!comment1.isHasFabulousComment());
                    comment1.setCommentLikesNum(count);
                    comment1.setFormatLikesNum(count);
                }
                adapter.updateItem(pos, comment1);
            }
        } else {
            //是文章详情
            if (articleDetail != null) {
                articleDetail.setLikesNum(count);
                articleDetail.setFormatLikesNum(count);
                artical_fabulous_number.setText("" + articleDetail.getLikesNum());
                articleDetail.setHasFabulous(!articleDetail.isHasFabulous());
                artical_fabulous_flag.setChecked(articleDetail.isHasFabulous());
            }
        }

    }

    @Override
    public void showComment(Comment comment, ReplyComment replyComment) {
        // Redraws the matching row with its current list data; with no comment, resets the
        // article's praise icon to the stored flag.
        if (comment != null) {
            List<Comment> comments = adapter.getDataList();
            int size = adapter.getDataSize();
            int pos = -1;
            for (int i = 0; i < size; i++) {
                if (comments.get(i).getCommentId() == comment.getCommentId()) {
                    pos = i;
                    break;
                }
            }
            if (pos != -1) {
                Comment comment1 = comments.get(pos);
                adapter.updateItem(pos, comment1);
            }
        } else {
            if (articleDetail != null) {
                artical_fabulous_flag.setChecked(articleDetail.isHasFabulous());
            }
        }


    }

    /**
     * The last queued comment like, reply like and that reply's parent, used to cancel a pending
     * request on a repeat tap.
     */
    private Comment pendingComment;
    private ReplyComment pendingReply;
    private Comment pendingReplyParent;

    @Override
    public void showCommentEmpty() {
        // Starts the comment list over as a refresh from page 1, clears the input box, scrolls to
        // the comments and reloads through initData.
        pageIndex = 1;
        loading = true;
        commentLayout.clearText();
        nestedScrollView.setScrollY((int) (webView.getContentHeight() * webView.getScale() + artical_info_area.getHeight()));
        initData();
    }

    @Override
    protected boolean shouldShowLoading() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.ECLAIR) {
                if (webView.canGoBack()) {
                    webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    webView.goBack();
                    return true;
                } else {
                    // Tracking makes the later key-up count as a back press, which Activity's
                    // default onKeyUp turns into onBackPressed; returning true consumes the
                    // key-down.
                    event.startTracking();
                }
            } else {
                onBackPressed();
            }
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued like requests so none reach the presenter after the activity is gone; a
        // like tapped less than the delay before closing is not sent.
        messageHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDataLoaded(List<Comment> data, boolean isRefresh) {
        super.onDataLoaded(data, isRefresh);

        if (mErrorLayout != null) {
            // The loading view shows briefly and is hidden 500 ms later; the second null check
            // covers the field being cleared by then.
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            mErrorLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mErrorLayout != null)
                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
            }, 500);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_webview_with_comment_h5;
    }
}
