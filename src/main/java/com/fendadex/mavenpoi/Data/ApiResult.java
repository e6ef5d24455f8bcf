package com.fendadex.mavenpoi.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The result object inside every service response: the success flag, the server's error message
 * and the payload under "Data", whose type each result class names.
 */
public class ApiResult<T> {

    @SerializedName("IsSuccess")
    @Expose
    private boolean isSuccess;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("Data")
    @Expose
    private T data;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public T getData() {
        return data;
    }
}
