/*
 * Scores the students of one activity, whose id comes from the launching bundle. Students load
 * page by page, 20 at a time, through TechnologyMuseumEvaluatePresenter. The toolbar's right
 * button submits every adapter item with the card id and activity id, and loadReport toasts
 * success and closes the screen. A student's more-click slides a full-height panel up, titles it
 * with the student's name and, on the final animation frame, adds a PersonalAnswerListFragment
 * carrying both ids. The close button or back slides the panel down and removes the fragment.
 * slideFraction is shared by both animations and stops a new slide from starting while another is
 * running.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.technologyMuseumEvaluateSudentModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter.technologyMuseumEvaluateStudentAdapter;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.ReportContract;
import com.company.lepayTeacher.ui.activity.technologyMuseum.fragment.PersonalAnswerListFragment;
import com.company.lepayTeacher.ui.activity.technologyMuseum.presenter.TechnologyMuseumEvaluatePresenter;
import com.company.lepayTeacher.util.ScreenUtils;
import com.hjq.toast.ToastUtils;

public class technologyMuseumEvaluateStudentActivity
        extends BaseRecyclerViewActivity<TechnologyMuseumEvaluatePresenter,technologyMuseumEvaluateSudentModel>
        implements ReportContract.Presenter{

    private technologyMuseumEvaluateStudentAdapter evaluateAdapter;

    /**
     * Bundle keys: initBundle reads the activity-id key, and both keys are written into the detail
     * fragment's arguments.
     */
    private final String activityIdKey = "activity_id";
    private final String studentIdKey = "student_id";

    //界面Bind
    @BindView(R.id.technologymuseum_evaluatestudent_fragmentlayout_title)TextView technologymuseum_evaluatestudent_fragmentlayout_title;
    @BindView(R.id.technologymuseum_evaluatestudent_fragmentlayout)LinearLayout technologymuseum_evaluatestudent_fragmentlayout;
    @BindView(R.id.technologymuseum_evaluatestudent_fragment) FrameLayout technologymuseum_evaluatestudent_fragment;
    @BindView(R.id.technologymuseum_evaluatestudent_view) View technologymuseum_evaluatestudent_view;

    private Activity activity = this;
    /**
     * Stays -1 only when no bundle arrives; a bundle without the key gives Bundle.getInt's default
     * of 0.
     */
    private int activityId = -1;

    private int pageSize5 = 20;
    /**
     * A refresh sets 1 and each other load adds one, so a refresh followed by one load-more asks
     * for pages 1 and 2.
     */
    private int pageNumber = 1;
    /**
     * Last animated fraction of whichever panel slide ran last. A value strictly between 0 and 1
     * means a slide is under way, and both slide methods then return early.
     */
    private float slideFraction;

    /**
     * Non-null only from the end of the slide-up until the end of the slide-down; onBackPressed
     * reads it to tell whether the panel is open.
     */
    private PersonalAnswerListFragment studentDetailFragment;

    @Override
    @OnClick
    public void onClick(View v){
        switch (v.getId()){
            // Only the panel's close button is bound to this handler.
            case R.id.technologymuseum_evaluatestudent_fragmentlayout_close:
                hidePanel();

                break;
        }
    }

    @Override
    protected BaseRecyclerAdapter<technologyMuseumEvaluateSudentModel> createAdapter() {

        evaluateAdapter = new technologyMuseumEvaluateStudentAdapter(activity);
        return evaluateAdapter;
    }

    @Override
    protected void initInject() {
        this.mPresenter = new TechnologyMuseumEvaluatePresenter(mErrorLayout);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if(bundle != null){
            activityId = bundle.getInt( activityIdKey );
        }

        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mToolbar.setTitleText("评价活动学生");
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("提交");

        // The panel is made as tall as the screen minus the status bar, for example 1920 - 72 =
        // 1848 pixels. That measured height is also the distance both slide animations travel.
        int screenHeight = ScreenUtils.getScreenHeight(activity);
        int toolbarHeight = getStatusBarHeight();
        int fragmentHeight = screenHeight - toolbarHeight;

        ViewGroup.LayoutParams layoutParams = technologymuseum_evaluatestudent_fragmentlayout.getLayoutParams();
        layoutParams.height = fragmentHeight;
        technologymuseum_evaluatestudent_fragmentlayout.setLayoutParams(layoutParams);
    }

    @Override
   protected void onClickRight() {
       super.onClickRight();

       // Every loaded row is submitted. activityId is sent as text, so an unset id goes out as
       // "-1".
       mPresenter.submitScores(activity,
               UserStore.getInstance(activity).getCurrentCardId(),
               evaluateAdapter.getItems(),
               activityId + "");
   }

    @Override
    protected void initListener() {
        super.initListener();

        evaluateAdapter.setOnMoreClickListener(new technologyMuseumEvaluateStudentAdapter.OnStudentMoreClickListener() {
            @Override
            public void onMoreClick(technologyMuseumEvaluateSudentModel data) {
                showStudentDetail(data);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getContentView() {
        return R.layout.technologymuseum_evaluatestudent_layout;
    }

    @Override
    protected void loadData() {
        if(refreshing){
            pageNumber = 1;
        }else{
            ++pageNumber;
        }

        mPresenter.loadStudents(this.requestCallback,
                this,
                UserStore.getInstance(activity).getCurrentCardId(),
                activityId + "",
                pageNumber,pageSize5);
    }

    @Override
    public void loadReport() {
        ToastUtils.show("提交成功");
        finish();
    }

    @Override
    public void onReportSubmit() {

    }

    private void showStudentDetail(technologyMuseumEvaluateSudentModel studentModel){
        // The title is set before the guard, so a more-click during a running slide still changes
        // the title but starts no animation.
        technologymuseum_evaluatestudent_fragmentlayout_title.setText(studentModel.getName() + "的全部记录");

        if (slideFraction > 0 && slideFraction < 1) return;

        // Moves the panel up from its laid-out position by its full measured height, over 350 ms
        // and decelerating.
        ObjectAnimator anim = ObjectAnimator.ofFloat(technologymuseum_evaluatestudent_fragmentlayout,"translationY",new float[]{
                0,
                -technologymuseum_evaluatestudent_fragmentlayout.getMeasuredHeight()
        });

        anim.setDuration(350);
        anim.setInterpolator(new DecelerateInterpolator());

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                slideFraction = valueAnimator.getAnimatedFraction();
                // The overlay fades in with the slide, alpha going from 0 to 1.
                technologymuseum_evaluatestudent_view.setAlpha(valueAnimator.getAnimatedFraction());

                // The fragment is created once, on the frame whose fraction reaches 1; while one
                // exists, a later slide-up adds nothing and only the title changes.
                if(studentDetailFragment == null){
                    if(valueAnimator.getAnimatedFraction() >=1.0F){ //动画完成
                        studentDetailFragment = new PersonalAnswerListFragment();

                        Bundle bundle = new Bundle();
                        bundle.putInt(activityIdKey,activityId);
                        // studentModel is captured from the enclosing call, so the fragment gets
                        // the person id of the row that started this slide.
                        bundle.putInt(studentIdKey,studentModel.getPersonId());

                        studentDetailFragment.setArguments(bundle);

                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction transaction = fm.beginTransaction();
                        // hidePanel finds this fragment again by the tag "one".
                        transaction.add(R.id.technologymuseum_evaluatestudent_fragment, studentDetailFragment, "one");
                        transaction.commit();
                    }
                }

            }
        });

        anim.start();
    }

    private void hidePanel(){
        if (slideFraction > 0 && slideFraction < 1) return;
        // The reverse slide runs from minus the measured height back to 0 and accelerates, so the
        // panel leaves the way it came.
        ObjectAnimator anim = ObjectAnimator.ofFloat(technologymuseum_evaluatestudent_fragmentlayout,"translationY",new float[]{
                -technologymuseum_evaluatestudent_fragmentlayout.getMeasuredHeight(),
                0
        });

        anim.setDuration(350);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                slideFraction = valueAnimator.getAnimatedFraction();
                // The overlay fades out, alpha going from 1 to 0.
                technologymuseum_evaluatestudent_view.setAlpha(1 - valueAnimator.getAnimatedFraction());

                if(valueAnimator.getAnimatedFraction() >=1.0F){ //获取动画过程百分比

                    if(studentDetailFragment != null){ //不为空的时候才消除掉
                        // The field is cleared before the removal is committed, so onBackPressed
                        // treats the panel as closed from this frame on.
                        studentDetailFragment  = null;
                        FragmentManager fm = getSupportFragmentManager();
                        Fragment fragment = fm.findFragmentByTag("one");
                        FragmentTransaction transaction = fm.beginTransaction();
                        transaction.remove(fragment);
                        transaction.commit();
                    }

                }
            }
        });

        anim.start();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel. While a slide-up is still running the fragment is still
        // null, so back finishes the screen instead.
        if(studentDetailFragment != null){
            hidePanel();
        }else{
            finish();
        }
    }
}
