/*
 * Immutable holder for six Gson-mapped feature settings: a shelf book limit, two one-tap
 * intervals, two boolean switches and an integer opt flag. Each value is fixed at construction,
 * taken either from the arguments or, bit by bit of a defaults mask, from built-in defaults, and
 * is then only read through getters.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class AppFeatureConfig {

    @SerializedName("bookshelf_max_limit")
    private final int bookshelfMaxLimit;

    @SerializedName("one_tap_display_interval")
    private final int oneTapDisplayInterval;

    @SerializedName("enable_upload_log_from_native")
    private final boolean enableUploadLogFromNative;

    @SerializedName("one_tap_request_interval")
    private final int oneTapRequestInterval;

    @SerializedName("enable_business_init_opt")
    private final int enableBusinessInitOpt;

    @SerializedName("reader_ad_delay_init")
    private final boolean readerAdDelayInit;

    // each set bit of defaultsMask replaces the matching argument with its default
    public AppFeatureConfig(int bookshelf_max_limit, int oneTapDisplayInterval, boolean enableUploadLogFromNative,
            int oneTapRequestInterval, int enableBusinessInitOpt, boolean readerAdDelayInit, int defaultsMask) {
        // Mask bits follow parameter order: 1 limit, 2 display interval, 4 upload flag, 8 request
        // interval, 0x10 opt flag, 0x20 ad delay. Example: a limit of 50 with mask 1 stores 200,
        // with mask 0 stores 50.
        this.bookshelfMaxLimit = (defaultsMask & 1) != 0 ? 200 : bookshelf_max_limit;
        this.oneTapDisplayInterval = (defaultsMask & 2) != 0 ? 30 : oneTapDisplayInterval;
        this.enableUploadLogFromNative = (defaultsMask & 4) != 0 ? false : enableUploadLogFromNative;
        this.oneTapRequestInterval = (defaultsMask & 8) != 0 ? 30 : oneTapRequestInterval;
        this.enableBusinessInitOpt = (defaultsMask & 0x10) != 0 ? 0 : enableBusinessInitOpt;
        this.readerAdDelayInit = (defaultsMask & 0x20) != 0 ? false : readerAdDelayInit;
    }

    public AppFeatureConfig() {
        // 63 is 0b111111, so all six bits are set and every argument is ignored: limit 200, both
        // intervals 30, both booleans false, opt flag 0.
        this(0, 0, false, 0, 0, false, 63);
    }

    public final int getBookshelfMaxLimit() {
        return this.bookshelfMaxLimit;
    }

    /** The shelf's book limit under the name the offline shelf reads it by. */
    public final int getMaxAddBookShelfNumberOnLocal() {
        // Reads the same field as getBookshelfMaxLimit, so the two names always agree.
        return this.bookshelfMaxLimit;
    }

    /**
     * An int, not a boolean, so callers compare its value; the default is 0.
     */
    public final int getEnableBusinessInitOpt() {
        return this.enableBusinessInitOpt;
    }

    public final boolean isEnableUploadLogFromNative() {
        return this.enableUploadLogFromNative;
    }


    public final int getOneTapDisplayInterval() {
        return this.oneTapDisplayInterval;
    }

    public final int getOneTapRequestInterval() {
        return this.oneTapRequestInterval;
    }

    public final boolean isReaderAdDelayInit() {
        return this.readerAdDelayInit;
    }
}
