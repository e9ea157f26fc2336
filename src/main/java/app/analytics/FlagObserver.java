/*
 * ContentObserver whose onChange responds to a change notification by calling the static z1_2.c().
 */
package app.analytics;

import android.database.ContentObserver;
import android.os.Handler;

public final class FlagObserver extends ContentObserver {
    public FlagObserver(com.google.android.gms.internal.measurement.v1_2 source, Handler handler) {
        super(null);
    }

    /**
     * selfChange is not consulted, so self-triggered and external changes take the same path.
     */
    @Override
    public final void onChange(boolean selfChange) {
        com.google.android.gms.internal.measurement.z1_2.c();
    }
}
