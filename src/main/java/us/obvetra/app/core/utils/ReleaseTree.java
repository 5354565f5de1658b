package us.obvetra.app.core.utils;

import android.util.Log;

import timber.log.Timber;

/**
 * Passes warnings and errors on to the system log and drops the rest.
 */
public class ReleaseTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority >= Log.WARN) {
            Log.println(priority, tag, message);
        }
    }
}
