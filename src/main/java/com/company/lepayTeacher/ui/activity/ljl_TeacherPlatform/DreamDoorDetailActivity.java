/*
 * Shows one assessment item passed in the intent: a picture banner, and, once the presenter
 * returns the full item, its name, submission window, check year and remark. The banner is first
 * filled from the intent item's pictures in initData and then replaced in showItem. Autoplay runs
 * between onResume and onStop, and the banner is released in onDestroy. The start-apply button is
 * enabled only when the loaded item allows applying, and it opens DreamDoorApplyActivity.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.dream.AssessmentItem;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.AssessmentItemContract;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter.AssessmentItemPresenter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.loader.DreamDoorBannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情
 */
public class DreamDoorDetailActivity extends BaseBackActivity<AssessmentItemPresenter> implements AssessmentItemContract.View2 {

    @Override
    protected void initInject() {
        mPresenter =new AssessmentItemPresenter();
    }

    @BindView(R.id.banner)
    Banner banner;

    @Override
    protected int getContentView() {
        return R.layout.ljl_dream_door_detail_activity;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("梦想之门");
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
        Intent intent = getIntent();
        if(intent!=null){
            assessmentItem = intent.getParcelableExtra("item");
        }
        // Without an item the screen closes before the banner is set up.
        if(assessmentItem==null){
            finish();
            return;
        }
        banner.setImageLoader(new DreamDoorBannerImageLoader());
        banner.setBannerAnimation(Transformer.g);
        banner.isAutoPlay(true);
        // Each picture stays five seconds before autoplay moves on.
        banner.setDelayTime(5000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    AssessmentItem assessmentItem =null;

    @Override
    protected void initData() {
        super.initData();
        // The request uses the intent item's id. Until showItem updates the banner, it shows the
        // intent item's pictures, or none when that list is null or empty.
        mPresenter.loadItem(assessmentItem.getId(),this);
        List<String> images =new ArrayList<>();
        if(assessmentItem.getPics()!=null&&assessmentItem.getPics().size()>0){
            images.addAll(assessmentItem.getPics());
        }
        banner.setImages(images);
        banner.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (banner != null) {
            banner.releaseBanner();
        }
    }


    @BindView(R.id.dream_door_detail_title)
    TextView dream_door_detail_title;

    @BindView(R.id.dream_door_detail_commit_time)
    TextView dream_door_detail_commit_time;

    @BindView(R.id.dream_door_detail_commit_year)
    TextView dream_door_detail_commit_year;

    @BindView(R.id.dream_door_detail_commit_desp)
    TextView dream_door_detail_commit_desp;

    @OnClick
    public void click(View view){
        if(view.getId()==R.id.start_apply){
            // The intent item is passed on, not the item returned by loadItem.
            Intent intent =new Intent(this,DreamDoorApplyActivity.class);
            intent.putExtra("item",assessmentItem);
            navigateTo(intent);
        }
    }

    @Override
    public void showItem(AssessmentItem item) {
        dream_door_detail_title.setText(item.getName());
        dream_door_detail_commit_time.setText("提交申请时间："+item.getSubmitStartTime()+" - "+item.getSubmitEndTime());
        dream_door_detail_commit_year.setText("考核年度："+item.getCheckYear());
        dream_door_detail_commit_desp.setText(item.getRemark());
        List<String> images =new ArrayList<>();
        if(item.getPics()!=null&&item.getPics().size()>0){
            images.addAll(item.getPics());
        }
        banner.update(images);
        // isAllow 0 disables starting an application; any other value enables it.
        if(item.getIsAllow()==0){
            findViewById(R.id.start_apply).setEnabled(false);
        }else{
            findViewById(R.id.start_apply).setEnabled(true);
        }
    }
}
