package billing;

/**
 * Callback that receives a BillingState when the state changes.
 */
public interface StateListener {

    void onStateChanged(BillingState state);

}
