/*
 * Fills each row of the class notice list from a NoticeV2 entry. createItemViewHolder inflates the
 * row layout and binds its views. convert writes the title, content, creation time, cover image
 * and a read-receipt label into a bound holder. Tapping the label reports the notice to an
 * OnReadClickListener registered through setOnReadClickListener, but only for notices whose
 * receipt flag is 1.
 */
package com.company.lepayTeacher.ui.activity.classNotice.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.NoticeV2;
import com.company.lepayTeacher.ui.util.Logger;

/**
 * 类通知的推送列表
 */

public class ClassNoticeListAdapter extends BaseRecyclerAdapter<NoticeV2> {
    /**
     * Kept as an Activity rather than a plain Context because createItemViewHolder inflates
     * through its getLayoutInflater.
     */
    private Activity activity;

    public ClassNoticeListAdapter(Activity context) {
        super(context, 2);
        this.activity = context;
    }

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.class_notice_v2_listitem, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final NoticeV2 t, int position) {

        // The cast holds because createItemViewHolder only returns this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;


        //标题
        viewHolder.notice_title_v2.setText(TextUtils.isEmpty(t.getTitle()) ? "" : t.getTitle());

        //内容
        viewHolder.notice_content_v2.setText(TextUtils.isEmpty(t.getContent()) ? "" : t.getContent());

        //推送时间
        String publishTime;
        // Any exception thrown while reading the creation time is printed and leaves the time text
        // empty, instead of failing the whole bind.
        try {
            publishTime = t.getCreateTime();
        } catch (Exception e) {
            e.printStackTrace();
            publishTime = "";
        }
        viewHolder.notice_publish_time.setText(TextUtils.isEmpty(publishTime) ? "" : publishTime);

        //图片为空时隐藏

        if (TextUtils.isEmpty(t.getImg())) {
            // An empty or null image url hides the image view. The Glide load below still runs
            // either way, showing default_image_head while loading and when loading fails.
            viewHolder.notice_image.setVisibility(View.GONE);
        } else {
            viewHolder.notice_image.setVisibility(View.VISIBLE);
        }


        //封面
        Glide.with(context)
                .load(t.getImg())
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .placeholder(R.drawable.default_image_head)
                        .error(R.drawable.default_image_head)
                        .dontAnimate())
                .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200))
                .into(viewHolder.notice_image);


        // Only a receipt flag of exactly 1 shows the read count; any other value gets the fixed
        // no-receipt label and gray styling. Example: with 3 read out of 10, the text is the fixed
        // prefix, then 3, a unit label, a slash, 10 and the unit label again.
        if (t.getIsReadingReceipt() == 1) {
            //需要回执
            String readFlagText = "\u5df2\u8bfb" + t.getReadPersonNum() + "\u4eba/" + t.getTotalPersonNum() + "\u4eba";
            viewHolder.read_flag_tx.setText(readFlagText);
            // Text colour and background are set in both branches because a recycled holder keeps
            // whatever the previous item set.
            viewHolder.read_flag_tx.setTextColor(context.getResources().getColor(R.color.blue_3492e9));


            viewHolder.read_flag_tx.setBackgroundResource(R.drawable.cn_need_receipt_bg);
        } else {
            //不需要回执的时候
            viewHolder.read_flag_tx.setText("\u4e0d\u9700\u8981\u56de\u6267");
            viewHolder.read_flag_tx.setBackgroundResource(R.drawable.all_radius15_gray_border);
            viewHolder.read_flag_tx.setTextColor(context.getResources().getColor(R.color.gray_666666));
        }

        // A new listener is attached on every bind so that it captures the current item t. The
        // click checks the receipt flag again and does nothing when no listener is registered.
        viewHolder.read_flag_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.logError("read_flag_tx======read_flag_tx");
                if (t.getIsReadingReceipt() == 1 && listener != null) {
                    listener.onReadClick(t);
                }
            }
        });
    }

    public void setOnReadClickListener(OnReadClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setOnReadClickListener is called; clicks on the read label are ignored while it
     * is null.
     */
    private OnReadClickListener listener;

    /**
     * Receives the NoticeV2 whose read label was tapped, and only for notices with the receipt
     * flag set to 1.
     */
    public interface OnReadClickListener {
        void onReadClick(NoticeV2 noticeEntity);
    }

    /**
     * The has_read_flag view is bound but never changed in convert.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notice_image)
        AppCompatImageView notice_image;
        @BindView(R.id.notice_publish_time)
        AppCompatTextView notice_publish_time;
        @BindView(R.id.read_flag_tx)
        AppCompatTextView read_flag_tx;
        @BindView(R.id.notice_content_v2)
        AppCompatTextView notice_content_v2;
        @BindView(R.id.notice_title_v2)
        AppCompatTextView notice_title_v2;
        @BindView(R.id.has_read_flag)
        View has_read_flag;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so a missing id fails here, when the
            // holder is created.
            ButterKnife.bind(this, itemView);


        }
    }


}
