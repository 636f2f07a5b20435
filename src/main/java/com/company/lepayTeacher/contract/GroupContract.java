/*
 * Declares the recipient group screens. The presenter loads the group list, a group's members and
 * the job groups, and it saves a member selection. Each operation reports success or failure
 * through its own pair of view callbacks.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.GroupAndMembers;
import com.company.lepayTeacher.model.entity.GroupHome;
import com.company.lepayTeacher.model.entity.GroupJopPersonsModel;

import java.util.List;

/**
 * Recipient groups of a school notice: the group list, the department members to pick from, the
 * saved member selection and the job groups.
 */
public interface GroupContract {
    interface GroupMemberView extends LoadingView {
        void onGroupHomeLoaded(List<GroupHome> data);

        void onGroupMembersLoaded(List<GroupAndMembers> data);

        void onGroupHomeFailed();

        void onGroupMembersFailed();

        void onGroupSaved();

        void onJobPersonsLoaded(List<GroupJopPersonsModel> data);

        void onGroupSaveFailed();

        void onJobPersonsFailed();
    }

    interface GroupMemberPresenterContract extends BasePresenter<GroupMemberView> {
        void loadGroupHome(String cardId);

        /**
         * Loads the members of the group identified by gturid, using the same card id the other
         * calls take.
         */
        void loadGroupMembers(int gturid, String cardId);

        /**
         * Saves the chosen user ids under a group name and passes groupused along as given; the
         * result arrives through onGroupSaved or onGroupSaveFailed.
         */
        void submitMembers(String cardId, String sgroupname, String groupused, List<Integer> users);

        void loadJobPersons(String cardId);
    }
}
