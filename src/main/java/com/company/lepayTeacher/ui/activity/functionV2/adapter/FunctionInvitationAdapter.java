/*
 * Lists the people invited to a function-room booking, each a
 * FunctionV2ApplyDetailModel.Participants with an avatar, a name and a job title.
 * createItemViewHolder inflates func_room_invitation_listitem and ButterKnife fills the holder.
 * convert then writes the texts and starts a Glide load of the participant's picture into the
 * round avatar view.
 */
package com.company.lepayTeacher.ui.activity.functionV2.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.function.FunctionV2ApplyDetailModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class FunctionInvitationAdapter extends BaseRecyclerAdapter<FunctionV2ApplyDetailModel.Participants> {
    private Activity activity;
    public FunctionInvitationAdapter(Activity activity) {
        super(activity, 0);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflating against parent without attaching lets the item root's layout parameters be
        // resolved for the RecyclerView, which attaches the view itself later.
        return new ViewHolder(layoutInflater.inflate(R.layout.func_room_invitation_listitem, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, FunctionV2ApplyDetailModel.Participants item, int position) {
        ViewHolder holder = (ViewHolder)viewHolder;
        holder.person_name.setText(item.getName() + "");
        // A null or empty job name becomes empty text, clearing any title left by a reused row.
        holder.person_jobName.setText(!TextUtils.isEmpty(item.getJobName()) ? item.getJobName() + "" : "");

        // The default portrait shows while loading and when the load fails, so a missing picture
        // still leaves an avatar; ALL keeps both the source image and the resized image in Glide's
        // disk cache.
        Glide.with(context)
                .load(item.getPic())
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .error(R.drawable.mine_default_portrait)
                        .placeholder(R.drawable.mine_default_portrait)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .dontAnimate())
                .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200))
                .into(holder.deal_header_bg);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.deal_header_bg)
        CircleImageView deal_header_bg;

        @BindView(R.id.person_name)
        TextView person_name;

        @BindView(R.id.person_jobName)
        TextView person_jobName;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
