/*
 * Declares the room list screen's view and presenter. The presenter loads rooms by card, id, room
 * type and type, deletes a room and loads floors. The view shows rooms, floors, loading and empty
 * states.
 */
package com.company.lepayTeacher.contract;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.FloorList;
import com.company.lepayTeacher.model.entity.FunctionRoomListItem;

import java.util.List;

public interface FunctionRoomListContract {
    interface FunctionRoomListView extends LoadingView {
        void showRoomListLoading();
        void showRoomListItems(List<FunctionRoomListItem> items);
        void hideRoomListLoading();
        void showFloors(List<FloorList> floors);
        void showRoomListEmpty();
    }

    interface FunctionRoomListPresenter extends BasePresenter<FunctionRoomListView> {
        /**
         * Only this call takes the refresh layout; deleteRoom and loadFloors do not.
         */
        void loadRoomList(String cardId, int id, int roomType, SwipeRefreshLayout refresh, int type);

        void deleteRoom(String cardId, int roomId);

        void loadFloors(String cardId);
    }
}
