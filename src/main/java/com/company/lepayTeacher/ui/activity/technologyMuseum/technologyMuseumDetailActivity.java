/*
 * Shows one activity's detail screen. The id comes from the launch bundle. initData asks the
 * presenter for the detail, and showDetail flattens the returned sections into a single
 * RecyclerView list and fills the bottom like, collect, comment and archive bar. Adapter callbacks
 * and bar clicks update the shared detailModel locally where the code does so, then call the
 * presenter. The success callbacks, and an EventBus refresh message, call initData again. A
 * full-screen answer panel slides up over the list, with a progress flag blocking taps while it
 * moves, and hosts an AnswerListFragment tagged "one".
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.technologyMuseumAnswerListModel;
import com.company.lepayTeacher.model.entity.technologyMuseumDetailModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter.technologyMuseumDetailAdapter;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.DetailContract;
import com.company.lepayTeacher.ui.activity.technologyMuseum.fragment.AnswerListFragment;
import com.company.lepayTeacher.ui.activity.technologyMuseum.presenter.TechnologyMuseumDetailPresenter;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.util.ScreenUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class technologyMuseumDetailActivity extends BaseBackActivity<TechnologyMuseumDetailPresenter> implements DetailContract.Presenter {

    /**
     * Alias for the activity, so the anonymous listeners below can pass it where `this` would mean
     * the listener itself.
     */
    private final FragmentActivity activity = this;
    private technologyMuseumDetailAdapter adapter;
    private AnswerListFragment fragment;
    /**
     * Stays null until showDetail runs. The click handlers and adapter callbacks read it without a
     * null check, so they rely on a detail having loaded first.
     */
    private technologyMuseumDetailModel detailModel;
    @BindView(R.id.technologymuseum_detail_list)
    RecyclerView technologymuseum_detail_list;
    @BindView(R.id.technologymuseum_detail_emptylayout)
    EmptyLayout technologymuseum_detail_emptylayout;
    @BindView(R.id.technologymuseum_detail_fragmentlayout)
    LinearLayout technologymuseum_detail_fragmentlayout;
    @BindView(R.id.technologymuseum_detail_fragment)
    FrameLayout technologymuseum_detail_fragment;
    @BindView(R.id.technologymuseum_detail_view)
    View technologymuseum_detail_view;
    @BindView(R.id.technologymuseum_detail_buttom_like)
    CheckBox technologymuseum_detail_buttom_like;
    @BindView(R.id.technologymuseum_detail_buttom_collection)
    CheckBox technologymuseum_detail_buttom_collection;
    @BindView(R.id.technologymuseum_detail_buttom_comment)
    TextView technologymuseum_detail_buttom_comment;
    @BindView(R.id.technologymuseum_detail_buttom_file)
    TextView technologymuseum_detail_buttom_file;

    /**
     * These bundle and extra keys are shared by the answer and evaluate activities and by the
     * AnswerListFragment arguments, so they must match what those screens read.
     */
    private final String activityIdKey = "activity_id";
    /**
     * Stays -1 only when no bundle arrives. A bundle without the key gives 0, which is
     * Bundle.getInt's default.
     */
    private int activityId = -1;
    private final String typeKey = "type";
    private final String leaderKey = "isleader";

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            activityId = bundle.getInt(activityIdKey);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initInject() {
        // The presenter gets the empty layout so it can drive loading and error states on it.
        mPresenter = new TechnologyMuseumDetailPresenter(technologymuseum_detail_emptylayout);
    }

    @Override
    protected void initWidget() {
        // Registered here and unregistered in onDestroy, so refresh events reach the screen only
        // while it exists.
        EventBus.getDefault().register(this);
        super.initWidget();
        mToolbar.setTitleText("详情");
        // Sizes the panel to the screen height minus the status bar. showFragment then slides it
        // up by exactly its measured height, so it covers the visible area.
        int height = ScreenUtils.getScreenHeight(activity) - getStatusBarHeight();
        ViewGroup.LayoutParams values = technologymuseum_detail_fragmentlayout.getLayoutParams();
        values.height = height;
        technologymuseum_detail_fragmentlayout.setLayoutParams(values);
        adapter = new technologyMuseumDetailAdapter(activity);
        technologymuseum_detail_list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        technologymuseum_detail_list.setAdapter(adapter);
        adapter.setHeaderProvider(new BaseRecyclerAdapter.TitleHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                // The header is inflated with no parent, while the footer below uses the parent
                // without attaching. Both rely on the adapter's inner holder classes to bind their
                // own content.
                return adapter.new ViewHolderTitle(View.inflate(activity, R.layout.technologymuseum_detail_header, null));
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((technologyMuseumDetailAdapter.ViewHolderTitle) holder).bind();
            }
        });
        adapter.setFooterProvider(new BaseRecyclerAdapter.FooterHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return adapter.new ViewHolderFooter(LayoutInflater.from(activity).inflate(R.layout.technologymuseum_detail_footer, parent, false));
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((technologyMuseumDetailAdapter.ViewHolderFooter) holder).bind();
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        technologymuseum_detail_emptylayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error layout retries the load and switches the layout to its loading
                // state until showDetail or a failure changes it again.
                initData();
                technologymuseum_detail_emptylayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });
        adapter.setListener(new technologyMuseumDetailAdapter.AdapterListener() {
            @Override
            public void onUpClick(technologyMuseumDetailModel.contentsBean.answersBean bean, int position) {
                // Toggles the answer locally before the request returns. The count changes first
                // because its sign depends on the old flag: likeNum 3 with hasLike true becomes 2
                // and false, and with false it becomes 4 and true.
                bean.setLikeNum(bean.getLikeNum() + (bean.isHasLike() ? -1 : 1));
                bean.setHasLike(!bean.isHasLike());
                adapter.notifyItemChanged(position);
                mPresenter.removeAnswer(activity, UserStore.getInstance(activity).getCurrentCardId(), bean.getId() + "", activityId + "");
            }

            @Override
            public void onAnswerLongClick(technologyMuseumDetailModel.contentsBean.answersBean bean, String answerId, String replyId) {
                // Only the activity's leader or the answer's own author gets the confirmation
                // dialog. For anyone else the long press does nothing.
                if (detailModel.isLeader() || bean.isSelf())
                    AlertDialogFactory.createAlertBuilder(activity)
                            .setTitle("提示")
                            .setMessage("确认删除此条评论?")
                            .setCancelable(true)
                            .setPositiveButton("确定", new DialogClickListener() {
                                @Override
                                protected void onDialogClick(DialogInterface dialog, int which) {
                                    // Runs only on the positive button. The result comes back
                                    // through showAnswerList, which reloads the detail.
                                    mPresenter.updateAnswerItem(activity, UserStore.getInstance(activity).getCurrentCardId(), answerId, replyId, null);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
            }

            @Override
            public void onMoreAnswerClick(int pos) {
                showFragment(pos);
            }

            @Override
            public void onAnswerIconClick(int pos) {
                // Non-participants get a toast instead. The clicked position is forwarded as the
                // type extra.
                if (detailModel.isParticipant()) {
                    navigateTo(technologyMuseumAnswerActivity.class.getName(), new Intent()
                            .putExtra(activityIdKey, activityId)
                            .putExtra(typeKey, pos)
                    );
                } else {
                    ToastUtils.show("非当前活动参与者,无法进行回答操作");
                }
            }

            @Override
            public void onEvaluateClick() {
                if (detailModel.isParticipant()) {
                    navigateTo(technologyMuseumEvaluateStudentActivity.class.getName(), new Intent()
                            .putExtra(activityIdKey, activityId)
                    );
                } else {
                    ToastUtils.show("非当前活动参与者,无法进行评价学生操作");
                }
            }

            @Override
            public void onSubmitEvaluate(float core, String content) {
                // The score is sent as its float text, so 4.5 becomes "4.5". onEvaluateSuccess
                // reloads the page afterwards.
                mPresenter.saveAnswer(activity, UserStore.getInstance(activity).getCurrentCardId(), activityId + "", core + "", content);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Every reload path goes through here, using the current card id and the activity id as a
        // string.
        mPresenter.loadDetail(activity, UserStore.getInstance(activity).getCurrentCardId(), activityId + "");
    }

    @Override
    public void loadDetail() {
        // Puts the empty layout into its network-error state, which makes the retry tap above
        // available.
        technologymuseum_detail_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showDetail(technologyMuseumDetailModel model) {
        // Items are mutated in place. Take a section A with three items and a section B with one:
        // A0 gets isfirst, A2 gets isfoot and A's answers, and B0 gets both flags and B's answers.
        // Every item also copies its section's type and comment count, so the adapter can draw
        // section breaks from a flat list. An empty section adds nothing.
        detailModel = model;
        // Flatten all sections into one list; the last item of a section carries its answers
        List<technologyMuseumDetailModel.contentsBean.contentBean> items = new ArrayList<>();
        List<technologyMuseumDetailModel.contentsBean> content = model.getContents();
        for (int i = 0; i < content.size(); i++) {
            List<technologyMuseumDetailModel.contentsBean.contentBean> itme = content.get(i).getContent();
            for (int j = 0; j < itme.size(); j++) {
                if (j == 0)
                    itme.get(j).setIsfirst(true);
                if (j == itme.size() - 1) {
                    itme.get(j).setIsfoot(true);
                    itme.get(j).setAnswers(content.get(i).getAnswers());
                }
                itme.get(j).setType(content.get(i).getType());
                itme.get(j).setCommentCounts(content.get(i).getCommentCounts());
                items.add(itme.get(j));
            }
        }
        // The model goes to the adapter before the data, so the header and footer holders can read
        // it when the list binds.
        adapter.setDetailModel(model);
        adapter.setData(items);
        technologymuseum_detail_buttom_like.setText(model.getLikeNum() + "人喜欢");
        technologymuseum_detail_buttom_like.setChecked(model.isHasLike());
        technologymuseum_detail_buttom_collection.setChecked(model.isHasCollect());
        technologymuseum_detail_buttom_comment.setText(model.getCommentNum() + "");
        // A status of 5 selects the other label. The file click handler checks the same value to
        // pick its dialog text.
        technologymuseum_detail_buttom_file.setText(model.getStatus() == 5 ? "已归档" : "归档");
        // The empty layout is hidden only after the list and bar are filled.
        technologymuseum_detail_emptylayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showError(String err) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onEvaluateSuccess() {
        // Both success callbacks reload the whole detail rather than patching the list.
        ToastUtils.show("提交评价成功");
        initData();
    }

    @Override
    public void onOperationSuccess() {
        ToastUtils.show("操作成功");
        initData();
    }

    @Override
    public void onLike() {

    }

    @Override
    public void onCollect() {

    }

    @Override
    public void onFollow() {

    }

    @Override
    public void showAnswerList(technologyMuseumAnswerListModel model) {
        // Ignores the model, shows the delete toast and reloads. This is the result path for the
        // long-press dialog.
        ToastUtils.show("删除成功");
        initData();
    }

    @Override
    public void onShare() {

    }

    @OnClick({
            R.id.technologymuseum_detail_buttom_like,
            R.id.technologymuseum_detail_buttom_collection,
            R.id.technologymuseum_detail_buttom_file,
            R.id.technologymuseum_detail_fragmentlayout_close
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.technologymuseum_detail_buttom_like:
                // The presenter call goes out first, with "2" for this button and "1" for
                // collection. The model and checkbox are then flipped locally, using the same
                // count-before-flag order as in onUpClick.
                mPresenter.updateAnswer(activity, UserStore.getInstance(activity).getCurrentCardId(), activityId + "", "2");
                detailModel.setLikeNum(detailModel.getLikeNum() + (detailModel.isHasLike() ? -1 : 1));
                detailModel.setHasLike(!detailModel.isHasLike());
                technologymuseum_detail_buttom_like.setText(detailModel.getLikeNum() + "人喜欢");
                technologymuseum_detail_buttom_like.setChecked(detailModel.isHasLike());
                break;
            case R.id.technologymuseum_detail_buttom_collection:
                mPresenter.updateAnswer(activity, UserStore.getInstance(activity).getCurrentCardId(), activityId + "", "1");
                detailModel.setHasCollect(!detailModel.isHasCollect());
                technologymuseum_detail_buttom_collection.setChecked(detailModel.isHasCollect());
                break;
            case R.id.technologymuseum_detail_buttom_file:
                // Only the leader sees the dialog. Its confirm calls the presenter and relies on
                // onOperationSuccess to reload the status.
                if (detailModel.isLeader())
                    AlertDialogFactory.createAlertBuilder(this)
                            .setTitle("提示")
                            .setMessage(detailModel.getStatus() == 5 ? "取消归档?" : "归档后师生将不能再参与互动,确认归档?")
                            .setCancelable(true)
                            .setPositiveButton("确定", new DialogClickListener() {
                                @Override
                                protected void onDialogClick(DialogInterface dialog, int which) {
                                    mPresenter.likeAnswer(activity, UserStore.getInstance(activity).getCurrentCardId(), activityId + "");
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                else ToastUtils.show("非当前活动负责教师,无法进行归档相关操作");
                break;
            case R.id.technologymuseum_detail_fragmentlayout_close:
                hideFragment();
                break;
            default:
                break;
        }
    }

    // Fraction of the running panel animation; taps are ignored while it is between 0 and 1
    private float progress;

    private void showFragment(final int type) {
        // Refuses to start while a slide is partway through. progress starts at 0 and stays at 1
        // after a finished run, so taps work again once the animation ends.
        if (progress > 0 && progress < 1) return;
        ObjectAnimator animator = ObjectAnimator.ofFloat(technologymuseum_detail_fragmentlayout, "translationY", 0, -technologymuseum_detail_fragmentlayout.getMeasuredHeight());
        animator.setDuration(350);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = animation.getAnimatedFraction();
                technologymuseum_detail_view.setAlpha(animation.getAnimatedFraction());
                // The fragment is created once, only when the slide reaches its end and none
                // exists. The tag "one" is what hideFragment uses to find it.
                if (fragment == null && animation.getAnimatedFraction() >= 1.0f) {
                    fragment = new AnswerListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt(activityIdKey, activityId);
                    bundle.putInt(typeKey, type);
                    // The leader flag comes from detailModel, so the panel can only open after a
                    // detail has loaded.
                    bundle.putBoolean(leaderKey, detailModel.isLeader());
                    fragment.setArguments(bundle);
                    FragmentTransaction ts = getSupportFragmentManager().beginTransaction();
                    ts.add(R.id.technologymuseum_detail_fragment, fragment, "one");
                    ts.commit();
                }
            }
        });
        animator.start();
    }

    private void hideFragment() {
        // Mirrors showFragment: slides the panel back down and fades the overlay from 1 to 0.
        if (progress > 0 && progress < 1) return;
        ObjectAnimator animator = ObjectAnimator.ofFloat(technologymuseum_detail_fragmentlayout, "translationY", -technologymuseum_detail_fragmentlayout.getMeasuredHeight(), 0);
        animator.setDuration(350);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = animation.getAnimatedFraction();
                technologymuseum_detail_view.setAlpha(1 - animation.getAnimatedFraction());
                // The field is cleared before the removal, so onBackPressed finishes the activity
                // on the next press.
                if (animation.getAnimatedFraction() >= 1.0f && fragment != null) {
                    fragment = null;
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    Fragment fg = fragmentManager.findFragmentByTag("one");
                    FragmentTransaction ts = fragmentManager.beginTransaction();
                    ts.remove(fg);
                    ts.commit();
                }
            }
        });
        animator.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg event) {
        String msg = event.getMsg();
        // Only the refresh message reloads the detail. Any other message is ignored.
        switch (msg) {
            case "technologymuseumredetail_refresh":
                initData();
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.technologymuseum_detail_layout;
    }

    @Override
    public void onBackPressed() {
        // A non-null fragment means the panel is open, so Back closes the panel first instead of
        // leaving the screen.
        if (fragment != null) {
            hideFragment();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initWidget.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
