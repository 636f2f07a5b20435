/*
 * Renders a student's receive records, one row each with a portrait, a title, a time and an
 * optional photo. convert fills the row from a ReceiveItem and shows the photo view only when the
 * item has a picture URL. It also attaches a click listener that opens SpaceImageDetailActivity
 * with that single picture plus the photo view's on-screen position and size.
 */
package com.company.lepayTeacher.ui.activity.delay.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.delay.ReceiveItem;
import com.company.lepayTeacher.ui.activity.teacher.SpaceImageDetailActivity;
import com.company.lepayTeacher.ui.util.ClickThrottle;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class DelayTransferInfoAdapter extends BaseRecyclerAdapter<ReceiveItem> {

    public DelayTransferInfoAdapter(Context context) {

        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {

        return new ViewHolder(inflater.inflate(R.layout.delay_transfer_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, ReceiveItem receiveItem, int position) {

        // A null item leaves the row as it is.
        if (null == receiveItem)
            return;

        ViewHolder holder = (ViewHolder) viewHolder;
        // An empty or null title or time is written as empty text.
        holder.relative_ship_name.setText((TextUtils.isEmpty(receiveItem.getTitle())) ? "" : receiveItem.getTitle());
        holder.relative_ship_time.setText((!TextUtils.isEmpty(receiveItem.getTime())) ? receiveItem.getTime() : "");

        // The photo view is shown only for a non-empty picture URL and hidden otherwise, so a
        // recycled row does not keep a previous row's photo visible.
        if (!TextUtils.isEmpty(receiveItem.getPic())) {
            holder.relative_ship_img.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(receiveItem.getPic())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.mine_default_portrait)
                            .error(R.drawable.mine_default_portrait))
                    .into(holder.relative_ship_img);
        } else {
            holder.relative_ship_img.setVisibility(View.GONE);
        }

        // The portrait is loaded as a bitmap, with the home-page default image as placeholder and
        // error image.
        Glide.with(context).asBitmap()
                .load(receiveItem.getPortrait())
                .apply(new RequestOptions().placeholder(R.drawable.homepage_default).error(R.drawable.homepage_default))
                .into(holder.relative_ship_header);

        // A new listener is set on every bind and replaces the previous one, so it always refers
        // to this bind's item and holder.
        holder.relative_ship_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks are dropped for position -1 or when ClickThrottle.isRepeatWithin(200)
                // reports a repeat.
                if (position == -1 || ClickThrottle.isRepeatWithin(200))
                    return;

                // Without a picture URL there is nothing to show, so the click does nothing.
                if (null == receiveItem || TextUtils.isEmpty(receiveItem.getPic()))
                    return;

                String pic = receiveItem.getPic();

                // The viewer gets a one-item list and starts at index 0.
                ArrayList<String> data = new ArrayList<>();
                data.add(pic);
                Intent intent = new Intent(context, SpaceImageDetailActivity.class);
                intent.putExtra("images", data);
                intent.putExtra("position", 0);
                // getLocationOnScreen writes x into location[0] and y into location[1]. Together
                // with the width and height, these tell the viewer where the photo sits on screen.
                int[] location = new int[2];
                holder.relative_ship_img.getLocationOnScreen(location);
                intent.putExtra("locationX", location[0]);
                intent.putExtra("locationY", location[1]);
                intent.putExtra("width", holder.relative_ship_img.getWidth());
                intent.putExtra("height", holder.relative_ship_img.getHeight());
                context.startActivity(intent);

            }
        });
    }

    /**
     * Holder whose four views are filled by ButterKnife.bind through
     * DelayTransferInfoAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relative_ship_header)
        CircleImageView relative_ship_header;

        @BindView(R.id.relative_ship_name)
        AppCompatTextView relative_ship_name;

        @BindView(R.id.relative_ship_time)
        AppCompatTextView relative_ship_time;

        @BindView(R.id.relative_ship_img)
        AppCompatImageView relative_ship_img;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
