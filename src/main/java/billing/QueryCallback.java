package billing;

import app.purchase.ProductDetailsResult;

import java.util.List;

public interface QueryCallback {

    /**
     * Receives the product details result, an untyped list and the related ProductInfo.
     */
    void onQueried(final ProductDetailsResult result, final List<?> list, final ProductSpec.ProductInfo productInfo);
}
