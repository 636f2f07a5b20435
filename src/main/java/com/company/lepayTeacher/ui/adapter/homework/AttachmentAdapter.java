/*
 * Shows a list of attachments, one row per entry, with its name and size. Row clicks go to an
 * optional listener along with the row's adapter position. The list passed to the constructor is
 * stored as given, not copied, so the caller's later edits show up once the adapter is notified.
 * Each ViewHolder binds its own views in its constructor and handles its own clicks, reading the
 * enclosing adapter's listener field.
 */
package com.company.lepayTeacher.ui.adapter.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.Attachment;

import java.util.List;

public class AttachmentAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Attachment> attachments;
    private AttachmentItemClickListener listener;
    /**
     * Assigned to the parent every time a holder is created.
     */
    private RecyclerView recyclerView;

    public AttachmentAdapter(Context context, List<Attachment> attachments) {
        this.context = context;
        this.attachments = attachments;
    }

    public void setOnItemClickListener(AttachmentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This cast assumes the parent is a RecyclerView; any other parent throws
        // ClassCastException here.
        recyclerView = (RecyclerView) parent;
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attchment, parent,
                false);

        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The position is an index straight into the attachment list, so the list must not shrink
        // without the adapter being notified.
        Attachment attachment = attachments.get(position);
        viewHolder.tvName.setText(attachment.getName());
        viewHolder.tvSize.setText(attachment.getSize());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return attachments == null ? 0 : attachments.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.layout_item)
        RelativeLayout layoutItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.layout_item})
        public void onViewClicked(View view) {
            // The position is NO_POSITION while the holder is not bound to an adapter position,
            // for example during removal, so such clicks are dropped.
            int adapterPosition = getAdapterPosition();

            if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(view, adapterPosition);
            }
        }
    }

    /**
     * Receives row clicks, where position is the adapter position at click time and indexes the
     * attachment list.
     */
    public interface AttachmentItemClickListener {
        void onItemClick(View view, int position);
    }
}
