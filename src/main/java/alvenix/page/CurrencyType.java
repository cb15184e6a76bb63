/*
 * Names the three currencies, coin, cash and idr, each carrying the lowercase key that getType
 * returns.
 */
package alvenix.page;

public enum CurrencyType {
    COIN("coin"),
    CASH("cash"),
    IDR("idr"),
    ;

    public static final Companion Companion = new Companion();
    private final String type;

    private CurrencyType(String type) {
        this.type = type;
    }

    /**
     * Returns the key, not name(): IDR gives "idr".
     */
    public final String getType() {
        return this.type;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
