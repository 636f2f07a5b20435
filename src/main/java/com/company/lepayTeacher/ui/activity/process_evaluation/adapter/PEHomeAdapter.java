/*
 * Binds class-group rows on the process evaluation home screen, one per PEHomeDetails.ListBean,
 * with an avatar, a name, an optional member count, an action text and add and subtract score
 * labels. Two static switches read during each bind control the layout: PeConstants.enabled turns
 * on the count and an "编辑" edit action, and PeConstants.scoreTypeA picks the label mode and unit.
 * In edit mode, a tap on the action opens PeModifyGroupActivity and passes it the class set
 * through setClassName together with the tapped item.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.PEHomeDetails;
import com.company.lepayTeacher.ui.activity.process_evaluation.PeConstants;
import com.company.lepayTeacher.ui.activity.process_evaluation.PeModifyGroupActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.widget.PELabel;

import de.hdodenhof.circleimageview.CircleImageView;

public class PEHomeAdapter extends BaseRecyclerAdapter<PEHomeDetails.ListBean> {
    /**
     * Set through setClassName and read only inside the click handler, so it may be set after rows
     * are bound. If it is never set, the intent carries null.
     */
    ClassName className;
    /**
     * Holds the constructor's type argument; the initial -1 is always overwritten by the
     * constructor.
     */
    private int mode = -1;
    public PEHomeAdapter(Context context,int type) {
        super(context, 0);
        this.mode=type;
    }

    public static class PEHomeViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public AppCompatTextView nameView;
        public TextView actionView;
        public TextView scoreLabel;
        public PELabel addScoreLabel;
        public PELabel subScoreLabel;
        public AppCompatTextView countText;

        public PEHomeViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.pe_user_header);
            nameView = view.findViewById(R.id.pe_user_name);
            actionView = view.findViewById(R.id.pe_view_label_name1);
            scoreLabel = view.findViewById(R.id.pe_view_label_score);
            addScoreLabel = view.findViewById(R.id.pe_user_add_score);
            subScoreLabel = view.findViewById(R.id.pe_user_sub_score);
            countText = view.findViewById(R.id.pe_user_name_count);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        return new PEHomeViewHolder(inflater.inflate(R.layout.adapter_pe_home_item, parent, false));
    }

    public void setClassName(ClassName className) {
        this.className = className;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, PEHomeDetails.ListBean item, int position) {
        // The cast holds because createItemViewHolder always builds a PEHomeViewHolder.
        PEHomeViewHolder viewHolder = (PEHomeViewHolder) holder;

        // An empty portrait loads the default drawable with full disk caching. Otherwise the
        // portrait loads with the default as placeholder and on error.
        if (TextUtils.isEmpty(item.getPortrait())) {
            Glide.with(context)
                    .load(Integer.valueOf(R.drawable.mine_default_portrait))

                    .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.mine_default_portrait).dontAnimate().
                            diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))

                    .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200))
                    .into(viewHolder.avatar);
        } else {
            Glide.with(context)
                    .load(item.getPortrait())
                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.mine_default_portrait).error(R.drawable.mine_default_portrait))
                    .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200))
                    .into(viewHolder.avatar);
        }

        viewHolder.nameView.setText(TextUtils.isEmpty(item.getName())?"":item.getName());
        // In edit mode the count is shown with the "人" suffix, so a count of 12 shows "12人";
        // otherwise the text is cleared and the view removed from layout.
        if(PeConstants.enabled){
            viewHolder.countText.setText(item.getCount()+"人");
            viewHolder.countText.setVisibility(View.VISIBLE);
        }else{
            viewHolder.countText.setText("");
            viewHolder.countText.setVisibility(View.GONE);
        }
        // String concatenation binds tighter than the conditional, so this reads enabled ? "编辑" :
        // ("" + totalScore). A disabled row with total 85 shows "85".
        viewHolder.actionView.setText(PeConstants.enabled?"编辑":""+item.getTotalScore());
        // The listener is set when enabled and cleared otherwise, so a recycled holder does not
        // keep the listener from its earlier bind.
        if(PeConstants.enabled){
            // The handler captures this bind's item, so each recycled holder gets a new listener
            // pointing at its current bean.
            viewHolder.actionView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Log.e("requestData", "requestDataZZ====" + className+ "===mItem===" + item);
                    Intent intent = new Intent(context, PeModifyGroupActivity.class);
                    intent.putExtra("className", className);
                    intent.putExtra("result", item);
                    context.startActivity(intent);
                }
            });
        } else {
            // Passing null alone leaves the view clickable, because setting a listener had already
            // made it so; setClickable(false) restores the non-clickable state.
            viewHolder.actionView.setOnClickListener(null);
            viewHolder.actionView.setClickable(false);
        }
        // When scoreTypeA is 1 the unit text is cleared and the labels use mode 1; otherwise the
        // unit "分" is shown and the labels use mode 0.
        if(PeConstants.scoreTypeA==1){
            viewHolder.scoreLabel.setText("");
            viewHolder.addScoreLabel.setLabelValue(1,item.getIncreaseScore(),true);
            viewHolder.subScoreLabel.setLabelValue(1,item.getReduceScore(),false);
        }else{
            viewHolder.scoreLabel.setText("分");
            viewHolder.addScoreLabel.setLabelValue(0,item.getIncreaseScore(),true);
            viewHolder.subScoreLabel.setLabelValue(0,item.getReduceScore(),false);
        }
    }
}
