/*
 * Adapts RxJava's Observer to responses wrapped in BaseRP and routes each one to an
 * ObservableCallback according to its code. onNext treats a null code or "0" as success and "-1"
 * as an expired token, and it turns any other code into an ApiException built from the server
 * message. onError sorts transport failures into a generic network error and HTTP 401 into the
 * same token path. onComplete ends the exchange by calling onDone.
 */
package com.dalrolix.yaqishi.httpapi;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Context;

import com.dalrolix.yaqishi.callback.ApiException;
import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.utlis.MyLog;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public class ObservableCom<T, D> implements Observer<BaseRP<T, D>> {
    /**
     * Receives every outcome, so all result handling for a request lives in this one callback
     * object.
     */
    public ObservableCallback<T, D> httpListener;
    private Context context;
    public ObservableCom(ObservableCallback<T, D> httpListener, Activity context) {
        this.httpListener = httpListener;
        this.context = context;
    }


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseRP<T, D> rp) {
        MyLog.d("next++++" + "   rp ==" +rp.toString());
        // A response with no code field counts as success, the same as "0".
        if(rp.getCode()==null){
            httpListener.onSucess(rp);
        }else if (rp.getCode().equals("0")) {
            httpListener.onSucess(rp);
        } else if (rp.getCode().equals("-1")) {
            // When MyApp.isOne is false, a "-1" response triggers no callback at all.
            if(MyApp.isOne) {
                httpListener.tokenDeadline();
            }
        }else if (rp.getCode().equals("-3")) {
            // Passes the message through as it is, without the null fallback used for other codes.
            httpListener.onError(new ApiException(rp.getMessage()));
        } else {
            MyLog.d("onNext++++" + "提示信息"+rp.getCode());
            if(rp.getMessage()!=null) {
                httpListener.onError(new ApiException(rp.getMessage()));
            }else {
                httpListener.onError(new ApiException("未知异常"));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        MyLog.d("error" + "   " + e.getMessage());
        // Connection, timeout and unknown-host failures all become one ApiException with fixed
        // text, so the caller does not see the original exception type.
        if (e instanceof ConnectException || e instanceof TimeoutException || e instanceof NetworkErrorException
                || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            httpListener.onError(new ApiException("网络异常"));
        } else {
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;

                ResponseBody response = httpException.response().errorBody();
                int code = httpException.response().code();
                try {
                    // string() reads the error body to the end, so the body cannot be read again
                    // after this log line.
                    MyLog.d("HttpException" + " : code  ===" + code + response.string());
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // A 401 status follows the same isOne-gated token path as a "-1" code in onNext.
                if(code==401){
                    if(MyApp.isOne) {
                        httpListener.tokenDeadline();
                    }
                }else {
                    httpListener.onError(e);
                }
            } else {
                httpListener.onError(e);
            }
        }
    }

    @Override
    public void onComplete() {
        // Under the RxJava contract, onComplete never follows onError, so onDone runs only for
        // streams that finish without an error.
        httpListener.onDone();
    }


}
