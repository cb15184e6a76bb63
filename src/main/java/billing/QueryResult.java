package billing;

/**
 * Result type emitted by BillingApi.queryPurchase; it declares no fields.
 */
public final class QueryResult {

    @Override
    public String toString() {
        throw new NullPointerException();
    }


}
