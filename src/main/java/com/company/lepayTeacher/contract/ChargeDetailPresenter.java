/*
 * Declares loading a card's charge records of a given type, and handling one page of them from new
 * data the caller passes in.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.ChargeDetail;

import java.util.List;

/**
 * A card's charge records: the first page from the server, later pages cut from the loaded list.
 */
public interface ChargeDetailPresenter {
    void loadChargeRecords(int type, Card card);

    void handlePage(int type, int page, List<ChargeDetail> newData);
}
