/*
 * Holds writer-center and Gecko option settings read by Gson: two integer switches and two string
 * lists.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class GeckoWriterConfig {

    @SerializedName("enable_writer_center")
    private int enableWriterCenter;

    /**
     * Gson runs the no-arg constructor, so a missing enable_gecko_opt keeps 1 while a missing
     * enable_writer_center falls to 0.
     */
    @SerializedName("enable_gecko_opt")
    private int enableGeckoOpt = 1;

    /**
     * Both lists start empty rather than null, and the getters hand out these same lists.
     */
    @SerializedName("gecko_opt_pattern")
    private List<String> geckoOptPattern = new ArrayList<>();

    @SerializedName("gecko_opt_file")
    private List<String> geckoOptFile = new ArrayList<>();

    public final int getEnableGeckoOpt() {
        return this.enableGeckoOpt;
    }

    public final int getEnableWriterCenter() {
        return this.enableWriterCenter;
    }

    public final List<String> getGeckoOptFile() {
        return this.geckoOptFile;
    }

    public final List<String> getGeckoOptPattern() {
        return this.geckoOptPattern;
    }

    public GeckoWriterConfig() {
    }
}
