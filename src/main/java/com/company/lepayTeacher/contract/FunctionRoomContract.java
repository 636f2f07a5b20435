/*
 * Declares a view that shows a room list with a loading state, and a presenter that loads rooms
 * filtered by user card, status, room name and start and end dates passed as longs.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.FunctionRoom;

import java.util.List;

/**
 * Pairs the function room list with its presenter.
 */
public interface FunctionRoomContract {
    interface FunctionRoomView extends LoadingView {
        void showRoomLoading();
        void showRooms(List<FunctionRoom> rooms);
    }

    interface FunctionRoomPresenter extends BasePresenter<FunctionRoomView> {
        void loadFunctionRooms(String userCardId, int status, String roomName, long startDate, long endDate);
    }
}
