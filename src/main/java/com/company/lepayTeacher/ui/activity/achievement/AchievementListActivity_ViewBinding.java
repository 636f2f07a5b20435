/*
 * Binds the list screen's release image field once the base binding has filled the inherited
 * fields, and nulls it on unbind before the base fields are cleared. The lookup throws if no view
 * with that id exists, and unbind throws when it is called a second time.
 */
package com.company.lepayTeacher.ui.activity.achievement;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class AchievementListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private AchievementListActivity target;

  public AchievementListActivity_ViewBinding(AchievementListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.base_recycler_release = Utils.findRequiredViewAsType(source, R.id.base_recycler_release, "field 'base_recycler_release'", ImageView.class);
  }

  @Override
  public void unbind() {
    AchievementListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.base_recycler_release = null;

    super.unbind();
  }
}
