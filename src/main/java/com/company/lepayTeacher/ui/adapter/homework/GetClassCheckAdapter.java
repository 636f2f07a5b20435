/*
 * Lists classes with a checkbox each and groups them under a catalog header taken from each
 * entry's type name. It keeps each entry's checked flag in step with its checkbox. The adapter
 * owns its own list, filled by setClassNames. A row click first notifies the listener when one is
 * present, then toggles the entry's flag and checkbox. A direct tap on the checkbox writes its new
 * state back through onCheckedChanged. getClassNames returns that same list, so callers can read
 * which entries are checked.
 */
package com.company.lepayTeacher.ui.adapter.homework;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.ui.util.ColorPalette;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GetClassCheckAdapter extends RecyclerView.Adapter {

    private GetClassCheckItemClickListener listener = null;
    private List<ClassName> classNames;
    private Context context;

    public GetClassCheckAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_choose_class, parent, false);

        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        ClassName className = classNames.get(position);

        //过滤显示重复的班级名称名
        viewHolder.catalog.setText(className.getTypeName() );
        // The header is made visible first because a recycled holder may still have it hidden from
        // an earlier row.
        viewHolder.catalog.setVisibility(View.VISIBLE);
        // Example: type names [A, A, B] show a header on rows 0 and 2 only, because row 1 matches
        // the row before it. This only groups correctly when equal type names sit next to each
        // other in the list.
        if(position>0){
            String name=classNames.get(position).getTypeName();
            String nameBefore=classNames.get(position-1).getTypeName();
            if(name.equals(nameBefore)){
                viewHolder.catalog.setVisibility(View.GONE);
            }
        }

        // Colours cycle by position: with n drawables, row p takes drawable p mod n, so row n
        // reuses the first colour.
        Drawable drawable = ColorPalette.lightColorDrawables[position % ColorPalette
                .lightColorDrawables.length];
        viewHolder.imageBg.setImageDrawable(drawable);

        viewHolder.tvClassName.setText(className.getClassName());

        // setChecked also fires onCheckedChanged when the state changes, and that writes the same
        // value back into the entry.
        if(className.isChecked()){
            viewHolder.checkbox.setChecked(true);
        }else{
            viewHolder.checkbox.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return classNames == null ? 0 : classNames.size();
    }

    /**
     * Copies the given entries into the adapter's own list, creating the list on first use and
     * clearing it on later calls, then redraws every row. Only references are copied, so flags
     * changed through the adapter also show on the caller's entry objects.
     */
    public void setClassNames(List<ClassName> classNames) {
        if (this.classNames == null) {
            this.classNames = new ArrayList<>();
        } else {
            this.classNames.clear();
        }
        this.classNames.addAll(classNames);
        notifyDataSetChanged();
    }

    public List<ClassName> getClassNames() {
        // When no list has been set, a new empty list is returned and the adapter does not keep
        // it.
        return classNames != null ? classNames : new ArrayList<ClassName>();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton
            .OnCheckedChangeListener {

        @BindView(R.id.catalog)
        TextView catalog;
        @BindView(R.id.image_bg)
        CircleImageView imageBg;
        @BindView(R.id.image_head)
        CircleImageView imageHead;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;

        ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, itemView);
            // Registered once per holder, so the listener stays attached across rebinds and reacts
            // both to user taps and to setChecked calls made in onBindViewHolder.
            checkbox.setOnCheckedChangeListener(this);
        }

        @OnClick(R.id.layout_item)
        public void onClickItem(View v) {


            int adapterPosition = getAdapterPosition();

            // The listener runs before the toggle below, so it sees the entry's flag as it was
            // before this click.
            if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, adapterPosition);
            }

            //选中按钮
            classNames.get(adapterPosition).setChecked(!classNames.get(adapterPosition).isChecked());
            // Mirroring the flipped flag on the checkbox triggers onCheckedChanged, which stores
            // the same value in the entry again.
            checkbox.setChecked(classNames.get(adapterPosition).isChecked());

        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Stores the box state in the entry at the holder's current adapter position, so the
            // flag and the visible checkbox stay equal.
            if (isChecked) {
                classNames.get(getAdapterPosition()).setChecked(true);
            } else {
                classNames.get(getAdapterPosition()).setChecked(false);
            }
        }
    }

    public interface GetClassCheckItemClickListener {
        void onItemClick(View view, int position);
    }
}
