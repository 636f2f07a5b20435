/*
 * Drives the questionnaire detail list. Position 0 is a header row, the last position is the
 * submit footer, and every row between is a question whose type (1 to 6) picks an edit-text,
 * option-list or picture holder. Each holder's bind() renders its question and writes the user's
 * answer straight back into the questionnaireDetailModle item, so the data list also holds the
 * form state. Text answers are saved only when their field loses focus, so both the picture add
 * tap and the submit button first pull focus onto another view before calling the listener the
 * host registered.
 */
package com.company.lepayTeacher.ui.activity.questionnaire.Adapter;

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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.questionnaireDetailModle;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.TextValidator;
import com.company.lepayTeacher.ui.widget.ExtendedEditText;
import com.company.lepayTeacher.util.PhoneNumberFilter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the host activity for inflating rows and building nested adapters, plus the two callbacks
 * the host installs; while a callback is null, its matching tap does nothing.
 */
public class questionnaireDetailAdapter extends BaseRecyclerAdapter<questionnaireDetailModle>
{


    private Activity activity;
    /**
     * Shared by every title row; deadline values reach it only after conversion from seconds to
     * milliseconds.
     */
    private SimpleDateFormat dateFormat;
    private String title;
    private long id;

    private OnImageClickListener imageClickListener;
    private OnSubmitListener submitListener;

    public questionnaireDetailAdapter(Activity act,String title,long id)
    {
        super(act,4);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.activity=act;
        this.title=title;
        this.id=id;
    }

    /**
     * The header and footer are decided by position before the question type is checked, so an
     * item at index 0 or at the last index is never shown as a question. For a list of 5 items,
     * position 0 gives -1, position 4 gives -3, and position 2 holding a type-4 question gives 4.
     * Types outside 1 to 6 fall through to getDataItemViewType.
     */
    @Override
    public int getItemViewType(int position) {
        questionnaireDetailModle pos=getItem(position);
        if (position == 0) {
            return -1;
        }  else if (position + 1 == getItemCount()) {
            return  -3;//footer
        }else if(pos.getQuestionType()==1){
            return 1;
        }else if(pos.getQuestionType()==2){
            return 2;
        }else if(pos.getQuestionType()==3){
            return 3;
        }else if(pos.getQuestionType()==4){
            return 4;
        }else if(pos.getQuestionType()==5){
            return 5;
        }else if(pos.getQuestionType()==6){
            return 6;
        }
        return getDataItemViewType(position);

    }

