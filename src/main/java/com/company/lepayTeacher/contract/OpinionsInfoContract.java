/*
 * Declares loading an opinion's info by id and submitting content with a type and a model id.
 */
package com.company.lepayTeacher.contract;

/**
 * Presenter of releasing an improvement opinion: the opinion types and the submit.
 */
public interface OpinionsInfoContract {
    void submitOpinion(int opinionId, String content, int type, int modelId);

    void loadOpinionInfo(int id);
}
