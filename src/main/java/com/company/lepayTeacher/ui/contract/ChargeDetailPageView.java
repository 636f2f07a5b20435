/*
 * Declares view callbacks for paged charge details: replacing or appending ChargeDetail lists,
 * showing a page count, and showing the empty state.
 */
package com.company.lepayTeacher.ui.contract;

import com.company.lepayTeacher.model.entity.ChargeDetail;

import java.util.List;

public interface ChargeDetailPageView {
    void showChargeDetails(List<ChargeDetail> chargeDetails);

    void appendChargeDetails(List<ChargeDetail> newChargeDetails);

    void showPageCount(int count);

    void showEmptyCharges();
}
