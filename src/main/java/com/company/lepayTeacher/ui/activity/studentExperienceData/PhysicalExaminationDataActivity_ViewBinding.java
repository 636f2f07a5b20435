/*
 * Connects PhysicalExaminationDataActivity's four bound fields to views under a root View, and
 * clears them again. The constructor fills baseToolbar, miAped, vpAped and elAped, throwing if an
 * id is missing or has the wrong class. unbind nulls those fields and its own target, so a second
 * call throws IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PhysicalExaminationDataActivity_ViewBinding implements Unbinder {

    private PhysicalExaminationDataActivity target;

    public PhysicalExaminationDataActivity_ViewBinding(PhysicalExaminationDataActivity target, View source) {
        this.target = target;

        // The looked-up views are assigned directly to the activity's fields; the binding keeps
        // only the target reference.
        target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", FamiliarToolbar.class);
        target.miAped = Utils.findRequiredViewAsType(source, R.id.mi_aped, "field 'miAped'", MagicIndicator.class);
        target.vpAped = Utils.findRequiredViewAsType(source, R.id.vp_aped, "field 'vpAped'", ViewPager.class);
        target.elAped = Utils.findRequiredViewAsType(source, R.id.el_aped, "field 'elAped'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        // Copying target into a local before clearing it lets the activity's fields still be
        // nulled after the binding drops its reference.
        PhysicalExaminationDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseToolbar = null;
        target.miAped = null;
        target.vpAped = null;
        target.elAped = null;
    }
}
