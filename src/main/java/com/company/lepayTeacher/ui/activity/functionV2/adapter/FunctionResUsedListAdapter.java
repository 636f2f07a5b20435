/*
 * Paged RecyclerView adapter that shows, for each FunctionV2UsedItemModel, a title line built from
 * the model's times and person name, plus its reason text. Rows use one layout, and their view
 * fields are filled by ButterKnife when the holder is made.
 */
package com.company.lepayTeacher.ui.activity.functionV2.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.function.FunctionV2UsedItemModel;

public class FunctionResUsedListAdapter extends BaseRecyclerAdapter<FunctionV2UsedItemModel> {

    private Activity activity;

    public FunctionResUsedListAdapter(Activity list) {
        // The activity is passed to the base adapter and also kept here for inflating rows.
        super(list, 2);
        this.activity = list;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int type) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        return new ViewHolder(inflater.inflate(R.layout.func_v2_userd_listitem, viewGroup, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, FunctionV2UsedItemModel model, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;


        // The title is "start ~ end(person)". For example, start "09:00", end "10:00" and person
        // "X" give "09:00 ~ 10:00(X)".
        String title = model.getStartTime() + " ~ " + model.getEndTime() + "(" + model.getPersonName()+")";
        viewHolder.func_apply_title.setText(title);

        // A null or empty reason is shown as empty text, so a recycled row does not keep an old
        // reason.
        String applyResonString = TextUtils.isEmpty(model.getReason()) ? "" : model.getReason();
        viewHolder.func_apply_reason.setText(applyResonString);
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.func_apply_title)
        AppCompatTextView func_apply_title;


        @BindView(R.id.func_apply_reason)
        AppCompatTextView func_apply_reason;



        ViewHolder(final View rootView) {
            super(rootView);

            // Binding the annotated fields here means they are set before convert runs for this
            // holder.
            ButterKnife.bind(this, rootView);

        }
    }
}
