/*
 * Looks up the eight views of a content edit row, stores them in its holder, and clears them on
 * unbind. The constructor runs when the holder is created, before the holder's bind method reads
 * any of these fields. unbind may run only once, because it throws when the holder reference is
 * already gone.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

/**
 * 普通内容编辑item(Holder的薄绑定)
 */

public class technologyMuseumEditAdapter$ViewHolderEdittext_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views. It is null after unbind.
   */
  private technologyMuseumEditAdapter.ViewHolderEdittext target;

  public technologyMuseumEditAdapter$ViewHolderEdittext_ViewBinding(technologyMuseumEditAdapter.ViewHolderEdittext target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type makes the constructor throw
    // with the field name in its message. The layout must therefore contain all eight views.
    target.technologymuseum_editdetail_title_layout = Utils.findRequiredViewAsType(source, R.id.technologymuseum_editdetail_title_layout, "field 'technologymuseum_editdetail_title_layout'", RelativeLayout.class);
    target.technologymuseum_editdetail_imglist_layout = Utils.findRequiredViewAsType(source, R.id.technologymuseum_editdetail_imglist_layout, "field 'technologymuseum_editdetail_imglist_layout'", LinearLayout.class);
    // The picture grid. Its adapter and layout manager are set later, on each bind, not here.
    target.technologymuseum_editdetail_imglist = Utils.findRequiredViewAsType(source, R.id.technologymuseum_editdetail_imglist, "field 'technologymuseum_editdetail_imglist'", RecyclerView.class);
    target.technologymuseum_editdetail_edittext = Utils.findRequiredViewAsType(source, R.id.technologymuseum_editdetail_edittext, "field 'technologymuseum_editdetail_edittext'", EditText.class);
    target.technologymuseum_editdetail_upimg = Utils.findRequiredViewAsType(source, R.id.technologymuseum_editdetail_upimg, "field 'technologymuseum_editdetail_upimg'", ImageView.class);
    target.technologymuseum_editdetail_delete = Utils.findRequiredViewAsType(source, R.id.technologymuseum_editdetail_delete, "field 'technologymuseum_editdetail_delete'", TextView.class);
    target.technologymuseum_editdetail_title = Utils.findRequiredViewAsType(source, R.id.technologymuseum_editdetail_title, "field 'technologymuseum_editdetail_title'", TextView.class);
    target.technologymuseum_editdetail_add = Utils.findRequiredViewAsType(source, R.id.technologymuseum_editdetail_add, "field 'technologymuseum_editdetail_add'", ImageView.class);
  }

  @Override
  public void unbind() {
    technologyMuseumEditAdapter.ViewHolderEdittext target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the holder no longer keeps references to the row's views.
    target.technologymuseum_editdetail_title_layout = null;
    target.technologymuseum_editdetail_imglist_layout = null;
    target.technologymuseum_editdetail_imglist = null;
    target.technologymuseum_editdetail_edittext = null;
    target.technologymuseum_editdetail_upimg = null;
    target.technologymuseum_editdetail_delete = null;
    target.technologymuseum_editdetail_title = null;
    target.technologymuseum_editdetail_add = null;
  }
}
