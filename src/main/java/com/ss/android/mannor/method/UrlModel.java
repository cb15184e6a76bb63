package com.ss.android.mannor.method;

import androidx.annotation.Keep;

import b.j.d.w.b_2;

import java.io.Serializable;
import java.util.List;

@Keep
public final class UrlModel implements Serializable {
    @b_2("uri")
    private String uri;
    @b_2("url_list")
    private List<String> urlList;

    public final String getUri() {
        return this.uri;
    }

    public final List<String> getUrlList() {
        return this.urlList;
    }
}
