/*
 * Lists opinion entries in a RecyclerView followed by one footer row that shows the paging state.
 * When the list is non-null, the item count is its size plus one; the last position is the footer
 * (type 0) and every other position is an opinion row (type 1). onCreateViewHolder,
 * getItemViewType and onBindViewHolder all depend on that split. setLoadState changes the footer
 * text, while setOpinions, addOpinions and setAnswer change the data and notify the view. Reply
 * clicks pass through the holder to an optional listener, together with the row's adapter
 * position.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.OpinionsEntity;
import com.company.lepayTeacher.ui.viewholder.FooterViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OpinionsAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<OpinionsEntity> opinions;

    /**
     * Null until setOnItemClickListener is called; reply clicks are ignored while it is null.
     */
    private OnItemClickListener clickListener;

    /**
     * 1 gives the load-more footer text, 2 the no-more text, and any other value an empty footer.
     */
    private int loadState;

    private RecyclerView recyclerView;

    public OpinionsAdapter(Context context, List<OpinionsEntity> opinions) {
        this.context = context;
        this.opinions = opinions;
        clickListener = null;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        clickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Refreshes every row, although only the footer text depends on this value.
        notifyDataSetChanged();
    }

    /**
     * Avatar background colors chosen by position modulo six; for example, position 7 uses index
     * 1.
     */
    public int[] avatarColors = {
            0xff51c6ec,
            0xff51ecac,
            0xffee76d3,
            0xff51ecd1,
            0xfffa6d9b,
            0xffffb45b
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        recyclerView = (RecyclerView) parent;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any type other than 0 or 1 would leave viewHolder null; getItemViewType returns only
        // those two.
        switch (viewType){
            case 0:
                viewHolder = new FooterViewHolder(inflater.inflate(R.layout.item_footer,parent,false));
                break;
            case 1:
                viewHolder = new ViewHolder(inflater.inflate(R.layout.item_opinions,parent,false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // With 3 opinions the count is 4, so position 3 is the footer and positions 0 to 2 are
        // opinions.
        if (position == getItemCount()-1){
            FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
            footerViewHolder.tvFooter.setText(getFooterText());
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        OpinionsEntity opinionsEntity = opinions.get(position);
        // A null entry leaves the recycled row showing whatever it last displayed.
        if (opinionsEntity != null) {
            holder.itemName.setText(TextUtils.isEmpty(opinionsEntity.getQuizPerson())?"":opinionsEntity.getQuizPerson());
            // The time is set as given, without the empty check applied to name and label.
            holder.itemTime.setText(opinionsEntity.getQuizTime());
            // A non-empty label is wrapped in full-width brackets; an empty one clears the field.
            holder.itemType.setText(TextUtils.isEmpty(opinionsEntity.getLabel())?"":"［" + opinionsEntity.getLabel() +"］");
            holder.itemHeaderName.setText(TextUtils.isEmpty(opinionsEntity.getQuizPerson())?"":opinionsEntity.getQuizPerson());
            ColorDrawable colorDrawable = new ColorDrawable(avatarColors[position%avatarColors.length]);
            holder.itemHeaderBg.setImageDrawable(colorDrawable);
            holder.tvOpOne.setText(opinionsEntity.getQuestion());

            // Reply is offered only when status is 1 and isAnswerPerson is true; every other
            // combination hides it.
            if (opinionsEntity.getStatus() == 1 && opinionsEntity.isAnswerPerson()) {
                holder.tvReply.setVisibility(View.VISIBLE);
            } else {
                holder.tvReply.setVisibility(View.GONE);
            }
            // Hidden when there is no answer so a recycled row does not show an earlier reply.
            if (TextUtils.isEmpty(opinionsEntity.getAnswer())) {
                holder.layoutOpTwo.setVisibility(View.GONE);
            } else {
                holder.layoutOpTwo.setVisibility(View.VISIBLE);
                holder.tvOpTwo.setText("已回复:  " + opinionsEntity.getAnswer());
            }
            // A transparent placeholder is shown while the portrait loads.
            Glide.with(context).load(opinionsEntity.getPortrait())
                    .apply(new RequestOptions().placeholder(new ColorDrawable(Color.TRANSPARENT)))
                    .into(holder.itemHeader);
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so not even the footer appears.
        return opinions!=null ? opinions.size()+1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Must match the footer check in onBindViewHolder, which casts the holder by the same
        // rule.
        if (position == getItemCount()-1){
            return 0;
        }
        return 1;
    }

    private String getFooterText(){
        if (loadState == 1){
            return context.getString(R.string.load_more);
        }
        if (loadState == 2){
            return context.getString(R.string.no_more);
        }
        return "";
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_op_one)
        TextView tvOpOne;
        @BindView(R.id.layout_op_one)
        RelativeLayout layoutOpOne;
        @BindView(R.id.tv_op_two)
        TextView tvOpTwo;
        @BindView(R.id.layout_op_two)
        RelativeLayout layoutOpTwo;
        @BindView(R.id.layout_opinions)
        LinearLayout layoutOpinions;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.item_name_tv)
        public TextView itemName;
        @BindView(R.id.item_type_tv)
        public TextView itemType;
        @BindView(R.id.item_time_tv)
        public TextView itemTime;
        @BindView(R.id.item_header)
        public CircleImageView itemHeader;
        @BindView(R.id.item_header_bg)
        public CircleImageView itemHeaderBg;
        @BindView(R.id.item_header_name)
        public TextView itemHeaderName;

        ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick({R.id.tv_reply})
        public void onViewClick(View view){
            // The adapter position can be NO_POSITION, for example right after the item is
            // removed; such clicks are dropped.
            int position = getAdapterPosition();
            if (clickListener != null && position != RecyclerView.NO_POSITION){
                clickListener.onItemClick(view,position);
            }
        }
    }

    public void setOpinions(List<OpinionsEntity> list){
        // The stored list is cleared and refilled in place, so the list object first passed to the
        // constructor changes as well.
        if (opinions != null) {
            opinions.clear();
        }
        opinions.addAll(list);
        notifyDataSetChanged();
    }

    public void addOpinions(List<OpinionsEntity> list){
        // Appends and refreshes every row; the footer moves to the new last position.
        opinions.addAll(list);
        notifyDataSetChanged();
    }

    public void setAnswer(int position, String answer) {
        opinions.get(position).setAnswer(answer);
        // Status 2 marks the entry as answered, which hides the reply button on rebind because
        // only status 1 shows it.
        opinions.get(position).setStatus(2);
        notifyItemChanged(position);
    }
}
