package com.dalrolix.yaqishi.httpapi;

import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.pojo.login.LoginBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.HashMap;
import java.util.Objects;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The old screens' requests: each call sends one ApiService request with the session's custId and
 * tokenId and delivers the reply to an ObservableCom on the main thread (RxHelper).
 */
public class ApiClient {
    /** The setting that points the app at another API host (see the README). */
    public static final String API_HOST_PROPERTY = "yaqishi.api.host";

    private static String host;
    private static ApiService apiService;

    /**
     * The Retrofit ApiService on the API host: the setting yaqishi.api.host, else the app's host.
     * It is built again when the setting changes.
     */
    public static synchronized ApiService getApiService() {
        String current = System.getProperty(API_HOST_PROPERTY, com.dalrolix.yaqishi.http.ApiService.API_HOST);
        if (apiService == null || !current.equals(host)) {
            // Replies whose content the app ignores are typed java.util.Objects, which has no
            // instances: their value is skipped instead of built.
            Gson gson = new GsonBuilder().registerTypeAdapter(Objects.class, new TypeAdapter<Objects>() {
                @Override
                public void write(JsonWriter out, Objects value) throws java.io.IOException {
                    out.nullValue();
                }

                @Override
                public Objects read(JsonReader in) throws java.io.IOException {
                    in.skipValue();
                    return null;
                }
            }).create();
            apiService = new Retrofit.Builder()
                    .baseUrl(current)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            host = current;
        }
        return apiService;
    }

    /** Headers of every request: the session goes in the query (custId, tokenId), none are needed. */
    private static HashMap<String, String> headers() {
        return new HashMap<>();
    }

    /** custId of the logged-in customer, null before login. */
    private static String custId() {
        return MyApp.custInfoBean == null ? null : MyApp.custInfoBean.getId();
    }

    /** Password login (login): content is the token, attrs the customer and the default city. */
    public static void loginWithPassword(ObservableCom observer, LoginBean.LoginRQ loginRQ) {
        getApiService().getLoginResponse(headers(), loginRQ).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The logged-in customer (cust/infomation): attrs.cust. */
    public static void getCustInfo(ObservableCom observer) {
        getApiService().getInformation(headers(), custId(), MyApp.token).compose(RxHelper.transformer()).subscribe(observer);
    }
}
