/*
 * Lists bookable function rooms from FunctionV2RoomModel items. Each row shows the room title, the
 * place, the time window in which the room can be requested, its tags in a display-only flow
 * layout and its pictures in a non-rotating Banner. All per-row state, including the tag adapter
 * and the banner's loader and images, is set again on every convert because RecyclerView hands
 * back reused holders.
 */
package com.company.lepayTeacher.ui.activity.functionV2.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.function.FunctionV2RoomModel;
import com.company.lepayTeacher.ui.activity.functionV2.loader.FunctionV2BannerImageLoader;
import com.company.lepayTeacher.ui.util.ListUtils;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.widget.FlowTagLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class FunctionListAdapter extends BaseRecyclerAdapter<FunctionV2RoomModel> {
    private Activity activity;
    public FunctionListAdapter(Activity activity) {
        super(activity, 2);

        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(activity, R.layout.func_room_listitem, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, FunctionV2RoomModel item, int position) {
        ViewHolder holder = (ViewHolder)viewHolder;

        // A new EvaluationTagAdapter on each bind keeps tags from the holder's previous item out
        // of this row.
        holder.educationevaluationscoreextra_flowtag.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
        EvaluationTagAdapter tagAdapter = new EvaluationTagAdapter(context, 0);
        holder.educationevaluationscoreextra_flowtag.setAdapter(tagAdapter);
        holder.func_room_title.setText(item.getFuncRoomName());

        Logger.logError("item=========" + item.getAvailableTime());

        // For example, start S and end E give the label followed by S ~ E.
        holder.func_room_available_time.setText("可申请时间段：" + item.getAvailableStartTime() + " ~ " + item.getAvailableEndTime());

        holder.func_room_place.setText(item.getPlace());

        // Without tags, the adapter is given an empty list and the layout is hidden; with tags,
        // they are added and the layout is shown again.
        if(ListUtils.isEmpty(item.getTags())){
            tagAdapter.addAll(new ArrayList());
            holder.educationevaluationscoreextra_flowtag.setVisibility(View.GONE);
        }else {
            tagAdapter.addAll(item.getTags());
            holder.educationevaluationscoreextra_flowtag.setVisibility(View.VISIBLE);
        }

        holder.banner.setVisibility(View.VISIBLE);
        // The loader, animation and autoplay setting are reapplied on each bind; autoplay stays
        // off so pages do not advance on their own.
        holder.banner.setImageLoader(new FunctionV2BannerImageLoader());
        holder.banner.setBannerAnimation(Transformer.g);
        holder.banner.isAutoPlay(false);

        // Pictures are copied into a new list, so the banner is not handed the model's own list,
        // and a null image list is treated as empty.
        List list = new ArrayList();
        List<String> imgs = item.getImgs();
        if(imgs != null && imgs.size() > 0)
        {
            list.addAll(imgs);
        }

        try {
            // a room without images still shows one empty banner page
            if(list.size() <=0)
            {
                list.add("");
            }
            holder.banner.setImages(list);
            holder.banner.start();
        }catch (Exception e){

        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.educationevaluationscoreextra_flowtag)
        FlowTagLayout educationevaluationscoreextra_flowtag;

        @BindView(R.id.func_room_title)
        TextView func_room_title;

        @BindView(R.id.func_room_place)
        TextView func_room_place;

        @BindView(R.id.func_room_available_time)
        TextView func_room_available_time;

        @BindView(R.id.banner)
        Banner banner;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
