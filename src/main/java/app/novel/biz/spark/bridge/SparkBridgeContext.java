package app.novel.biz.spark.bridge;

import com.bytedance.sdk.bridge.model.IBridgeContext;

import app.common.kit.KitContext;

/** A bridge call's context inside a hybrid container page. */
public interface SparkBridgeContext extends IBridgeContext {
    KitContext getKitContext();
}
