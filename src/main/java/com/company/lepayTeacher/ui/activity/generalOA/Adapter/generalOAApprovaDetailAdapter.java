/*
 * Shows the steps of one general OA approval as a list. Each processBean becomes a row with the
 * person and operation name, the time, an optional reason, message and call icons, and a
 * three-column image grid. createItemViewHolder builds each row and convert fills it, both
 * overriding BaseRecyclerAdapter. Taps on the icons go to the OnApprovalActionListener given to
 * setListener. TitleViewHolder fills a header from the whole detail model through bindTitle, but
 * this adapter's createItemViewHolder only creates ViewHolder rows.
 */
package com.company.lepayTeacher.ui.activity.generalOA.Adapter;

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
import com.company.lepayTeacher.model.entity.generalOAApprobalDetailModel;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;

public class generalOAApprovaDetailAdapter extends BaseRecyclerAdapter<generalOAApprobalDetailModel.processBean> {

    private Activity activity;
    /**
     * Read at click time, not at bind time, so a listener set after rows are bound still gets
     * clicks; while it is null, clicks do nothing.
     */
    private OnApprovalActionListener listener;

    public generalOAApprovaDetailAdapter(Activity activity) {
        super(activity, 1);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout parameters on the row's root in the XML are
        // not resolved against the RecyclerView.
        return new ViewHolder(View.inflate(activity, R.layout.gemeraloa_approvadetail_itemlayout, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final generalOAApprobalDetailModel.processBean val, int pos) {
        final ViewHolder h = (ViewHolder) holder;
        //处理人名字＋动作：
        h.gemeraloa_approvadetail_item_title.setText(val.getPersonName() + " " + val.getOperateName());
        //响应时间：
        h.gemeraloa_approvadetail_item_date.setText(val.getOperateDate());
        //评论
        h.gemeraloa_approvadetail_item_remark.setVisibility(TextUtils.isEmpty(val.getReason())?(View.GONE):(View.VISIBLE));
        h.gemeraloa_approvadetail_item_remark.setText(val.getReason());
        //没有处理人用户 id 时，隐藏消息和电话
        if(TextUtils.isEmpty(val.getrUserId())){
            h.gemeraloa_approvadetail_item_message.setVisibility(View.INVISIBLE);
            h.gemeraloa_approvadetail_item_call.setVisibility(View.INVISIBLE);
        }
        else{
            h.gemeraloa_approvadetail_item_message.setVisibility(View.VISIBLE);
            h.gemeraloa_approvadetail_item_call.setVisibility(View.VISIBLE);
        }
        //绑定点击事件
        h.gemeraloa_approvadetail_item_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onMessage(val);
                }
            }
        });
        h.gemeraloa_approvadetail_item_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onCall(val);
                }
            }
        });

        //附件
        h.gemeraloa_approvadetail_item_list.setLayoutManager(new GridLayoutManager(activity, 3));
        h.gemeraloa_approvadetail_item_list.setNestedScrollingEnabled(false);
        StylePicAdapter adapter = new StylePicAdapter(activity, false);
        adapter.setMaxCount(9);
        h.gemeraloa_approvadetail_item_list.setAdapter(adapter);
        adapter.setPhotos(val.getImages());
    }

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

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.generaloaapprovaldeatil_statusimg)
        ImageView generaloaapprovaldeatil_statusimg;
        @BindView(R.id.generaloaapprovaldeatil_title)
        TextView generaloaapprovaldeatil_title;
        @BindView(R.id.generaloaapprovaldeatil_applydate)
        TextView generaloaapprovaldeatil_applydate;
        @BindView(R.id.generaloaapprovaldeatil_applyperson)
        TextView generaloaapprovaldeatil_applyperson;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Status codes 1 to 5 each pick one of five status drawables; any other code sets no
         * image, so the view keeps whatever image it already had.
         */
        public void bindTitle(generalOAApprobalDetailModel val){
            //1.状态图片
            switch (val.getStatus()) {
                case 1:
                    generaloaapprovaldeatil_statusimg.setImageResource(R.drawable.st_pending_approval);
                    break;
                case 2:
                    generaloaapprovaldeatil_statusimg.setImageResource(R.drawable.st_under_review);
                    break;
                case 3:
                    generaloaapprovaldeatil_statusimg.setImageResource(R.drawable.st_audited);
                    break;
                case 4:
                    generaloaapprovaldeatil_statusimg.setImageResource(R.drawable.st_unaudited);
                    break;
                case 5:
                    generaloaapprovaldeatil_statusimg.setImageResource(R.drawable.st_ended);
                    break;
            }
            //2.标题
            generaloaapprovaldeatil_title.setText(val.getProcessName());
            //3.申请时间
            generaloaapprovaldeatil_applydate.setText("申请时间 : "+val.getApplyDate());
            //4.申请人
            generaloaapprovaldeatil_applyperson.setText("申请人 : "+val.getApplierName());
        }
    }

    public void setListener(OnApprovalActionListener listener){
        this.listener = listener;
    }
    /**
     * Both callbacks receive the same processBean that was bound to the tapped row.
     */
    public interface OnApprovalActionListener{
        void onMessage(generalOAApprobalDetailModel.processBean info);
        void onCall(generalOAApprobalDetailModel.processBean info);
    }
}
