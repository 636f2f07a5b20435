/*
 * Renders a form of questions from SpecialDetailModel.ContentsBean items and writes the user's
 * answers back into those beans. getItemViewType maps position 0 to a header value, the last
 * position to a footer value and every other position to a row kind taken from its bean's type.
 * createItemViewHolder inflates the matching layout, and convert hands the bean and p to that
 * holder's bind. Text rows save their text only when they lose focus, so the date click, picture
 * add and submit button each move focus first. The editable flag switches the rows between input
 * and read-only display.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.Adapter;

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
import com.company.lepayTeacher.model.entity.specialApply.SpecialDetailModel;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.TextValidator;
import com.company.lepayTeacher.ui.widget.ExtendedEditText;
import com.company.lepayTeacher.util.PhoneNumberFilter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SpecialAddDetailAdapter extends BaseRecyclerAdapter<SpecialDetailModel.ContentsBean> {

    /**
     * Serves as the context for inflating rows and for the nested option adapters, picture
     * adapters and layout managers built in each bind.
     */
    private final Activity activity;

    /**
     * Called only by date rows, and only when they are clicked in edit mode.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Called when the add cell of a picture grid is tapped; while it is null, the tap does
     * nothing.
     */
    private OnPicClickListener picClickListener;
    /**
     * Called by the footer's submit button after focus has moved to the separator.
     */
    private OnSubmitListener submitListener;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public SpecialAddDetailAdapter(Activity activity) {
        super(activity, 4);
        this.activity = activity;
    }

    /**
     * Position 0 and the last position are reserved for the header and the footer, whatever their
     * beans hold. Other positions use the bean's question type: types 1 to 5, 8 and 9 map to
     * themselves, and both 6 and 7 map to 6. For example, a type 7 bean at position 2 of 5 gives
     * 6. Any other type falls back to getDataItemViewType.
     */
    @Override
    public int getItemViewType(int position) {
        SpecialDetailModel.ContentsBean data = getItem(position);
        if (position == 0) {
            return -1;   //第一个位置显示头部
        } else if (position + 1 == getItemCount()) {
            return -3;   //最后一个位置显示尾部
        }
        if (data.getType() == 1) { //文本框
            return data.getType();
        } else if (data.getType() == 2) { //简答题
            return data.getType();
        } else if (data.getType() == 3) { //手机号
            return data.getType();
        } else if (data.getType() == 4) { //单选题
            return data.getType();
        } else if (data.getType() == 5) { //多选
            return data.getType();
        }  else if (data.getType() == 6 || data.getType() == 7) { //图片
            return 6;
        }  else if (data.getType() == 8) { //身份证号
            return 8;
        }  else if (data.getType() == 9) { //日期
            return 9;
        }
        return getDataItemViewType(position);
    }

    /**
     * Types 1, 2, 3 and 8 share the text-input layout and are told apart in
     * ViewHolderEdittext.bind. Types 4 and 5 share the choice layout, 6 and 7 share the picture
     * grid, and 9 gets the date row. Any other value, including the -1 and -3 from
     * getItemViewType, leaves viewHolder null here.
     */
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        final LayoutInflater layoutInflater = LayoutInflater.from(activity);
        if (viewType == 1 || viewType == 2 || viewType == 3 || viewType == 8) {
            // attachToRoot is false because RecyclerView adds the row view to parent itself.
            View adapterView = layoutInflater.inflate(R.layout.questionnaire_detail_edittext, parent, false);
            viewHolder = new ViewHolderEdittext(adapterView);
        } else if (viewType == 4 || viewType == 5) {
            View adapterView = layoutInflater.inflate(R.layout.questionnaire_detail_choose, parent, false);
            viewHolder = new ViewHolderChoose(adapterView);
        } else if (viewType == 6 || viewType == 7) { //图片
            View adapterView = layoutInflater.inflate(R.layout.questionnaire_detail_picimg, parent, false);
            viewHolder = new ViewHolderPicImg(adapterView);
        } else if (viewType == 9) { //日期
            View adapterView = layoutInflater.inflate(R.layout.questionnaire_detail_date, parent, false);
            viewHolder = new ViewHolderDate(adapterView);
        }
        return viewHolder;
    }

    /**
     * Dispatches by holder class rather than by view type; header and footer holders are not bound
     * here.
     */
    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, SpecialDetailModel.ContentsBean data, int p) {
        if (viewHolder instanceof ViewHolderEdittext) {    //文本框
            ViewHolderEdittext holder = (ViewHolderEdittext) viewHolder;
            holder.bind(data, p);
        }  else if (viewHolder instanceof ViewHolderChoose) {    //单选,多选
            ViewHolderChoose holder = (ViewHolderChoose) viewHolder;
            holder.bind(data, p);
        }  else if (viewHolder instanceof ViewHolderPicImg) {    //图片
            ViewHolderPicImg holder = (ViewHolderPicImg) viewHolder;
            holder.bind(data, p);
        }  else if (viewHolder instanceof ViewHolderDate) {    //日期
            ViewHolderDate holder = (ViewHolderDate) viewHolder;
            holder.bind(data, p);
        }
    }

    /**
     * Holders read this when they bind, so rows already on screen keep their old mode until they
     * are bound again. The date row's click handler is the exception: it checks the flag at click
     * time.
     */
    private boolean editable = true;

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setPicClickListener(OnPicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    public void setSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Receives the clicked date row's bean and p. Nothing in this adapter sets a date row's
     * answer; the row only displays bean.getAnswers().
     */
    public interface OnItemClickListener {
        void onItemClick(SpecialDetailModel.ContentsBean bean, int p);
    }

    /**
     * Gets the row's StylePicAdapter, the tapped cell index, the bean and the row's picture limit:
     * 3 for type 7, otherwise 1.
     */
    public interface OnPicClickListener {
        void onPicClick(StylePicAdapter picAdapter, int position, SpecialDetailModel.ContentsBean bean, int faceCount);
    }

    /**
     * Carries no arguments; the answers this adapter collects are held only in the ContentsBean
     * objects it was given.
     */
    public interface OnSubmitListener {
        void onSubmit();
    }

    /**
     * Text input row for types 1, 2, 3 and 8. A recycled holder may be rebound to a bean of a
     * different type, so bind sets the hint, input type, filters and line count afresh for each of
     * these types.
     */
    class ViewHolderEdittext extends RecyclerView.ViewHolder {
        @BindView(R.id.questionnaire_detail_edittext_title)
        TextView questionnaire_detail_edittext_title;
        @BindView(R.id.questionnaire_detail_edittext_edittext)
        ExtendedEditText questionnaire_detail_edittext_edittext;

        ViewHolderEdittext(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets up the row in this order: title, focus mode, per-type input rules, stored answer,
         * red-tag state, then listeners. The answer flows back only through the focus listener
         * added last.
         */
        public void bind(final SpecialDetailModel.ContentsBean bean, final int p) {
            // Example: p 2, title "Name" and isIsMust 1 give "2、Name(必填)"; any isIsMust value
            // other than 1 shows "(选填)".
            questionnaire_detail_edittext_title.setText(p + "、" + bean.getTitle() + (bean.isIsMust()==1?"(必填)":"(选填)"));

            // Runs before setText and before the new watcher is added, so a watcher left from this
            // holder's previous bean neither reacts to the new text nor piles up beside the new
            // one.
            questionnaire_detail_edittext_edittext.clearTextChangedListeners();

            // Editable rows accept touch focus; read-only rows drop focus and are disabled, so the
            // stored answer is only displayed.
            if (editable) {
                questionnaire_detail_edittext_edittext.setFocusableInTouchMode(true);
                questionnaire_detail_edittext_edittext.setFocusable(true);
                questionnaire_detail_edittext_edittext.setEnabled(true);
            } else {
                questionnaire_detail_edittext_edittext.clearFocus();
                questionnaire_detail_edittext_edittext.setFocusable(false);
                questionnaire_detail_edittext_edittext.setEnabled(false);
            }

            String hintStr = "";
            // setFilters replaces the whole filter array, so a recycled holder loses the previous
            // type's limit. For example, a row last bound as type 2 (50 characters, 3 lines) and
            // rebound as type 8 ends with an 18-character limit and one line.
            switch (bean.getType()) {
                case 1: //文本框
                    questionnaire_detail_edittext_edittext.setHint(editable ? "最多10个汉字" : hintStr);
                    questionnaire_detail_edittext_edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                    questionnaire_detail_edittext_edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    questionnaire_detail_edittext_edittext.setLines(1);
                    break;

                case 2: // 简答题
                    questionnaire_detail_edittext_edittext.setHint(editable ? "最多50个汉字" : hintStr);
                    questionnaire_detail_edittext_edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    questionnaire_detail_edittext_edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                    questionnaire_detail_edittext_edittext.setLines(3);
                    break;

                case 3: // 手机号
                    questionnaire_detail_edittext_edittext.setHint(editable ? "请输入有效的手机号码" : hintStr);
                    questionnaire_detail_edittext_edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // Any limit on phone input comes from PhoneNumberFilter alone; this case adds
                    // no length filter.
                    questionnaire_detail_edittext_edittext.setFilters(new InputFilter[]{new PhoneNumberFilter()});
                    questionnaire_detail_edittext_edittext.setLines(1);
                    break;

                case 8: //身份证号
                    questionnaire_detail_edittext_edittext.setHint(editable ? "请输入有效的身份证号码" : hintStr);
                    questionnaire_detail_edittext_edittext.setInputType(InputType.TYPE_CLASS_TEXT);
                    questionnaire_detail_edittext_edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                    questionnaire_detail_edittext_edittext.setLines(1);
                    break;
            }
            // Set while no watcher is attached, so showing the stored answer does not trigger the
            // red-border reset below.
            questionnaire_detail_edittext_edittext.setText(bean.getAnswers());

            //判断有问题的　即红色
            questionnaire_detail_edittext_edittext.setBackgroundResource(bean.isHasredtag()?R.drawable.edit_text_red_border:R.drawable.edit_text_bule_border);
            // Placed after the editable block, so a flagged field is made focusable and asks for
            // focus even when editable is false.
            if (bean.isHasredtag()){
                questionnaire_detail_edittext_edittext.setFocusable(true);
                questionnaire_detail_edittext_edittext.setFocusableInTouchMode(true);
                questionnaire_detail_edittext_edittext.requestFocus();
            }

            // Typing only swaps the red border for the blue one; the bean's flag and answer stay
            // unchanged until the field loses focus.
            questionnaire_detail_edittext_edittext.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The text is trimmed before the emptiness check, so whitespace-only input
                    // keeps the red border.
                    if (!TextUtils.isEmpty(charSequence.toString().trim()) && bean.isHasredtag()){
                        questionnaire_detail_edittext_edittext.setBackgroundResource(R.drawable.edit_text_bule_border);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // This is the only place a text answer reaches the bean, so the field must lose focus
            // before the form data is read. The footer forces this by focusing addoa_line. Losing
            // focus clears the red flag and border whatever the field holds, even when it is left
            // empty.
            questionnaire_detail_edittext_edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) { //焦点变化后，回调
                    if (!b) {
                        //失去焦点后的逻辑处理
                        bean.setHasredtag(false);
                        bean.setAnswers(TextValidator.create(questionnaire_detail_edittext_edittext).getTrimmedText());
                        questionnaire_detail_edittext_edittext.setBackgroundResource(R.drawable.edit_text_bule_border);
                    }
                }
            });

        }
    }

    /**
     * Row for single-choice (type 4) and multiple-choice (type 5) questions. The options are
     * handed to generalOAAddDetailItemChooseAdapter together with the bean and editable; the
     * holder itself stores no selection.
     */
    class ViewHolderChoose extends RecyclerView.ViewHolder {
        @BindView(R.id.questionnaire_detail_choose_title)
        TextView questionnaire_detail_choose_title;
        @BindView(R.id.questionnaire_detail_choose_list)
        RecyclerView questionnaire_detail_choose_list;

        ViewHolderChoose(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final SpecialDetailModel.ContentsBean bean, final int p) {
            // Example: p 3, title "Color", type 5 and isIsMust 0 give "3、Color(多选选填)"; any type
            // other than 4 is labelled as multiple choice.
            questionnaire_detail_choose_title.setText(p + "、"
                    + bean.getTitle()
                    + (bean.getType() == 4 ? "(单选" : "(多选")
                    + (bean.isIsMust()==1 ? "必填)" : "选填)")
                    );
            // A new layout manager and option adapter are built on every bind, so the option list
            // from this holder's previous bean is not reused.
            questionnaire_detail_choose_list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            generalOAAddDetailItemChooseAdapter itemChooseAdapter = new generalOAAddDetailItemChooseAdapter(
                    activity, questionnaire_detail_choose_list, bean.getType(),bean, editable);
            questionnaire_detail_choose_list.setAdapter(itemChooseAdapter);
            itemChooseAdapter.setData(bean.getOptions());
        }
    }

    /**
     * Picture grid row for types 6 and 7. The stored answer is a comma-separated list of paths;
     * bind adds UrlConfig.imageBaseUrl to each path for display and strips it again when a picture
     * is deleted.
     */
    class ViewHolderPicImg extends RecyclerView.ViewHolder {
        @BindView(R.id.questionnaire_detail_picimg_title)
        TextView questionnaire_detail_picimg_title; //标题

        @BindView(R.id.questionnaire_detail_picimg_addimgslist)
        RecyclerView questionnaire_detail_picimg_addimgslist; //列表

        ViewHolderPicImg(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final SpecialDetailModel.ContentsBean bean, final int p) {
            questionnaire_detail_picimg_title.setText(p + "、" + bean.getTitle() + (bean.isIsMust()==1? "(必填)":"(选填)"));
            // The red flag is passed to StylePicAdapter here, and this row draws no red state of
            // its own.
            StylePicAdapter stylePicAdapter = new StylePicAdapter(activity, editable, bean.isHasredtag());

            // Type 7 allows 3 pictures, and every other type reaching this row allows 1; the same
            // number goes to onPicClick.
            final int faceCount = bean.getType() == 7 ? 3 : 1;
            stylePicAdapter.setMaxCount(faceCount);

            //type等于6 or 7 即是图片
            //图片 九宫格显示：一排显示三个格子
            questionnaire_detail_picimg_addimgslist.setLayoutManager(new GridLayoutManager(activity, 3));
            // With nested scrolling off, the grid does not scroll on its own inside the outer
            // list.
            questionnaire_detail_picimg_addimgslist.setNestedScrollingEnabled(false);
            questionnaire_detail_picimg_addimgslist.setAdapter(stylePicAdapter);//配置适配方式
            List<String> photos = new ArrayList<>();

            // Example: the answer "a.jpg,b.jpg" gives two entries, each prefixed with
            // UrlConfig.imageBaseUrl; a null or empty answer leaves the list empty.
            if (!TextUtils.isEmpty(bean.getAnswers())) {
                String answers[] = bean.getAnswers().split(",");
                for (int i = 0; i < answers.length; i++) {
                    photos.add(UrlConfig.imageBaseUrl + answers[i]);
                }
            }

            stylePicAdapter.setPhotos(photos);
            stylePicAdapter.setOnPhotoActionListener(new StylePicAdapter.OnPhotoActionListener() {
                @Override
                public void onAddClick(View view, int p2) {
                    // Focus moves to the tapped view first, so a text row that is being edited
                    // loses focus and saves its text before the callback runs.
                    if (picClickListener != null) {
                        view.setFocusable(true);
                        view.setFocusableInTouchMode(true);
                        view.requestFocus();
                        picClickListener.onPicClick(stylePicAdapter, p2, bean, faceCount);
                    }
                }

                @Override
                public void onDeleteClick(int position) {
                    // Rebuilds the answer from the remaining entries, stripping imageBaseUrl and
                    // joining with commas. For example, deleting index 0 of [base+a.jpg,
                    // base+b.jpg] leaves "b.jpg", and deleting the only picture leaves an empty
                    // answer.
                    photos.remove(position);
                    StringBuilder phoiPath = new StringBuilder();
                    for (int i = 0; i < photos.size(); i++) {
                        if (i == 0) {
                            phoiPath.append(photos.get(i).replace(UrlConfig.imageBaseUrl, ""));
                        } else {
                            phoiPath.append(",").append(photos.get(i).replace(UrlConfig.imageBaseUrl, ""));
                        }
                    }
                    bean.setAnswers(phoiPath.toString());
                }
            });
        }
    }

    /**
     * Date question row: it displays bean.getAnswers() and forwards clicks to itemClickListener.
     */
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

        public void bind(final SpecialDetailModel.ContentsBean bean, final int p) {

            addoa_approval_date_title.setText(p + "、" + bean.getTitle() + (bean.isIsMust()==1 ? "(必填)":"(选填)"));
            // The else branch blanks the text, so a recycled row does not keep the previous bean's
            // date.
            if (!TextUtils.isEmpty(bean.getAnswers())) {
                addoa_approval_date_datetext.setText(bean.getAnswers());
            } else {
                addoa_approval_date_datetext.setText("");
            }
            addoa_approval_date_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both the listener and editable are checked at click time. Focus moves to the
                    // tapped layout first, so any focused text row commits its answer before the
                    // callback.
                    if (itemClickListener != null && editable) {
                        view.setFocusable(true);
                        view.setFocusableInTouchMode(true);
                        view.requestFocus();
                        itemClickListener.onItemClick(bean, p);
                    }
                }
            });
        }
    }


    /**
     * Header holder, bound with plain title and remark strings rather than a ContentsBean.
     */
    public class ViewHolderTitle extends RecyclerView.ViewHolder {
        @BindView(R.id.addoa_title)
        TextView addoa_title;
        @BindView(R.id.addoa_remark)
        TextView addoa_remark;

        public ViewHolderTitle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(String titleText, String remarkText) {
            // Only when editing is off does the header request focus, after which it is made
            // focusable.
            if (!editable) {
                addoa_title.requestFocus();
                addoa_title.setFocusable(true);
            }
            addoa_title.setText(titleText);
            addoa_remark.setText(remarkText);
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

        public void bind(final SpecialDetailModel bean) {
            // GONE rather than INVISIBLE, so the hidden button takes no space in read-only mode.
            addoa_submit.setVisibility(editable ? View.VISIBLE : View.GONE);
            addoa_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Focusing addoa_line takes focus from any text row, whose focus listener then
                    // writes its text into the bean; only after that is onSubmit called. Without
                    // this step, the text of the field being edited would not be in its bean when
                    // onSubmit runs.
                    addoa_line.setFocusable(true);
                    addoa_line.setFocusableInTouchMode(true);
                    addoa_line.requestFocus();

                    if (submitListener != null) {
                        submitListener.onSubmit();
                    }
                }
            });

        }
    }
}
