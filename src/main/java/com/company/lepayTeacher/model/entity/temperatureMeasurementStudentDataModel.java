/*
 * Plain data holder for one student temperature reading, with the same four fields and types as
 * temperatureMeasurementListModel. The two classes are separate, and nothing here converts one
 * into the other.
 */
package com.company.lepayTeacher.model.entity;

public class temperatureMeasurementStudentDataModel {

    private float temperature;
    /**
     * Stored as a raw string; no format is checked here.
     */
    private String measuringTime;
    private String portrait;
    private String measuringPic;


    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public String getMeasuringTime() {
        return measuringTime;
    }

    public void setMeasuringTime(String measuringTime) {
        this.measuringTime = measuringTime;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getMeasuringPic() {
        return measuringPic;
    }

    public void setMeasuringPic(String measuringPic) {
        this.measuringPic = measuringPic;
    }
}
