/*
 * Builds and controls a comment bar attached to a parent the caller supplies. The static factory
 * inflates the bar, adds it to the parent and looks up its child views; callers then wire click
 * listeners, icons, the hint and the count through the setters. Tapping the comment area opens a
 * BottomSheetBar editor, and text committed there goes to the callback registered with
 * setCommitComment, if one is set.
 */
package com.company.lepayTeacher.ui.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.company.lepayTeacher.R;

public class CommentLayout {

    private Activity mContext;
    private ViewGroup mParent;
    private View mRootView;

    private ImageView mFavView;
    private ImageView mShareView;
    private TextView mCommentText;
    private LinearLayout mCommentLayout;
    private BottomSheetBar mDelegation;
    private FrameLayout mFrameLayout;
    private TextView ib_comment_number;


    private CommentLayout(Activity context) {
        mContext = context;
    }


    /**
     * This is the only way to get an instance. The layout is inflated without attaching so it can
     * be added to the parent explicitly, and initView runs last because it needs the inflated
     * root.
     */
    public static CommentLayout delegation(Activity context, ViewGroup parent) {
        CommentLayout commentLayout = new CommentLayout(context);
        commentLayout.mRootView = LayoutInflater.from(context).inflate(R.layout.layout_comment_controller, parent, false);
        commentLayout.mParent = parent;
        commentLayout.mParent.addView(commentLayout.mRootView);
        commentLayout.initView();
        return commentLayout;
    }


    /**
     * 显示出评论区域
     */
    public void show(boolean isShow) {
        if (mRootView != null) {
            if (isShow) mRootView.setVisibility(View.VISIBLE);
            else mRootView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mFavView = mRootView.findViewById(R.id.ib_fav);
        mShareView = mRootView.findViewById(R.id.ib_share);
        mCommentText = mRootView.findViewById(R.id.tv_comment);
        mCommentLayout = mRootView.findViewById(R.id.ll_comment);
        ib_comment_number = mRootView.findViewById(R.id.ib_comment_number);
        //界面点击
        mCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback field is read when the editor commits, not when this listener is
                // set, so setCommitComment may be called before or after the tap. With no callback
                // the committed text is dropped.
                BottomSheetBar.liveCommentEdit(mContext, mRootView, new BottomSheetBar.CommitCommentCallBack() {
                    @Override
                    public void commit(String message) {
                        if (mCallBack != null) {
                            mCallBack.commit(message);
                        }
                    }
                });
            }
        });
    }

    CommitCommentCallBack mCallBack;


    public void setCommitComment(CommitCommentCallBack callBack) {
        mCallBack = callBack;
    }

    public void setShareListener(View.OnClickListener listener) {
        mShareView.setOnClickListener(listener);
    }

    public void setFavListener(View.OnClickListener listener) {
        mFavView.setOnClickListener(listener);
    }

    /**
     * This listener goes on the text view itself, separate from the container listener that opens
     * the editor.
     */
    public void setCommentListener(View.OnClickListener listener) {
        mCommentText.setOnClickListener(listener);
    }

    public void setCommentHint(String hint) {
        mCommentText.setHint(hint);
    }

    public void setFavDrawable(int id) {
        mFavView.setImageResource(id);
    }

    /**
     * The number is written as decimal text, so 12 becomes "12", and the view is set GONE on every
     * call.
     */
    public void setCommentNumber(int num) {
        ib_comment_number.setVisibility(View.GONE);
        ib_comment_number.setText(num + "");
    }

    public void hideShare() {
        mShareView.setVisibility(View.GONE);
    }

    public void hideFav() {
        mFavView.setVisibility(View.GONE);
    }

    public TextView getCommentText() {
        return mCommentText;
    }

    /**
     * Runs the container's click listener, which opens the comment editor just as a tap would.
     */
    public void performClick() {
        mCommentLayout.performClick();
    }

    public void clearText() {
        BottomSheetBar.clearText();
    }


    public interface CommitCommentCallBack {
        void commit(String message);
    }


}
