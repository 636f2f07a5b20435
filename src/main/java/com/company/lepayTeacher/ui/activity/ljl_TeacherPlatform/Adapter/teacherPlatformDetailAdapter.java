/*
 * Shows a questionnaire detail as a RecyclerView list: row 0 is a header, the last row is a
 * footer, and each row in between is one question whose questionType selects a view type and
 * holder. Each holder's bind fills its views from a ContentsBean and writes user input back into
 * that same bean's answer and hasredtag, so the bean list holds the form state. A text answer is
 * saved only when its EditText loses focus. That is why the date row, the photo add button and the
 * submit button take focus before they call out. Date clicks, photo adds and submits go to
 * listeners set from outside.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.teacherPlatformDeatilModel;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.MyRecyclerView;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.TextValidator;
import com.company.lepayTeacher.ui.widget.ExtendedEditText;
import com.company.lepayTeacher.util.PhoneNumberFilter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class teacherPlatformDetailAdapter extends BaseRecyclerAdapter<teacherPlatformDeatilModel.ContentsBean> {

    /**
     * These listeners are null until their setters run. Every call site checks for null, so an
     * unset listener makes that action do nothing.
     */
    private OnPicClickListener picClickListener;
    private OnItemClickListener itemClickListener;
    private OnSubmitListener submitListener;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Holders read this flag during bind, so a change only reaches rows as they are bound again.
     */
    private boolean editable = true;
    /**
     * Used to inflate rows and to build the nested layout managers and adapters.
     */
    private final Activity activity;

    public teacherPlatformDetailAdapter(Activity activity) {
        super(activity, 4);
        this.activity = activity;

    }

    @Override
    public int getItemViewType(int position) {
        // The item is fetched before the header and footer checks, so getItem must accept position
        // 0 and the last position too.
        teacherPlatformDeatilModel.ContentsBean item = getItem(position);


        // first row is the header, last row the footer
        if (position == 0) {
            return -1;
        } else if ((position + 1) == getItemCount()) {
            // This is the last row, for example position 4 when getItemCount() is 5, which leaves
            // questions at positions 1 to 3.
            return -3;
        } else if (item.getQuestionType() == 1) {
            return 1;
        } else if (item.getQuestionType() == 2) {
            return 2;
        } else if (item.getQuestionType() == 3) {
            return 3;
        } else if (item.getQuestionType() == 4) {
            return 4;
        } else if (item.getQuestionType() == 5) {
            return 5;
        } else if (item.getQuestionType() == 6 || item.getQuestionType() == 7) {

            // Types 6 and 7 share view type 6 and the photo row. The holder tells them apart by
            // item.getQuestionType(): type 7 allows 3 photos, type 6 allows 1.
            return 6;

        } else if (item.getQuestionType() == 8) {
            return 8;
        } else if (item.getQuestionType() == 9) {
            return 9;
        } else if (item.getQuestionType() == 10) {
            return 10;
        }


        // Any other questionType falls back to the base class's view type.
        return super.getItemViewType(position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(activity);


        // Question types 1, 2, 3 and 8 share one text-entry layout. The holder sets the hint,
        // input type and length limit per type at bind time.
        if (viewType == 1 || viewType == 2 || viewType == 3 || viewType == 8) {
            View view = inflater.inflate(R.layout.questionnaire_detail_edittext, parent, false);
            viewHolder = new ViewHolderEdittext(view);
        } else if (viewType == 4 || viewType == 5) {
            View chooseView = inflater.inflate(R.layout.questionnaire_detail_choose, parent, false);
            viewHolder = new ViewHolderChoose(chooseView);
        } else if (viewType == 6 || viewType == 7) {
            View picView = inflater.inflate(R.layout.questionnaire_detail_picimg, parent, false);
            viewHolder = new ViewHolderPicImg(picView);
        } else if (viewType == 9) {
            View dateView = inflater.inflate(R.layout.questionnaire_detail_date, parent, false);
            viewHolder = new ViewHolderDate(dateView);
        } else if (viewType == 10) {
            View emptyView = inflater.inflate(R.layout.questionnaire_detail_empty, parent, false);
            viewHolder = new ViewHolderEmpty(emptyView);
        }

        // For a view type not listed above, including the header's -1 and the footer's -3,
        // viewHolder is still null here.
        return viewHolder;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, teacherPlatformDeatilModel.ContentsBean item, int position) {

        // Dispatch goes by holder class, not by view type. ViewHolderTitle and ViewHolderFooter
        // match none of these branches, so convert does not call their bind.
        if (holder instanceof ViewHolderEdittext) {
            ((ViewHolderEdittext) holder).bind(item, position);
        } else if (holder instanceof ViewHolderChoose) {
            ((ViewHolderChoose) holder).bind(item, position);
        } else if (holder instanceof ViewHolderPicImg) {
            ((ViewHolderPicImg) holder).bind(item, position);
        } else if (holder instanceof ViewHolderDate) {
            ((ViewHolderDate) holder).bind(item, position);
        } else if (holder instanceof ViewHolderEmpty) {
            ((ViewHolderEmpty) holder).bind();
        }


    }

    /**
     * Holder for question type 10. Its layout is shown as inflated, and bind changes nothing.
     */
    class ViewHolderEmpty extends RecyclerView.ViewHolder{

        ViewHolderEmpty(View itemView){
            super(itemView);

        }

        public void bind(){

        }
    }

    class ViewHolderEdittext extends RecyclerView.ViewHolder {

        @BindView(R.id.questionnaire_detail_edittext_title)
        TextView questionnaire_detail_edittext_title;
        @BindView(R.id.questionnaire_detail_edittext_edittext)
        ExtendedEditText questionnaire_detail_edittext_edittext;


        ViewHolderEdittext(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(teacherPlatformDeatilModel.ContentsBean item, int position) {


            // The adapter position serves as the question number because the header sits at 0. For
            // example, position 2 with questionCnt "Phone" and a required item gives
            // "2、Phone(必填)"; an optional item gets "(选填)".
            questionnaire_detail_edittext_title.setText(String.valueOf(position) + "、" + item.getQuestionCnt() + (item.isIsMust() ? "(必填)" : "(选填)"));


            // This runs before setText and before the new watcher is added, so any watcher it
            // removes from an earlier binding of this recycled view cannot react to this item's
            // text.
            questionnaire_detail_edittext_edittext.clearTextChangedListeners();
            if (editable) {
                questionnaire_detail_edittext_edittext.setFocusableInTouchMode(true);  //设置EditText是否可以获得焦点
                questionnaire_detail_edittext_edittext.setFocusable(true);  //设置EditText是否可以获得焦点
                questionnaire_detail_edittext_edittext.setEnabled(true);  //设置EditText是否可编辑
            } else {
                questionnaire_detail_edittext_edittext.clearFocus();
                questionnaire_detail_edittext_edittext.setFocusable(false);  //设置EditText是否可以获得焦点
                questionnaire_detail_edittext_edittext.setEnabled(false);  //设置EditText是否可编辑
            }
            // Every case replaces the filters and line count, so a recycled view does not keep the
            // previous question's limits. Type 1 allows 10 characters on one line, type 2 allows
            // 50 on three lines, type 3 is numeric with PhoneNumberFilter, and type 8 allows 18
            // characters.
            switch (item.getQuestionType()) {
                case 1:
                    questionnaire_detail_edittext_edittext.setHint(editable ? "最多10个汉字" : "");
                    questionnaire_detail_edittext_edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                    questionnaire_detail_edittext_edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    questionnaire_detail_edittext_edittext.setLines(1);
                    break;
                case 2:
                    questionnaire_detail_edittext_edittext.setHint(editable ? "最多50个汉字" : "");
                    questionnaire_detail_edittext_edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    questionnaire_detail_edittext_edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                    questionnaire_detail_edittext_edittext.setLines(3);
                    break;
                case 3:
                    questionnaire_detail_edittext_edittext.setHint(editable ? "请输入有效的手机号码" : "");
                    questionnaire_detail_edittext_edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
                    questionnaire_detail_edittext_edittext.setFilters(new InputFilter[]{new PhoneNumberFilter()});
                    questionnaire_detail_edittext_edittext.setLines(1);
                    break;
                case 8:
                    questionnaire_detail_edittext_edittext.setHint(editable ? "请输入有效的身份证号码" : "");
                    questionnaire_detail_edittext_edittext.setInputType(InputType.TYPE_CLASS_TEXT);
                    questionnaire_detail_edittext_edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                    questionnaire_detail_edittext_edittext.setLines(1);
                    break;
            }
            // setText comes after setFilters, so the stored answer is shown through this question
            // type's filters.
            questionnaire_detail_edittext_edittext.setText(item.getAnswer());

            questionnaire_detail_edittext_edittext.setBackgroundResource(item.isHasredtag() ? R.drawable.edit_text_red_border : R.drawable.edit_text_bule_border);
            // A red-tagged row, for example a required answer flagged as missing, takes focus so
            // the user lands on it.
            if (item.isHasredtag()) {
                questionnaire_detail_edittext_edittext.setFocusable(true);  //设置EditText是否可以获得焦点
                questionnaire_detail_edittext_edittext.setFocusableInTouchMode(true);
                questionnaire_detail_edittext_edittext.requestFocus();
            }
            questionnaire_detail_edittext_edittext.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Typing non-blank text only turns the border blue. item.hasredtag stays true
                    // until the field loses focus.
                    if (!TextUtils.isEmpty(s.toString().trim()) && item.isHasredtag()) {
                        questionnaire_detail_edittext_edittext.setBackgroundResource(R.drawable.edit_text_bule_border);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            questionnaire_detail_edittext_edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The answer is committed only when focus leaves the field. The trimmed text
                    // replaces item's answer and the red tag is dropped, even if the text is
                    // empty.
                    if (!hasFocus) {
                        item.setHasredtag(false);
                        item.setAnswer(TextValidator.create(questionnaire_detail_edittext_edittext).getTrimmedText());
                        questionnaire_detail_edittext_edittext.setBackgroundResource(R.drawable.edit_text_bule_border);

                    }
                }
            });
        }
    }

    class ViewHolderChoose extends RecyclerView.ViewHolder {

        @BindView(R.id.questionnaire_detail_choose_title)
        TextView questionnaire_detail_choose_title;
        @BindView(R.id.questionnaire_detail_choose_list)
        RecyclerView questionnaire_detail_choose_list;


        ViewHolderChoose(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(teacherPlatformDeatilModel.ContentsBean item, int position) {


            // Type 4 is labelled single choice (单选) and type 5 multiple choice (多选). For example,
            // a required type-4 item at position 3 shows "3、Q(单选必填)".
            questionnaire_detail_choose_title.setText(String.valueOf(position) + "、" + item.getQuestionCnt() + (item.getQuestionType() == 4 ? "(单选" : "(多选") + (item.isIsMust() ? "必填)" : "选填)"));
            questionnaire_detail_choose_list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            // A new options adapter is built on every bind. It receives the item itself and the
            // current editable flag, so option choices act on this bean.
            teacherPlatformDetailItemChooseAdapter adapter = new teacherPlatformDetailItemChooseAdapter(activity, questionnaire_detail_choose_list, item.getQuestionType(), item, editable);
            questionnaire_detail_choose_list.setAdapter(adapter);
            adapter.setData(item.getAnswerOptions());

        }
    }

    class ViewHolderPicImg extends RecyclerView.ViewHolder {

        @BindView(R.id.questionnaire_detail_picimg_title)
        TextView questionnaire_detail_picimg_title;
        @BindView(R.id.questionnaire_detail_picimg_addimgslist)
        RecyclerView questionnaire_detail_picimg_addimgslist;

        ViewHolderPicImg(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(teacherPlatformDeatilModel.ContentsBean item, int position) {

            questionnaire_detail_picimg_title.setText(String.valueOf(position) + "、" + item.getQuestionCnt() + (item.isIsMust() ? "(必填)" : "(选填)"));


            final StylePicAdapter adapter = new StylePicAdapter(activity, editable,item.isHasredtag());

            // Type 7 allows up to 3 photos and type 6 allows 1; the value is also passed to
            // picClickListener.
            final int picMaxCount = item.getQuestionType() == 7 ? 3 : 1;
            adapter.setMaxCount(picMaxCount);
            questionnaire_detail_picimg_addimgslist.setLayoutManager(new GridLayoutManager(activity, 3));
            // Turning off nested scrolling keeps the inner grid from scrolling on its own inside
            // the outer list.
            questionnaire_detail_picimg_addimgslist.setNestedScrollingEnabled(false);//截断嵌套滑动事件
            questionnaire_detail_picimg_addimgslist.setAdapter(adapter);

            final List<String> photos = new ArrayList<>();

            // The answer holds comma-separated image paths. For example, "a.jpg,b.jpg" becomes two
            // entries, each prefixed with UrlConfig.imageBaseUrl. An empty answer gives no photos.
            if (!TextUtils.isEmpty(item.getAnswer()) ){
                String [] answers=item.getAnswer().split(",");
                for(int i=0;i<answers.length;i++){
                    photos.add(UrlConfig.imageBaseUrl+answers[i]);
                }
            }
            adapter.setPhotos(photos);
            adapter.setOnPhotoActionListener(new StylePicAdapter.OnPhotoActionListener() {
                @Override
                public void onAddClick(final View view, int currentSize) {
                    if (picClickListener != null) {
                        // Focus moves to the tapped view first, so a text field that was being
                        // edited loses focus and saves its answer before the photo picker flow
                        // begins.
                        view.setFocusable(true);
                        view.setFocusableInTouchMode(true);
                        view.requestFocus();
                        picClickListener.onPicClick( adapter, currentSize, item, picMaxCount);

                    }
                }

                @Override
                public void onDeleteClick(int position) {
                    // The answer is rebuilt from the remaining local photos with the base URL
                    // stripped and commas between them. For example, deleting index 1 from
                    // [base+a, base+b, base+c] stores "a,c".
                    photos.remove(position);
                    StringBuilder picStr = new StringBuilder();
                         for (int i = 0; i < photos.size(); i++) {
                             if(i==0){
                                 picStr.append(photos.get(i).replace(UrlConfig.imageBaseUrl,""));
                             }else{
                                 picStr.append(",");
                                 picStr.append(photos.get(i).replace(UrlConfig.imageBaseUrl,""));
                             }
                        }
                    item.setAnswer(picStr.toString());

                }
            });

        }
    }

    class ViewHolderDate extends RecyclerView.ViewHolder {

        @BindView(R.id.addoa_approval_date_layout)
        LinearLayout addoa_approval_date_layout;
        @BindView(R.id.addoa_approval_date_title)
        TextView addoa_approval_date_title;
        @BindView(R.id.addoa_approval_date_datetext)
        TextView addoa_approval_date_datetext;

        ViewHolderDate(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final teacherPlatformDeatilModel.ContentsBean item, final int position) {


            addoa_approval_date_title.setText(String.valueOf(position) + "、" + item.getQuestionCnt() + (item.isIsMust() ? "(必填)" : "(选填)"));


            // An empty answer clears the date text a recycled view may still show.
            if (!TextUtils.isEmpty(item.getAnswer())) {
                addoa_approval_date_datetext.setText(item.getAnswer());

            } else {
                addoa_approval_date_datetext.setText("");
            }

            addoa_approval_date_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Date selection only starts when the list is editable and a listener is set.
                    // The layout takes focus first so any focused text field commits its answer.
                    if (itemClickListener != null && editable) {
                        v.setFocusable(true);
                        v.setFocusableInTouchMode(true);
                        v.requestFocus();
                        // position is the value captured when this row was bound; it is passed on
                        // as given.
                        itemClickListener.onItemClick(item, position);
                    }
                }
            });
        }
    }

    /**
     * This does not refresh rows itself; visible rows keep their old state until they are bound
     * again.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Header holder. Its fields are public so that code outside the adapter can fill the process
     * list and the text views.
     */
    public class ViewHolderTitle extends RecyclerView.ViewHolder {

        @BindView(R.id.teacherplatform_detail_process)
        public MyRecyclerView teacherplatform_detail_process;
        @BindView(R.id.teacherplatform_detail_processtext)
        public TextView teacherplatform_detail_processtext;
        @BindView(R.id.teacherplatform_detail_type)
        public TextView teacherplatform_detail_type;
        @BindView(R.id.teacherplatform_detail_name)
        public TextView teacherplatform_detail_name;
        @BindView(R.id.teacherplatform_detail_date)
        public TextView teacherplatform_detail_date;
        @BindView(R.id.teacherplatform_detail_leveltype)
        public TextView teacherplatform_detail_leveltype;
        @BindView(R.id.teacherplatform_detail_level)
        public TextView teacherplatform_detail_level;

        public ViewHolderTitle(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Moving focus onto the type text view takes focus away from any question field when the
         * header is bound.
         */
        public void bind() {
            teacherplatform_detail_type.setFocusable(true);
            teacherplatform_detail_type.setFocusableInTouchMode(true);
            teacherplatform_detail_type.requestFocus();
        }
    }

    public class ViewHolderFooter extends RecyclerView.ViewHolder {

        @BindView(R.id.addoa_line)
        View addoa_line;
        @BindView(R.id.addoa_submit)
        Button addoa_submit;

        public ViewHolderFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
            // The submit button is hidden when the list is read-only. The divider stays in place
            // as a focus target.
            addoa_submit.setVisibility(editable ? View.VISIBLE : View.GONE);
            addoa_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Focusing the divider before onSubmit makes a field that is still being
                    // edited lose focus and write its answer into its bean first.
                    addoa_line.setFocusable(true);
                    addoa_line.setFocusableInTouchMode(true);
                    addoa_line.requestFocus();
                    if (submitListener != null) submitListener.onSubmit();
                }
            });
        }
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Called from an editable date row with the row's bean and adapter position, so the listener
     * can store the picked date in item's answer.
     */
    public interface OnItemClickListener {
        public void onItemClick(teacherPlatformDeatilModel.ContentsBean item, int pos);
    }

    public void setOnPicClickListener(OnPicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    /**
     * Called when a photo add slot is tapped. It receives the photo adapter, the adapter's current
     * size as passed to onAddClick, the question bean and that question's maximum photo count (1
     * or 3).
     */
    public interface OnPicClickListener {
        public void onPicClick( StylePicAdapter stylePicAdapter, int currentsize, teacherPlatformDeatilModel.ContentsBean item, int maxcount);
    }

    public void setOnSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Called from the footer's submit button after focus has moved off any text field.
     */
    public interface OnSubmitListener {
        public void onSubmit();
    }
}
