/*
 * Shows a full-screen dialog for editing one score item: a numeric score, a remark text and up to
 * three pictures. The item arrives as a parcelable under the argument key "item".
 * fillFromArguments runs after the view is created and fills the fields from it. Saving writes the
 * edited values back into that same entity. If there are pictures, it first gets an upload token
 * and uploads the local ones, then attaches the returned ids. Only after that does it hand the
 * entity to OnScoreSubmitListener and dismiss. A DecimalInputFilter, bounded by the item's total
 * score, limits what the score field accepts.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.CommonScorePicEntity;
import com.company.lepayTeacher.model.entity.CommonScorePicEntity.PicBean;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.classEvaluation.Adapter.TagArrayAdapter;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.ContentEditBoxLayout;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.ui.widget.FlowTagLayout;
import com.company.lepayTeacher.ui.widget.PictureBoxLayout;
import com.company.lepayTeacher.ui.widget.PictureBoxLayout.PicItem;
import com.company.lepayTeacher.util.NavigationUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClassScoreDialog extends DialogFragment {
    View rootView;
    PictureBoxLayout picBox;
    AppCompatButton saveButton;
    FamiliarToolbar toolbar;
    AppCompatEditText markInput;
    ContentEditBoxLayout remarksBox;
    FlowTagLayout tagLayout;
    ImageView cancelIcon;
    /**
     * Set through setListener; when it is null, the save button does nothing.
     */
    OnScoreSubmitListener listener;
    /**
     * Read from the arguments in fillFromArguments and changed in place on save; when it is null,
     * the save button also does nothing.
     */
    CommonScorePicEntity scoreEntity;
    private TagArrayAdapter tagAdapter;

    public interface OnScoreSubmitListener {
        public void onSubmit(CommonScorePicEntity entity);
    }

    /**
     * Created only once a save includes pictures; onDestroy releases it when it is non-null.
     */
    PhotoUploader uploader;

    /**
     * Collects filters from addDecimalFilter until applyInputFilters installs them all on an edit
     * text at once.
     */
    private List<InputFilter> inputFilters = new ArrayList<InputFilter>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.FragmentDialogAnimation;
    }
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sizes the window to the full screen width and to the screen height minus the status bar
        // height.
        getDialog().getWindow().setLayout(dm.widthPixels, dm.heightPixels - getStatusBarHeight());
    }

    /**
     * Reads the status bar dimension id from the platform's internal R$dimen class by reflection
     * and resolves it to pixels; any failure along the way is printed and yields 0, so the dialog
     * then uses the full screen height.
     */
    public int getStatusBarHeight(){
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = getActivity().getLayoutInflater().inflate(R.layout.classevaluationclass_score_dialog, container);

        // A colour of 0 is fully transparent, so only the inflated layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        picBox = (PictureBoxLayout) rootView.findViewById(R.id.manual_pic_box);
        saveButton = (AppCompatButton) rootView.findViewById(R.id.grade_score_mark_save);
        toolbar = (FamiliarToolbar) rootView.findViewById(R.id.base_toolbar);

        markInput = (AppCompatEditText) rootView.findViewById(R.id.manual_mark_value);

        cancelIcon = (ImageView) rootView.findViewById(R.id.score_icon_cancel);

        markInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        remarksBox = (ContentEditBoxLayout) rootView.findViewById(R.id.manual_mark_remarks);

        // Caps the picture box at three pictures and hides its add slot once that many are
        // present.
        picBox.setMaxPics(3);
        picBox.setBeyondMaxPicssHide(true);

        picBox.setUpTakePhoto(getActivity());

        tagLayout = (FlowTagLayout) rootView.findViewById(R.id.manual_pic_flowtaglayout);

        tagAdapter = new TagArrayAdapter(getActivity(), 0);

        tagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);

        tagLayout.setAdapter(tagAdapter);

        tagLayout.setOnTagClickListener(new FlowTagLayout.OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                TagArrayAdapter adapter = (TagArrayAdapter)parent.getAdapter();
                // Appends the tapped tag to the remarks, separated by a comma only when the
                // remarks are not blank: remarks "Good" plus tag "Neat" gives "Good,Neat", while
                // empty remarks plus "Neat" gives "Neat".
                remarksBox.setContent(remarksBox.getContentValue().trim().length() > 0 ? remarksBox.getContentValue() + "," + adapter.getItem(position) : adapter.getItem(position));

            }
        });

        toolbar.setClickListener(new FamiliarToolbar.ClickListener() {
            @Override
            public void clickLeft() {
                dismiss();
            }

            @Override
            public void clickRight() {

            }

            @Override
            public void clickTitle() {

            }
        });

        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null && scoreEntity != null) {
                    // An empty or unparsable score field leaves the score at 0 rather than
                    // blocking the save.
                    float score = 0;
                    try {
                        if(!TextUtils.isEmpty(markInput.getText().toString())) {
                            score = Float.parseFloat(markInput.getText().toString());
                        }
                    } catch(Exception e) {}

                    scoreEntity.setScore(score);

                    if(!TextUtils.isEmpty(remarksBox.getContentValue())) {
                        String comments = remarksBox.getContentValue();
                        // If the remarks contain a character rejected by this check, a toast is
                        // shown and the save stops before remarks, pictures or listener are
                        // touched, although the score has already been written.
                        if(NavigationUtil.containsIllegalChar(comments)) {
                            ToastHelper.getInstance(getActivity()).showBottomToast("\u586b\u5199\u5185\u5bb9\u4e0d\u80fd\u5305\u62ec\u8868\u60c5\u54e6\uff01\uff01");
                            return;
                        }
                    }

                    scoreEntity.setMark(remarksBox.getContentValue());

                    final List<PictureBoxLayout.PicItem> picItems = picBox.getPicItems();

                    final List<PicBean> picBeans = new ArrayList<>();

                    for(int i = 0; i < picItems.size(); i ++) {
                        PicBean picBean = new PicBean();

                        // Type 0 marks a local picture with no server hash, so its base64 data and
                        // URL are kept and the hash is set to "". Type 1 marks an already uploaded
                        // picture whose id becomes the hash. Other types produce an empty bean.
                        if(picItems.get(i).getType() == 0) {
                            picBean.setHash("");
                            picBean.setBase64Pic(picItems.get(i).getBase64());
                            picBean.setUrl(picItems.get(i).getUrl());
                        } else if(picItems.get(i).getType() == 1) {
                            picBean.setHash(picItems.get(i).getId());
                            picBean.setUrl(picItems.get(i).getUrl());
                        }

                        picBeans.add(picBean);
                    }

                    if(picBeans.size() > 0) {
                        uploader = PhotoUploader.getInstance(getActivity());
                        // The token is requested for the current card id, and the listener is set
                        // right after the request; the token callback then drives the upload.
                        uploader.fetchUploadToken(UserStore.getInstance(getActivity()).getCurrentCardId());
                        uploader.setUploadListener(new PhotoUploader.UploadResultListener() {
                            @Override
                            public void onTokenReceived(QiUpToken qiUpToken) {
                                // Only beans with an empty hash, the local pictures, need
                                // uploading; their URLs are collected in list order.
                                final List<String> netPics = new ArrayList<>();

                                for(PicBean picBean : picBeans) {
                                    if("".equals(picBean.getHash())) {
                                        netPics.add(picBean.getUrl());
                                    }
                                }

                                if(netPics.size() > 0) {
                                    uploader.uploadImages(netPics, "", qiUpToken.getToken());
                                } else {
                                    uploader.dismissProgress();
                                    List<String> hashList = uploader.getUploadIds();
                                    int currentHash = 0;
                                    for(int i = 0; i < picBeans.size(); i ++) {
                                        if("".equals(picBeans.get(i).getHash())) {
                                            picBeans.get(i).setHashCodePic(hashList.get(currentHash));
                                            currentHash ++;
                                        }
                                    }

                                    scoreEntity.setPic(picBeans);
                                    listener.onSubmit(scoreEntity);
                                    dismiss();
                                }
                            }

                            @Override
                            public void onAllUploaded() {
                                List<String> hashList = uploader.getUploadIds();
                                int currentHash = 0;
                                for(int i = 0; i < picBeans.size(); i ++) {
                                    if("".equals(picBeans.get(i).getHash())) {
                                        picBeans.get(i).setHashCodePic(hashList.get(currentHash));
                                        currentHash ++;
                                    }
                                }

                                scoreEntity.setPic(picBeans);
                                listener.onSubmit(scoreEntity);
                                dismiss();
                            }

                            @Override
                            public void onUploadError(final String error) {
                                // On failure only a toast is shown; the dialog stays open and the
                                // listener is not called, so the user can save again.
                                ToastHelper.getInstance(getActivity()).showBottomToast("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25");
                            }
                        });
                    } else {
                        // With no pictures, the entity is submitted straight away with an empty
                        // picture list and no upload.
                        scoreEntity.setPic(picBeans);
                        listener.onSubmit(scoreEntity);
                        dismiss();
                    }
                }

            }
        });

        // Posting defers filling until the view hierarchy is attached, so the toolbar, fields and
        // picture box all exist when the arguments are applied.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                fillFromArguments();
            }
        });

        return rootView;
    }

    private void fillFromArguments() {
        Bundle args = getArguments();
        if(args != null) {
            scoreEntity = (CommonScorePicEntity) args.getParcelable("item");
        }

        if(scoreEntity != null) {
            // Rounds the score to two decimals: 3.456 gives round(345.6) = 346, which is 3.46. A
            // negative result is then shown as 0.
            float showScore = Math.round(scoreEntity.getScore() * 100) / 100.0f;

            //验证输入合法性
            if(showScore < 0) showScore = 0;

            toolbar.setTitleText(scoreEntity.getTypeName());
            markInput.setText(showScore + "");
            remarksBox.setContent(TextUtils.isEmpty(scoreEntity.getMark()) ? "" : scoreEntity.getMark());

            // The score field accepts at most two fraction digits and no value above the item's
            // total score.
            addDecimalFilter(scoreEntity.getTotalScore(), 2);

            applyInputFilters(markInput);

            List<PicItem> items = new ArrayList<>();
            List<PicBean> picBeans = scoreEntity.getPic();
            for(int i = 0; i < picBeans.size(); i ++) {
                PicItem item = new PicItem();

                // Reverses the save mapping: an empty hash becomes a type 0 local item, any other
                // hash becomes a type 1 uploaded item.
                if("".equals(picBeans.get(i).getHash())) {
                    item.setType(0);
                } else {
                    item.setType(1);
                }

                item.setId(picBeans.get(i).getHash());
                item.setUrl(picBeans.get(i).getUrl());
                item.setBase64(picBeans.get(i).getBase64Pic());

                items.add(item);
            }

            picBox.setPicItems(items);

            // Fills the tag row with the item's labels; tapping one appends it to the remarks.
            tagAdapter.addAll(scoreEntity.getLable());
        } else {
            // Without an item the form starts at 0 with empty remarks, and no decimal filter or
            // pictures are set.
            markInput.setText("0");
            remarksBox.setContent("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (picBox != null) {
            // Forwards results so photos taken or picked through setUpTakePhoto reach the picture
            // box.
            picBox.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setListener(OnScoreSubmitListener listener) {
        this.listener = listener;
    }


    public void addDecimalFilter(double maxValue, int afterDecimal) {
        // A beforeDecimal of -1 allows an optional leading minus sign in the pattern.
        inputFilters.add(new DecimalInputFilter(-1, maxValue, afterDecimal));
    }

    public void applyInputFilters(AppCompatEditText editText) {
        if(inputFilters.size() > 0) {
            editText.setFilters(inputFilters.toArray(new InputFilter[inputFilters.size()]));
        }
    }

    /**
     * Restricts edits to a decimal number with a limited count of fraction
     * digits that does not exceed the given maximum value.
     */
    private static final class DecimalInputFilter implements InputFilter {
        private final Pattern pattern;
        private final double maxValue;

        /**
         * Constructor for the filter.
         * @param beforeDecimal A negative value allows a leading minus sign
         * @param maxValue The largest value allowed
         * @param afterDecimal How many numbers are allowed after the decimal point
         */
        DecimalInputFilter(final int beforeDecimal, final double maxValue, final int afterDecimal) {
            // With afterDecimal 2 and a negative beforeDecimal, the pattern becomes
            // ^-?[0-9]*\.?[0-9]{0,2}$. It accepts "12.34" but not "12.345".
            pattern = Pattern.compile(
                    "^"                                                                  // Beginning of string
                            + (beforeDecimal < 0 ? "-?" : "")             // Optional minus sign
                            + "[0-9]*\\.?[0-9]"                                            // Digits and maybe a dot
                            + (
                            afterDecimal > 0                  // If the afterDecimal part is greater than zero
                                    ? "{0," + afterDecimal + "}$"       // Allow {0, afterDecimal} digits
                                    : "*"                                                  // Allow any number of digits
                    ));
            this.maxValue = maxValue;
        }

        @Override
        public CharSequence filter(
                final CharSequence source, final int sourceStart, final int sourceEnd,
                final Spanned dest, final int destStart, final int destEnd
        ) {
            // A dot is refused at the start, or anywhere not directly after a digit.
            if (source.equals("."))
            {
                if (destStart == 0)
                {
                    return "";
                }
                else //a dot may only follow a digit
                {
                    if(dest.charAt(destStart - 1) >= '0' && dest.charAt(destStart - 1) <= '9') {
                        //Do nothing
                    } else {
                        return "";
                    }
                }

            }

            // Typing 0 at the very start is refused once the text already holds a dot.
            if(source.equals("0") && dest.toString().contains(".") && destStart == 0) {
                return "";
            }

            // Build the text as it would look after this edit
            StringBuilder newString = new StringBuilder(dest);
            newString.delete(destStart, destEnd);
            newString.insert(destStart, source);
            final Matcher matcher = pattern.matcher(newString.toString());



            if(!matcher.matches()) {
                return "";
            } else {
                // Empty text, a lone "." or a lone "-" are partial entries that are let through
                // without being parsed as numbers.
                if (TextUtils.isEmpty(newString)||newString.toString().equals(".")||newString.toString().equals("-")) {
                    // do nothing
                }else if(TextUtils.isEmpty(newString.toString())){
                    return "0";
                }
                else if (Double.parseDouble(newString.toString()) > maxValue) {
                    try {
                        if(dest.charAt(destStart) == '.') {
                            return ".";
                        }
                    } catch(Exception e) {}
                    return "";
                }
            }


            return source;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(uploader != null) {
            uploader.release();
        }
    }
}