    /**
     * Maps view types to layouts: types 1 to 3 share the edit-text row, 4 and 5 share the
     * option-list row, and 6 uses the picture row. Any other type, including header -1 and footer
     * -3, leaves holder null here.
     */
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(activity);
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 1://输入框1
            case 2://输入框2
            case 3://输入框3
            {
                View view = inflater.inflate(R.layout.questionnaire_detail_edittext, parent, false);
                holder = new ViewHolderEdittext(view);
            }break;
            case 4://下拉菜单单选
            case 5://下拉菜单多选
            {
                View view = inflater.inflate(R.layout.questionnaire_detail_choose, parent, false);
                holder = new ViewHolderChoose(view);
            }break;
            case 6://图片上传
            {
                View view = inflater.inflate(R.layout.questionnaire_detail_picimg, parent, false);
                holder = new ViewHolderPicImg(view);
            }break;
        }

        return holder;
    }

    /**
     * Dispatches on the holder's class, not the view type, so only the three question holders are
     * bound here. Each one receives its item and adapter position, and the position doubles as the
     * question number: the first question, at position 1 behind the header, is labelled "1、".
     */
    @Override
    protected void convert(RecyclerView.ViewHolder holder, questionnaireDetailModle data, int position) {
        if (holder instanceof ViewHolderEdittext) {
            ((ViewHolderEdittext)holder).bind(data, position);
        } else if (holder instanceof ViewHolderChoose) {
            ((ViewHolderChoose)holder).bind(data, position);
        } else if (holder instanceof ViewHolderPicImg) {
            ((ViewHolderPicImg)holder).bind(data, position);
        }
    }



    /** 下拉菜单*/
    class ViewHolderChoose extends RecyclerView.ViewHolder {
        @BindView(R.id.questionnaire_detail_choose_title)
        TextView questionnaire_detail_choose_title;
        @BindView(R.id.questionnaire_detail_choose_list)
        RecyclerView questionnaire_detail_choose_list;

        ViewHolderChoose(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Builds the label as number、text plus a mode tag: type 4 appends (单选) and every other
         * type appends (多选), so position 3 with type 5 reads 3、question(多选). A new vertical option
         * adapter is created on every bind, so a recycled row starts with fresh options. The
         * adapter is given the item itself, and the options are set after it is attached.
         */
        public void bind(questionnaireDetailModle data, int position) {
            questionnaire_detail_choose_title.setText(position+"、"+data.getQuestionCnt()+(data.getQuestionType()==4?"(单选)":"(多选)"));

            questionnaire_detail_choose_list.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.VERTICAL,false));
            questionnaireDetailItemChooseAdapter adapter=new questionnaireDetailItemChooseAdapter(activity,data.getQuestionType(),data);
            questionnaire_detail_choose_list.setAdapter(adapter);
            adapter.setData(data.getAnswerOptions());
        }
    }

    /** 图片上传*/
    class ViewHolderPicImg extends RecyclerView.ViewHolder {
        @BindView(R.id.questionnaire_detail_picimg_title)
        TextView questionnaire_detail_picimg_title;
        @BindView(R.id.questionnaire_detail_picimg_addimgslist)
        RecyclerView questionnaire_detail_picimg_addimgslist;

        ViewHolderPicImg(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows at most one image in a 3-column grid whose own scrolling is off, so it moves with
         * the outer list. The answer is stored without the UrlConfig.InterfaceHeaderIp prefix; a
         * non-empty answer gets the prefix only for display, and an empty answer gives an empty
         * photo list.
         */
        public void bind(final questionnaireDetailModle data, int position) {
            questionnaire_detail_picimg_title.setText(position+"、"+data.getQuestionCnt());

            final StylePicAdapter picAdapter = new StylePicAdapter(activity,true,data.isHasredtag());
            picAdapter.setMaxCount(1);//允许一张图片
            questionnaire_detail_picimg_addimgslist.setLayoutManager(new GridLayoutManager(activity, 3));
            questionnaire_detail_picimg_addimgslist.setNestedScrollingEnabled(false);
            questionnaire_detail_picimg_addimgslist.setAdapter(picAdapter);
            final List<String> picLists=new ArrayList<>();
            if(!TextUtils.isEmpty(data.getAnswer())){
                picLists.add(UrlConfig.InterfaceHeaderIp+data.getAnswer());
            }
            picAdapter.setPhotos(picLists);
            picAdapter.setOnPhotoActionListener(new StylePicAdapter.OnPhotoActionListener() {
                // Moving focus onto the tapped view first makes any edit text that held focus lose
                // it and save its answer before the host handles the image. When no image listener
                // is set, the tap does nothing at all.
                @Override
                public void onAddClick(View view, int position) {
                    if (imageClickListener != null) {
                        view.setFocusable(true);
                        view.setFocusableInTouchMode(true);
                        view.requestFocus();
                        imageClickListener.onImageClick(picAdapter, position,data);
                    }
                }

                // Deleting the only photo sets the stored answer to an empty string; the host is
                // not notified.
                @Override
                public void onDeleteClick(int position) {
                    data.setAnswer("");
                }
            });
        }
    }

    /** 输入框*/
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
         * Type 1 allows 10 characters on one line, type 2 allows 50 over three lines, and type 3
         * takes digits through PhoneNumberFilter. The input type, filters and line count are all
         * reset on each bind because the view may be recycled from a row of another type.
         */
        public void bind(final questionnaireDetailModle data, int position) {
            questionnaire_detail_edittext_title.setText(position+"、"+data.getQuestionCnt());
            // Old text watchers must go because addTextChangedListener accumulates them, and a
            // recycled holder would keep watchers that point at an earlier item. The focus
            // listener needs no such step, since setting it replaces the previous one.
            questionnaire_detail_edittext_edittext.clearTextChangedListeners();

            switch (data.getQuestionType()) {
                case 1:
                {
                    questionnaire_detail_edittext_edittext.setHint("最多10个汉字");
                    questionnaire_detail_edittext_edittext.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                    questionnaire_detail_edittext_edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    questionnaire_detail_edittext_edittext.setLines(1);
                }break;
                case 2:
                {
                    questionnaire_detail_edittext_edittext.setHint("最多50个汉字");
                    questionnaire_detail_edittext_edittext.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    questionnaire_detail_edittext_edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                    questionnaire_detail_edittext_edittext.setLines(3);
                }break;
                case 3:
                {
                    questionnaire_detail_edittext_edittext.setHint("请输入有效的手机号码");
                    questionnaire_detail_edittext_edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
                    questionnaire_detail_edittext_edittext.setFilters(new InputFilter[]{new PhoneNumberFilter()});
                    questionnaire_detail_edittext_edittext.setLines(1);
                }break;
            }
            questionnaire_detail_edittext_edittext.setText(data.getAnswer());

            // A red-tagged item gets a red border and requests focus for its field; an untagged
            // item gets the blue border.
            questionnaire_detail_edittext_edittext.setBackgroundResource(data.isHasredtag()?R.drawable.edit_text_red_border:R.drawable.edit_text_bule_border);
            if(data.isHasredtag()){
                questionnaire_detail_edittext_edittext.setFocusable(true);
                questionnaire_detail_edittext_edittext.setFocusableInTouchMode(true);
                questionnaire_detail_edittext_edittext.requestFocus();
            }
            //输入框的监听
            questionnaire_detail_edittext_edittext.addTextChangedListener(new TextWatcher() {
                // Typing non-blank text while the item is red-tagged turns the border blue at
                // once, but the flag itself stays set until focus leaves the field.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(!TextUtils.isEmpty(s.toString().trim())){
                        if(data.isHasredtag()){
                            questionnaire_detail_edittext_edittext.setBackgroundResource(R.drawable.edit_text_bule_border);
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // This is the only place a typed answer reaches the item. On focus loss the trimmed
            // text becomes the answer, the red tag is cleared and the border reset. Text still
            // being edited while the field keeps focus is not yet stored, which is why the footer
            // and picture rows move focus first.
            questionnaire_detail_edittext_edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus){
                        data.setHasredtag(false);
                        data.setAnswer(TextValidator.create(questionnaire_detail_edittext_edittext).getTrimmedText());
                        questionnaire_detail_edittext_edittext.setBackgroundResource(R.drawable.edit_text_bule_border);
                    }
                }
            });
        }
    }

    /** 标题栏 */
    public class ViewHolderTitle extends RecyclerView.ViewHolder {
        @BindView(R.id.questionnairedetailactivity_title)
        TextView questionnairedetailactivity_title;
        @BindView(R.id.questionnairedetailactivity_deadline)
        TextView questionnairedetailactivity_deadline;
        @BindView(R.id.questionnairedetailactivity_info)
        TextView questionnairedetailactivity_info;

        public ViewHolderTitle(View itemView) {
            super(itemView);
            ButterKnife
                    .bind(this, itemView);
        }

        /**
         * The deadline is in seconds and is multiplied by 1000 to get the milliseconds
         * SimpleDateFormat expects, so 60 becomes 60000 ms. The info line is set to GONE when it
         * is empty or null, so it takes up no space.
         */
        public void bind(String title, long deadline,String info) {
            questionnairedetailactivity_title.setText(title);
            questionnairedetailactivity_deadline.setText("截止时间: " + dateFormat.format(deadline * 1000));
            questionnairedetailactivity_info.setText(info);
            questionnairedetailactivity_info.setVisibility(TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The footer's submit button moves focus onto the divider before notifying the host, which
     * makes the focused answer field store its text in its item first.
     */
    public class ViewHolderFooter extends RecyclerView.ViewHolder {
        @BindView(R.id.questionnairedetailactivity_line)
        View questionnairedetailactivity_line;
        @BindView(R.id.questionnairedetailactivity_submit)
        Button questionnairedetailactivity_submit;

        public ViewHolderFooter(View itemView) {
            super(itemView);
            ButterKnife
                    .bind(this, itemView);
        }

        public void bind(String title, long id) {
            questionnairedetailactivity_submit.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Focus must move before onSubmit runs, because the move fires the edit text's
                    // focus-loss handler, which writes the answer the user is still typing.
                    questionnairedetailactivity_line.setFocusable(true);
                    questionnairedetailactivity_line.setFocusableInTouchMode(true);
                    questionnairedetailactivity_line.requestFocus();

                    if (submitListener != null) {
                        submitListener.onSubmit();
                    }
                }
            });
        }
    }



    /**
     * Holds a single listener: a later call replaces it, and passing null turns image taps off.
     */
    public void setOnImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * Receives the picture adapter, the tapped slot position and the question item that the row
     * belongs to.
     */
    public interface OnImageClickListener {
        void onImageClick(StylePicAdapter adapter, int position, questionnaireDetailModle data);
    }

    /**
     * Holds a single listener that each call replaces; while none is set, the submit button only
     * moves focus.
     */
    public void setOnSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public interface OnSubmitListener {
        void onSubmit();
    }
}
