/*
 * Single-method callback that receives one boolean result.
 */
package continueread;

public interface PresenterCallback {
    void onResult(boolean result);
}
