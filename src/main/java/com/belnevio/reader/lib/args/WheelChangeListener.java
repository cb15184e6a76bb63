package com.belnevio.reader.lib.args;

import reader.page.data.PageData;

/**
 * Event posted on the reader's event bus when a chapter reload has put a new current page in
 * place, carrying that page.
 */
public class WheelChangeListener {
    public final PageData pageData;

    public WheelChangeListener(PageData pageData) {
        this.pageData = pageData;
    }
}
