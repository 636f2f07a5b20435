/*
 * A full-screen dialog for editing one ScoreBean: its score, its remark and up to three photos.
 * The bean comes from the arguments under "item", and loadScoreData fills the fields once the view
 * is built. It also installs a decimal input filter capped at the bean's total score. Save writes
 * the score and the remark back into the same bean and converts the picture box items into
 * PicBeans. When there are pictures, it fetches an upload token and uploads the new ones, then
 * stores the returned ids before handing the bean to the ScoreCallback and dismissing.
 * Photo-picker results are forwarded to the picture box, and the uploader is released on destroy.
 */
package com.company.lepayTeacher.ui.activity.gradeScoring;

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
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.GradeScoreDetailEntity;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.ui.widget.ContentEditBoxLayout;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.ui.widget.PictureBoxLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ManualScoreDialog extends DialogFragment {
    View rootView;
    PictureBoxLayout picBox;
    AppCompatButton saveButton;
    ImageView cancelIcon;
    FamiliarToolbar toolbar;
    AppCompatEditText scoreEdit;
    ContentEditBoxLayout remarksEdit;
    /**
     * The bean from the arguments is changed in place by save, and that same instance is passed to
     * the listener.
     */
    GradeScoreDetailEntity.ScoreBean score;
    PhotoUploader uploader;
    ScoreCallback listener;
    /**
     * Each addDecimalFilter call adds one more filter here, and applyFilters installs the whole
     * list on the EditText at once.
     */
    private List<InputFilter> inputFilters = new ArrayList();

    public interface ScoreCallback {
        void onScoreSaved(GradeScoreDetailEntity.ScoreBean scoreBean);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The animation style is set here because the dialog's window already exists by this point
        // in the lifecycle.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.FragmentDialogAnimation;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The dialog is screen width by screen height minus the status bar; if the status bar
        // height lookup fails and returns 0, the dialog uses the full height.
        getDialog().getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels - getStatusBarHeight());
    }

    // Reads the status bar height through the platform's internal dimen resource; 0 on failure.
    public int getStatusBarHeight() {
        try {
            Class<?> cls = Class.forName("com.android.internal.R$dimen");
            Object newInstance = cls.newInstance();
            // The internal field holds a resource id, which is read as an object, turned into a
            // string, parsed back to an int and then resolved to pixels.
            return getResources().getDimensionPixelSize(Integer.parseInt(cls.getField("status_bar_height").get(newInstance).toString()));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = getActivity().getLayoutInflater().inflate(R.layout.manual_score_dialog, viewGroup);
        // Color 0 is fully transparent, so only the inflated layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.picBox = (PictureBoxLayout) this.rootView.findViewById(R.id.manual_pic_box);
        this.saveButton = (AppCompatButton) this.rootView.findViewById(R.id.grade_score_mark_save);
        this.toolbar = (FamiliarToolbar) this.rootView.findViewById(R.id.base_toolbar);
        this.scoreEdit = (AppCompatEditText) this.rootView.findViewById(R.id.manual_mark_value);
        this.cancelIcon = (ImageView) this.rootView.findViewById(R.id.score_icon_cancel);
        // The keyboard shows digits and a decimal point.
        this.scoreEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        this.remarksEdit = (ContentEditBoxLayout) this.rootView.findViewById(R.id.manual_mark_remarks);
        // The picture box holds at most three photos.
        this.picBox.setMaxPics(3);
        this.picBox.setBeyondMaxPicssHide(true);
        this.picBox.setUpTakePhoto(getActivity());
        this.toolbar.setClickListener(new FamiliarToolbar.ClickListener() {
            @Override
            public void clickRight() {
            }

            @Override
            public void clickTitle() {
            }

            @Override
            public void clickLeft() {
                ManualScoreDialog.this.dismiss();
            }
        });
        this.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ManualScoreDialog.this.dismiss();
            }
        });
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save does nothing until both a listener and a loaded bean are present. The bean
                // is set only by the posted loadScoreData, so a tap before that is ignored.
                if (ManualScoreDialog.this.listener == null || ManualScoreDialog.this.score == null) {
                    return;
                }
                // Empty or unparsable text becomes 0: "" gives 0.0, "-" throws inside parseFloat
                // and gives 0.0, and "12.5" gives 12.5.
                float enteredScore = 0.0f;
                try {
                    if (!TextUtils.isEmpty(ManualScoreDialog.this.scoreEdit.getText().toString())) {
                        enteredScore = Float.parseFloat(ManualScoreDialog.this.scoreEdit.getText().toString());
                    }
                } catch (Exception unused) {
                }
                // The score is written before the remark check, so a save that is rejected for its
                // remark still leaves the new score in the bean.
                ManualScoreDialog.this.score.setScore(enteredScore);
                // The remark is accepted when it is empty or when NavigationUtil finds no illegal
                // character in it; otherwise nothing else is saved and the toast at the end says
                // the content must not contain emoji.
                if (TextUtils.isEmpty(ManualScoreDialog.this.remarksEdit.getContentValue()) || !NavigationUtil.containsIllegalChar(ManualScoreDialog.this.remarksEdit.getContentValue())) {
                    ManualScoreDialog.this.score.setMark(ManualScoreDialog.this.remarksEdit.getContentValue());
                    List<PictureBoxLayout.PicItem> picItems = ManualScoreDialog.this.picBox.getPicItems();
                    final List picBeans = new ArrayList();
                    // Type 0 items are new photos, which get an empty id, their base64 data and
                    // their URL. Type 1 items are existing photos, which keep their id and URL. An
                    // item of any other type still adds an empty PicBean.
                    for (int i = 0; i < picItems.size(); i++) {
                        GradeScoreDetailEntity.ScoreBean.PicBean picBean = new GradeScoreDetailEntity.ScoreBean.PicBean();
                        if (picItems.get(i).getType() == 0) {
                            picBean.setId("");
                            picBean.setBase64Pic(picItems.get(i).getBase64());
                            picBean.setUrl(picItems.get(i).getUrl());
                        } else if (picItems.get(i).getType() == 1) {
                            picBean.setId(picItems.get(i).getId());
                            picBean.setUrl(picItems.get(i).getUrl());
                        }
                        picBeans.add(picBean);
                    }
                    // With no pictures, the bean is saved and the dialog closes at once, without
                    // any upload.
                    if (picBeans.size() <= 0) {
                        ManualScoreDialog.this.score.setPic(picBeans);
                        ManualScoreDialog.this.listener.onScoreSaved(ManualScoreDialog.this.score);
                        ManualScoreDialog.this.dismiss();
                        return;
                    }
                    ManualScoreDialog.this.uploader = PhotoUploader.getOrCreateInstance(ManualScoreDialog.this.getActivity());
                    // The token request is sent first, and the listener is registered right after
                    // it; that listener's callbacks carry out the rest of the save.
                    ManualScoreDialog.this.uploader.fetchUploadToken(UserStore.getInstance(ManualScoreDialog.this.getActivity()).getCurrentCardId());
                    ManualScoreDialog.this.uploader.setUploadListener(new PhotoUploader.UploadResultListener() {
                        @Override
                        public void onTokenReceived(QiUpToken qiUpToken) {
                            List<String> uploadUrls = new ArrayList<>();
                            for (GradeScoreDetailEntity.ScoreBean.PicBean picBean2 : (List<GradeScoreDetailEntity.ScoreBean.PicBean>) picBeans) {
                                // An empty id marks a photo that is not yet uploaded, and only
                                // those URLs are collected for upload.
                                if ("".equals(picBean2.getId())) {
                                    uploadUrls.add(picBean2.getUrl());
                                }
                            }
                            // When every picture already has an id, nothing is uploaded: the
                            // progress indicator closes and the bean is saved right away.
                            if (uploadUrls.size() <= 0) {
                                ManualScoreDialog.this.uploader.dismissProgress();
                                List<String> prefixIds = ManualScoreDialog.this.uploader.getUploadIds();
                                int idIndex = 0;
                                // Pairs the k-th picture with an empty id with the k-th entry of
                                // getUploadIds. For beans [new, old, new] and ids [a, b], the
                                // first bean gets a and the third gets b. The id list must hold at
                                // least as many entries as there are new pictures.
                                for (int j = 0; j < picBeans.size(); j++) {
                                    if ("".equals(((GradeScoreDetailEntity.ScoreBean.PicBean) picBeans.get(j)).getId())) {
                                        ((GradeScoreDetailEntity.ScoreBean.PicBean) picBeans.get(j)).setHashCodePic(prefixIds.get(idIndex));
                                        idIndex++;
                                    }
                                }
                                ManualScoreDialog.this.score.setPic(picBeans);
                                ManualScoreDialog.this.listener.onScoreSaved(ManualScoreDialog.this.score);
                                ManualScoreDialog.this.dismiss();
                                return;
                            }
                            // Only the new pictures' URLs are uploaded, using the token just
                            // received.
                            ManualScoreDialog.this.uploader.uploadImages(uploadUrls, "", qiUpToken.getToken());
                        }

                        @Override
                        public void onAllUploaded() {
                            // Uses the same in-order pairing as the no-upload branch, so the
                            // upload ids must arrive in the same order as the URLs that were
                            // uploaded.
                            List<String> prefixIds = ManualScoreDialog.this.uploader.getUploadIds();
                            int idIndex = 0;
                            for (int j = 0; j < picBeans.size(); j++) {
                                if ("".equals(((GradeScoreDetailEntity.ScoreBean.PicBean) picBeans.get(j)).getId())) {
                                    ((GradeScoreDetailEntity.ScoreBean.PicBean) picBeans.get(j)).setHashCodePic(prefixIds.get(idIndex));
                                    idIndex++;
                                }
                            }
                            ManualScoreDialog.this.score.setPic(picBeans);
                            ManualScoreDialog.this.listener.onScoreSaved(ManualScoreDialog.this.score);
                            ManualScoreDialog.this.dismiss();
                        }

                        @Override
                        public void onUploadError(String message) {
                            ToastHelper.getInstance(ManualScoreDialog.this.getActivity()).showBottomToast("图片上传失败");
                        }
                    });
                    return;
                }
                ToastHelper.getInstance(ManualScoreDialog.this.getActivity()).showBottomToast("填写内容不能包括表情哦！！");
            }
        });
        // Posting the call runs loadScoreData after onCreateView has returned and the view is in
        // place.
        this.rootView.post(new Runnable() {
            @Override
            public void run() {
                ManualScoreDialog.this.loadScoreData();
            }
        });
        return this.rootView;
    }

    private void loadScoreData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.score = (GradeScoreDetailEntity.ScoreBean) arguments.getParcelable("item");
        }
        if (this.score != null) {
            // Rounds the score to two decimals and clamps negatives to 0. For example, 3.456
            // becomes round(345.6) / 100 = 3.46, and -1 becomes 0.0; float concatenation shows 5
            // as "5.0".
            float round = Math.round(this.score.getScore() * 100.0f) / 100.0f;
            if (round < 0.0f) {
                round = 0.0f;
            }
            this.toolbar.setTitleText(this.score.getTypeName());
            this.scoreEdit.setText(round + "");
            this.remarksEdit.setContent(TextUtils.isEmpty(this.score.getMark()) ? "" : this.score.getMark());
            // The upper limit is the bean's total score, and two fraction digits are allowed. Each
            // run of this method adds one more filter to the list before the list is applied.
            addDecimalFilter(this.score.getTotalScore(), 2);
            applyFilters(this.scoreEdit);
            List<PictureBoxLayout.PicItem> picItems = new ArrayList();
            List<GradeScoreDetailEntity.ScoreBean.PicBean> pic = this.score.getPic();
            // Reverses the mapping used by save: an empty id becomes a type 0 item and any other
            // id becomes a type 1 item, with the URL and base64 data carried over.
            for (int i = 0; i < pic.size(); i++) {
                PictureBoxLayout.PicItem picItem = new PictureBoxLayout.PicItem();
                if ("".equals(pic.get(i).getId())) {
                    picItem.setType(0);
                } else {
                    picItem.setType(1);
                }
                picItem.setId(pic.get(i).getId());
                picItem.setUrl(pic.get(i).getUrl());
                picItem.setBase64(pic.get(i).getBase64Pic());
                picItems.add(picItem);
            }
            this.picBox.setPicItems(picItems);
            return;
        }
        // Without a bean, the fields show "0" and an empty remark and no decimal filter is
        // installed; save then returns at its first check.
        this.scoreEdit.setText("0");
        this.remarksEdit.setContent("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PictureBoxLayout pictureBoxLayout = this.picBox;
        if (pictureBoxLayout != null) {
            // Forwards photo-taking and picking results so they reach the picture box; before
            // onCreateView the box is null and results are dropped.
            pictureBoxLayout.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setListener(ScoreCallback scoreCallback) {
        this.listener = scoreCallback;
    }

    public void addDecimalFilter(double maxValue, int fractionDigits) {
        // A sign of -1 builds a pattern that allows a leading minus sign.
        this.inputFilters.add(new DecimalInputFilter(-1, maxValue, fractionDigits));
    }

    public void applyFilters(AppCompatEditText appCompatEditText) {
        // An empty list leaves the EditText's existing filters in place.
        if (this.inputFilters.size() > 0) {
            List<InputFilter> list = this.inputFilters;
            appCompatEditText.setFilters(list.toArray(new InputFilter[list.size()]));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PhotoUploader photoUploader = this.uploader;
        if (photoUploader != null) {
            // Releases the uploader that was created during save, if any.
            photoUploader.release();
        }
    }

    // Accepts only decimal input with a limited number of fraction digits that does not exceed maxValue.
    private static final class DecimalInputFilter implements InputFilter {
        private final double maxValue;
        private final Pattern pattern;

        @Override // android.text.InputFilter
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A point is accepted only right after a digit: typing "." into an empty field is
            // rejected, and typing it after "12" is allowed.
            if (source.equals(".")) {
                if (dstart == 0) {
                    return "";
                }
                int previous = dstart - 1;
                if (dest.charAt(previous) < '0' || dest.charAt(previous) > '9') {
                    return "";
                }
            }
            // Rejects a 0 inserted at the very start of text that already contains a point.
            if (source.equals("0") && dest.toString().contains(".") && dstart == 0) {
                return "";
            }
            // Builds the text as it would be after the edit, with source replacing [dstart, dend)
            // in dest. For example, inserting "45" at the end of "12.3" gives "12.345", which
            // fails the two-digit pattern and is rejected.
            StringBuilder sb = new StringBuilder(dest);
            sb.delete(dstart, dend);
            sb.insert(dstart, source);
            if (!this.pattern.matcher(sb.toString()).matches()) {
                return "";
            }
            // An empty result or a lone "-" is accepted before parseDouble, which would throw on
            // either.
            if (TextUtils.isEmpty(sb) || sb.toString().equals("-")) {
                return source;
            }
            if (TextUtils.isEmpty(sb.toString())) {
                return "0";
            }
            // With a cap of 10, "9.5" is accepted, while "95" exceeds the cap and falls through to
            // the rejection below.
            if (Double.parseDouble(sb.toString()) <= this.maxValue) {
                return source;
            }
            try {
                // When the edit replaces a range that starts at an existing point, a point is
                // returned in place of the rejected input. If charAt throws, the catch rejects the
                // edit.
                if (dend > dstart && dest.charAt(dstart) == '.') {
                    return ".";
                }
                return "";
            } catch (Exception unused) {
                return "";
            }
        }

        /**
         * A negative first argument allows a leading minus sign. For example, (-1, maxValue, 2) builds
         * ^-?[0-9]*\.?[0-9]{0,2}$, which allows at most two fraction digits.
         */
        DecimalInputFilter(int sign, double maxValue, int fractionDigits) {
            StringBuilder sb = new StringBuilder();
            sb.append("^");
            sb.append(sign < 0 ? "-?" : "");
            sb.append("[0-9]*\\.?[0-9]");
            // With fractionDigits of 0 or less, the tail becomes [0-9]* with no count limit, so
            // any number of fraction digits passes; matches() still requires the whole text to
            // fit.
            sb.append(fractionDigits > 0 ? "{0," + fractionDigits + "}$" : "*");
            this.pattern = Pattern.compile(sb.toString());
            this.maxValue = maxValue;
        }
    }
}
