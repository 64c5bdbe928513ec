package com.dalrolix.yaqishi;

import android.app.Application;

import com.dalrolix.yaqishi.pojo.login.LoginBean;

/**
 * The older version's Application. Its session lives in static fields that the login fills: the
 * token, the default city and the logged-in customer. The manifest names the current app.App, so
 * getInstance() stays null unless this class is the running Application.
 */
public class MyApp extends Application {
    private static MyApp instance;

    /** tokenId of the session, null when nobody is logged in. */
    public static String token;

    public static LoginBean.LoginRP.DefultCity defaultCity;

    /** The logged-in customer: its id is the custId of every request. */
    public static LoginBean.LoginRP.CustInfoBean custInfoBean;

    /** While true, an expired-token reply reaches the callback's tokenDeadline (ObservableCom). */
    public static boolean isOne = true;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
