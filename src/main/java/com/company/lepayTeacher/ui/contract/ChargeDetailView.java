/*
 * Declares view callbacks for charge details: replacing or appending ChargeDetail lists, showing a
 * count, and showing the empty state.
 */
package com.company.lepayTeacher.ui.contract;

import com.company.lepayTeacher.model.entity.ChargeDetail;

import java.util.List;

public interface ChargeDetailView {
    void showChargeDetails(List<ChargeDetail> details);

    void appendChargeDetails(List<ChargeDetail> details);

    void showChargeCount(int count);

    void showEmptyCharges();
}
