/*
 * Connects technologyMuseumStudentSearchActivity to its layout. The constructor looks up the
 * search box, search icon, list and empty layout by id and stores them in the activity's fields.
 * Submit clicks go to the activity's onClick through a debouncing listener. The search icon is
 * bound only as a field here; the activity sets its click handler in initListener. unbind clears
 * all of these and may run only once.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class technologyMuseumStudentSearchActivity_ViewBinding implements Unbinder {
  private technologyMuseumStudentSearchActivity target;

  private View submitView;

  public technologyMuseumStudentSearchActivity_ViewBinding(
      final technologyMuseumStudentSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type.
    target.tehnologymuseum_studentsearch_searchtext = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentsearch_searchtext, "field 'tehnologymuseum_studentsearch_searchtext'", EditText.class);
    target.tehnologymuseum_studentsearch_searchicon = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentsearch_searchicon, "field 'tehnologymuseum_studentsearch_searchicon'", ImageView.class);
    target.tehnologymuseum_studentsearch_list = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentsearch_list, "field 'tehnologymuseum_studentsearch_list'", RecyclerView.class);
    target.tehnologymuseum_studentsearch_emptyLayout = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentsearch_emptyLayout, "field 'tehnologymuseum_studentsearch_emptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.tehnologymuseum_studentsearch_submit, "method 'onClick'");
    submitView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been processed on
    // the main thread, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    technologyMuseumStudentSearchActivity target = this.target;
    // Fails on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tehnologymuseum_studentsearch_searchtext = null;
    target.tehnologymuseum_studentsearch_searchicon = null;
    target.tehnologymuseum_studentsearch_list = null;
    target.tehnologymuseum_studentsearch_emptyLayout = null;

    // Removing the listener releases the submit view's hold on the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
