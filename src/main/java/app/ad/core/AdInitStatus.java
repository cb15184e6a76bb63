/*
 * Lists the stages of ad initialization, each with a fixed integer code from 1 to 4 in declaration
 * order.
 */
package app.ad.core;

public enum AdInitStatus {
    UNKNOW(1),
    INITIALIZING(2),
    COMPLETED(3),
    ERROR(4);
    
    private final int value;

    private AdInitStatus(int i) {
        this.value = i;
    }
    
    public final int getValue() {
        return this.value;
    }
}
