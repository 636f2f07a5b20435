/*
 * Lists the students in a read record, showing each one's name, an optional submit time, and an
 * avatar over a coloured circle. Row clicks are reported to a listener along with their position.
 * setReadPersons copies entries into the adapter's own list and redraws. getReadPersons returns
 * that list, or a new empty one when none has been set.
 */
package com.company.lepayTeacher.ui.adapter.homework;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.ReadUnreadPerson;
import com.company.lepayTeacher.ui.util.ColorPalette;
import com.company.lepayTeacher.util.DateUtils2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HomeworkRecordAdapter extends RecyclerView.Adapter {

    private HomeworkRecordItemClickListener listener = null;
    private Context context;
    private RecyclerView recyclerView;
    private List<ReadUnreadPerson.ReadPersonBean> readPersons;

    public HomeworkRecordAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(HomeworkRecordItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Assumes the parent is a RecyclerView; the cast throws for any other parent.
        recyclerView = (RecyclerView) parent;
        View layout = LayoutInflater.from(context).inflate(R.layout.item_read_record, parent,
                false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        ReadUnreadPerson.ReadPersonBean readPerson = readPersons.get(position);
        viewHolder.tvName.setText(readPerson.getStudentName());
        // The submit date is shown only for a positive apply time; it is hidden for zero or
        // negative values.
        if (readPerson.getApplyTime() > 0) {
            viewHolder.tv_submitdate.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_submitdate.setVisibility(View.GONE);
        }
        // The text is set even when the view is hidden. The apply time is multiplied by 1000
        // before formatting, so it is treated as seconds and passed on as milliseconds; for
        // example, 5 becomes 5000.
        viewHolder.tv_submitdate.setText(DateUtils2.formatDateTime(readPerson.getApplyTime() * 1000));
        // The name also goes into the head text view, which sits over the background circle.
        viewHolder.tvHead.setText(readPerson.getStudentName());
        // A new Random picks one of the first 12 drawables on each bind, so a row's colour can
        // change every time it is rebound. The palette must hold at least 12 entries.
        Drawable drawable = ColorPalette.lightColorDrawables[new Random().nextInt(12)];
        viewHolder.imageBg.setImageDrawable(drawable);
        // Loads the portrait as a bitmap into the avatar view in the background.
        Glide.with(context).asBitmap().load(readPerson.getPortrait()).into(viewHolder.imageHead);

    }

    @Override
    public int getItemCount() {
        return readPersons == null ? 0 : readPersons.size();
    }

    /**
     * Copies the entries into the adapter's own list, creating it on first use and clearing it
     * afterwards, then redraws every row.
     */
    public void setReadPersons(List<ReadUnreadPerson.ReadPersonBean> readPersons) {
        if (this.readPersons == null) {
            this.readPersons = new ArrayList<>();
        } else {
            this.readPersons.clear();
        }
        this.readPersons.addAll(readPersons);
        notifyDataSetChanged();

    }

    public List<ReadUnreadPerson.ReadPersonBean> getReadPersons() {
        return readPersons != null ? readPersons : new ArrayList<ReadUnreadPerson.ReadPersonBean>();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_bg)
        CircleImageView imageBg;
        @BindView(R.id.tv_head)
        TextView tvHead;
        @BindView(R.id.image_head)
        CircleImageView imageHead;
        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_submitdate)
        TextView tv_submitdate;

        @BindView(R.id.layout_item)
        LinearLayout layoutItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.layout_item)
        public void onViewClicked(View v) {
            // Clicks made while the holder has no adapter position, such as during removal, are
            // ignored.
            int adapterPosition = getAdapterPosition();

            if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, adapterPosition);
            }
        }


    }


    /**
     * Receives row clicks, where position indexes the list returned by getReadPersons.
     */
    public interface HomeworkRecordItemClickListener {
        void onItemClick(View view, int position);
    }
}
