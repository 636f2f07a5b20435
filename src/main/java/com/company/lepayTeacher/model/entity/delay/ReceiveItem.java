/*
 * Holds a title, time, picture and portrait as strings, readable only through getters; nothing in
 * the class assigns them, so unset fields read null.
 */
package com.company.lepayTeacher.model.entity.delay;

public class ReceiveItem {
    private String title;
    private String time;
    private String pic;
    private String portrait;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getPic() {
        return pic;
    }

    public String getPortrait() {
        return portrait;
    }
}
