/*
 * Plain data holder for one temperature reading: the value as a float, the measuring time as a
 * string, and two image strings, portrait and measuringPic. It is not Parcelable, so it cannot be
 * put into a Parcel as it stands.
 */
package com.company.lepayTeacher.model.entity;

public class temperatureMeasurementListModel {

    private float temperature;
    /**
     * Kept as a string; nothing here parses it or checks its format.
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
