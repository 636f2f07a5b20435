package com.company.lepayTeacher.ui.activity.process_evaluation.group;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.process_evaluation.widget.PEAudioLabel;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.ilike.voicerecorder.widget.VoiceRecorderView;

/**
 * Binds PEGroupAppraiseActivity's views. All clickable views send to the one onClick(View), which must
 * branch on the view id.
 */
public class PEGroupAppraiseActivity_ViewBinding implements Unbinder {
  private PEGroupAppraiseActivity target;

  /**
   * The click views are kept so unbind() can detach the listeners that hold the activity.
   */
  private View viewLabelEditBtn;

  private View viewAudioClear;

  private View viewQuotaLayout;

  private View viewLabelsExpand;

  private View viewBtnModify;

  public PEGroupAppraiseActivity_ViewBinding(final PEGroupAppraiseActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pic_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.flexbox_layout = Utils.findRequiredViewAsType(source, R.id.flexbox_layout, "field 'flexbox_layout'", FlexboxLayout.class);
    target.flexbox_layout_container = Utils.findRequiredViewAsType(source, R.id.flexbox_layout_container, "field 'flexbox_layout_container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pe_appraise_label_edit_btn, "field 'pe_appraise_label_edit_btn' and method 'onClick'");
    target.pe_appraise_label_edit_btn = Utils.castView(view, R.id.pe_appraise_label_edit_btn, "field 'pe_appraise_label_edit_btn'", LinearLayout.class);
    viewLabelEditBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.audio_record = Utils.findRequiredViewAsType(source, R.id.audio_record, "field 'audio_record'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.audio_clear, "field 'audio_clear' and method 'onClick'");
    target.audio_clear = Utils.castView(view, R.id.audio_clear, "field 'audio_clear'", AppCompatImageView.class);
    viewAudioClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quota_layout, "field 'quota_layout' and method 'onClick'");
    target.quota_layout = Utils.castView(view, R.id.quota_layout, "field 'quota_layout'", LinearLayout.class);
    viewQuotaLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.quota_label_name = Utils.findRequiredViewAsType(source, R.id.quota_label_name, "field 'quota_label_name'", AppCompatTextView.class);
    target.all_right_arrow = Utils.findRequiredViewAsType(source, R.id.all_right_arrow, "field 'all_right_arrow'", AppCompatImageView.class);
    // Bound as a plain View with no type check, so any view type is accepted for background_mask.
    target.background_mask = Utils.findRequiredView(source, R.id.background_mask, "field 'background_mask'");
    target.pe_category = Utils.findRequiredViewAsType(source, R.id.pe_category, "field 'pe_category'", RelativeLayout.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", EmptyLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.voiceRecorderView = Utils.findRequiredViewAsType(source, R.id.voice_recorder, "field 'voiceRecorderView'", VoiceRecorderView.class);
    target.pe_audio_label = Utils.findRequiredViewAsType(source, R.id.pe_audio_label, "field 'pe_audio_label'", PEAudioLabel.class);
    view = Utils.findRequiredView(source, R.id.labels_expand, "field 'labels_expand' and method 'onClick'");
    target.labels_expand = Utils.castView(view, R.id.labels_expand, "field 'labels_expand'", AppCompatImageView.class);
    viewLabelsExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_modify has no field, only a click binding. Its view is still kept so the listener can be
    // cleared.
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onClick'");
    viewBtnModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PEGroupAppraiseActivity target = this.target;
    // A second unbind() throws, because target has already been set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRecyclerView = null;
    target.flexbox_layout = null;
    target.flexbox_layout_container = null;
    target.pe_appraise_label_edit_btn = null;
    target.audio_record = null;
    target.audio_clear = null;
    target.quota_layout = null;
    target.quota_label_name = null;
    target.all_right_arrow = null;
    target.background_mask = null;
    target.pe_category = null;
    target.editReason = null;
    target.no_data_layout = null;
    target.tvCount = null;
    target.voiceRecorderView = null;
    target.pe_audio_label = null;
    target.labels_expand = null;

    // Listeners are cleared after the fields, using the views saved here, since the activity
    // fields above are already null.
    viewLabelEditBtn.setOnClickListener(null);
    viewLabelEditBtn = null;
    viewAudioClear.setOnClickListener(null);
    viewAudioClear = null;
    viewQuotaLayout.setOnClickListener(null);
    viewQuotaLayout = null;
    viewLabelsExpand.setOnClickListener(null);
    viewLabelsExpand = null;
    viewBtnModify.setOnClickListener(null);
    viewBtnModify = null;
  }
}
