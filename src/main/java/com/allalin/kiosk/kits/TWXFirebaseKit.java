/*
 * Exposes a static startup hook that takes a Context but has an empty body, so calling it does
 * nothing.
 */
package com.allalin.kiosk.kits;

import android.content.Context;

public class TWXFirebaseKit {

    public static void performStartupTasks(final Context context) {
    }

}
