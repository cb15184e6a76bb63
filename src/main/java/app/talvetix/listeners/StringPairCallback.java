/*
 * Callback that receives two selected strings together in one call.
 */
package app.talvetix.listeners;

public interface StringPairCallback {
    void onPairSelected(String first, String second);
}
