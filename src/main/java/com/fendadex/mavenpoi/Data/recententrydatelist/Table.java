/*
 * Gson model for one expense row with the same JSON keys as RecentEntryList, matched exactly and
 * case-sensitively, so lower-case "busmasternumber" and "driverconductorname" sit beside
 * capitalised keys. Absent keys leave numeric fields at zero and strings null. Timestamps are kept
 * as the raw server strings, and the row's text form is its EntryDatetime value.
 */
package com.fendadex.mavenpoi.Data.recententrydatelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so the row can pass through Java serialization, for example as a Bundle extra; all
 * its fields are primitives or Strings.
 */
public class Table implements Serializable {

    /**
     * A missing "POIExpenseID" key reads as 0, indistinguishable here from a real ID of 0.
     */
    @SerializedName("POIExpenseID")
    @Expose
    private int pOIExpenseID;
    @SerializedName("BusMasterID")
    @Expose
    private int busMasterID;
    @SerializedName("busmasternumber")
    @Expose
    private String busmasternumber;
    @SerializedName("POIID")
    @Expose
    private int pOIID;
    @SerializedName("POIName")
    @Expose
    private String pOIName;
    /**
     * Stored as a double, so a JSON value like 12.75 survives Gson parsing intact.
     */
    @SerializedName("Rate")
    @Expose
    private double rate;
    @SerializedName("Quantity")
    @Expose
    private double quantity;
    @SerializedName("Amount")
    @Expose
    private double amount;
    @SerializedName("ImgLink")
    @Expose
    private String imgLink;
    /**
     * EntryDatetime and ModifiedDateTime stay unparsed strings, in whatever format the server
     * sends.
     */
    @SerializedName("EntryDatetime")
    @Expose
    private String entryDatetime;
    @SerializedName("Status")
    @Expose
    private int status;
    @SerializedName("Narration")
    @Expose
    private String narration;
    @SerializedName("UserID")
    @Expose
    private int userID;
    @SerializedName("ModifiedDateTime")
    @Expose
    private String modifiedDateTime;
    @SerializedName("driverconductorname")
    @Expose
    private String driverconductorname;
    @SerializedName("UserName")
    @Expose
    private String userName;

    public int getPOIExpenseID() {
        return pOIExpenseID;
    }

    public void setPOIExpenseID(int pOIExpenseID) {
        this.pOIExpenseID = pOIExpenseID;
    }

    public int getBusMasterID() {
        return busMasterID;
    }

    public void setBusMasterID(int busMasterID) {
        this.busMasterID = busMasterID;
    }

    public String getBusmasternumber() {
        return busmasternumber;
    }

    public void setBusmasternumber(String busmasternumber) {
        this.busmasternumber = busmasternumber;
    }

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

    public double getRate() {
        return rate;
    }

    /**
     * The int argument widens to double: setRate(12) stores 12.0, and no fraction can be passed
     * through this setter.
     */
    public void setRate(int rate) {
        this.rate = rate;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getImgLink() {
        return imgLink;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }

    public String getEntryDatetime() {
        return entryDatetime;
    }

    public void setEntryDatetime(String entryDatetime) {
        this.entryDatetime = entryDatetime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getModifiedDateTime() {
        return modifiedDateTime;
    }

    public void setModifiedDateTime(String modifiedDateTime) {
        this.modifiedDateTime = modifiedDateTime;
    }

    public String getDriverconductorname() {
        return driverconductorname;
    }

    public void setDriverconductorname(String driverconductorname) {
        this.driverconductorname = driverconductorname;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Returns the EntryDatetime string itself, so text rendering of the row shows the
        // timestamp; when EntryDatetime is null, as with a missing key, this throws
        // NullPointerException.
        return entryDatetime.toString();
    }
}
