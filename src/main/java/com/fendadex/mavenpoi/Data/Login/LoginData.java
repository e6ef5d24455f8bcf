/*
 * Plain Gson model for the data returned at login: a POI id, name and type name, a latitude and
 * longitude, city and state names, and a company id and name. Each field is bound through its
 * @SerializedName, so the Java names can change freely but the annotation strings must match the
 * server keys exactly. Getters and setters pass values through unchanged.
 */
package com.fendadex.mavenpoi.Data.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginData {

    /**
     * When a key is missing from the JSON, int fields such as this stay 0 and String fields stay
     * null.
     */
    @SerializedName("POIID")
    @Expose
    private int pOIID;
    @SerializedName("POIName")
    @Expose
    private String pOIName;
    @SerializedName("POITypeName")
    @Expose
    private String pOITypeName;
    /**
     * A missing coordinate key leaves 0.0, which cannot be told apart from a real latitude or
     * longitude of zero.
     */
    @SerializedName("MAVLat")
    @Expose
    private double mAVLat;
    @SerializedName("MAVLong")
    @Expose
    private double mAVLong;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    @SerializedName("StateName")
    @Expose
    private String stateName;
    @SerializedName("CompanyID")
    @Expose
    private int companyID;
    @SerializedName("CompanyName")
    @Expose
    private String companyName;


    public int getPOIID() {
        return pOIID;
    }

    public void setPOIID(int pOIID) {
        this.pOIID = pOIID;
    }

    public String getPOIName() {
        return pOIName;
    }

    public void setPOIName(String pOIName) {
        this.pOIName = pOIName;
    }

    public String getPOITypeName() {
        return pOITypeName;
    }

    public void setPOITypeName(String pOITypeName) {
        this.pOITypeName = pOITypeName;
    }

    public double getMAVLat() {
        return mAVLat;
    }

    public void setMAVLat(double mAVLat) {
        this.mAVLat = mAVLat;
    }

    public double getMAVLong() {
        return mAVLong;
    }

    public void setMAVLong(double mAVLong) {
        this.mAVLong = mAVLong;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public int getCompanyID() {
        return companyID;
    }

    public void setCompanyID(int companyID) {
        this.companyID = companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

}
