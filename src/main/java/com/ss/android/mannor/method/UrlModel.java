/*
 * Serializable Gson model holding a resource URI and its list of candidate URLs.
 */
package com.ss.android.mannor.method;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public final class UrlModel implements Serializable {
    @SerializedName("uri")
    private String uri;
    /**
     * Filled from the JSON key "url_list"; stays null when that key is absent.
     */
    @SerializedName("url_list")
    private List<String> urlList;

    public final String getUri() {
        return this.uri;
    }

    public final List<String> getUrlList() {
        return this.urlList;
    }
}
