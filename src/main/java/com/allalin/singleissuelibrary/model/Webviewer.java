/*
 * Holds a stored URL and a set of boolean display flags for an element, each read and written
 * through plain accessors. The URL is kept exactly as set and is decoded fresh on every getUrl
 * call, which falls back to the stored string if decoding fails. Validity is decided only by the
 * inherited width and height check.
 */
package com.allalin.singleissuelibrary.model;

import android.content.Context;

import com.allalin.singleissuelibrary.extra.TMLog;

import java.io.Serializable;
import java.net.URLDecoder;

public class Webviewer extends TwixlElement implements Serializable {

    /**
     * Raw, undecoded value as passed to setUrl; decoding happens only on read.
     */
    private String url;
    private boolean userInteractionAllowed;
    private boolean showScrollbars;
    private boolean scaleToFit;
    private boolean openLinksInline;
    private boolean showLoadingIndicator;
    private boolean firsttimeloadedcomplete;
    private boolean transparent;

    public String getUrl() {
        // The masked pass in replacer hands back '%' and '+' intact, so this outer decode does the
        // real unescaping, e.g. "a%20b+c" becomes "a b c".
        try {
            return URLDecoder.decode(replacer(new StringBuffer(url)), "utf-8");
        } catch (Exception e) {
            // Reached on a malformed escape such as "%G1", or when url is null, because the
            // StringBuffer constructor then throws; the stored value is returned unchanged.
            return url;
        }
    }

    // Masks '%' and '+' with placeholders while decoding so they are kept literally
    private static String replacer(final StringBuffer urlInput) {
        String url = urlInput.toString();
        try {
            final StringBuffer urlPrepared = new StringBuffer();
            final int length = url.length();
            for (int i = 0; i < length; i++) {
                final char character = url.charAt(i);
                // Each '%' or '+' becomes a placeholder, so the decode below finds nothing to
                // unescape.
                if (character == '%') {
                    urlPrepared.append("<percentage>");
                } else if (character == '+') {
                    urlPrepared.append("<plus>");
                } else {
                    urlPrepared.append(character);
                }
            }
            url = urlPrepared.toString();
            url = URLDecoder.decode(url, "utf-8");
            // Placeholder text that was already in the input is turned back too, e.g. "a<plus>b"
            // becomes "a+b".
            url = url.replaceAll("<percentage>", "%");
            url = url.replaceAll("<plus>", "+");
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public boolean isUserInteractionAllowed() {
        return userInteractionAllowed;
    }

    public void setUserInteractionAllowed(final boolean userInteractionAllowed) {
        this.userInteractionAllowed = userInteractionAllowed;
    }

    public boolean isTransparent() {
        return transparent;
    }

    public void setTransparent(final boolean transparent) {
        this.transparent = transparent;
    }

    public boolean isScaleToFit() {
        return scaleToFit;
    }

    public void setScaleToFit(final boolean scaleToFit) {
        this.scaleToFit = scaleToFit;
    }

    public boolean isShowScrollbars() {
        return showScrollbars;
    }

    public void setShowScrollbars(final boolean showScrollbars) {
        this.showScrollbars = showScrollbars;
    }

    public boolean isOpenLinksInline() {
        return openLinksInline;
    }

    public void setOpenLinksInline(final boolean openLinksInline) {
        this.openLinksInline = openLinksInline;
    }

    public boolean isShowLoadingIndicator() {
        return showLoadingIndicator;
    }

    public void setShowLoadingIndicator(final boolean showLoadingIndicator) {
        this.showLoadingIndicator = showLoadingIndicator;
    }

    public boolean isFirsttimeloadedcomplete() {
        return firsttimeloadedcomplete;
    }

    public void setFirsttimeloadedcomplete(final boolean firsttimeloadedcomplete) {
        this.firsttimeloadedcomplete = firsttimeloadedcomplete;
    }

    @Override
    public boolean isValid(final Context ctx) {
        TMLog.ed(getClass(), "isValid");
        // None of the flags or the URL affect the result.
        if (!isValidWidthHeight()) {
            return false;
        }
        return true;
    }

}
