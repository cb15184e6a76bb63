/*
 * Supplies bridge method classes, bridge arguments and the login flag that SparkNavigator turns
 * into container params.
 */
package app.spark.bridge;

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod;

import java.util.List;

public interface BridgeRuntime {

    List<Class<? extends IDLXBridgeMethod>> getMethodClasses();

    Object[] getBridgeArgs();

    boolean isLogin();

}
