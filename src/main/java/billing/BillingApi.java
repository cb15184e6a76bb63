/*
 * Declares billing operations that return RxJava Observables: empowerPrivilege, product queries,
 * purchase queries paged by nextPageToken, bill upload, and getToken.
 */
package billing;

import com.android.billingclient.api.Purchase;

import io.reactivex.Observable;

public interface BillingApi {

    Observable<ConnectionResult> empowerPrivilege();

    Observable<ProductSpec> queryProducts();

    Observable<QueryResult> queryPurchase(String productType, String nextPageToken);

    Observable<UploadBillResult> uploadPurchaseBill(Purchase purchase, ProductSpec product, QueryParams wholeParams);

    String getToken();

}
