/*
 * Shows one row per examination quota of a teacher's body examination detail, choosing the row
 * kind from the quota's value type. Quotas typed "float" get an editable text row whose
 * TextWatcher writes trimmed input straight back into the quota object, so the caller reads edits
 * from its own list. All other quotas get a row that renders value "1" or anything else as one of
 * two fixed texts. readOnly only turns the edit field on or off, and getItemViewType drives both
 * createItemViewHolder and convert.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.TeacherBodyExaminationPersonalDetailBean;

public class AddRecordAdapter extends BaseRecyclerAdapter<TeacherBodyExaminationPersonalDetailBean.Quotas> {

    private Activity activity;
    private boolean readOnly;

    public AddRecordAdapter(Activity activity, boolean readOnly) {
        super(activity, 0);
        this.activity = activity;
        this.readOnly = readOnly;

    }

    /**
     * Triggers no refresh of its own, so rows already bound keep their enabled state until they
     * are bound again.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = View.inflate(activity, R.layout.item_add_record_edittext, null);
            return new EditTextViewHolder(view);
        } else if (viewType == 1) {
            View view = View.inflate(activity, R.layout.item_add_record_choose, null);
            return new ChooseViewHolder(view);
        }
        // getItemViewType yields only 0 or 1, so this return is not reached through it.
        return null;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, final TeacherBodyExaminationPersonalDetailBean.Quotas quota, int position) {
        if (getItemViewType(position) == 0) {
            final EditTextViewHolder myHolder = (EditTextViewHolder) viewHolder;
            myHolder.tvIareLabel.setText(quota.getLabel());
            myHolder.tvIareWeightUnit.setText(quota.getUnit());
            // Detached before setText so the old watcher, which points at the quota this row
            // showed before, does not overwrite that quota with the new text.
            if (myHolder.watcher != null)
                myHolder.etIareKey.removeTextChangedListener(myHolder.watcher);
            myHolder.etIareKey.setText(TextUtils.isEmpty(quota.getValue()) ? "" : quota.getValue());
            myHolder.etIareKey.setEnabled(!readOnly);
            // Each bind replaces the watcher of the previous bind, so a recycled row only writes
            // into the quota it currently shows, and the setText above fires no watcher.
            myHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Stored trimmed, so typing " 12.5 " saves "12.5"; clearing the field saves an
                    // empty string.
                    quota.setValue(editable.toString().trim());
                }
            };
            myHolder.etIareKey.addTextChangedListener(myHolder.watcher);

        } else if (getItemViewType(position) == 1) {
            ChooseViewHolder myHolder = (ChooseViewHolder) viewHolder;
            // A null or empty value becomes "", which falls to the else branch like any value
            // other than "1".
            String tid = TextUtils.isEmpty(quota.getValue()) ? "" : quota.getValue();
            // Value "1" shows the first text of a pair and every other value the second; the label
            // 龋齿 has its own pair, and all other labels share 正常/异常.
            if (tid.equals("1")) {
                if (quota.getLabel().equals("龋齿"))
                    ((ChooseViewHolder) viewHolder).tvIarcKey.setText("有");
                else
                    ((ChooseViewHolder) viewHolder).tvIarcKey.setText("正常");
            } else {
                if (quota.getLabel().equals("龋齿"))
                    ((ChooseViewHolder) viewHolder).tvIarcKey.setText("无");
                else
                    ((ChooseViewHolder) viewHolder).tvIarcKey.setText("异常");
            }
            ((ChooseViewHolder) viewHolder).tvIarcLabel.setText(quota.getLabel());

        }
    }

    @Override
    public int getItemViewType(int position) {
        TeacherBodyExaminationPersonalDetailBean.Quotas itemData = getItem(position);
        // Only the exact string "float" picks the edit row; for example "Float" or "int" give a
        // choose row.
        if (itemData.getValueType().equals("float")) {
            return 0;
        } else {
            return 1;
        }
    }

    class EditTextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_iare_label)
        TextView tvIareLabel;
        @BindView(R.id.et_iare_key)
        EditText etIareKey;
        @BindView(R.id.tv_iare_weight_unit)
        TextView tvIareWeightUnit;
        @BindView(R.id.ll_iare)
        LinearLayout llIare;
        /**
         * The watcher attached at the last bind, kept so convert can detach it before rebinding.
         */
        TextWatcher watcher;

        public EditTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ChooseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_iarc_label)
        TextView tvIarcLabel;
        @BindView(R.id.tv_iarc_key)
        TextView tvIarcKey;
        @BindView(R.id.ll_iarc)
        LinearLayout llIarc;

        public ChooseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
