/*
 * Gson container for two JSON arrays: "Table" parses into RecentEntryList rows and "Table1" into
 * Table1 flag objects. There are no setters, so only deserialization fills the lists, and either
 * list stays null when its key is absent.
 */
package com.fendadex.mavenpoi.Data.recententrydatelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendadex.mavenpoi.Data.recententry.RecentEntryList;

import java.util.List;

public class Data {

    @SerializedName("Table")
    @Expose
    private List<RecentEntryList> table = null;
    @SerializedName("Table1")
    @Expose
    private List<Table1> table1 = null;

    public List<RecentEntryList> getTable() {
        return table;
    }

    public List<Table1> getTable1() {
        return table1;
    }
}
