/*
 * Wraps one url string for Gson serialization under the key url.
 */
package app.jsbridge.model;

import com.google.gson.annotations.SerializedName;

public class UrlParams {

    @SerializedName("url")
    private String url;

    public UrlParams(String tip) {
        this.url = tip;
    }

}
