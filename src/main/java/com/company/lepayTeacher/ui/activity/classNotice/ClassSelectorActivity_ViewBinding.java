/*
 * Connects a ClassSelectorActivity to its inflated layout. The constructor looks up the list,
 * mask, arrow and label views by id and stores them on the activity. It also wires three clickable
 * views so that every click goes to the activity's single onClick. unbind may run only once after
 * construction: it clears the activity's view fields and detaches the listeners, and a second call
 * throws IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.classNotice;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class ClassSelectorActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is set to null in unbind, which is how a
   * repeated unbind is detected.
   */
  private ClassSelectorActivity target;

  /**
   * Each clickable view is kept so unbind can remove the listener set on it.
   */
  private View sexChangeSortView;

  private View statuChangeSortView;

  private View btnModifyView;

  public ClassSelectorActivity_ViewBinding(final ClassSelectorActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants fail if the id is missing from source, and the quoted text
    // names the member in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.background_mask = Utils.findRequiredView(source, R.id.background_mask, "field 'background_mask'");
    target.sex_arrow = Utils.findRequiredView(source, R.id.sex_arrow, "field 'sex_arrow'");
    target.statu_arrow = Utils.findRequiredView(source, R.id.statu_arrow, "field 'statu_arrow'");
    target.statu_label = Utils.findRequiredViewAsType(source, R.id.statu_label, "field 'statu_label'", AppCompatTextView.class);
    target.sex_label = Utils.findRequiredViewAsType(source, R.id.sex_label, "field 'sex_label'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.sex_change_sort, "method 'onClick'");
    sexChangeSortView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.statu_change_sort, "method 'onClick'");
    statuChangeSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onClick'");
    btnModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClassSelectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.background_mask = null;
    target.sex_arrow = null;
    target.statu_arrow = null;
    target.statu_label = null;
    target.sex_label = null;

    // The listeners are detached as well as the fields nulled, because each anonymous listener
    // captures the activity and would otherwise keep it reachable from the views.
    sexChangeSortView.setOnClickListener(null);
    sexChangeSortView = null;
    statuChangeSortView.setOnClickListener(null);
    statuChangeSortView = null;
    btnModifyView.setOnClickListener(null);
    btnModifyView = null;
  }
}
