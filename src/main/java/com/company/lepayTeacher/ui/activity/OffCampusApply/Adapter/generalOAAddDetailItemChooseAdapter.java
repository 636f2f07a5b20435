/*
 * Shows the answer options of one form question as selectable text boxes. It keeps the question's
 * comma-separated answer string in step with the selected options. The constructor marks the
 * options whose item matches a stored answer, each click changes the selected flags according to
 * the select mode, and collectAnswers then rebuilds the answer string from the adapter's data
 * list. Preselection only shows if the data list holds the same option objects as contentsBean.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.Adapter;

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

public class generalOAAddDetailItemChooseAdapter extends BaseRecyclerAdapter<SpecialDetailModel.ContentsBean.AnswerOptionsBean> {

    /**
     * The constructor always overwrites this. A value other than 4 or 5 leaves the selection
     * unchanged on click, though the answer string is still rebuilt.
     */
    private int selectMode = -1;
    /**
     * When false, every click returns early, so the options are display-only.
     */
    private boolean clickable = true;
    private Activity activity = null;
    private RecyclerView recyclerView = null;
    /**
     * The question whose options are shown; its answer string and red-tag flag are written back as
     * the user selects.
     */
    private SpecialDetailModel.ContentsBean contentsBean;

    public generalOAAddDetailItemChooseAdapter(Activity activity, RecyclerView recyclerView, int selectMode, SpecialDetailModel.ContentsBean contentsBean, boolean clickable) {
        super(activity, 0);
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.selectMode = selectMode;
        this.contentsBean = contentsBean;
        this.clickable = clickable;
        // Runs before any row is drawn, so stored answers already appear selected on first
        // display.
        applyAnswers(contentsBean);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(activity, R.layout.questionnairedetailitemchooseadapter_item_layout, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder1, final SpecialDetailModel.ContentsBean.AnswerOptionsBean model, int position) {

        final ViewHolder holder = (ViewHolder) holder1;

        // A red border is shown while the question is flagged; the first selection change clears
        // the flag in collectAnswers.
        holder.questionnairedetailitemchooseadapter_item_checkbox.setBackgroundResource(contentsBean.isHasredtag() ? R.drawable.checkbox_text_red_border : R.drawable.checkbox_text_bule_border);
        holder.questionnairedetailitemchooseadapter_item_checkbox.setText(model.getItem() + "、" + model.getVal());
        holder.questionnairedetailitemchooseadapter_item_checkbox.setSelected(model.isSelected());
        holder.questionnairedetailitemchooseadapter_chooselayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clickable) {
                    return;
                }
                // Moves focus onto the list before the selection changes, taking it from whatever
                // view held it.
                recyclerView.setFocusable(true);
                recyclerView.setFocusableInTouchMode(true);
                recyclerView.requestFocus();
                // mode 4 selects a single option, mode 5 toggles options independently
                if (selectMode == 4) {
                    for (int i = 0; i < getDataCount(); i++) {
                        getItem(i).setSelected(false);
                    }
                    model.setSelected(true);
                } else if (selectMode == 5) {
                    model.setSelected(!model.isSelected());
                }
                // The answer string is rebuilt before redrawing. A full refresh is needed because
                // mode 4 may have deselected rows other than the tapped one.
                collectAnswers();
                notifyDataSetChanged();
            }
        });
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

    /**
     * With answers "A,C" and options A, B and C, options A and C become selected. Matching is
     * exact string equality with no trimming, so "A, C" would leave C unselected. Existing flags
     * are never cleared, and a null or empty answer string does nothing.
     */
    public void applyAnswers(SpecialDetailModel.ContentsBean contentsBean) {
        if (!TextUtils.isEmpty(contentsBean.getAnswers())) {
            String[] answers = contentsBean.getAnswers().split(",");
            for (int i = 0; i < answers.length; i++) {
                for (int j = 0; j < contentsBean.getOptions().size(); j++) {
                    if (contentsBean.getOptions().get(j).getItem().equals(answers[i])) {
                        contentsBean.getOptions().get(j).setSelected(true);
                    }
                }
            }
        }
    }

    /**
     * Joins the items of selected options in data-list order, so selecting C and then A still
     * yields "A,C".
     */
    public void collectAnswers() {
        StringBuilder stringBuilder = new StringBuilder();
        List<SpecialDetailModel.ContentsBean.AnswerOptionsBean> answerOptionsBeanList = getDataList();
        for (int i = 0; i < answerOptionsBeanList.size(); i++) {
            if (answerOptionsBeanList.get(i).isSelected()) {
                stringBuilder.append(answerOptionsBeanList.get(i).getItem() + ",");
            }
        }
        // Removes the trailing comma, turning "A,C," into "A,C". With nothing selected the builder
        // is empty and the answer becomes "".
        String answer = stringBuilder.length() > 1 ? stringBuilder.substring(0, stringBuilder.toString().length() - 1) : "";
        contentsBean.setAnswers(answer);
        // The redraw requested here runs on a later layout pass, after the flag has been cleared.
        // Rows therefore switch from the red border to the blue one as soon as the first answer is
        // given.
        if (contentsBean.isHasredtag()) {
            notifyDataSetChanged();
            contentsBean.setHasredtag(false);
        }
    }
}
