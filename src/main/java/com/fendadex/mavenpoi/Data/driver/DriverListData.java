/*
 * Holds one driver row, read from the JSON keys DriverID and DriverName, which can be written to a
 * Parcel and read back through CREATOR. toString returns the name, so the row shows as that text
 * wherever it is turned into a string.
 */
package com.fendadex.mavenpoi.Data.driver;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverListData implements Parcelable {

    @SerializedName("DriverID")
    @Expose
    private int driverID;
    @SerializedName("DriverName")
    @Expose
    private String driverName;

    /**
     * The read order must match writeToParcel exactly: driverID, driverName.
     */
    protected DriverListData(Parcel in) {
        driverID = in.readInt();
        driverName = in.readString();
    }

    public int getDriverID() {
        return driverID;
    }

    public String getDriverName() {
        return driverName;
    }

    public static final Creator<DriverListData> CREATOR = new Creator<DriverListData>() {
        @Override
        public DriverListData createFromParcel(Parcel in) {
            return new DriverListData(in);
        }

        @Override
        public DriverListData[] newArray(int size) {
            return new DriverListData[size];
        }
    };

    /**
     * Returns the driver's name as the display text, which ListData lists and filters by.
     */
    @Override
    public String toString() {
        return driverName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This is the same order the Parcel constructor reads in, so a new field must be added at
        // the same position in both.
        parcel.writeInt(driverID);
        parcel.writeString(driverName);
    }
}
