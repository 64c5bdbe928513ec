// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer with native code that cannot
// run here. This stand-in keeps state only and draws nothing.
package com.amap.api.maps;

/** An error of the map SDK (here: AMapUtils.openAMapNavi without the AMap app). */
public class AMapException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String errorMessage;

    public AMapException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
