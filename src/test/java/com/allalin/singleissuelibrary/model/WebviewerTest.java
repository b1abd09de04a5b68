/*
 * Checks Webviewer under Robolectric: getUrl undoes percent and plus escaping, gives null for null
 * and gives a malformed escape back unchanged; its flag setters read back; isValid logs under the
 * Webviewer tag and needs both width and height positive; and Java serialization keeps URL, flags
 * and size. Most cases build their element through the webviewer helper, which sets URL, width and
 * height in one call.
 */
package com.allalin.singleissuelibrary.model;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.*;

@RunWith(RobolectricTestRunner.class)
public class WebviewerTest {

    /**
     * The Robolectric application context, used only as the argument to isValid.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static Webviewer webviewer(final String url, final int width, final int height) {
        final Webviewer webviewer = new Webviewer();
        webviewer.setUrl(url);
        webviewer.setWidth(width);
        webviewer.setHeight(height);
        return webviewer;
    }

    @Test
    public void getUrlUnescapesAndGivesNullOrMalformedEscapesBackRaw() {
        assertEquals("a b c", webviewer("a%20b+c", 1, 1).getUrl());
        assertEquals("café", webviewer("caf%C3%A9", 1, 1).getUrl());
        assertNull(webviewer(null, 1, 1).getUrl());
        // G is not a hex digit, so this escape is malformed; it must come back as given rather
        // than throw.
        assertEquals("%G1", webviewer("%G1", 1, 1).getUrl());
    }

    @Test
    public void flagsReadBackAsSet() {
        final Webviewer webviewer = new Webviewer();
        webviewer.setUserInteractionAllowed(true);
        webviewer.setShowScrollbars(true);
        webviewer.setScaleToFit(true);
        webviewer.setOpenLinksInline(true);
        webviewer.setShowLoadingIndicator(true);
        webviewer.setFirsttimeloadedcomplete(true);
        webviewer.setTransparent(true);
        assertTrue(webviewer.isUserInteractionAllowed() && webviewer.isShowScrollbars()
                && webviewer.isScaleToFit() && webviewer.isOpenLinksInline()
                && webviewer.isShowLoadingIndicator() && webviewer.isFirsttimeloadedcomplete()
                && webviewer.isTransparent());
    }

    @Test
    public void isValidLogsAndNeedsWidthAndHeight() {
        assertTrue(webviewer("a", 10, 20).isValid(context));
        // Reads the first entry under the Webviewer tag, so the call above must log before any
        // other entry with that tag in this test.
        assertEquals("isValid", ShadowLog.getLogsForTag("Webviewer").get(0).msg);
        assertFalse(webviewer("a", 0, 20).isValid(context));
        assertFalse(webviewer("a", 10, 0).isValid(context));
    }

    @Test
    public void serializedWebviewerKeepsUrlFlagsAndSize() throws Exception {
        // With a width of 10 and a height of 20, the copy should still decode to "a b" and pass
        // isValid.
        final Webviewer webviewer = webviewer("a%20b", 10, 20);
        webviewer.setTransparent(true);
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(webviewer);
        // Round trip through an in-memory byte array, so the copy's state comes only from
        // serialized fields.
        final Webviewer copy = (Webviewer) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("a b", copy.getUrl());
        assertTrue(copy.isTransparent() && copy.isValid(context));
    }

}
