/*
 * Looks up the footer row's progress bar and text once, so an adapter can switch between the
 * loading and end-of-list display on each bind without searching the views again.
 */
package com.company.lepayTeacher.ui.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;

/**
 * Holder of the list footer (item_footer) that shows loading or "no more" text.
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;
    public TextView tvFooter;

    public FooterViewHolder(View itemView) {
        super(itemView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.pb_footer);
        tvFooter = (TextView) itemView.findViewById(R.id.tv_footer);
    }
}
