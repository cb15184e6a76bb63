/*
 * Enumerates the two ad formats, each with an integer code equal to its ordinal.
 */
package app.ad.format;

public enum AdFormatType {
    NATIVE(0),
    INTERSTITIAL(1);
    
    private final int value;

    private AdFormatType(int i) {
        this.value = i;
    }
    
    public final int getValue() {
        return this.value;
    }
}
