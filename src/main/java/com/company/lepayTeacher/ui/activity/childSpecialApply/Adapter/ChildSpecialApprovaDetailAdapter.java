/*
 * Shows the approval history of a special application as one row per process step. It also
 * provides a header holder that displays the application's status, title, apply time and
 * applicant. For each step, convert writes who acted and with what result, the time and an
 * optional remark. It shows the message and call buttons only when the step carries a chat id, and
 * fills a three-column picture grid. Taps on those buttons go to an ItemActionListener set through
 * setListener; without one, the taps do nothing.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.Adapter;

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
    /**
     * Read at click time rather than at bind time, so a listener set after rows are bound still
     * receives their taps; while it is null, taps are ignored.
     */
    private ItemActionListener listener;
    public ChildSpecialApprovaDetailAdapter(Activity Activity) {
        super(Activity, 1);
        this.activity=Activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets this same step holder, inflated with no parent.
        return new ViewHolder(View.inflate(activity, R.layout.child_special_approvadetail_itemlayout,null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder vh, final SpecialApprobalDetailModel.processBean data, int position) {
        ViewHolder holder = (ViewHolder) vh;
        // actType 0 marks the step that started the application, so that row reads as the name
        // plus "initiated the application". Any other actType shows the name and then the result
        // text; for example, result 1 gives "<name> 已通过" (approved).
        if (data.getActType()==0) {
            holder.gemeraloa_approvadetail_item_title.setText(data.getDealerName()+" 发起申请");
        } else {
            holder.gemeraloa_approvadetail_item_title.setText(data.getDealerName()+" "+getResultText(data.getResult()));
        }
        holder.gemeraloa_approvadetail_item_date.setText(data.getTime());
        // The remark is hidden with GONE when the reason is null or empty, so the row closes up.
        // The text is still set, which also replaces any remark left over from a recycled row.
        holder.gemeraloa_approvadetail_item_remark.setVisibility(!TextUtils.isEmpty(data.getReason())?View.VISIBLE:View.GONE);
        holder.gemeraloa_approvadetail_item_remark.setText(data.getReason());
        //判断用户是否有进行沟通
        if (TextUtils.isEmpty(data.getChatId())) {
            // INVISIBLE rather than GONE keeps the buttons' space, so rows with and without a chat
            // id keep the same layout.
            holder.gemeraloa_approvadetail_item_message.setVisibility(View.INVISIBLE);
            holder.gemeraloa_approvadetail_item_call.setVisibility(View.INVISIBLE);
        } else {
            holder.gemeraloa_approvadetail_item_message.setVisibility(View.VISIBLE);
            holder.gemeraloa_approvadetail_item_call.setVisibility(View.VISIBLE);
        }

        // Listeners are attached again on every bind, so a recycled holder always reports the step
        // it currently shows, captured here as the final data.
        holder.gemeraloa_approvadetail_item_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null) listener.onMessage(data);
            }
        });

        holder.gemeraloa_approvadetail_item_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null) listener.onCall(data);
            }
        });

        /**initView,绑定图片的View**/
        //九宫格布局
        GridLayoutManager layoutManager = new GridLayoutManager(activity,3);
        holder.gemeraloa_approvadetail_item_list.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so that the picture grid does not scroll on its own
        // inside the outer list.
        holder.gemeraloa_approvadetail_item_list.setNestedScrollingEnabled(false);
        // A new picture adapter is created on every bind and capped at 9 pictures, which fills
        // three rows of the 3-column grid. The step's images are set after the adapter is
        // attached.
        StylePicAdapter mAdapter = new StylePicAdapter(activity,false);
        mAdapter.setMaxCount(9);
        holder.gemeraloa_approvadetail_item_list.setAdapter(mAdapter);
        mAdapter.setPhotos(data.getImgs());
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Maps a step's result code to its label: 0 pending approval, 1 approved, 2 returned (已驳回), 3
     * refused (已拒绝).
     */
    private String getResultText(int result){
        String text="";
        switch (result){
            case 0:
                text = "待审批";
                break;
            case 1:
                //通过
                text = "已通过";
                break;
            case 2:
                //已驳回
                text = "已驳回";
                break;
            case 3:
                //已拒绝
                text = "已拒绝";
                break;
            // Any other code gives no label, leaving the title as the name followed by a space.
            default:
                break;
        }
        return text;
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

    /**
     * Header holder for the whole application; unlike the step rows, it is filled by calling bind
     * with the full detail model.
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
            ButterKnife.bind(this,view);
        }

        public void bind(SpecialApprobalDetailModel data) {
            /**状态类型  0待办 1审核中 2已审核 3驳回**/
            int status = data.getStatus();
            // Statuses 0 to 2 use drawable icons and status 3 uses a mipmap icon. Other values set
            // no image, so the view keeps whatever it showed before.
            switch (status){
                case 0:
                    this.generaloaapprovaldeatil_statusimg.setImageResource(R.drawable.st_pending_approval);
                    break;
                case 1:
                    this.generaloaapprovaldeatil_statusimg.setImageResource(R.drawable.st_under_review);
                    break;
                case 2:
                    this.generaloaapprovaldeatil_statusimg.setImageResource(R.drawable.st_audited);
                    break;
                case 3:
                    this.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.mark_reject_icon);
                    break;
            }
            this.generaloaapprovaldeatil_title.setText(data.getTitle());
            this.generaloaapprovaldeatil_applydate.setText("申请时间： "+data.getApplyTime());
            //申请人
            if (!TextUtils.isEmpty(data.getApplyPersonClass())) {
                this.generaloaapprovaldeatil_applyperson.setText("申请人： " + data.getApplyPerson() + " ~ " + data.getApplyPersonClass());
            } else {
                this.generaloaapprovaldeatil_applyperson.setText("申请人： " + data.getApplyPerson());
            }
            /**设置显示状态--end**/
        }
    }

    /**
     * Implemented by the hosting screen; both methods receive the step whose button was tapped,
     * and that step has a chat id because the buttons are visible only then.
     */
    public interface ItemActionListener {
        void onMessage(SpecialApprobalDetailModel.processBean data);
        void onCall(SpecialApprobalDetailModel.processBean data);
    }
}
