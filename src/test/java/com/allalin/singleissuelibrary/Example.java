/*
 * Runs the library's start-up tasks under Robolectric, then builds two Webviewer elements and
 * prints, for each, the raw URL, its size, what getUrl gives back and what isValid answers. Log
 * output goes to standard output, so lines logged during the run appear among the printed ones.
 */
package com.allalin.singleissuelibrary;

import android.content.Context;

import com.allalin.kiosk.kits.TWXFirebaseKit;
import com.allalin.singleissuelibrary.model.Webviewer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The library's example, as an app's start-up would use it: mvn -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        final Context context = RuntimeEnvironment.getApplication();
        TWXFirebaseKit.performStartupTasks(context);
        // Percent escapes and the plus sign should come back unescaped, as WebviewerTest checks,
        // and 320 by 320 passes the size check.
        show(context, "https://example.com/caf%C3%A9?q=a%20b+c", 320);
        // The malformed escape comes back raw, and a size of 0 makes isValid false.
        show(context, "https://example.com/%G1", 0);
    }

    private static void show(final Context context, final String url, final int size) {
        final Webviewer webviewer = new Webviewer();
        webviewer.setUrl(url);
        webviewer.setWidth(size);
        webviewer.setHeight(size);
        System.out.println(url + " (" + size + "x" + size + "): getUrl " + webviewer.getUrl()
                + ", isValid " + webviewer.isValid(context));
    }

}
