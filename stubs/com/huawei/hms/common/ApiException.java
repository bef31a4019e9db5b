package com.huawei.hms.common;

/** Stand-in for Huawei HMS's ApiException (not served by Maven Central): a failed call with its status code. */
public class ApiException extends Exception {

    private final int statusCode;

    public ApiException(int statusCode) {
        super(statusCode + ": ");
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
