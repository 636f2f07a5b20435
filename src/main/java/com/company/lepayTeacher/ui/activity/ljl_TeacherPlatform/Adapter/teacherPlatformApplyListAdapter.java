/*
 * Lists teacher platform applications, one row per teacherPlatformApplyListModel, each with check,
 * withdraw and delete buttons whose labels, backgrounds and click handlers depend on the
 * application's status. convert hands each model to ViewHolderEdittext.bind, which first resets
 * every status-dependent view to a default and then applies the case for the status. Button clicks
 * go to the OnApplyActionListener set through setListener, along with the model and its bind-time
 * position. With no listener set, clicks do nothing.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.teacherPlatformApplyListModel;

public class teacherPlatformApplyListAdapter extends BaseRecyclerAdapter<teacherPlatformApplyListModel> {

    /**
     * Used to inflate rows and read colour resources, and it is the same object passed to the base
     * constructor.
     */
    private final Activity activity;
    /**
     * Null until setListener is called. Every click handler reads it at click time, so a listener
     * set after binding still receives clicks.
     */
    private OnApplyActionListener listener;

    public teacherPlatformApplyListAdapter(Activity context) {
        super(context, 2);
        this.activity = context;

    }


    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // Only one row layout exists, so viewType is ignored.
        return new ViewHolderEdittext(LayoutInflater.from(activity).inflate(R.layout.teacherplatform_applyitem, parent, false));


    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, teacherPlatformApplyListModel model, int position) {
        ((ViewHolderEdittext) holder).bind(model, position);

    }


    /**
     * Non-static, so its click handlers can read the adapter's listener and activity fields.
     */
    class ViewHolderEdittext extends RecyclerView.ViewHolder {

        @BindView(R.id.teacherplatform_applyitem_id)
        TextView teacherplatform_applyitem_id;
        @BindView(R.id.teacherplatform_applyitem_title)
        TextView teacherplatform_applyitem_title;
        @BindView(R.id.teacherplatform_applyitem_date)
        TextView teacherplatform_applyitem_date;
        @BindView(R.id.teacherplatform_applyitem_status)
        TextView teacherplatform_applyitem_status;
        @BindView(R.id.teacherplatform_applyitem_check)
        TextView teacherplatform_applyitem_check;
        @BindView(R.id.teacherplatform_applyitem_withdraw)
        TextView teacherplatform_applyitem_withdraw;
        @BindView(R.id.teacherplatform_applyitem_delete)
        TextView teacherplatform_applyitem_delete;

        ViewHolderEdittext(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Must run on every rebind. For example, an item with status 3 ends with status 已通过, a
         * withdraw button labelled 变更 that reports onWithdraw, and a delete button labelled 删除 on
         * the gray border with no listener.
         */
        public void bind(teacherPlatformApplyListModel item, int position) {
            teacherplatform_applyitem_id.setText(item.getNum());
            teacherplatform_applyitem_title.setText(item.getName());
            teacherplatform_applyitem_date.setText(item.getApplyTime());


            // These resets undo whatever a previous status left on this recycled row: the labels,
            // the backgrounds and the withdraw and delete listeners. Without them, a row rebound
            // from status 0 to status 1 would still carry the delete action.
            teacherplatform_applyitem_check.setText("查看");
            teacherplatform_applyitem_withdraw.setText("撤回");
            teacherplatform_applyitem_delete.setText("删除");
            teacherplatform_applyitem_check.setBackgroundResource(R.drawable.all_radius15_bule_border);
            teacherplatform_applyitem_withdraw.setBackgroundResource(R.drawable.all_radius15_yellow_border);
            teacherplatform_applyitem_delete.setBackgroundResource(R.drawable.all_radius15_gray_border);
            teacherplatform_applyitem_withdraw.setOnClickListener(null);
            teacherplatform_applyitem_delete.setOnClickListener(null);
            teacherplatform_applyitem_status.setText("");


            // The check button is wired for every status. position is captured now, so if a row is
            // inserted above this one, the handler keeps reporting the old index until this row is
            // rebound.
            teacherplatform_applyitem_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCheck(item, position);
                    }
                }
            });


            // Statuses 0, 1, 3 and 4 are handled; status 2 or any other value keeps the reset
            // defaults, with an empty status text and no withdraw or delete action.
            switch (item.getStatus()) {
                case 0://待提交
                    teacherplatform_applyitem_status.setText("待提交");
                    teacherplatform_applyitem_status.setTextColor(Color.parseColor("#FFA622"));
                    teacherplatform_applyitem_delete.setBackgroundResource(R.drawable.all_radius15_red_border);
                    // The withdraw button is relabelled 编辑 here but still reports through
                    // onWithdraw, so the listener can tell editing from withdrawal only by the
                    // model's status.
                    teacherplatform_applyitem_withdraw.setText("编辑");
                    teacherplatform_applyitem_withdraw.setBackgroundResource(R.drawable.all_radius15_bule_border);
                    teacherplatform_applyitem_withdraw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onWithdraw(item, position);
                            }
                        }
                    });
                    teacherplatform_applyitem_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onDelete(item, position);
                            }
                        }
                    });
                    break;

                case 1://待审核

                    // Status 1 keeps the reset label 撤回 and the yellow border on the withdraw
                    // button, and delete stays without a listener.
                    teacherplatform_applyitem_status.setText("待审核");
                    teacherplatform_applyitem_status.setTextColor(activity.getResources().getColor(R.color.color_accent));
                    teacherplatform_applyitem_withdraw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onWithdraw(item, position);
                            }
                        }
                    });
                    break;

                case 3://已通过
                    teacherplatform_applyitem_status.setText("已通过");
                    teacherplatform_applyitem_status.setTextColor(Color.parseColor("#34E934"));
                    // Status 3 relabels withdraw as 变更 but keeps the yellow border, and delete
                    // stays inert.
                    teacherplatform_applyitem_withdraw.setText("变更");
                    teacherplatform_applyitem_withdraw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onWithdraw(item, position);
                            }
                        }
                    });
                    break;

                case 4://已退回
                    teacherplatform_applyitem_status.setText("已退回");
                    teacherplatform_applyitem_status.setTextColor(Color.parseColor("#EC0000"));
                    // Status 4 sets up the same edit and delete actions as status 0 and differs
                    // only in status text and colour.
                    teacherplatform_applyitem_delete.setBackgroundResource(R.drawable.all_radius15_red_border);
                    teacherplatform_applyitem_withdraw.setText("编辑");
                    teacherplatform_applyitem_withdraw.setBackgroundResource(R.drawable.all_radius15_bule_border);
                    teacherplatform_applyitem_withdraw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onWithdraw(item, position);
                            }
                        }
                    });
                    teacherplatform_applyitem_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onDelete(item, position);
                            }
                        }
                    });
                    break;
            }

        }
    }

    /**
     * Replaces any earlier listener, and passing null makes every button do nothing.
     */
    public void setListener(OnApplyActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback gets the bound model and the position captured when the row was last bound.
     * onWithdraw also serves the buttons labelled 编辑 and 变更.
     */
    public interface OnApplyActionListener {
        void onCheck(teacherPlatformApplyListModel entity, int position);

        void onWithdraw(teacherPlatformApplyListModel entity, int position);

        void onDelete(teacherPlatformApplyListModel entity, int position);
    }


}
