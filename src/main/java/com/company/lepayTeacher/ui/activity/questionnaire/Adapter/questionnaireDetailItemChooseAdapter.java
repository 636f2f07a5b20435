/*
 * Shows one question's answer options as selectable rows and keeps the question's stored answer
 * string in step with them. The constructor marks the options named in the saved answer. Each bind
 * draws the option text, its selected state, and a red or blue border taken from the question's
 * red-tag flag. A click updates the selected flags, rewrites the answer through saveAnswer and
 * rebinds all rows.
 */
package com.company.lepayTeacher.ui.activity.questionnaire.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.questionnaireDetailModle;

import java.util.List;

public class questionnaireDetailItemChooseAdapter extends BaseRecyclerAdapter<questionnaireDetailModle.AnswerOptionsBean> {
    /**
     * Any value other than 4 or 5 leaves the selections unchanged on click, though the answer is
     * still saved again.
     */
    private int selectMode = -1; //4=单选 5多选
    private Activity activity = null;
    private questionnaireDetailModle model;

    public questionnaireDetailItemChooseAdapter(Activity act, int mode, questionnaireDetailModle model) {
        super(act, 0);
        this.activity = act;
        this.selectMode = mode;
        this.model = model;
        restoreSelection(model);//恢复选中
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(activity, R.layout.questionnairedetailitemchooseadapter_item_layout, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, final questionnaireDetailModle.AnswerOptionsBean values, int positions) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        //没有填写时该问题标红
        holder.questionnairedetailitemchooseadapter_item_checkbox.setBackgroundResource(model.isHasredtag() ? R.drawable.checkbox_text_red_border : R.drawable.checkbox_text_bule_border);
        // The row text is the item code and the content joined by an enumeration comma, e.g. item
        // A with content Yes shows A、Yes.
        holder.questionnairedetailitemchooseadapter_item_checkbox.setText(values.getAnswerItem() + "、" + values.getAnswerContent());
        holder.questionnairedetailitemchooseadapter_item_checkbox.setSelected(values.isSelected());
        holder.questionnairedetailitemchooseadapter_chooselayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                v.requestFocus();
                // Single choice clears every row before selecting the clicked one, so at most one
                // stays selected.
                if (selectMode == 4) {
                    for (int i = 0; i < getDataCount(); i++) getItem(i).setSelected(false);
                    values.setSelected(true);
                } else if (selectMode == 5) {
                    values.setSelected(!values.isSelected());
                }

                saveAnswer();
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Marks each option whose item code equals one comma-separated part of the stored answer; e.g.
     * A,C selects options A and C. Flags are only set, never cleared, and an empty or null answer
     * changes nothing.
     */
    public void restoreSelection(questionnaireDetailModle modle) {
        if (!TextUtils.isEmpty(modle.getAnswer())) {
            String[] aw = modle.getAnswer().split(",");
            for (int i = 0; i < aw.length; i++) {
                for (int j = 0; j < modle.getAnswerOptions().size(); j++) {
                    if (modle.getAnswerOptions().get(j).getAnswerItem().equals(aw[i]))
                        modle.getAnswerOptions().get(j).setSelected(true);
                }
            }
        }
    }

    /**
     * Joins the item codes of the selected rows with commas and drops the trailing comma, so
     * selecting A and C stores A,C and selecting nothing stores an empty string.
     */
    public void saveAnswer() {
        StringBuilder sb = new StringBuilder();
        List<questionnaireDetailModle.AnswerOptionsBean> ls = getData();
        for (int i = 0; i < ls.size(); i++) {
            if (ls.get(i).isSelected()) {
                sb.append(ls.get(i).getAnswerItem() + ",");
            }
        }
        String result = "";
        if (sb.length() > 1) {
            result = sb.substring(0, sb.toString().length() - 1);
        }
        model.setAnswer(result);
        // The rebind runs in a later layout pass, after the flag below is cleared, so the rows
        // then draw the blue border.
        if (model.isHasredtag()) {
            notifyDataSetChanged();//更新边框颜色
            model.setHasredtag(false);//去除红色标志
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.questionnairedetailitemchooseadapter_item_checkbox)
        TextView questionnairedetailitemchooseadapter_item_checkbox;
        @BindView(R.id.questionnairedetailitemchooseadapter_chooselayout)
        LinearLayout questionnairedetailitemchooseadapter_chooselayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
