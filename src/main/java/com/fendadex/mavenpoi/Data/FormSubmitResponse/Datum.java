/*
 * Gson binds the JSON key "ExpenseID" to this single int field; if the key is absent the value
 * stays 0.
 */
package com.fendadex.mavenpoi.Data.FormSubmitResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("ExpenseID")
    @Expose
    private int expenseID;

    public int getExpenseID() {
        return expenseID;
    }

    public void setExpenseID(int expenseID) {
        this.expenseID = expenseID;
    }

}
