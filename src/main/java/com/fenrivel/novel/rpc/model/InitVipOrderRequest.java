/*
 * Asks to start a VIP order for one product, sending the product id under "product_id" together
 * with the shared I18nNovelCommonParam under "NovelCommonParam".
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class InitVipOrderRequest implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;

    //通用参数
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

    //商品id
    @SerializedName("product_id")
    public String productId;
}
