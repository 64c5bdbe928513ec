package com.dalrolix.yaqishi.callback;

import com.dalrolix.yaqishi.pojo.BaseRP;

/**
 * What a screen does with one request of the old network layer; httpapi.ObservableCom calls it.
 */
public interface ObservableCallback<T, D> {
    /** A reply whose code is "0" or absent. */
    void onSucess(BaseRP<T, D> rp);

    /** An error reply (as ApiException, its msg) or a failed request. */
    void onError(Throwable e);

    /** The request finished after a reply. */
    void onDone();

    /** The server no longer accepts the token (code "-1" or HTTP 401). */
    void tokenDeadline();
}
