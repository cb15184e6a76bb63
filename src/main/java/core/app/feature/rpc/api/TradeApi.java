/*
 * Declares the server's vip trade calls as an RPC interface. ServiceCreator.create can make its
 * client, and each call gives an RxJava Observable of its response model, converted as JSON and
 * sent with the common parameters.
 */
package core.app.feature.rpc.api;

import app.rpc.annotation.RpcCommonParams;
import app.rpc.annotation.RpcOperation;
import app.rpc.annotation.RpcSerialize;
import app.rpc.serialize.ConverterOptions;

import com.fenrivel.novel.rpc.model.CreateVipOrderRequest;
import com.fenrivel.novel.rpc.model.CreateVipOrderResponse;
import com.fenrivel.novel.rpc.model.GetVipProductListRequest;
import com.fenrivel.novel.rpc.model.GetVipProductListResponse;

import io.reactivex.Observable;

/**
 * The vip subscription calls of the server: the products on sale and a new order for one.
 */
public interface TradeApi {
    /**
     * Lists the products on sale with a GET.
     */
    @RpcOperation("$GET /i18n_novel/trade/get_vip_product_list/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetVipProductListResponse> getVipProductList(GetVipProductListRequest request);

    /**
     * Creates an order with a POST.
     */
    @RpcOperation("$POST /i18n_novel/trade/create_vip_order/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<CreateVipOrderResponse> createVipOrder(CreateVipOrderRequest request);
}
