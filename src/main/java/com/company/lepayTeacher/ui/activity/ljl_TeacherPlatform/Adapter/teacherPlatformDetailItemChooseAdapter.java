/*
 * Shows the answer options of one questionnaire question as tappable rows and keeps the question's
 * comma-separated answer string in step with what is tapped. The constructor first marks options
 * named in the existing answer as selected. convert then draws each row and installs a click
 * listener. A click changes selection by chooseType, calls updateAnswer to rebuild the answer from
 * the adapter's data list, and refreshes the list. The contents object is shared state whose
 * answer and red-tag flag are read and rewritten here.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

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
import com.company.lepayTeacher.model.entity.teacherPlatformDeatilModel;

import java.util.List;

public class teacherPlatformDetailItemChooseAdapter extends BaseRecyclerAdapter<teacherPlatformDeatilModel.ContentsBean.AnswerOptionsBean> {
    /**
     * 4 means single choice and 5 multiple choice; with any other value a click changes no
     * selection but still rewrites the answer.
     */
    private int chooseType = -1;
    private boolean clickEnabled = true;
    private Activity context = null;
    private RecyclerView recyclerView = null;
    private teacherPlatformDeatilModel.ContentsBean contents = null;

    public teacherPlatformDetailItemChooseAdapter(Activity context, RecyclerView recyclerView, int chooseType, teacherPlatformDeatilModel.ContentsBean contents, boolean clickEnabled) {
        super(context, 0);
        this.context = context;
        this.recyclerView = recyclerView;
        this.chooseType = chooseType;
        this.contents = contents;
        this.clickEnabled = clickEnabled;
        restoreSelection(contents);//恢复选中状态
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View convertView = View.inflate(context, R.layout.questionnairedetailitemchooseadapter_item_layout, null);
        return new ViewHolder(convertView);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final teacherPlatformDeatilModel.ContentsBean.AnswerOptionsBean answerOption, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // The red-tag flag picks a red border for every row of the question; updateAnswer clears
        // it after the first answer change.
        if (contents.isHasredtag()) {
            viewHolder.questionnairedetailitemchooseadapter_item_checkbox.setBackgroundResource(R.drawable.checkbox_text_red_border);
        } else {
            viewHolder.questionnairedetailitemchooseadapter_item_checkbox.setBackgroundResource(R.drawable.checkbox_text_bule_border);
        }


        // Row text is the option's item key, a 、 separator, then its content, e.g. item A and
        // content Yes give "A、Yes".
        viewHolder.questionnairedetailitemchooseadapter_item_checkbox.setText(answerOption.getAnswerItem() + "、" + answerOption.getAnswerContent());
        viewHolder.questionnairedetailitemchooseadapter_item_checkbox.setSelected(answerOption.isSelected());
        viewHolder.questionnairedetailitemchooseadapter_chooselayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clickEnabled) {//不可以编辑直接返回
                    return;
                }
                // Focus is moved onto the list so that any other focused view on the screen loses
                // it before the answer changes.
                recyclerView.setFocusable(true);
                recyclerView.setFocusableInTouchMode(true);
                recyclerView.requestFocus();
                if (chooseType == 4) {//单选
                    // Single choice clears every option in the data list first, so exactly one
                    // stays selected after the tap, including when the tapped row was already
                    // selected.
                    for (int i = 0; i < getDataCount(); i++) {
                        teacherPlatformDeatilModel.ContentsBean.AnswerOptionsBean answerOptionsBean = getItem(i);
                        answerOptionsBean.setSelected(false);
                    }
                    answerOption.setSelected(true);
                } else if (chooseType == 5) {//多选
                    answerOption.setSelected(!answerOption.isSelected());
                }
                updateAnswer();
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 恢复选中状态
     */
    public void restoreSelection(teacherPlatformDeatilModel.ContentsBean contents) {
        // An empty or null answer leaves all options untouched; otherwise each answer key is
        // compared with every option's answerItem, so "A,C" selects A and C. Nothing is cleared
        // here, so options already selected stay selected.
        if (!TextUtils.isEmpty(contents.getAnswer())){
            String[] arrays = contents.getAnswer().split(",");
            for (int i=0;i< arrays.length;i++){//有几个答案,遍历
                for (int j=0;j<contents.getAnswerOptions().size();j++){//有几个选项,遍历
                    if ( contents.getAnswerOptions().get(j).getAnswerItem().equals(arrays[i])){//设置选项状态为选中状态
                        contents.getAnswerOptions().get(j).setSelected(true);
                    }
                }
            }
        }
    }

    //更新答案
    public void updateAnswer() {
        StringBuilder stringBuilder = new StringBuilder();
        List<teacherPlatformDeatilModel.ContentsBean.AnswerOptionsBean> list = getDataList();
        // Collects the selected items in list order, each followed by a comma, e.g. A and C
        // selected give "A,C,".
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                stringBuilder.append(list.get(i).getAnswerItem() + ",");
            }
        }
        String answer = "";
        // The trailing comma is cut, turning "A,C," into "A,C"; with no selection the answer
        // becomes the empty string.
        if (stringBuilder.length() > 1) {
            answer = stringBuilder.substring(0, stringBuilder.toString().length() - 1);
        }

        contents.setAnswer(answer);

        //如果是红色选项,设置为非红色
        if (contents.isHasredtag()) {
            // Rows are redrawn so the border switches from red to blue once the question has an
            // answer change.
            notifyDataSetChanged();
            contents.setHasredtag(false);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.questionnairedetailitemchooseadapter_item_checkbox)
        TextView questionnairedetailitemchooseadapter_item_checkbox = null;
        @BindView(R.id.questionnairedetailitemchooseadapter_chooselayout)
        LinearLayout questionnairedetailitemchooseadapter_chooselayout = null;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
