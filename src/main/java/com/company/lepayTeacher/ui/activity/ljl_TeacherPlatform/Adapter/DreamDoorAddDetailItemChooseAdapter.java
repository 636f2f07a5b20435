/*
 * Shows the options of one question of a DreamDoorFormEntity form as a list of choosable rows,
 * each with an optional score field. convert binds a row: it shows the option text and its
 * selected state, and for options of score type 2 it shows a decimal field while the option is
 * selected. Tapping a row changes selection according to the select mode, and editing a score
 * parses it into the option. Both paths then copy the option into the form's options list at the
 * index where its text is found in the adapter's data, and a tap redraws all rows. The read-only
 * flag disables the score field and makes taps do nothing.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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
import com.company.lepayTeacher.model.entity.dream.DreamDoorFormEntity;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.util.DecimalInputFilter;

import java.util.List;

public class DreamDoorAddDetailItemChooseAdapter extends BaseRecyclerAdapter<DreamDoorFormEntity.ContentsBean> {
    /**
     * 1 lets only one option be selected, 2 toggles options independently; with any other value a
     * tap leaves selection unchanged.
     */
    private int selectMode = -1;//1 单选 2多选
    /**
     * Form whose options list receives each changed option; setFormEntity swaps it without
     * rebinding any rows.
     */
    private DreamDoorFormEntity formEntity;//问卷的大表单
    /**
     * When false, score fields are disabled and row taps return at once.
     */
    private boolean editable = true;//是否可编辑
    private Activity activity = null;
    private RecyclerView recyclerView = null;

    public DreamDoorAddDetailItemChooseAdapter(Activity activity, RecyclerView recyclerView, int selectMode, DreamDoorFormEntity formEntity, boolean editable) {
        super(activity, 0);
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.selectMode = selectMode;
        this.formEntity = formEntity;
        this.editable = editable;
        // Runs once with the initial form; in this class it does nothing.
        onEntityChanged(formEntity);
    }

    public void setFormEntity(DreamDoorFormEntity formEntity) {
        this.formEntity = formEntity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.dream_door_item_chooseadapter_item_layout, null));
    }

    public void onEntityChanged(DreamDoorFormEntity formEntity) {
    }

    @Override
    protected void convert(RecyclerView.ViewHolder hold, final DreamDoorFormEntity.ContentsBean data, final int position) {
        final ViewHolder holder = (ViewHolder) hold;
        // A recycled holder still carries the watcher of the option it showed before. Removing it
        // first keeps the setText calls below, and later typing, from writing into that old
        // option.
        if (holder.scoreWatcher != null) {
            holder.questionnairedetailitemchooseadapter_item_edit.removeTextChangedListener(holder.scoreWatcher);
            holder.scoreWatcher = null;
        }
        holder.questionnairedetailitemchooseadapter_item_checkbox.setText(data.getItem());
        holder.questionnairedetailitemchooseadapter_item_checkbox.setSelected(data.isSelected());

        if (editable) {//如果可以编辑
            holder.questionnairedetailitemchooseadapter_item_edit_layout.setEnabled(true);
            holder.questionnairedetailitemchooseadapter_item_edit.setEnabled(true);
        } else {//如果是只读
            holder.questionnairedetailitemchooseadapter_item_edit_layout.setEnabled(false);
            holder.questionnairedetailitemchooseadapter_item_edit.setEnabled(false);
        }
        if (data.getScoreType() == 2) {//评分
            // Set while no watcher is attached, so showing the stored score does not write it
            // back; a score of 5 shows as "5.0".
            holder.questionnairedetailitemchooseadapter_item_edit.setText(data.getGetScore() + "");
            // The score field is visible only while its option is selected.
            if (data.isSelected()) {
                holder.questionnairedetailitemchooseadapter_item_edit_layout.setVisibility(View.VISIBLE);
            } else {
                holder.questionnairedetailitemchooseadapter_item_edit_layout.setVisibility(View.GONE);
            }
            holder.questionnairedetailitemchooseadapter_item_edit.setHint("请输入");
            holder.questionnairedetailitemchooseadapter_item_edit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            holder.questionnairedetailitemchooseadapter_item_edit.setFilters(new InputFilter[]{new DecimalInputFilter(0, 100.0, 2)});
            holder.questionnairedetailitemchooseadapter_item_edit.setLines(1);
            Logger.logError("hasFocus===========getGetScore==" + data.getGetScore() + "+=" + data.getItem());

            // Replaces any focus listener left from an earlier bind with one that does nothing.
            holder.questionnairedetailitemchooseadapter_item_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                        }
                    }

            );

            // The watcher from the previous bind is removed at the start of each bind, so only the
            // watcher of the data item currently bound writes scores.
            holder.scoreWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Reads the field's text rather than the Editable argument. For example, "
                    // 12.5 " trims to 12.5, while empty text or text that Float.parseFloat rejects
                    // stores 0.
                    String holderString = holder.questionnairedetailitemchooseadapter_item_edit.getText().toString().trim();
                    float add = 0;
                    if (!TextUtils.isEmpty(holderString)) {
                        try {//对数据格式化科学计数法的处理
                            add = Float.parseFloat(holderString);
                        } catch (Exception e) {
                            add = 0;
                        }
                    }
                    data.setGetScore(add);

                    // Copies the option into the form at the index of the first data item with the
                    // same text, so the form's options list must follow the adapter's order; when
                    // texts repeat, the first match wins.
                    List<DreamDoorFormEntity.ContentsBean> contentsBeanList = getDataList();
                    for (int i = 0; i < contentsBeanList.size(); i++) {
                        if (contentsBeanList.get(i).getItem().equals(data.getItem())) {
                            formEntity.getOptions().set(i, data);
                            break;
                        }
                    }
                }
            };
            holder.questionnairedetailitemchooseadapter_item_edit.addTextChangedListener(holder.scoreWatcher);

        } else {
            // Options of other score types keep a hidden field reading 0, and no watcher is
            // attached to them.
            holder.questionnairedetailitemchooseadapter_item_edit.setText("0");
            holder.questionnairedetailitemchooseadapter_item_edit_layout.setVisibility(View.GONE);
        }
        holder.questionnairedetailitemchooseadapter_chooselayout.

                setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           if (!editable) {//如果是只读
                                               return;
                                           }
                                           // Moving focus onto the list takes it away from any
                                           // score field being edited before the rows are rebound.
                                           recyclerView.setFocusable(true);
                                           recyclerView.setFocusableInTouchMode(true);
                                           recyclerView.requestFocus();

                                           // In single mode every option is cleared and the tapped
                                           // one is selected, so tapping the already selected
                                           // option keeps it selected.
                                           if (selectMode == 1) {//单选
                                               for (int i1 = 0; i1 < getItemCount(); i1++) {
                                                   getItem(i1).setSelected(false);
                                               }
                                               data.setSelected(true);
                                           } else {//多选
                                               if (selectMode == 2) {
                                                   data.setSelected(!data.isSelected());
                                               }

                                           }
                                           // Same write-back as in the score watcher, matching by
                                           // first equal text.
                                           List<DreamDoorFormEntity.ContentsBean> contentsBeanList = getDataList();
                                           for (int i = 0; i < contentsBeanList.size(); i++) {
                                               if (contentsBeanList.get(i).getItem().equals(data.getItem())) {
                                                   formEntity.getOptions().set(i, data);
                                                   break;
                                               }
                                           }
                                           joinSelectedItems();
                                           // Rebinds every row, so other rows drop their selection
                                           // and their score fields appear or hide to match.
                                           notifyDataSetChanged();

                                       }
                                   }

                );
    }


    /**
     * Appends the text of each selected option followed by a comma; for example, with A and C
     * selected the builder holds "A,C,".
     */
    public void joinSelectedItems() {
        StringBuilder stringBuilder = new StringBuilder();
        List<DreamDoorFormEntity.ContentsBean> contentsBeanList = getDataList();
        for (int i = 0; i < contentsBeanList.size(); i++) {
            if (contentsBeanList.get(i).isSelected()) {
                stringBuilder.append(contentsBeanList.get(i).getItem() + ",");
            }
        }
        if (stringBuilder.length() > 1) {
            stringBuilder.substring(0, stringBuilder.toString().length() - 1);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.questionnairedetailitemchooseadapter_item_checkbox)
        TextView questionnairedetailitemchooseadapter_item_checkbox;
        @BindView(R.id.questionnairedetailitemchooseadapter_chooselayout)
        LinearLayout questionnairedetailitemchooseadapter_chooselayout;
        @BindView(R.id.questionnairedetailitemchooseadapter_item_edit_layout)
        LinearLayout questionnairedetailitemchooseadapter_item_edit_layout;
        @BindView(R.id.questionnairedetailitemchooseadapter_item_edit)
        EditText questionnairedetailitemchooseadapter_item_edit;
        /**
         * Watcher currently attached to the score field, or null; convert removes it before
         * binding the holder to another option.
         */
        TextWatcher scoreWatcher;

        /**
         * ButterKnife fills the annotated fields from the inflated row view.
         */
        ViewHolder(View view) {
            super(view);
            /**
             * 绑定方法
             */
            ButterKnife.bind(this, view);
        }
    }
}
