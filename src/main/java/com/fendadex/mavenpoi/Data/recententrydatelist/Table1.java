/*
 * Gson holder for the "IsDataExceeded" flag; the boxed Boolean stays null when the key is missing,
 * so unboxing it in that case throws NullPointerException.
 */
package com.fendadex.mavenpoi.Data.recententrydatelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Table1 {

    @SerializedName("IsDataExceeded")
    @Expose
    private Boolean isDataExceeded;

    public Boolean getIsDataExceeded() {
        return isDataExceeded;
    }

}
