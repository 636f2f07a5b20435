/*
 * Connects an OutTrainingListActivity to its layout. The constructor fills the list, refresh and
 * empty-view fields by id and sends clicks on the add button to the no-argument onViewClicked
 * through a debounced listener. unbind clears the fields and the listener, and it may run only
 * once, since target is nulled on the first call.
 */
package com.company.lepayTeacher.ui.activity.outTraining;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class OutTrainingListActivity_ViewBinding implements Unbinder {
    private OutTrainingListActivity target;

    private View ivAddView;

    public OutTrainingListActivity_ViewBinding(final OutTrainingListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        // Kept only so unbind can detach the listener; the activity has no field for this button.
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OutTrainingListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.srl = null;
        target.mErrorLayout = null;

        ivAddView.setOnClickListener(null);
        ivAddView = null;
    }
}
