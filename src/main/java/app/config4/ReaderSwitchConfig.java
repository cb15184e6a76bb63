package app.config4;

import app.json.annotation.FieldAlias;

public final class ReaderSwitchConfig {
    public static ReaderSwitchConfig instance;
    @FieldAlias("preload_xml")
    private boolean preloadXml;
    @FieldAlias("post_to_get")
    private boolean postToGet;
    @FieldAlias("bookend_opt")
    private boolean bookendOpt;
    @FieldAlias("request_reuse")
    private boolean requestReuse;
    @FieldAlias("reader_max_count")
    private int readerMaxCount = 1;

    public final int getReaderMaxCount() {
        return this.readerMaxCount;
    }
}
