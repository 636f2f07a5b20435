/*
 * Connects DelayStudentsListActivity to its layout. After the base binding runs, the constructor
 * finds the required update_tips_txt view by id and stores it in the activity, and unbind clears
 * that field before the base unbind.
 */
package com.company.lepayTeacher.ui.activity.delay;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class DelayStudentsListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    private DelayStudentsListActivity target;

    public DelayStudentsListActivity_ViewBinding(DelayStudentsListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.update_tips_txt = Utils.findRequiredViewAsType(source, R.id.update_tips_txt, "field 'update_tips_txt'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        DelayStudentsListActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.update_tips_txt = null;

        super.unbind();
    }
}
