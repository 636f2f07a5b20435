/*
 * Binds cumulative score rows to a RecyclerView list, one row per PECumulativeBean, inside the
 * BaseRecyclerAdapter create/convert cycle. createItemViewHolder inflates the row and caches its
 * views, and convert fills them from the bean. Each row shows the total score, a rank badge or
 * rank number, the name, add and subtract labels and an avatar. The label mode comes from the
 * static PeConstants.scoreTypeC, which is read during each bind, so a change to it shows only on
 * rows bound afterwards.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.process.PECumulativeBean;
import com.company.lepayTeacher.ui.activity.process_evaluation.PeConstants;
import com.company.lepayTeacher.ui.activity.process_evaluation.widget.PELabel;

import de.hdodenhof.circleimageview.CircleImageView;

public class PECumulativeAdapter extends BaseRecyclerAdapter<PECumulativeBean> {

    public PECumulativeAdapter(Context context) {
        super(context, 0);
    }

    /**
     * Looks up each row view once at creation, so binding avoids repeated findViewById calls.
     */
    public static class PECumulativeViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public AppCompatTextView nameView;
        public TextView totalScoreView;
        public PELabel addScoreLabel;
        public PELabel subScoreLabel;
        public ImageView rankIcon;
        public AppCompatTextView rankText;

        public PECumulativeViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.pe_user_header);
            nameView = view.findViewById(R.id.pe_user_name);
            totalScoreView = view.findViewById(R.id.pe_view_label_name1);
            addScoreLabel = view.findViewById(R.id.pe_user_add_score);
            subScoreLabel = view.findViewById(R.id.pe_user_sub_score);
            rankIcon = view.findViewById(R.id.cum_rank);
            rankText = view.findViewById(R.id.cum_rank_tx);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new PECumulativeViewHolder(inflater.inflate(R.layout.adapter_pe_cumulative_item,parent,false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, PECumulativeBean item, int position) {
        // The cast holds because createItemViewHolder is the only factory and it always returns
        // this type.
        PECumulativeViewHolder viewHolder = (PECumulativeViewHolder) holder;
        viewHolder.totalScoreView.setText(item.getTotalScore()+"");
        // Both rank views are hidden first because holders are recycled; a row that last showed a
        // badge must not keep it when it is rebound to a lower rank.
        viewHolder.rankText.setVisibility(View.GONE);
        viewHolder.rankIcon.setVisibility(View.GONE);

        // Levels 1 to 3 get badge images and any other value shows the number as text; level 7,
        // for example, shows "7" with the icon hidden, and level 0 or a negative level also takes
        // the text branch.
        if(item.getLevel()==1){
            viewHolder.rankIcon.setVisibility(View.VISIBLE);
            viewHolder.rankIcon.setImageResource(R.mipmap.money_badge_one);
        }else  if(item.getLevel()==2){
            viewHolder.rankIcon.setVisibility(View.VISIBLE);
            viewHolder.rankIcon.setImageResource(R.mipmap.money_badge_two);
        }else  if(item.getLevel()==3){
            viewHolder.rankIcon.setVisibility(View.VISIBLE);
            viewHolder.rankIcon.setImageResource(R.mipmap.money_badge_three);
        }else{
            viewHolder.rankText.setVisibility(View.VISIBLE);
            viewHolder.rankText.setText(item.getLevel()+"");
        }
        // A null or empty name is shown as an empty string.
        viewHolder.nameView.setText(TextUtils.isEmpty(item.getName())?"":item.getName());
        // When scoreTypeC is 1 both labels get mode 1, otherwise mode 0; the boolean marks the add
        // label with true and the subtract label with false.
        if(PeConstants.scoreTypeC==1){
            viewHolder.addScoreLabel.setLabelValue(1,item.getIncreaseScore(),true);
            viewHolder.subScoreLabel.setLabelValue(1,item.getReduceScore(),false);
        }else{
            viewHolder.addScoreLabel.setLabelValue(0,item.getIncreaseScore(),true);
            viewHolder.subScoreLabel.setLabelValue(0,item.getReduceScore(),false);
        }
        // With no portrait, the default drawable itself is loaded; otherwise the portrait is
        // loaded with that drawable as placeholder and error fallback, so the avatar is never left
        // empty. Both loads cross-fade over 200 ms.
        if (TextUtils.isEmpty(item.getPortrait())) {
            Glide.with(context)
                    .load(Integer.valueOf(R.drawable.mine_default_portrait))
                    .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.mine_default_portrait))
                    .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200))
                    .into(viewHolder.avatar);
        } else {
            Glide.with(context)
                    .load(item.getPortrait())
                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.mine_default_portrait).error(R.drawable.mine_default_portrait))
                    .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200))
                    .into(viewHolder.avatar);
        }

    }

}
