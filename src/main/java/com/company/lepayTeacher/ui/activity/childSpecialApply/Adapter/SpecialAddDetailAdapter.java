/*
 * Renders a fillable form from ContentsBean items: row 0 is a title header, the last row a submit
 * footer, and each row between is a question whose bean type picks an edit-text, choice,
 * photo-grid or date holder. Holders show the bean's answer and write changes back into it: typed
 * text when the field loses focus, the photo list after a delete. Adding photos and picking dates
 * go to listeners set on the adapter. All holders read the shared editable flag, and each click
 * handler takes focus first so a field being edited stores its answer before the listener runs.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.Adapter;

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
import com.company.lepayTeacher.model.entity.specialApply.SpecialDetailModel.ContentsBean;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.TextValidator;
import com.company.lepayTeacher.ui.widget.ExtendedEditText;
import com.company.lepayTeacher.util.PhoneNumberFilter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;


public class SpecialAddDetailAdapter extends BaseRecyclerAdapter<SpecialDetailModel.ContentsBean> {

    /**
     * Listeners stay null until set; each handler that uses one checks for null, so an unset
     * listener makes the click do nothing.
     */
    private OnPicClickListener picClickListener;
    private final Activity activity;

    private SpecialAddDetailAdapter.OnItemClickListener itemClickListener;
    private SpecialAddDetailAdapter.OnSubmitListener submitListener;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public SpecialAddDetailAdapter(Activity a) {
        super(a, 4);
        this.activity = a;
    }


    /**
     * Position is checked before the bean: position 0 is always -1 and the last position always
     * -3. Types 1 to 5, 8 and 9 keep their number, 6 and 7 share type 6, and anything else falls
     * back to getDataItemViewType. Example with 5 items: position 4 gives -3 even if its bean has
     * type 2, and position 2 with a type 7 bean gives 6.
     */
    @Override
    public int getItemViewType(int position) {
        ContentsBean bean = getItem(position);

        //标题
        if (position == 0) {
            return -1;
        } else if (position + 1 == getItemCount()) {
            return -3;
        } else if (bean.getType() == 1) {
            return 1;
        } else if (bean.getType() == 2) {
            return 2;
        } else if (bean.getType() == 3) {
            return 3;
        } else if (bean.getType() == 4) {
            return 4;
        } else if (bean.getType() == 5) {
            return 5;
        } else if (bean.getType() == 6 || bean.getType() == 7) {
            return 6;
        } else if (bean.getType() == 8) {
            return 8;
        } else if (bean.getType() == 9) {
            return 9;
        }

        //正常的加载Item
        return getDataItemViewType(position);
    }

    /**
     * Text types 1, 2, 3 and 8 share one edit-text layout, 4 and 5 the choice list, 6 and 7 the
     * photo grid, 9 the date row; a view type with no branch gets null, so a new question type
     * needs a branch here and in getItemViewType.
     */
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == 1 || viewType == 2 || viewType == 3 || viewType == 8) {
            view = inflater.inflate(R.layout.questionnaire_detail_edittext, parent, false);
            holder = new ViewHolderEdittext(view);
        } else if (viewType == 4 || viewType == 5) {
            view = inflater.inflate(R.layout.questionnaire_detail_choose, parent, false);
            holder = new ViewHolderChoose(view);
        } else if (viewType == 6 || viewType == 7) {
            view = inflater.inflate(R.layout.questionnaire_detail_picimg, parent, false);
            holder = new ViewHolderPicImg(view);
        } else if (viewType == 9) {
            view = inflater.inflate(R.layout.questionnaire_detail_date, parent, false);
            holder = new ViewHolderDate(view);
        }
        return holder;
    }


    /**
     * Dispatches on holder class, passing each question holder its bean and adapter position;
     * holders of other classes are not bound here.
     */
    @Override
    protected void convert(RecyclerView.ViewHolder holder, ContentsBean bean, int position) {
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
     * Row for typed answers of types 1, 2, 3 and 8, which differ only in hint, input type, filter
     * and line count.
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

        public void bind(ContentsBean bean, int pos) {
            // The position doubles as the question number because row 0 is the header: position 3,
            // title "Age", isIsMust 1 reads "3、Age(必填)"; otherwise the suffix is "(选填)".
            questionnaire_detail_edittext_title.setText(pos + "、" + bean.getTitle() + (bean.isIsMust() == 1 ? "(必填)" : "(选填)"));
            // Each bind adds a watcher and recycled rows keep old ones; clearing first stops a
            // watcher for a former bean from firing, including on the setText below.
            questionnaire_detail_edittext_edittext.clearTextChangedListeners();

            //设置是否可以编辑
            if (editable) {
                questionnaire_detail_edittext_edittext.setFocusableInTouchMode(true);
                questionnaire_detail_edittext_edittext.setFocusable(true);
                questionnaire_detail_edittext_edittext.setEnabled(true);
            } else {
                // Focus is dropped before the field is made unfocusable and disabled, so the field
                // does not keep focus once disabled.
                questionnaire_detail_edittext_edittext.clearFocus();
                questionnaire_detail_edittext_edittext.setFocusable(false);
                questionnaire_detail_edittext_edittext.setEnabled(false);
            }
            // setFilters replaces the whole filter array, so a recycled row never keeps the limit
            // of its previous type; hints are empty when read-only.
            switch (bean.getType()) {
                //长文本
                case 2:
                    questionnaire_detail_edittext_edittext.setHint(editable ? "最多50个汉字" : "");
                    questionnaire_detail_edittext_edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    questionnaire_detail_edittext_edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                    questionnaire_detail_edittext_edittext.setLines(3);
                    break;
                case 1:
                    questionnaire_detail_edittext_edittext.setHint(editable ? "最多10个汉字" : "");
                    questionnaire_detail_edittext_edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                    questionnaire_detail_edittext_edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    questionnaire_detail_edittext_edittext.setLines(1);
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

            // The saved answer is filled in before the new watcher is attached, so loading it
            // doesn't trigger that watcher.
            questionnaire_detail_edittext_edittext.setText(bean.getAnswers());
            // A red border marks a bean flagged by hasredtag; the flag is cleared only when the
            // field later loses focus.
            questionnaire_detail_edittext_edittext.setBackgroundResource(bean.isHasredtag() ? R.drawable.edit_text_red_border : R.drawable.edit_text_bule_border);

            //标红时获得焦点
            if (bean.isHasredtag()) {
                // Red-tagged fields are made focusable again, overriding the read-only branch
                // above, and request focus.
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
                    // Non-blank text turns the red border blue at once, but the bean's flag and
                    // answer stay unchanged until focus is lost; whitespace alone keeps the red
                    // border.
                    if (!TextUtils.isEmpty(s.toString().trim()) && bean.isHasredtag()) {
                        questionnaire_detail_edittext_edittext.setBackgroundResource(R.drawable.edit_text_bule_border);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // A view holds a single focus listener, so setting it on rebind replaces the old one,
            // unlike the watchers above.
            questionnaire_detail_edittext_edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Typed text reaches the bean only here, trimmed by TextValidator; that is why
                    // the click handlers in this adapter take focus before calling their
                    // listeners.
                    if (!hasFocus) {
                        bean.setHasredtag(false);
                        bean.setAnswers(TextValidator.create(questionnaire_detail_edittext_edittext).getTrimmedText());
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

        ViewHolderChoose(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(ContentsBean bean, int i) {
            // Type picks the first half of the bracket and isIsMust the second: position 2, type
            // 5, optional gives "2、Title(多选选填)".
            questionnaire_detail_choose_title.setText(i + "、" + bean.getTitle() + (bean.getType() == 4 ? "(单选" : "(多选") + (bean.isIsMust() == 1 ? "必填)" : "选填)"));
            questionnaire_detail_choose_list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            // A new layout manager and options adapter are built on every bind, each given the
            // bean, its type and the current editable flag, so a recycled row lists only the new
            // bean's options.
            generalOAAddDetailItemChooseAdapter adapter = new generalOAAddDetailItemChooseAdapter(activity, questionnaire_detail_choose_list, bean.getType(), bean, editable);
            questionnaire_detail_choose_list.setAdapter(adapter);
            adapter.setData(bean.getOptions());
        }
    }


    /**
     * Row for photo questions: type 7 allows up to three photos, others one, shown in a
     * three-column grid; the bean's answer holds their paths as one comma-separated string.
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

        public void bind(ContentsBean bean, int position) {
            questionnaire_detail_picimg_title.setText(position + "、" + bean.getTitle() + (bean.isIsMust() == 1 ? "(必填)" : "(选填)"));

            final StylePicAdapter picAdapter = new StylePicAdapter(activity, editable, bean.isHasredtag());
            //图片选择器
            final int maxCount = bean.getType() == 7 ? 3 : 1;  //选取图片最大张数
            picAdapter.setMaxCount(maxCount);
            questionnaire_detail_picimg_addimgslist.setLayoutManager(new GridLayoutManager(activity, 3));
            questionnaire_detail_picimg_addimgslist.setNestedScrollingEnabled(false);
            questionnaire_detail_picimg_addimgslist.setAdapter(picAdapter);
            final ArrayList<String> imgs = new ArrayList<String>();
            // Stored answers hold relative paths, each prefixed with UrlConfig.imageBaseUrl for
            // display: "a.jpg,b.jpg" becomes base+"a.jpg" and base+"b.jpg"; an empty answer leaves
            // the list empty.
            if(!TextUtils.isEmpty(bean.getAnswers())){
                String selectPaths[] = bean.getAnswers().split(",");
                for (int j = 0; j < selectPaths.length; j++) {
                    imgs.add(UrlConfig.imageBaseUrl + selectPaths[j]);
                }
            }
            picAdapter.setPhotos(imgs);

            // In these callbacks position is the photo's index in the grid, shadowing the row
            // position passed to bind.
            picAdapter.setOnPhotoActionListener(new StylePicAdapter.OnPhotoActionListener() {
                @Override
                public void onAddClick(View v, int position) {
                    if (picClickListener != null) {

                        // Taking focus makes any focused edit field lose it and save its answer
                        // before the pic listener runs.
                        v.setFocusable(true);
                        v.setFocusableInTouchMode(true);
                        v.requestFocus();

                        picClickListener.onPicClick(picAdapter, position, bean, maxCount);
                    }
                }

                @Override
                public void onDeleteClick(int position) {
                    // The answer is rebuilt from the remaining entries with the base URL stripped
                    // and commas between: deleting index 1 of base+a, base+b, base+c stores "a,c";
                    // deleting the only photo stores an empty string.
                    imgs.remove(position);
                    StringBuilder stringBuilder = new StringBuilder();
                    String httpImg;
                    for (int i = 0; i < imgs.size(); i++) {
                        if(i == 0){
                            httpImg = imgs.get(i).replace(UrlConfig.imageBaseUrl, "");
                            stringBuilder.append(httpImg);
                        }else{
                            stringBuilder.append(",");
                            httpImg = imgs.get(i).replace(UrlConfig.imageBaseUrl, "");
                            stringBuilder.append(httpImg);
                        }
                    }
                    bean.setAnswers(stringBuilder.toString());
                }
            });
        }
    }



    //日期选择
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

        /**
         * The date text shows the stored answer as is; choosing a new date is left to the item
         * click listener, which receives the bean and position.
         */
        public void bind(ContentsBean bean, int pos) {
            addoa_approval_date_title.setText(pos + "、" + bean.getTitle() + (bean.isIsMust() == 1 ? "(必填)" : "(选填)"));

            // When the answer is empty the date text is cleared, so a recycled row never shows
            // an earlier date.
            if (!TextUtils.isEmpty(bean.getAnswers())) {
                addoa_approval_date_datetext.setText(bean.getAnswers());
            } else {
                addoa_approval_date_datetext.setText("");
            }

            addoa_approval_date_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // editable and itemClickListener are read at click time, not at bind time, so
                    // later changes take effect without rebinding; taking focus first lets a
                    // focused edit field save its answer.
                    if (itemClickListener != null && editable) {
                        v.setFocusable(true);
                        v.setFocusableInTouchMode(true);
                        v.requestFocus();

                        itemClickListener.onItemClick(bean, pos);
                    }
                }
            });
        }
    }


    //是否编辑的状态
    private boolean editable = true;

    /**
     * Only stores the flag, which starts true; bound rows keep their field and button state until
     * rebound, though the date row's click handler sees the new value at once.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setItemClickListener(SpecialAddDetailAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Read on every add click, so the listener may be set after rows are bound.
     */
    public void setPicClickListener(OnPicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    public void setSubmitListener(SpecialAddDetailAdapter.OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }


    /**
     * 列表项的点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(ContentsBean bean, int i);
    }



    /**
     * Receives an add-photo click with the row's photo adapter, the clicked grid index, the
     * question bean and the cap of 1 or 3.
     */
    public interface OnPicClickListener {
        void onPicClick(StylePicAdapter picAdapter, int position, ContentsBean bean, int maxCount);
    }

    /**
     * 提交按钮的点击事件
     */
    public interface OnSubmitListener {
        void onSubmit();
    }

    /**
     * 底部提交按钮ViewHolder
     */
    public class ViewHolderFooter extends RecyclerView.ViewHolder {
        @BindView(R.id.addoa_line)
        View addoa_line;
        @BindView(R.id.addoa_submit)
        Button addoa_submit;

        public ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The submit button is hidden when read-only; its click moves focus onto the divider
         * first, so a field still being edited stores its answer before onSubmit runs.
         */
        public void bind(SpecialDetailModel model) {
            addoa_submit.setVisibility(editable ? View.VISIBLE : View.GONE);

            addoa_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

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

    /**
     * 顶部标题ViewHolder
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
         * Sets the header's title and remark; only in read-only mode does the title also request
         * focus and become focusable.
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

}
