/*
 * Lists classes as rows whose reason text, icons and clickability depend on each class's status
 * and id. Data comes in only through replaceClasses, which copies into a list kept across calls.
 * getClasses exposes that same list. Taps reach onItemClick through ButterKnife's binding and are
 * passed to the listener together with the holder's adapter position.
 */
package com.company.lepayTeacher.ui.adapter.detention;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.DetentionClassInfo;

import java.util.ArrayList;
import java.util.List;

public class DetentionClassAdapter extends RecyclerView.Adapter {
	
	private Context context;
    /**
     * The listener is optional. While it is null, taps are ignored.
     */
    private OnItemClickListener itemClickListener = null;
    private List<DetentionClassInfo> classes;

    public DetentionClassAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detention_class, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
        ViewHolder holder = ((ViewHolder) holder_);
        DetentionClassInfo classInfo = classes.get(position);
        holder.bind(classInfo);
    }

    @Override
    public int getItemCount() {
        return classes == null ? 0 : classes.size();
    }

    /**
     * The caller's items are copied into the kept list and all rows are redrawn. A null argument
     * throws at addAll.
     */
    public void replaceClasses(List<DetentionClassInfo> classInfos) {
        if (classes == null) {
            classes = new ArrayList<>();
        } else {
            classes.clear();
        }
        classes.addAll(classInfos);
        this.notifyDataSetChanged();
    }
    
    /**
     * Once data is set, this returns the adapter's own list, so changes to it (such as selection
     * flags) show on the next bind. Before that, it returns a new empty list that the adapter does
     * not hold.
     */
    public List<DetentionClassInfo> getClasses(){
    	if(classes != null){
    		return classes;
    	}
    	return new ArrayList<>();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_class)
        LinearLayout layoutClass;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.iv_has_been_school)
        ImageView ivHasBeenSchool;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.layout_class)
        public void onItemClick(View v) {
            // The adapter position is -1 when the holder has been removed or the data changed
            // before layout. The check below drops such taps.
            int position = this.getAdapterPosition();
            if (itemClickListener != null && position != -1) {
                itemClickListener.onItemClick(v, position);
            }
        }

        public void bind(DetentionClassInfo classInfo) {
            tvClassName.setText(classInfo.getClassName());

            int status = classInfo.getStatus();
            // Holders are recycled, so each handled status sets the enabled state, the reason
            // text, the status icon and the badge visibility. Only statuses 0 and 1 are handled.
            switch (status) {
                case 0:

                    layoutClass.setEnabled(true);

                    // Rows with id 0 show a check mark only when selected. Unselected rows show
                    // no icon.
                    if (classInfo.getId() == 0) {
                        // The reason text is cleared explicitly, because a recycled row may still
                        // hold the text from another class.
                        tvReason.setText("");
                        ivHasBeenSchool.setVisibility(View.GONE);
                        if (classInfo.isSelected()) {
                            ivStatus.setImageResource(R.drawable.detention_class_choosed);
                        } else {
                            ivStatus.setImageDrawable(null);
                        }
                    } else {
                        // A class with a non-zero id shows the detention reason and a forward
                        // arrow, whether or not it is selected.
                        tvReason.setText(context.getString(R.string.detention_class_has_detention));
                        ivStatus.setImageResource(R.drawable.detention_arrow_right);
                        ivHasBeenSchool.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    // A disabled view does not perform clicks, so rows with status 1 never reach
                    // onItemClick.
                    layoutClass.setEnabled(false);
                    tvReason.setText(context.getString(R.string.detention_class_has_been_school));
                    ivStatus.setImageResource(R.drawable.school_bag);
                    ivHasBeenSchool.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }

    /**
     * Receives the tapped view and its adapter position, which indexes the list returned by
     * getClasses.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
