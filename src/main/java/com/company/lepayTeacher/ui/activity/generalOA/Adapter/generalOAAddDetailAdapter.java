/*
 * Renders a form of questions as a RecyclerView list. The first row is a title, the last row is a
 * footer, and each row between them is built from a ContentsBean according to its question type.
 * getItemViewType maps the question type to a view type, createItemViewHolder inflates a layout
 * shared by related types, and convert hands the bean to the matching holder's bind. Answers flow
 * back into the beans: text rows store the trimmed text when the field loses focus, image rows
 * rewrite the comma-separated path list on delete, and choice rows pass the bean to a nested
 * adapter. The shared editable flag decides hints, enabled state and which footer controls show.
 * Date picks, image adds and footer clicks go to listeners set from outside.
 */
package com.company.lepayTeacher.ui.activity.generalOA.Adapter;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.generalDeatilModel;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.TextValidator;
import com.company.lepayTeacher.ui.widget.ExtendedEditText;
import com.company.lepayTeacher.util.PhoneNumberFilter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class generalOAAddDetailAdapter extends BaseRecyclerAdapter<generalDeatilModel.ContentsBean> {
    private SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    private final Activity activity;
    /**
     * Read by each holder when it binds, and read again by date rows at click time. Nothing in
     * this class rebinds rows when it changes, so set it before rows are bound.
     */
    private boolean editable = true;
    /**
     * The three listeners start as null. Every call site checks for null, so an unset listener
     * just makes those clicks do nothing.
     */
    private DateClickListener dateClickListener;
    private PicClickListener picClickListener;
    private FooterListener footerListener;

    public generalOAAddDetailAdapter(Activity activity) {
        super(activity, 4);
        this.activity = activity;

    }

    /**
     * Position checks come before the question type: position 0 is always -1 and the last position
     * is always -3, whatever their beans hold. Types outside 1 to 9 fall through to the base
     * adapter's getDataItemViewType. Example: with 5 items, position 4 gives -3, and position 2
     * with question type 7 gives 6.
     */
    @Override
    public int getItemViewType(int position) {//标题-1，底部-3，其余按题目类型
        generalDeatilModel.ContentsBean bean = getItem(position);
        //标题
        if (position == 0) {
            return -1;
        }
        if (position + 1 == getItemCount()) {
            return -3;
        }


        if (bean.getQuestionType() == 1) {  //单行文本
            return 1;
        }

        if (bean.getQuestionType() == 2) {  //多行文本
            return 2;
        }

        if (bean.getQuestionType() == 3) { //手机号码
            return 3;
        }


        if (bean.getQuestionType() == 4)  //单选
        {
            return 4;
        }
        if (bean.getQuestionType() == 5)  //多选
        {
            return 5;
        }

        // Single and multiple image questions share view type 6. ViewHolderPicImg later tells them
        // apart by the bean's type, to set the photo limit.
        if (bean.getQuestionType() == 6 || bean.getQuestionType() == 7)   // 单张或多张图片
        {
            return 6;
        }

        if (bean.getQuestionType() == 8) {    //身份证号
            return 8;
        }

        if (bean.getQuestionType() == 9) {    //日期
            return 9;
        }

        return getDataItemViewType(position);
    }

    /**
     * Only question view types are built here; for any view type without a case, holder stays
     * null. The four text types share one layout, and the holder's bind sets the input rules for
     * each type.
     */
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(activity);

        switch (viewType) {
            case 1://单行文本
            case 2://多行文本
            case 3://手机号码
            case 8://身份证号
                View view = inflater.inflate(R.layout.questionnaire_detail_edittext, parent, false);
                holder = new ViewHolderEdittext(view);
                break;

            case 4://单选
            case 5://多选
                View view1 = inflater.inflate(R.layout.questionnaire_detail_choose, parent, false);
                holder = new ViewHolderChoose(view1);
                break;

            case 6:// 单张图片
            // Case 7 sits beside 6, although getItemViewType reports both image types as 6.
            case 7:// 多张图片
                View view3 = inflater.inflate(R.layout.questionnaire_detail_picimg, parent, false);
                holder = new ViewHolderPicImg(view3);
                break;

            case 9://日期
                View view5 = inflater.inflate(R.layout.questionnaire_detail_date, parent, false);
                holder = new ViewHolderDate(view5);
                break;

        }

        return holder;
    }


    /**
     * Dispatches on the holder's class, not on the view type. A holder of any other class, or a
     * null holder, gets no bind call here.
     */
    @Override
    protected void convert(RecyclerView.ViewHolder holder, generalDeatilModel.ContentsBean bean, int position) {
        if (holder instanceof ViewHolderEdittext) {
            ((ViewHolderEdittext) holder).bind(bean, position);
        } else if (holder instanceof ViewHolderChoose) {
            ((ViewHolderChoose) holder).bind(bean, position);
        } else if (holder instanceof ViewHolderPicImg) {
            ((ViewHolderPicImg) holder).bind(bean, position);
        } else if (holder instanceof ViewHolderDate) {
            ((ViewHolderDate) holder).bind(bean, position);
        }

    }

    /**
     * Only stores the flag. Rows already on screen keep their old state until they are bound
     * again.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }


    /**
     * Serves question types 1, 2, 3 and 8 with one edit text. Each bind must therefore reset the
     * input type, filters, line count and listeners that a recycled view may still carry from
     * another question.
     */
    class ViewHolderEdittext extends RecyclerView.ViewHolder {
        @BindView(R.id.questionnaire_detail_edittext_title)
        TextView questionnaire_detail_edittext_title;
        @BindView(R.id.questionnaire_detail_edittext_edittext)
        ExtendedEditText questionnaire_detail_edittext_edittext;

        ViewHolderEdittext(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final generalDeatilModel.ContentsBean bean, final int position) {
            // Example: position 2, question text Name, required, gives 2、Name(必填). Position is the
            // adapter position and the title row takes 0, so question numbers start at 1.
            questionnaire_detail_edittext_title.setText(position + "、" + bean.getQuestionCnt() + (bean.isIsMust() ? "(必填)" : "(选填)"));
            // Watchers are added again on every bind and each one captures its own bean. Those
            // left from an earlier bind are cleared first, so typing does not act on a previous
            // row's bean.
            questionnaire_detail_edittext_edittext.clearTextChangedListeners();

            // Focusable and enabled are set in both directions on each bind, because a recycled
            // view may have been bound under the other mode.
            if (editable) {
                questionnaire_detail_edittext_edittext.setFocusableInTouchMode(true);
                questionnaire_detail_edittext_edittext.setFocusable(true);
                questionnaire_detail_edittext_edittext.setEnabled(true);
            } else {
                questionnaire_detail_edittext_edittext.clearFocus();
                questionnaire_detail_edittext_edittext.setFocusable(false);
                questionnaire_detail_edittext_edittext.setEnabled(false);
            }
            // setFilters replaces the whole filter array, so a length limit from another type does
            // not stay on a recycled view.
            switch (bean.getQuestionType()) {
                case 1: {//单行文本
                    // Hints are blank in read-only mode.
                    questionnaire_detail_edittext_edittext.setHint(editable ? "最多10个汉字" : "");
                    questionnaire_detail_edittext_edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                    questionnaire_detail_edittext_edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    questionnaire_detail_edittext_edittext.setLines(1);
                }
                break;
                case 2: {//多行文本
                    questionnaire_detail_edittext_edittext.setHint(editable ? "最多50个汉字" : "");
                    questionnaire_detail_edittext_edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    questionnaire_detail_edittext_edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                    questionnaire_detail_edittext_edittext.setLines(3);

                }
                break;
                case 3: {//手机号码
                    questionnaire_detail_edittext_edittext.setHint(editable ? "请输入有效的手机号码" : "");
                    questionnaire_detail_edittext_edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
                    questionnaire_detail_edittext_edittext.setFilters(new InputFilter[]{new PhoneNumberFilter()});
                    questionnaire_detail_edittext_edittext.setLines(1);
                }
                break;
                case 8: {//身份证号
                    questionnaire_detail_edittext_edittext.setHint(editable ? "请输入有效的身份证号码" : "");
                    questionnaire_detail_edittext_edittext.setInputType(InputType.TYPE_CLASS_TEXT);
                    questionnaire_detail_edittext_edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                    questionnaire_detail_edittext_edittext.setLines(1);

                }
                break;

            }

            // The stored answer is set before the watcher below is added, so restoring it does not
            // trigger onTextChanged.
            questionnaire_detail_edittext_edittext.setText(bean.getAnswer());
            // A red border marks a flagged answer (hasredtag); the blue border is the normal
            // state.
            questionnaire_detail_edittext_edittext.setBackgroundResource(bean.isHasredtag() ? R.drawable.edit_text_red_border : R.drawable.edit_text_bule_border);

            // These calls run after the editable block, so a flagged row becomes focusable and
            // asks for focus even in read-only mode.
            if (bean.isHasredtag()) {
                questionnaire_detail_edittext_edittext.setFocusable(true);
                questionnaire_detail_edittext_edittext.setFocusableInTouchMode(true);
                questionnaire_detail_edittext_edittext.requestFocus();
            }

            questionnaire_detail_edittext_edittext.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Typing non-blank text only switches the border back to blue. The flag and
                    // the stored answer change only when focus leaves the field, and whitespace
                    // alone keeps the red border.
                    if (!TextUtils.isEmpty(s.toString().trim())) {
                        if (bean.isHasredtag()) {
                            questionnaire_detail_edittext_edittext.setBackgroundResource(R.drawable.edit_text_bule_border);
                        }

                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            questionnaire_detail_edittext_edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The answer reaches the bean only here, when the field loses focus. The
                    // submit button, date rows and image add clicks all move focus elsewhere
                    // first, so this runs before their callbacks. setOnFocusChangeListener
                    // replaces the previous listener, so nothing needs clearing.
                    if (!hasFocus) {
                        bean.setHasredtag(false);
                        bean.setAnswer(TextValidator.create(questionnaire_detail_edittext_edittext).getTrimmedText());
                        questionnaire_detail_edittext_edittext.setBackgroundResource(R.drawable.edit_text_bule_border);
                    }
                }
            });


        }
    }


    /**
     * Serves single choice (4) and multiple choice (5). The option rows come from a nested adapter
     * that receives the bean and the editable flag.
     */
    class ViewHolderChoose extends RecyclerView.ViewHolder {
        @BindView(R.id.questionnaire_detail_choose_title)
        TextView questionnaire_detail_choose_title;
        @BindView(R.id.questionnaire_detail_choose_list)
        RecyclerView questionnaire_detail_choose_list;

        ViewHolderChoose(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final generalDeatilModel.ContentsBean bean, final int position) {

            // Example: position 3, question Color, type 4, optional, gives 3、Color(单选选填). Any type
            // other than 4 shows 多选.
            questionnaire_detail_choose_title.setText(position + "、" + bean.getQuestionCnt() + (bean.getQuestionType() == 4 ? "(单选" : "(多选") + (bean.isIsMust() ? "必填)" : "选填)"));
            // A new layout manager and adapter are made on every bind, so the option list reuses
            // nothing from the holder's previous question.
            questionnaire_detail_choose_list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            final generalOAAddDetailItemChooseAdapter adapter = new generalOAAddDetailItemChooseAdapter(activity, questionnaire_detail_choose_list, bean.getQuestionType(), bean, editable);
            questionnaire_detail_choose_list.setAdapter(adapter);
            adapter.setData(bean.getAnswerOptions());
        }
    }

    /**
     * Shows a question's images in a three-column grid. It keeps the bean's answer, a
     * comma-separated list of paths relative to UrlConfig.imageBaseUrl, in step with deletions.
     */
    class ViewHolderPicImg extends RecyclerView.ViewHolder {
        @BindView(R.id.questionnaire_detail_picimg_title)
        TextView questionnaire_detail_picimg_title;
        @BindView(R.id.questionnaire_detail_picimg_addimgslist)
        RecyclerView questionnaire_detail_picimg_addimgslist;

        ViewHolderPicImg(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final generalDeatilModel.ContentsBean bean, final int position) {
            questionnaire_detail_picimg_title.setText(position + "、" + bean.getQuestionCnt() + (bean.isIsMust() ? "(必填)" : "(选填)"));
            // A new photo adapter is made on each bind and carries the editable flag and the
            // bean's red tag.
            final StylePicAdapter photoAdapter = new StylePicAdapter(activity, editable, bean.isHasredtag());
            // Type 7 allows up to 3 photos and any other type (6) allows 1. The same limit is
            // passed on to picClickListener.
            int maxCnt = bean.getQuestionType() == 7 ? 3 : 1;
            photoAdapter.setMaxCount(maxCnt);
            questionnaire_detail_picimg_addimgslist.setLayoutManager(new GridLayoutManager(activity, 3));
            questionnaire_detail_picimg_addimgslist.setNestedScrollingEnabled(false);
            questionnaire_detail_picimg_addimgslist.setAdapter(photoAdapter);

            final List<String> photos = new ArrayList<>();
            // An empty or null answer leaves the list empty. Example: answer a.jpg,b.jpg gives two
            // entries, each one imageBaseUrl followed by its path.
            if (!TextUtils.isEmpty(bean.getAnswer())) {
                String[] strs = bean.getAnswer().split(",");
                for (int i = 0; i < strs.length; i++) {
                    photos.add(UrlConfig.imageBaseUrl + strs[i]);
                }
            }

            // photos is also used by onDeleteClick below, which removes entries from it and
            // rebuilds the answer.
            photoAdapter.setPhotos(photos);
            photoAdapter.setOnPhotoActionListener(new StylePicAdapter.OnPhotoActionListener() {

                // Here position is the photo slot reported by StylePicAdapter, and it shadows the
                // row position. Focus moves to the tapped view first, so a text row being edited
                // saves its answer. Nothing happens when no listener is set.
                @Override
                public void onAddClick(View view, int position) {
                    if (picClickListener != null) {
                        view.setFocusable(true);
                        view.setFocusableInTouchMode(true);
                        view.requestFocus();
                        picClickListener.onPicClick(photoAdapter, position, bean, maxCnt);
                    }
                }

                @Override
                public void onDeleteClick(int position) {
                    // Removes by index from this bind's list, then joins the rest without the base
                    // URL. Example: photos a, b, c and position 1 give the answer a,c. Deleting
                    // the only photo leaves an empty answer.
                    photos.remove(position);
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < photos.size(); i++) {
                        if (i == 0) {
                            // replace drops every occurrence of imageBaseUrl from the entry,
                            // leaving the relative path that the answer stores.
                            stringBuilder.append(photos.get(i).replace(UrlConfig.imageBaseUrl, ""));
                        } else {
                            stringBuilder.append(",");
                            stringBuilder.append(photos.get(i).replace(UrlConfig.imageBaseUrl, ""));
                        }

                    }
                    bean.setAnswer(stringBuilder.toString());
                }
            });
        }
    }

    /**
     * Shows the stored date answer as text and hands date picking to dateClickListener. This
     * holder does not change the text after a pick.
     */
    class ViewHolderDate extends RecyclerView.ViewHolder {
        @BindView(R.id.addoa_approval_date_layout)
        LinearLayout addoa_approval_date_layout;
        @BindView(R.id.addoa_approval_date_title)
        TextView addoa_approval_date_title;
        @BindView(R.id.addoa_approval_date_datetext)
        TextView addoa_approval_date_datetext;

        ViewHolderDate(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final generalDeatilModel.ContentsBean bean, final int position) {
            addoa_approval_date_title.setText(position + "、" + bean.getQuestionCnt() + (bean.isIsMust() ? "(必填)" : "(选填)"));
            // An empty answer clears any text left from a previously bound row.
            if (!TextUtils.isEmpty(bean.getAnswer())) {
                addoa_approval_date_datetext.setText(bean.getAnswer());
            } else {
                addoa_approval_date_datetext.setText("");
            }

            // The click listener is replaced on each bind, so it refers to the current bean and
            // position.
            addoa_approval_date_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // editable is read at click time, so setEditable takes effect here even before
                    // a rebind. Focus moves to the row first, so a text field being edited saves
                    // its answer before the callback runs.
                    if (dateClickListener != null && editable) {
                        v.setFocusable(true);
                        v.setFocusableInTouchMode(true);
                        v.requestFocus();
                        dateClickListener.onDateClick(bean, position);
                    }
                }
            });

        }
    }

    /**
     * Holds the form's title and remark. This adapter's createItemViewHolder and convert neither
     * build nor bind it.
     */
    public class ViewHolderTitle extends RecyclerView.ViewHolder {
        @BindView(R.id.addoa_title)
        TextView addoa_title;
        @BindView(R.id.addoa_remark)
        TextView addoa_remark;

        public ViewHolderTitle(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Takes plain strings rather than a bean, so the caller supplies the title and remark. In
         * read-only mode the title requests focus before it is made focusable.
         */
        public void bind(String title, String remark) {
            if (!editable) {
                addoa_title.requestFocus();
                addoa_title.setFocusable(true);
            }
            addoa_title.setText(title);
            addoa_remark.setText(remark);
        }
    }


    /**
     * Bottom row with the approver and viewer pickers and the submit button. It is bound from the
     * whole model rather than from one bean.
     */
    public class ViewHolderFooter extends RecyclerView.ViewHolder {
        @BindView(R.id.addoa_approval_person)
        RelativeLayout addoa_approval_person;
        @BindView(R.id.addoa_approval_person_text)
        TextView addoa_approval_person_text;
        @BindView(R.id.addoa_viewer_person)
        RelativeLayout addoa_viewer_person;
        @BindView(R.id.addoa_viewer_person_text)
        TextView addoa_viewer_person_text;
        @BindView(R.id.addoa_line)
        View addoa_line;
        @BindView(R.id.addoa_submit)
        Button addoa_submit;

        public ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final generalDeatilModel model) {
            // Submit shows only when editable. The approver and viewer rows show only when
            // editable and the model has no rule. Example: editable with hasRule true shows submit
            // alone, and read-only mode hides all three.
            addoa_submit.setVisibility(editable ? View.VISIBLE : View.GONE);
            addoa_approval_person.setVisibility(editable && !model.isHasRule() ? View.VISIBLE : View.GONE);
            addoa_viewer_person.setVisibility(!editable || model.isHasRule() ? View.GONE : View.VISIBLE);
            // The texts are set even when their rows are hidden.
            addoa_approval_person_text.setText(model.getApprovalers());
            addoa_viewer_person_text.setText(model.getViewers());
            addoa_approval_person.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerListener != null) {
                        footerListener.onApproverClick(model);
                    }
                }
            });
            addoa_viewer_person.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerListener != null) {
                        footerListener.onViewerClick(model);
                    }
                }
            });

            addoa_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moving focus to the divider line makes any focused text field lose focus and
                    // write its answer to its bean before onSubmitClick runs.
                    addoa_line.setFocusable(true);
                    addoa_line.setFocusableInTouchMode(true);
                    addoa_line.requestFocus();
                    if (footerListener != null) {
                        footerListener.onSubmitClick();
                    }
                }
            });
        }
    }

    /**
     * Receives the bean to fill and the adapter position of its row.
     */
    public interface DateClickListener {
        void onDateClick(generalDeatilModel.ContentsBean bean, int position);
    }

    /**
     * position is the photo slot tapped, maxCnt is 1 or 3 depending on the question type, and
     * photoAdapter is the adapter shown in that row.
     */
    public interface PicClickListener {
        void onPicClick(StylePicAdapter photoAdapter, int position, generalDeatilModel.ContentsBean bean, int maxCnt);
    }

    /**
     * Approver and viewer clicks receive the whole model. Submit receives nothing, so answers must
     * be read from the beans, which are up to date once focus has moved.
     */
    public interface FooterListener {
        void onApproverClick(generalDeatilModel model);

        void onViewerClick(generalDeatilModel model);

        void onSubmitClick();
    }

    /**
     * Each listener field is read at click time, not at bind time, so these setters can be called
     * before or after rows are bound.
     */
    public void setDateClickListener(DateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    public void setPicClickListener(PicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    public void setFooterListener(FooterListener footerListener) {
        this.footerListener = footerListener;
    }
}
