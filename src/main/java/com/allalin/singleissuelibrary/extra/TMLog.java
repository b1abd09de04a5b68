package com.allalin.singleissuelibrary.extra;

import android.util.Log;

public class TMLog {

    /**
     * Writes a debug line to the Android log, tagged with the class's simple name.
     */
    public static void ed(final Class<?> cls, final String message) {
        Log.d(cls.getSimpleName(), message);
    }

}
