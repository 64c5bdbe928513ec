package com.dalrolix.yaqishi.callback;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that takes one click per interval: the first click goes to
 * {@link #onIClick(View)}, further clicks within {@link #INTERVAL_MS} of it to {@link #onAgain(View)}.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    public static final long INTERVAL_MS = 1000;

    private final long interval;
    private long lastClick = -1;

    public DebouncedClickListener() {
        this(INTERVAL_MS);
    }

    public DebouncedClickListener(long intervalMs) {
        this.interval = intervalMs;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (lastClick >= 0 && now - lastClick < interval) {
            onAgain(v);
            return;
        }
        lastClick = now;
        onIClick(v);
    }

    /** A click that counts. */
    public abstract void onIClick(View v);

    /** A repeated click within the interval; ignored unless overridden. */
    public void onAgain(View v) {
    }
}
