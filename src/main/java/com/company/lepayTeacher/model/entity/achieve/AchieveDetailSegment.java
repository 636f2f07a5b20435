/*
 * A float money amount and its list of AchieveDetailItem rows, both read-only; items is null until
 * set reflectively.
 */
package com.company.lepayTeacher.model.entity.achieve;

import java.util.List;

public class AchieveDetailSegment {
    private float money;
    private List<AchieveDetailItem> items;

    public float getMoney() {
        return money;
    }

    public List<AchieveDetailItem> getItems() {
        return items;
    }
}
