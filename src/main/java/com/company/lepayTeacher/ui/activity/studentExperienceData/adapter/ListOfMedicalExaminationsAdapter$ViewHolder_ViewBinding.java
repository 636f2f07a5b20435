/*
 * Connects the six views of one ListOfMedicalExaminationsAdapter row to the holder's fields,
 * looking each up by id under the row view when the holder is created.
 * Utils.findRequiredViewAsType throws if an id is missing from the layout or the view is not of
 * the expected class, such as a CircleImageView for the portrait. unbind nulls the six fields and
 * the held target; it throws IllegalStateException when called a second time.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ListOfMedicalExaminationsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ListOfMedicalExaminationsAdapter.ViewHolder target;

    public ListOfMedicalExaminationsAdapter$ViewHolder_ViewBinding(ListOfMedicalExaminationsAdapter.ViewHolder target, View source) {
        this.target = target;
        target.llLlome = Utils.findRequiredViewAsType(source, R.id.ll_llome, "field 'llLlome'", LinearLayout.class);
        target.civIlomeHeadimg = Utils.findRequiredViewAsType(source, R.id.civ_ilome_headimg, "field 'civIlomeHeadimg'", CircleImageView.class);
        target.tvIlomeName = Utils.findRequiredViewAsType(source, R.id.tv_ilome_name, "field 'tvIlomeName'", TextView.class);
        target.ivIlomeSex = Utils.findRequiredViewAsType(source, R.id.iv_ilome_sex, "field 'ivIlomeSex'", ImageView.class);
        target.tvIlomeClass = Utils.findRequiredViewAsType(source, R.id.tv_ilome_class, "field 'tvIlomeClass'", TextView.class);
        target.tvIlomeDate = Utils.findRequiredViewAsType(source, R.id.tv_ilome_date, "field 'tvIlomeDate'", TextView.class);
    }

    @Override
    public void unbind() {
        ListOfMedicalExaminationsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so a repeat unbind is caught by the check above.
        this.target = null;

        target.llLlome = null;
        target.civIlomeHeadimg = null;
        target.tvIlomeName = null;
        target.ivIlomeSex = null;
        target.tvIlomeClass = null;
        target.tvIlomeDate = null;
    }
}
