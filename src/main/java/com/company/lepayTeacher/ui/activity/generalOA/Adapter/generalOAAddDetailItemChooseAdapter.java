/*
 * Shows the answer options of one questionnaire question and keeps the question's answer string in
 * step with the selected options. The constructor first marks the options named in the existing
 * answer. convert then draws each option and handles taps for single or multiple choice, and every
 * tap rebuilds the comma-joined answer through updateAnswerText. A red-border flag on the question
 * stays on screen until a tap writes an answer and clears it.
 */
package com.company.lepayTeacher.ui.activity.generalOA.Adapter;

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
import com.company.lepayTeacher.model.entity.generalDeatilModel;

import java.util.List;

/**
 * 问卷问题条目adapter
 */
public class generalOAAddDetailItemChooseAdapter extends BaseRecyclerAdapter<generalDeatilModel.ContentsBean.AnswerOptionsBean> {

    /**
     * Any value other than 4 or 5 makes taps change no selection, though the answer is still
     * rebuilt and the rows redrawn.
     */
    private int selectMode = -1;
    private boolean clickable = true;
    private Activity activity = null;
    private RecyclerView recyclerView = null;
    /**
     * The question whose answer and red-tag flag this adapter reads and writes in place.
     */
    private generalDeatilModel.ContentsBean content;

    /**
     * @param selectMode 选中模式：4 单选，5 多选
     */
    public generalOAAddDetailItemChooseAdapter(Activity activity, RecyclerView recyclerView, int selectMode, generalDeatilModel.ContentsBean content, boolean clickable) {
        super(activity, 0);
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.selectMode = selectMode;
        this.content = content;
        this.clickable = clickable;
        // Changes option beans inside content directly. It only sets flags and never clears one.
        preselectAnswers(content);
    }

    /**
     * 预选择答案
     *
     */
    public void preselectAnswers(generalDeatilModel.ContentsBean content) {
        // A null or empty answer leaves every option unchanged.
        if (!TextUtils.isEmpty(content.getAnswer())){
            // Example: the answer "A,C" splits into A and C, and each option whose answerItem
            // equals one of them is selected. Matching is exact, so " C" with a leading space
            // would match nothing.
            String[] answers = content.getAnswer().split(",");
            for (int i = 0;i< answers.length;i++) {
                for (int j = 0;j < content.getAnswerOptions().size();j++) {
                    if (content.getAnswerOptions().get(j).getAnswerItem().equals(answers[i])){
                        content.getAnswerOptions().get(j).setSelected(true);
                    }
                }

            }
        }
    }

    /**
     * 更新回答的内容,拼接已选中的选项
     */
    public void updateAnswerText() {
        // Reads the adapter's own data list, so the answer follows the options as displayed.
        StringBuilder answerTextBuilder = new StringBuilder();
        List<generalDeatilModel.ContentsBean.AnswerOptionsBean> answerOptionsBeanList = getData();
        for (int i = 0; i < answerOptionsBeanList.size(); i++) {
            if (answerOptionsBeanList.get(i).isSelected()){
                // Each selected item is followed by a comma; for example, A and C selected give
                // "A,C," before trimming.
                answerTextBuilder.append(answerOptionsBeanList.get(i).getAnswerItem() + ",");
            }
        }
        String answerText = "";
        // Only the trailing comma is dropped. With nothing selected the builder is empty and the
        // answer becomes "". A length of 1 can only be a lone comma from an empty option label,
        // which also yields "".
        if (answerTextBuilder.length() > 1){
            answerText = answerTextBuilder.substring(0,answerTextBuilder.toString().length() - 1);
        }
        content.setAnswer(answerText);
        // notifyDataSetChanged only schedules a rebind, so the rows redraw after the flag is
        // cleared and lose the red border.
        if (content.isHasredtag()){
            notifyDataSetChanged();
            content.setHasredtag(false);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(activity, R.layout.questionnairedetailitemchooseadapter_item_layout, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, generalDeatilModel.ContentsBean.AnswerOptionsBean item, int index) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The border colour comes from the question-wide flag, so all options of one question are
        // red or blue together.
        viewHolder.questionnairedetailitemchooseadapter_item_checkbox.setBackgroundResource(content.isHasredtag() ? R.drawable.checkbox_text_red_border : R.drawable.checkbox_text_bule_border);
        viewHolder.questionnairedetailitemchooseadapter_item_checkbox.setText(item.getAnswerItem() + "、" + item.getAnswerContent());
        viewHolder.questionnairedetailitemchooseadapter_item_checkbox.setSelected(item.isSelected());
        viewHolder.questionnairedetailitemchooseadapter_chooselayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With clickable false the listener stays attached but ignores taps, leaving the
                // selection and answer as they are.
                if (!clickable) {
                    return;
                }
                // Moves focus to the list, taking it from any other view that holds focus.
                recyclerView.setFocusable(true);
                recyclerView.setFocusableInTouchMode(true);
                recyclerView.requestFocus();
                // Example: options A, B, C with B selected; tapping C clears all three, then
                // selects C, giving the answer "C". Tapping the already selected option keeps it
                // selected.
                if (selectMode == 4) {
                    // 单选：先清除其它选项
                    for (int i = 0;i < getDataCount();i++) {
                        getItem(i).setSelected(false);
                    }
                    item.setSelected(true);
                } else if (selectMode == 5) {
                    // Multiple choice toggles only the tapped option, so tapping a selected one
                    // deselects it.
                    item.setSelected(!item.isSelected());
                }
                updateAnswerText();
                // Redraws every row. Single choice needs this because another row's box may have
                // just been cleared.
                notifyDataSetChanged();
            }
        });
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.questionnairedetailitemchooseadapter_item_checkbox)
        TextView questionnairedetailitemchooseadapter_item_checkbox;
        @BindView(R.id.questionnairedetailitemchooseadapter_chooselayout)
        LinearLayout questionnairedetailitemchooseadapter_chooselayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
