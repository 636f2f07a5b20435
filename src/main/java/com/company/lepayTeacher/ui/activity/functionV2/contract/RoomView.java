package com.company.lepayTeacher.ui.activity.functionV2.contract;

import com.company.lepayTeacher.base.LoadingView;

/**
 * View side of the room list; the rooms reach the screen through the callback given to loadRooms.
 */
public interface RoomView extends LoadingView {
}
