/*
 * Lists teacherScoreInfoFragmentListModel entries, one row each with an action name, a per-time
 * score and a limit description. BaseRecyclerAdapter calls createItemViewHolder to inflate each
 * row and convert to fill it; the inner ViewHolder binds its views through ButterKnife.
 */
package com.company.lepayTeacher.ui.activity.teacherScore.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.teacherScoreInfoFragmentListModel;

public class teacherScoreInfoListAdapter extends BaseRecyclerAdapter<teacherScoreInfoFragmentListModel> {

    private Activity activity;

    public teacherScoreInfoListAdapter(Activity activity) {
        // Passes 0 where the other adapters in this package pass 2; the base class decides what
        // that argument controls.
        super(activity, 0);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(activity, R.layout.teacherscoreinfo_listitem, null);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, teacherScoreInfoFragmentListModel data, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // All three fields are overwritten on every bind, so a recycled row never keeps text from
        // its previous item.
        viewHolder.teacherscoreinfo_title.setText(data.getActionName());
        viewHolder.teacherscoreinfo_num.setText(data.getScorePerTime());
        viewHolder.teacherscoreinfo_info.setText(data.getLimitDesc());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.teacherscoreinfo_title)
        TextView teacherscoreinfo_title;

        @BindView(R.id.teacherscoreinfo_num)
        TextView teacherscoreinfo_num;

        @BindView(R.id.teacherscoreinfo_info)
        TextView teacherscoreinfo_info;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
