/*
 * Holds app market settings that Gson fills from JSON: a day count, a link and a package name.
 * Gson runs the no-arg constructor, so each default stands when its key is absent.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public final class AppMarketConfig {

    @SerializedName("days")
    private int days = 30;

    @SerializedName("url")
    private String url = "market://details?id=ebooks.reader.storyapp";

    @SerializedName("package_name")
    private String packageName = "com.android.vending";

    public final int getDays() {
        return this.days;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getUrl() {
        return this.url;
    }

    public AppMarketConfig() {
    }
}
