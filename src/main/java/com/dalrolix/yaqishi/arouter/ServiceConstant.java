/*
 * ARouter path strings for five service providers; the private constructor keeps this holder class
 * from being instantiated.
 */
package com.dalrolix.yaqishi.arouter;

public class ServiceConstant {
    public final static String SERVICE_UNION = "/union/service";
    public final static String SERVICE_LINK = "/link/service";
    public final static String SERVICE_PUSH = "/push/service";
    public final static String SERVICE_VERIFY = "/verify/service";
    public final static String SERVICE_SHARE = "/share/service";

    private ServiceConstant() {
    }
}
