/*
 * One bus entry that Gson fills from JSON and Android can pass between components as a Parcelable.
 * writeToParcel writes the id, number and active flag, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.fendadex.mavenpoi.Data.buslist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusListData implements Parcelable {

    @SerializedName("BusID")
    @Expose
    private int busID;
    @SerializedName("BusNumber")
    @Expose
    private String busNumber;
    @SerializedName("IsActive")
    @Expose
    private int isActive;

    /**
     * Reads int, String, int in the order writeToParcel writes them; changing one side without the
     * other shifts every value.
     */
    protected BusListData(Parcel in) {
        busID = in.readInt();
        busNumber = in.readString();
        isActive = in.readInt();
    }



    public int getBusID() {
        return busID;
    }

    public void setBusID(int busID) {
        this.busID = busID;
    }

    public String getBusNumber() {
        return busNumber;
    }

    public void setBusNumber(String busNumber) {
        this.busNumber = busNumber;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    /**
     * Android finds this through the static field named CREATOR to rebuild instances and arrays
     * from a Parcel.
     */
    public static final Creator<BusListData> CREATOR = new Creator<BusListData>() {
        @Override
        public BusListData createFromParcel(Parcel in) {
            return new BusListData(in);
        }

        @Override
        public BusListData[] newArray(int size) {
            return new BusListData[size];
        }
    };

    @Override
    public String toString() {

        // Returns just the bus number; busNumber must not be null here, or this throws
        // NullPointerException.
        return this.busNumber.toString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(busID);
        parcel.writeString(busNumber);
        parcel.writeInt(isActive);
    }
}
