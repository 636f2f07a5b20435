/*
 * Shows one person's answer as a list of sections, one row per item, each inflated from
 * technologymuseum_personalanswer_item. BaseRecyclerAdapter calls createItemViewHolder for new
 * rows and convert for each item, and convert hands the item to ViewHolderEdittext.bind. bind
 * picks the section heading from the item type and sets the heading and the two divider lines from
 * the item's first and footer flags. It then fills a four-column image grid from the item's
 * images.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.technologyMuseumPensonalCommentListModel;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;

/**
 * 科技馆--个人回答列表
 */
public class technologyPersonalAnswerListAdapter extends BaseRecyclerAdapter<technologyMuseumPensonalCommentListModel.contentsBean>{
    /**
     * Context used to inflate rows and to build each row's image adapter and grid layout manager.
     */
    private final Activity activity;

    public technologyPersonalAnswerListAdapter(Activity activity){
        super(activity, 2);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach set to false gives the row the parent's layout params and
        // leaves adding the row to RecyclerView.
        return new ViewHolderEdittext(LayoutInflater.from(activity).inflate(R.layout.technologymuseum_personalanswer_item, parent, false));
    }

    /**
     * The cast holds because createItemViewHolder only ever creates ViewHolderEdittext.
     */
    @Override
    protected void convert(RecyclerView.ViewHolder holder, final technologyMuseumPensonalCommentListModel.contentsBean item, final int position) {
        ((ViewHolderEdittext) holder).bind(item, position);
    }

    class ViewHolderEdittext extends RecyclerView.ViewHolder {
        @BindView(R.id.technologymuseum_personalanswer_answerlayout_title) TextView technologymuseum_personalanswer_answerlayout_title;
        @BindView(R.id.technologymuseum_personalanswer_answerlayout) RelativeLayout technologymuseum_personalanswer_answerlayout;
        @BindView(R.id.technologymuseum_personalanswer_answercontent) TextView technologymuseum_personalanswer_answercontent;
        @BindView(R.id.technologymuseum_personalanswer_imglist) RecyclerView technologymuseum_personalanswer_imglist;
        @BindView(R.id.technologymuseum_personalanswer_line1) View technologymuseum_personalanswer_line1;
        @BindView(R.id.technologymuseum_personalanswer_line2) View technologymuseum_personalanswer_line2;

        ViewHolderEdittext(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(technologyMuseumPensonalCommentListModel.contentsBean item, int position){
            // The heading shows only when isIsfrist is true.
            technologymuseum_personalanswer_answerlayout_title.setVisibility(item.isIsfrist() ? View.VISIBLE : View.GONE);
            // line1 and line2 are exclusive: a footer item shows line2 and hides line1, and every
            // other item does the reverse.
            technologymuseum_personalanswer_line1.setVisibility(item.isIsfooter() ? View.GONE : View.VISIBLE);
            technologymuseum_personalanswer_line2.setVisibility(item.isIsfooter() ? View.VISIBLE : View.GONE);
            // 根据类型设置分段标题
            switch (item.getType()){
                // Types arrive as the strings "1" to "6"; any other value matches no case and
                // leaves the title text unchanged from the holder's earlier use.
                case "1":
                    technologymuseum_personalanswer_answerlayout_title.setText("活动背景");
                    break;
                case "2":
                    technologymuseum_personalanswer_answerlayout_title.setText("活动目的");
                    break;
                case "3":
                    technologymuseum_personalanswer_answerlayout_title.setText("活动准备");
                    break;
                case "4":
                    technologymuseum_personalanswer_answerlayout_title.setText("活动计划");
                    break;
                case "5":
                    technologymuseum_personalanswer_answerlayout_title.setText("活动过程");
                    break;
                case "6":
                    technologymuseum_personalanswer_answerlayout_title.setText("活动报告");
                    break;
            }
            technologymuseum_personalanswer_answercontent.setText(item.getContent());

            // A new image adapter is built on every bind, so a reused holder does not keep the
            // previous item's photos.
            StylePicAdapter adapter  = new StylePicAdapter(activity, false, 80);
            // Four columns, so six images fill one row of four and a second row of two.
            technologymuseum_personalanswer_imglist.setLayoutManager(new GridLayoutManager(activity, 4));
            // The grid sits inside the outer list, so it takes no nested scrolling of its own.
            technologymuseum_personalanswer_imglist.setNestedScrollingEnabled(false);
            technologymuseum_personalanswer_imglist.setAdapter(adapter);
            adapter.setPhotos(item.getImages());
            // An empty image list hides the grid. size() is called directly, so getImages() must
            // not return null.
            technologymuseum_personalanswer_imglist.setVisibility(item.getImages().size() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
