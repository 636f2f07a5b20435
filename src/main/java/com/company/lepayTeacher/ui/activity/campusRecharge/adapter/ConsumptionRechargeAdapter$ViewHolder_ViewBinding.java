/*
 * Binds the three text views of one record row to the row holder's fields and clears them on
 * unbind. Each lookup is required, so a row layout missing any of the ids fails when the holder is
 * created. Unbinding a second time throws, because the target reference is dropped on the first
 * call.
 */
package com.company.lepayTeacher.ui.activity.campusRecharge.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class ConsumptionRechargeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ConsumptionRechargeAdapter.ViewHolder target;

    public ConsumptionRechargeAdapter$ViewHolder_ViewBinding(ConsumptionRechargeAdapter.ViewHolder target,
                                                             View source) {
        this.target = target;

        target.tvIcrTime = Utils.findRequiredViewAsType(source, R.id.tv_icr_time, "field 'tvIcrTime'",
            TextView.class);
        target.tvIcrDesc = Utils.findRequiredViewAsType(source, R.id.tv_icr_desc, "field 'tvIcrDesc'",
            TextView.class);
        target.tvIcrMoney = Utils.findRequiredViewAsType(source, R.id.tv_icr_money, "field 'tvIcrMoney'",
            TextView.class);
    }

    @Override
    public void unbind() {
        ConsumptionRechargeAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvIcrTime = null;
        target.tvIcrDesc = null;
        target.tvIcrMoney = null;
    }
}
