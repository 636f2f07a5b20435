/*
 * Lists AssessmentItem records, each row showing a title, a submission time window, an assessment
 * year and a banner of the item's pictures. convert fills the texts, configures the banner with
 * DreamDoorBannerImageLoader and a fixed animation, hands it a fresh list of picture URLs and
 * starts it. Tapping any banner page opens DreamDoorDetailActivity with the whole item passed as
 * the "item" extra.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.dream.AssessmentItem;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.DreamDoorDetailActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.loader.DreamDoorBannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class DreamDoorListAdapter extends BaseRecyclerAdapter<AssessmentItem> {

    private Activity activity;

    public DreamDoorListAdapter(Activity activity) {
        super(activity, 2);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the row's root element are dropped and the
        // RecyclerView supplies default layout params instead.
        View contentView = View.inflate(activity, R.layout.ljl_dream_door_listitem, null);
        return new ViewHolder(contentView);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder vh, AssessmentItem item, int position) {
        ViewHolder holder = (ViewHolder) vh;
        holder.dream_door_title.setText("" + item.getName());
        // The start and end times appear exactly as the getters return them, joined by " - " after
        // a fixed label.
        holder.dream_door_apply_time.setText("提交申请时间：" + item.getSubmitStartTime() + " - " + item.getSubmitEndTime());
        holder.dream_door_apply_year.setText("考核年度：" + item.getCheckYear());
        holder.banner.setVisibility(View.VISIBLE);
        holder.banner.setImageLoader(new DreamDoorBannerImageLoader());
        holder.banner.setBannerAnimation(Transformer.g);
        // Autoplay is off, so pages change only when the user swipes.
        holder.banner.isAutoPlay(false);

        //设置图片点击事件
        holder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click ignores which page was tapped and uses the item captured by this
                // convert call, so every page of a row opens the same detail screen.
                Intent intent = new Intent(activity, DreamDoorDetailActivity.class);
                intent.putExtra("item", item);
                activity.startActivity(intent);
            }
        });
        // A new list is built on each bind, and when getPics returns null or an empty list the
        // banner receives an empty list rather than null.
        List<String> bannerUrlList = new ArrayList<>();
        List<String> resultUrlList = item.getPics();
        if (resultUrlList != null && resultUrlList.size() > 0) {
            bannerUrlList.addAll(resultUrlList);
        }
        holder.banner.setImages(bannerUrlList);
        holder.banner.start();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.dream_door_title)
        TextView dream_door_title;
        @BindView(R.id.dream_door_apply_time)
        TextView dream_door_apply_time;
        @BindView(R.id.dream_door_apply_year)
        TextView dream_door_apply_year;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
