/*
 * Finds the search field and the search icon as required views and assigns them to the activity
 * after the base bindings. unbind clears both fields before the base unbind, and a second call
 * throws.
 */
package com.company.lepayTeacher.ui.activity.studentHonour;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class studentHonourSearchActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    private studentHonourSearchActivity target;

    public studentHonourSearchActivity_ViewBinding(studentHonourSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        target.studenthonoursearch_searchtext = Utils.findRequiredViewAsType(source, R.id.studenthonoursearch_searchtext, "field 'studenthonoursearch_searchtext'", EditText.class);
        target.studenthonoursearch_searchicon = Utils.findRequiredViewAsType(source, R.id.studenthonoursearch_searchicon, "field 'studenthonoursearch_searchicon'", ImageView.class);
    }

    @Override
    public void unbind() {
        studentHonourSearchActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.studenthonoursearch_searchtext = null;
        target.studenthonoursearch_searchicon = null;

        super.unbind();
    }
}
