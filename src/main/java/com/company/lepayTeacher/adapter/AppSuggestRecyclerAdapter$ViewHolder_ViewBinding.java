/*
 * Binds the four views of one suggestion row into the fields of
 * AppSuggestRecyclerAdapter.ViewHolder by resource id. unbind clears them again so the holder
 * stops referencing those views.
 */
package com.company.lepayTeacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class AppSuggestRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppSuggestRecyclerAdapter.ViewHolder target;

  public AppSuggestRecyclerAdapter$ViewHolder_ViewBinding(
      AppSuggestRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the requested type. The quoted
    // field name only labels the error raised when the layout lacks that id.
    target.suggestTitle = Utils.findRequiredViewAsType(source, R.id.suggest_title, "field 'suggestTitle'", TextView.class);
    target.suggestTime = Utils.findRequiredViewAsType(source, R.id.suggest_time, "field 'suggestTime'", TextView.class);
    // suggestDivideLine is kept as a plain View, so no cast type is passed.
    target.suggestDivideLine = Utils.findRequiredView(source, R.id.suggest_divide_line, "field 'suggestDivideLine'");
    target.suggestReplay = Utils.findRequiredViewAsType(source, R.id.suggest_replay, "field 'suggestReplay'", TextView.class);
  }

  @Override
  public void unbind() {
    AppSuggestRecyclerAdapter.ViewHolder target = this.target;
    // Nulling target before the fields means unbind works exactly once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestTitle = null;
    target.suggestTime = null;
    target.suggestDivideLine = null;
    target.suggestReplay = null;
  }
}
