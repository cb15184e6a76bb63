package core.app.feature.pay;

import android.app.Activity;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.GetVipProductListRequest;
import com.fenrivel.novel.rpc.model.ProductInfo;

import java.util.ArrayList;
import java.util.List;

import core.app.base.network.error.ApiException;
import core.app.feature.rpc.api.TradeApi;
import core.sdk.pay.api.PayService;
import core.sdk.pay.api.model.PayRequest;
import core.sdk.rpc.ServiceCreator;
import io.reactivex.Observable;
import io.reactivex.SingleEmitter;

/**
 * The vip products on sale (from the server) and their payment (through the pay SDK's service).
 */
public final class PayManager {
    public static final PayManager INSTANCE = new PayManager();
    private final PayService payService = new PayService();

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public static PayService getPayService() {
        return INSTANCE.payService;
    }

    /** The products on sale; a failed answer ends in an ApiException with the server's code. */
    public Observable<List<ProductInfo>> getProductList() {
        return ServiceCreator.create(TradeApi.class).getVipProductList(new GetVipProductListRequest()).map(response -> {
            if (response.code != ApiErrorCode.SUCCESS) {
                throw new ApiException(response.code != null ? response.code.getValue() : -1, response.message);
            }
            List<ProductInfo> products = response.data != null ? response.data.productInfos : null;
            return products != null ? products : new ArrayList<ProductInfo>();
        });
    }

    /** Pays the order of request; emitter ends in success only once the payment was made. */
    public void pay(SingleEmitter<Object> emitter, Activity activity, PayRequest request) {
        if (payService.pay(activity, request)) {
            emitter.onSuccess(request);
        } else {
            emitter.onError(new ApiException(-1, "not paid"));
        }
    }
}
