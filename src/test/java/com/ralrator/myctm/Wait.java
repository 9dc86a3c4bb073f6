/*
 * Polls a callable up to 500 times, each round advancing the main looper 20 ms and then sleeping
 * 20 ms of real time so other threads can finish. A null or Boolean.FALSE result means not yet,
 * and any other value is returned.
 */
package com.ralrator.myctm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Runs the main looper until the app's background work (AsyncTask, the stand-in site) shows a result. */
public final class Wait {

    public static <T> T until(Callable<T> result) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = result.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
