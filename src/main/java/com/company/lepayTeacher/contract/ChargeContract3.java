/*
 * Declares paged loading of an order's charge details; for later pages the caller passes the
 * current page.
 */
package com.company.lepayTeacher.contract;

/**
 * Paged charge details: the first page, then the pages after it.
 */
public interface ChargeContract3 {
    void loadFirstPage(int orderId);

    void loadMore(int orderId, int currentPage);
}
