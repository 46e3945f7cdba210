// Stand-in for Appnext ads: why an ad did not load.
package com.appnext.core;

public class AppnextError {

    private final String errorMessage;

    public AppnextError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
