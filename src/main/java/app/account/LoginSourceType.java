/*
 * The sources a login can come from, each paired with the lowercase string that getValue returns.
 */
package app.account;

public enum LoginSourceType {
    UNKNOWN("unknown"),
    SOCIAL("social"),
    GOLD_COIN("gold_coin");
    
    private final String value;

    LoginSourceType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
