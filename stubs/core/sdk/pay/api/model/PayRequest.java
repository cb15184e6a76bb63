// Stand-in for the pay SDK's request model (core.sdk.pay.api.model.PayRequest): the signed order
// fields the app copies from its server's order, written from the caller.
package core.sdk.pay.api.model;

public class PayRequest {
    public String sign;
    public String merchantId;
    public String bizContent;
    public long timestamp;
    public String deviceId;
    public String userId;
    public boolean enabled;
}
