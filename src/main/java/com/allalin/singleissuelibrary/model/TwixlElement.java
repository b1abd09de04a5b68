package com.allalin.singleissuelibrary.model;

import android.content.Context;

import java.io.Serializable;

/**
 * Base class of the page elements: each gives its own validity; all hold a width and a height.
 */
public abstract class TwixlElement implements Serializable {

    private int width;
    private int height;

    public abstract boolean isValid(final Context ctx);

    public void setWidth(final int width) {
        this.width = width;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    protected boolean isValidWidthHeight() {
        return width > 0 && height > 0;
    }

}
