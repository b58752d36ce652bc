package com.ralronia.aegis.core.security;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

/**
 * A utility for polling if ADB is enabled by calling {@link AdbChecker#isAdbEnabled} repeatedly
 * using a randomized time duration interval between calls. Any registered listener gets notified if
 * the ADB Enabled state is found to be true.
 */
public final class AdbPoller implements Runnable {
    /** An interface for receiving notifications of ADB enabled states if found to be so. */
    public interface AdbStateListener {
        /** A notification that ADB is enabled. */
        void onAdbEnabled();
    }

    private final Context context;
    private final int delayMillis;
    private final Handler h;
    private final Random random;
    private AdbStateListener listener;

    /** Minimum interval of ADB state check's in milliseconds. */
    private static final int ADB_CHECK_INTERVAL_MS = 3000;

    /** Constructs an instance using the given context. */
    public AdbPoller(Context c) {
        this.context = c;
        this.delayMillis = ADB_CHECK_INTERVAL_MS;
        // All checks and listener calls run on the main thread, whatever thread calls start().
        h = new Handler(Looper.getMainLooper());
        random = new Random();
    }

    /**
     * Starts poll for ADB state.
     *
     * <p>This state is checked by calling {@link AdbChecker#isAdbEnabled(Context)} at short
     * randomized intervals. If the ADB state is found to be enabled, {@link
     * AdbStateListener#onAdbEnabled()} is called. Stop polling by calling {@link #stop()}.
     *
     * @param listener a listener to receive any state found, may be {@code null} for no
     *     notification
     */
    public void start(AdbStateListener listener) {
        this.listener = listener;
        // The first check waits one base interval. Calling start() twice queues two separate
        // chains of checks, and stop() removes both.
        h.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        // The listener is copied before the check so this run still notifies it. The reschedule
        // test below rereads the field, so a stop() inside onAdbEnabled() ends polling.
        final AdbStateListener l = listener;

        if (AdbChecker.isAdbEnabled(context)) {
            if (l != null) l.onAdbEnabled();
        }

        if (listener != null) {
            // adds a random extra delay of 0 to 3 seconds
            int extraDelay = random.nextInt(4) * 1000;
            // The next interval is 3000, 4000, 5000 or 6000 ms. Polling continues after an enabled
            // result; only stop() ends it.
            h.postDelayed(this, delayMillis + extraDelay);
        }
    }

    /** Stops the ADB state poll, removing any pending check. */
    public void stop() {
        this.listener = null;
        h.removeCallbacks(this);
    }
}
