// Stand-in for Toaster (com.hjq.toast.Toaster): shows text as an android.widget.Toast from the
// application context, always on the main thread; a new toast replaces the one still showing.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

public final class Toaster {

    private static Application application;
    private static Handler mainHandler;
    private static Toast current;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static boolean isInit() {
        return application != null;
    }

    public static void show(@Nullable CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(@Nullable Object object) {
        show(object != null ? object.toString() : "null", Toast.LENGTH_SHORT);
    }

    public static void show(int stringId) {
        checkInit();
        // A missing string id throws Resources.NotFoundException here, whereas Toaster falls back
        // to showing the id itself as text.
        show(application.getText(stringId), Toast.LENGTH_SHORT);
    }

    public static void showShort(@Nullable CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(@Nullable Object object) {
        show(object != null ? object.toString() : "null", Toast.LENGTH_SHORT);
    }

    public static void showLong(@Nullable CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(@Nullable Object object) {
        show(object != null ? object.toString() : "null", Toast.LENGTH_LONG);
    }

    /** Hides the toast currently showing, if any. */
    public static void cancel() {
        if (application == null) return;
        runOnMain(() -> {
            if (current != null) {
                current.cancel();
                current = null;
            }
        });
    }

    private static void show(@Nullable CharSequence text, int duration) {
        checkInit();
        // Nothing to say: no toast (an empty toast would only flash an empty bubble).
        if (TextUtils.isEmpty(text)) return;
        final CharSequence message = text;
        runOnMain(() -> {
            if (current != null) current.cancel();
            // This shows the plain system Toast, whereas Toaster draws its default style with its
            // own view.
            current = Toast.makeText(application, message, duration);
            current.show();
        });
    }

    private static void checkInit() {
        if (application == null) {
            throw new IllegalStateException("Toaster has not been initialized: call Toaster.init(application) first");
        }
    }

    private static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
