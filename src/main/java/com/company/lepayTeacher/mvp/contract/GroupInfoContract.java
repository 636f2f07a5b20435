/*
 * Declares a recipient-group screen: the presenter loads, trims or deletes a group identified by
 * card id and gsgroupid, and the view is told each outcome. removeMember takes the member's list
 * index so that onDeleteMemberSuccess can hand that position back to the view.
 */
package com.company.lepayTeacher.mvp.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.GroupInfo;

/**
 * One recipient group: its name and members, removing a member and deleting the group.
 */
public interface GroupInfoContract {
    interface GroupInfoView extends LoadingView {
        void showGroupInfo(GroupInfo info);

        void showGroupInfoError();

        void showLoading();

        void onDeleteMemberSuccess(int position);

        void onDeleteGroupSuccess();
    }

    interface GroupInfoPresenterContract extends BasePresenter<GroupInfoView> {
        void loadGroupInfo(String cardId, int gsgroupid);

        void removeMember(String cardId, int gsgroupid, int gsusreid, int memberIndex);

        void deleteGroup(String cardId, int gsgroupid);
    }
}
