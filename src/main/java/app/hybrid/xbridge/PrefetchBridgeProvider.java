/*
 * Registers two XBridge methods in the inherited methods list. "x.request" forwards parameters to
 * a NetworkRequest. The second method takes its name and behavior from the JsBridgeMethod of
 * IAlveNixLiteService. Both methods log the incoming parameters, drop null-valued entries through
 * withoutNulls, wrap the rest in RequestParams, then log the result and pass it to the bridge
 * callback. The list and the service lookup are both set up once in the constructor.
 */
package app.hybrid.xbridge;

import app.image.LogUtils2;
import app.widget.scheme.ServiceLocator;

import dorveza.xbridge.BridgeMethodProvider;

import xbridge.core.XPlatform;
import xbridge.core.callback.ResultCallback;
import xbridge.core.request.RequestParams;
import xbridge.core.request.RequestWrapper;

import com.bytedance.sdk.xbridge.registry.core.AbsCompatXBridgeMethod;
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod;
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;

import alvenix.page.bridge.api.JsBridgeMethod;

import network.request.NetworkRequest;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrefetchBridgeProvider extends BridgeMethodProvider {
    public PrefetchBridgeProvider() {
        // List order is the order in which the two methods are offered to the bridge.
        methods = CollectionsKt.listOf(new AbsCompatXBridgeMethod[]{
                new AbsCompatXBridgeMethod() {
                    // One NetworkRequest per provider instance, shared by every x.request call.
                    public final NetworkRequest requestMethod = new NetworkRequest();

                    @Override
                    public String getName() {
                        // The name is the fixed string "x.request"; the check only requires the
                        // field to be set.
                        Objects.requireNonNull(this.requestMethod);
                        return "x.request";
                    }

                    @Override
                    public void realHandle(Map<String, ? extends Object> map, IDLXBridgeMethod.Callback callback, XBridgePlatformType platformType) {
                        Intrinsics.checkNotNullParameter(map, "params");
                        Intrinsics.checkNotNullParameter(callback, "callback");
                        Intrinsics.checkNotNullParameter(platformType, "type");

                        // Logging runs before null removal, so the log still shows null-valued
                        // parameters.
                        LogUtils2.infoLogAlt(
                                "hybrid_prefetch",
                                "realHandle, name= %s, params= %s",
                                getName(), map
                        );

                        // For example, params {url="u", body=null} reach send as {url="u"}.
                        requestMethod.send(
                                new RequestWrapper(RequestParams.of(withoutNulls(PrefetchBridgeProvider.this, map))),
                                new ResultCallback() {
                                    @Override
                                    public void invoke(Map<String, Object> data) {
                                        Intrinsics.checkNotNullParameter(data, "data");
                                        LogUtils2.infoLogAlt("hybrid_prefetch", "callback, name= %s, data= %s", getName(), data);
                                        // Result data is passed to the bridge callback as
                                        // received, with no envelope added.
                                        callback.invoke(data);
                                    }
                                },
                                ((XPlatform) null).LYNX
                        );
                    }
                },
                new AbsCompatXBridgeMethod() {
                    public final JsBridgeMethod jsBridgeMethod;

                    {
                        // The service is looked up once, when the provider is constructed, and
                        // every later call uses that JsBridgeMethod.
                        this.jsBridgeMethod = ServiceLocator.getService(IAlveNixLiteService.class).getJsBridgeMethod();
                    }

                    @Override
                    public String getName() {
                        // The name is asked of the JsBridgeMethod on each call, not stored here.
                        return jsBridgeMethod.getName();
                    }

                    @Override
                    public void realHandle(Map<String, ? extends Object> map, IDLXBridgeMethod.Callback callback, XBridgePlatformType platformType) {
                        Intrinsics.checkNotNullParameter(map, "params");
                        Intrinsics.checkNotNullParameter(callback, "callback");
                        Intrinsics.checkNotNullParameter(platformType, "type");

                        LogUtils2.infoLogAlt(
                                "hybrid_prefetch",
                                "realHandle, name= %s, params= %s",
                                getName(), map
                        );

                        // Logs the result and hands it back to the bridge callback.
                        final class DataCallback extends Lambda implements Function1 {
                            public DataCallback() {
                                super(1);
                            }

                            @Override
                            public Object invoke(Object o) {
                                // A result that is not a Map fails this cast with
                                // ClassCastException before anything is logged.
                                Map data = (Map) o;
                                Intrinsics.checkNotNullParameter(data, "data");
                                LogUtils2.infoLogAlt("hybrid_prefetch", "callback, name= %s, data= %s", getName(), data);
                                callback.invoke(data);
                                return Unit.INSTANCE;
                            }
                        }

                        // The same null filtering as x.request applies before the service method
                        // runs.
                        jsBridgeMethod.invoke(
                                RequestParams.of(withoutNulls(PrefetchBridgeProvider.this, map)),
                                new DataCallback()
                        );
                    }
                }
        });
    }

    // Copies the entries whose value is not null.
    public static Map withoutNulls(PrefetchBridgeProvider prefetchBridgeProvider, Map map) {
        Objects.requireNonNull(prefetchBridgeProvider);
        Map filtered = new LinkedHashMap();
        Iterator<Map.Entry> iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry element = iterator.next();
            Object value = element.getValue();
            if (value != null) {
                filtered.put(element.getKey(), value);
            }
        }

        return filtered;
    }
}
