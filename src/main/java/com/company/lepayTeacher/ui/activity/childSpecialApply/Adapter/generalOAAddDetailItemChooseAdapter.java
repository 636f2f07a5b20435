/*
 * Shows the answer options of one single- or multiple-choice question and keeps the question's
 * answer string in step with the user's picks. The constructor first marks the options named in
 * the stored answer string. Each tap on an enabled row updates the options' selected flags, and
 * saveAnswers then writes the selected items back to the same question object as a comma-separated
 * string. Because that object is held by reference, the caller sees the new answer and the cleared
 * red tag.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.Adapter;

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
import com.company.lepayTeacher.model.entity.specialApply.SpecialDetailModel;

import java.util.List;

/**
 * 问卷 单选 多选
 */
public class generalOAAddDetailItemChooseAdapter extends BaseRecyclerAdapter<SpecialDetailModel.ContentsBean.AnswerOptionsBean> {
    /**
     * 4 means single choice and 5 means multiple choice; with any other value, taps still save and
     * refresh but change no selection.
     */
    private int mode = -1;
    /**
     * When false, taps are ignored, so the rows only display the stored answer.
     */
    private boolean enabled = true;
    private Activity activity = null;
    private RecyclerView recyclerView = null;
    private SpecialDetailModel.ContentsBean content;

    public generalOAAddDetailItemChooseAdapter(Activity activity, RecyclerView recyclerView, final int mode, SpecialDetailModel.ContentsBean contents, boolean enabled) {
        super(activity, 0);
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.mode = mode;
        this.content = contents;
        this.enabled = enabled;

        // Runs before any rows are bound, so the stored answer appears as selected options.
        applyAnswers(contents);
    }


    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(activity, R.layout.questionnairedetailitemchooseadapter_item_layout, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder vh, final SpecialDetailModel.ContentsBean.AnswerOptionsBean data, int position) {
        ViewHolder holder = (ViewHolder) vh;
        //背景
        holder.questionnairedetailitemchooseadapter_item_checkbox.setBackgroundResource(content.isHasredtag()?R.drawable.checkbox_text_red_border:R.drawable.checkbox_text_bule_border);
        holder.questionnairedetailitemchooseadapter_item_checkbox.setText(data.getItem() + "、" + data.getVal());
        holder.questionnairedetailitemchooseadapter_item_checkbox.setSelected(data.isSelected());


        holder.questionnairedetailitemchooseadapter_chooselayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //当整个列表组件的item为不可编辑时
                if (!enabled) return;

                //列表获得焦点
                recyclerView.setFocusable(true);
                recyclerView.setFocusableInTouchMode(true);
                // Requesting focus on the list takes focus away from whichever view held it before
                // the tap.
                recyclerView.requestFocus();

                // Single choice clears every option before selecting the tapped one, so exactly
                // one option stays selected.
                if (mode == 4) {
                    //单选
                    int length = getDataCount();
                    for (int i = 0; i < length; i++) {
                        getItem(i).setSelected(false);
                    }
                    data.setSelected(true);
                } else if (mode == 5) {
                    //多选
                    data.setSelected(!data.isSelected());
                }

                // Saving before the refresh means the stored answer and the redrawn rows reflect
                // the same selection.
                saveAnswers();
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 回显答案
     */
    public void applyAnswers(SpecialDetailModel.ContentsBean group) {
        // A null or empty answer string leaves every option as it is. Existing selections are
        // never cleared here, only added to.
        if (!TextUtils.isEmpty(group.getAnswers())) {
            String[] answers = group.getAnswers().split(",");
            for (int i = 0; i < answers.length; i++) {
                for (int j = 0; j < group.getOptions().size(); j++) {
                    // Example: answers "A,C" with options A, B, C selects A and C, and a name with
                    // no matching option is skipped. Items are compared exactly, so "A, C" would
                    // leave C unmatched because of the space.
                    if (group.getOptions().get(j).getItem().equals(answers[i])) {
                        group.getOptions().get(j).setSelected(true);
                    }
                }
            }
        }
    }

    /**
     * 保存答案
     */
    public void saveAnswers() {
        //保存答案
        StringBuilder stringBuilder = new StringBuilder();
        List<SpecialDetailModel.ContentsBean.AnswerOptionsBean> data = getDataList();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                stringBuilder.append(data.get(i).getItem()+ ",");
            }
        }
        // Each selected item is followed by a comma, and the last comma is then dropped: selecting
        // A and C gives "A,C," and then "A,C". With nothing selected, the answer is empty.
        String newResult = stringBuilder.length() > 1 ? stringBuilder.substring(0, stringBuilder.toString().length() - 1) : "";
        //赋值
        content.setAnswers(newResult);
        //最新答案提交后取消红色标记
        if (content.isHasredtag()) {
            notifyDataSetChanged();
            // The red tag is cleared only once, so later saves skip this extra refresh.
            content.setHasredtag(false);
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
