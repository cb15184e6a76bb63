package app.jsbridge.model;

import b.j.d.w.b_2;

public class UrlParams {

    @b_2("url")
    private String url;

    /**
     * Stores the argument named tip as url. No other setter exists.
     */
    public UrlParams(String tip) {
        this.url = tip;
    }

}
