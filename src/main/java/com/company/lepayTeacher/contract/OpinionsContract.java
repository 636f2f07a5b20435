/*
 * Declares paging opinions filtered by status and type, and loading one opinion by id and status.
 */
package com.company.lepayTeacher.contract;

/**
 * Presenter of the improvement opinions list: loading a page and answering one opinion.
 */
public interface OpinionsContract {
    void loadOpinions(int page, int size, int status, int type);

    void loadOpinionDetail(int id, String status);
}
