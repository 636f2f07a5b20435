/*
 * Lists daily activity types as rows with a round logo and a name whose color depends on
 * getIsWrited. The base adapter inflates rows through createItemViewHolder and fills them in
 * convert. convert resolves the logo against UrlConfig.imageBaseUrl and falls back to the default
 * card image when the logo is empty or fails to load.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord.adapter;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.dailyRecord.DailyType;

import de.hdodenhof.circleimageview.CircleImageView;

public class DailyRecordTypeListAdapter extends BaseRecyclerAdapter<DailyType> {

    private Activity activity;

    public DailyRecordTypeListAdapter(Activity activity) {
        super(activity, 0);
        this.activity = activity;
    }


    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.daily_record_type_listitem, parent, false));
    }

    @Override
    protected void convert(final RecyclerView.ViewHolder holder1, DailyType data, int position) {

        final ViewHolder holder = (ViewHolder) holder1;
        // A null or empty activity name shows as blank text.
        holder.item_student_name_tx.setText(TextUtils.isEmpty(data.getActivityName()) ? "" : data.getActivityName());

        Glide.with(context).load(UrlConfig.imageBaseUrl + data.getLogo()).apply(new RequestOptions().error(R.drawable.studenthonour_default_portrait).placeholder(R.drawable.studenthonour_default_portrait).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()).into(holder.item_student_header);

        String url = data.getLogo();
        // An empty logo still goes through Glide, so a request left over from the row's previous
        // item cannot load into this view later.
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(Integer.valueOf(R.drawable.card_default))
                    .apply(new RequestOptions().error(R.drawable.card_default).placeholder(R.drawable.card_default).dontAnimate())
                    .into(holder.item_student_header);
        } else {
            // These two requests set no disk cache strategy, so Glide's default caching applies to
            // them.
            Glide.with(context).load(UrlConfig.imageBaseUrl + url)
                    .apply(new RequestOptions().error(R.drawable.card_default).placeholder(R.drawable.card_default).dontAnimate())
                    .into(holder.item_student_header);
        }

        // Only the value 1 gives red_dark; 0 or any other value gives base_444444. Both branches
        // set the color, so recycled rows never keep the previous item's color.
        if (data.getIsWrited() == 1) {
            holder.item_student_name_tx.setTextColor(context.getResources().getColor(R.color.red_dark));
        } else {
            holder.item_student_name_tx.setTextColor(context.getResources().getColor(R.color.base_444444));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_student_header)
        CircleImageView item_student_header;
        @BindView(R.id.item_student_name_tx)
        TextView item_student_name_tx;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
