/*
 * Wires a row of the honour list to its holder. It finds eleven views in the row and stores them
 * in the holder's fields, and it routes taps on the delete text, the share icon and the status
 * area to the holder's onViewClicked. The three clickable views are also kept in this object, so
 * unbind can take their listeners off before dropping them. unbind may run only once; a second
 * call throws.
 */
package com.company.lepayTeacher.ui.activity.studentHonour.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class studentHonourHomeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private studentHonourHomeListAdapter.ViewHolder target;
    /**
     * These hold the clickable views themselves rather than relying on the holder's fields. The
     * status area has no holder field at all, and unbind nulls the holder's fields before it
     * clears the listeners.
     */
    private View deleteView;
    private View shareView;
    private View statusLayoutView;
    public studentHonourHomeListAdapter$ViewHolder_ViewBinding(final studentHonourHomeListAdapter.ViewHolder target, View source) {
        this.target = target;
        target.studenthonourhome_item_head = Utils.findRequiredViewAsType(source, R.id.studenthonourhome_item_head, "field 'studenthonourhome_item_head'", CircleImageView.class);
    target.studenthonourhome_item_studentname = Utils.findRequiredViewAsType(source, R.id.studenthonourhome_item_studentname, "field 'studenthonourhome_item_studentname'", TextView.class);
    target.studenthonourhome_item_studentclass = Utils.findRequiredViewAsType(source, R.id.studenthonourhome_item_studentclass, "field 'studenthonourhome_item_studentclass'", TextView.class);
    target.studenthonourhome_item_prizename = Utils.findRequiredViewAsType(source, R.id.studenthonourhome_item_prizename, "field 'studenthonourhome_item_prizename'", TextView.class);
    target.studenthonourhome_item_prizefrom = Utils.findRequiredViewAsType(source, R.id.studenthonourhome_item_prizefrom, "field 'studenthonourhome_item_prizefrom'", TextView.class);
    target.studenthonourhome_item_piclist = Utils.findRequiredViewAsType(source, R.id.studenthonourhome_item_piclist, "field 'studenthonourhome_item_piclist'", RecyclerView.class);
    // One local variable is reused for the three clickable lookups. findRequiredView checks that
    // the view is present and castView then checks its type, so the error text names both the
    // field and the click method.
    View view;
      view = Utils.findRequiredView(source, R.id.studenthonourhome_item_delete, "field 'studenthonourhome_item_delete' and method 'onViewClicked'");
    target.studenthonourhome_item_delete = Utils.castView(view, R.id.studenthonourhome_item_delete, "field 'studenthonourhome_item_delete'", TextView.class);
    deleteView = view;
    // The debouncing listener ignores further taps until a reset posted to the main thread has
    // run. A quick double tap on delete therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the holder's listener can tell the three sources apart
        // by id.
        target.onViewClicked(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.studenthonourhome_item_share, "field 'studenthonourhome_item_share' and method 'onViewClicked'");
    target.studenthonourhome_item_share = Utils.castView(view, R.id.studenthonourhome_item_share, "field 'studenthonourhome_item_share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.studenthonourhome_item_date = Utils.findRequiredViewAsType(source, R.id.studenthonourhome_item_date, "field 'studenthonourhome_item_date'", TextView.class);
    target.studenthonourhome_item_statusbutton = Utils.findRequiredViewAsType(source, R.id.studenthonourhome_item_statusbutton, "field 'studenthonourhome_item_statusbutton'", TextView.class);
    target.studenthonourhome_item_statusicon = Utils.findRequiredViewAsType(source, R.id.studenthonourhome_item_statusicon, "field 'studenthonourhome_item_statusicon'", ImageView.class);
    // The status area is looked up only for its click and has no holder field, so only its
    // listener reference is kept.
    view = Utils.findRequiredView(source, R.id.studenthonourhome_item_statuslayout, "method 'onViewClicked'");
    statusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

 @Override
  public void unbind() {
    studentHonourHomeListAdapter.ViewHolder target = this.target;
        // The target is cleared first, which makes any later unbind call fail on the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.studenthonourhome_item_head = null;
    target.studenthonourhome_item_studentname = null;
    target.studenthonourhome_item_studentclass = null;
    target.studenthonourhome_item_prizename = null;
    target.studenthonourhome_item_prizefrom = null;
    target.studenthonourhome_item_piclist = null;
    target.studenthonourhome_item_delete = null;
    target.studenthonourhome_item_share = null;
    target.studenthonourhome_item_date = null;
    target.studenthonourhome_item_statusbutton = null;
    target.studenthonourhome_item_statusicon = null;
    // Listeners come off before the references are dropped, so these views no longer call into a
    // holder whose fields are now null.
    deleteView.setOnClickListener(null);
    deleteView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    statusLayoutView.setOnClickListener(null);
    statusLayoutView = null;
  }
}
