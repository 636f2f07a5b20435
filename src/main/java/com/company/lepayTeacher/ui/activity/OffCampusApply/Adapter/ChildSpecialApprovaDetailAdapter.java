/*
 * Lists the steps of a special-approval process, one row per step, showing who acted, what they
 * did, when, an optional reason and a grid of attached images. Message and call icons appear only
 * for steps that carry a chat id. Taps on those icons go to an OnDetailActionListener, which the
 * caller registers through setListener. A separate TitleViewHolder renders the summary of the
 * whole approval from the detail model.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.specialApply.SpecialApprobalDetailModel;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;

public class ChildSpecialApprovaDetailAdapter extends BaseRecyclerAdapter<SpecialApprobalDetailModel.processBean> {

    private Activity activity;

    public ChildSpecialApprovaDetailAdapter(Activity activity) {
        super(activity, 1);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(activity, R.layout.child_special_approvadetail_itemlayout, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder1, final SpecialApprobalDetailModel.processBean model, int position) {
        ViewHolder holder = (ViewHolder) holder1;
        // actType 0 marks the step that opened the request, giving "<name> 发起申请". Any other value
        // appends the result label, so result 1 gives "<name> 已通过". An unknown result gives the
        // name followed by a trailing space.
        if (model.getActType() == 0) {
            holder.gemeraloa_approvadetail_item_title.setText(model.getDealerName() + " 发起申请");
        } else {
            holder.gemeraloa_approvadetail_item_title.setText(model.getDealerName() + " " + getResultText(model.getResult()));
        }
        holder.gemeraloa_approvadetail_item_date.setText(model.getTime());
        // The remark is hidden when the reason is null or empty; setText still runs, so the view
        // never keeps an older reason.
        holder.gemeraloa_approvadetail_item_remark.setVisibility(TextUtils.isEmpty(model.getReason()) ? View.GONE : View.VISIBLE);
        holder.gemeraloa_approvadetail_item_remark.setText(model.getReason());
        // INVISIBLE rather than GONE keeps the icons' space, so rows with and without a chat id
        // line up the same way.
        if (TextUtils.isEmpty(model.getChatId())) {
            holder.gemeraloa_approvadetail_item_message.setVisibility(View.INVISIBLE);
            holder.gemeraloa_approvadetail_item_call.setVisibility(View.INVISIBLE);
        } else {
            holder.gemeraloa_approvadetail_item_message.setVisibility(View.VISIBLE);
            holder.gemeraloa_approvadetail_item_call.setVisibility(View.VISIBLE);
        }
        holder.gemeraloa_approvadetail_item_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, so a setListener call made
                // after binding still takes effect; with no listener the tap does nothing.
                if (listener != null) {
                    listener.onMessage(model);
                }
            }
        });

        holder.gemeraloa_approvadetail_item_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCall(model);
                }
            }
        });
        // A new layout manager and picture adapter are built on every bind, so a recycled row
        // always gets a fresh three-column grid of this step's images. Nested scrolling is off, so
        // the grid moves with the outer list instead of scrolling on its own.
        holder.gemeraloa_approvadetail_item_list.setLayoutManager(new GridLayoutManager(activity, 3));
        holder.gemeraloa_approvadetail_item_list.setNestedScrollingEnabled(false);
        StylePicAdapter stylePicAdapter = new StylePicAdapter(activity, false);
        stylePicAdapter.setMaxCount(9);
        holder.gemeraloa_approvadetail_item_list.setAdapter(stylePicAdapter);
        stylePicAdapter.setPhotos(model.getImgs());
    }

    /**
     * Row holder for one step; ButterKnife fills the annotated fields in the constructor through
     * the matching binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gemeraloa_approvadetail_item_title)
        TextView gemeraloa_approvadetail_item_title;
        @BindView(R.id.gemeraloa_approvadetail_item_remark)
        TextView gemeraloa_approvadetail_item_remark;
        @BindView(R.id.gemeraloa_approvadetail_item_date)
        TextView gemeraloa_approvadetail_item_date;
        @BindView(R.id.gemeraloa_approvadetail_item_message)
        ImageView gemeraloa_approvadetail_item_message;
        @BindView(R.id.gemeraloa_approvadetail_item_call)
        ImageView gemeraloa_approvadetail_item_call;
        @BindView(R.id.gemeraloa_approvadetail_item_list)
        RecyclerView gemeraloa_approvadetail_item_list;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the approval summary. createItemViewHolder never builds it, and its bind takes
     * the whole detail model rather than a single step.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.generaloaapprovaldeatil_statusimg)
        ImageView generaloaapprovaldeatil_statusimg;
        @BindView(R.id.generaloaapprovaldeatil_title)
        TextView generaloaapprovaldeatil_title;
        @BindView(R.id.generaloaapprovaldeatil_applydate)
        TextView generaloaapprovaldeatil_applydate;
        @BindView(R.id.generaloaapprovaldeatil_applyperson)
        TextView generaloaapprovaldeatil_applyperson;

        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(SpecialApprobalDetailModel model) {
            // Status codes 0 to 3 each pick a badge, and code 3 uses a mipmap resource while the
            // others use drawables. Any other status leaves the image as it was.
            switch (model.getStatus()) {
                case 0:
                    generaloaapprovaldeatil_statusimg.setImageResource(R.drawable.st_pending_approval);
                    break;
                case 1:
                    generaloaapprovaldeatil_statusimg.setImageResource(R.drawable.st_under_review);
                    break;
                case 2:
                    generaloaapprovaldeatil_statusimg.setImageResource(R.drawable.st_audited);
                    break;
                case 3:
                    generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.mark_reject_icon);
                    break;
            }
            generaloaapprovaldeatil_title.setText(model.getTitle());
            generaloaapprovaldeatil_applydate.setText("申请时间： " + model.getApplyTime());
            // The class is added only when present: person "P" with class "C" reads "申请人： P ~ C",
            // and with no class it reads "申请人： P".
            if (TextUtils.isEmpty(model.getApplyPersonClass())) {
                generaloaapprovaldeatil_applyperson.setText("申请人： " + model.getApplyPerson());
            } else {
                generaloaapprovaldeatil_applyperson.setText("申请人： " + model.getApplyPerson() + " ~ " + model.getApplyPersonClass());
            }
        }
    }

    /**
     * Turns a step's result code into the label shown after the dealer's name; codes outside 0 to
     * 3 give an empty label.
     */
    private String getResultText(int result) {
        switch (result) {
            case 0:
                return "待审批";

            case 1:
                return "已通过";

            case 2:
                return "已驳回";

            case 3:
                return "已拒绝";

            default:
                return "";
        }
    }

    /**
     * Callbacks receive the step whose message or call icon was tapped.
     */
    public interface OnDetailActionListener {
        void onCall(SpecialApprobalDetailModel.processBean processBean);

        void onMessage(SpecialApprobalDetailModel.processBean processBean);
    }

    /**
     * May stay null, in which case icon taps are ignored.
     */
    private OnDetailActionListener listener;

    public void setListener(OnDetailActionListener listener) {
        this.listener = listener;
    }
}
