package shared.app.novel.pay;

import core.sdk.pay.api.PayService;

/**
 * The payment side of core.app.feature.pay.PayManager under the name the pay activity uses.
 */
public final class PayManager {
    public static final PayManager INSTANCE = new PayManager();

    public static PayService getPayService() {
        return core.app.feature.pay.PayManager.getPayService();
    }
}
