/*
 * Enum of where book detail data came from; each constant carries a fixed string, returned by
 * getValue.
 */
package app.book.detail.data;

public enum DataSource {
    FROM_UNKNOWN("unknown"),
    FROM_SERVER("server"),
    FROM_FAST_DATA("fast_data"),
    FROM_ERR_DEFAULT_DATA("err_default_data");

    private final String value;

    private DataSource(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

}
