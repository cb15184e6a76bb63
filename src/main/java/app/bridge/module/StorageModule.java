package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;

import app.jsbridge.model.DiskWriteParams;

import org.json.JSONObject;

public final class StorageModule {
    public static final StorageModule INSTANCE = new StorageModule();

    /**
     * The write runs in SetStorageEmitter on the scheduler given to s(). The page is answered from
     * SetStorageCallback on the scheduler given to n().
     */
    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "setStorage")
    public final void setStorage(@BridgeContext IBridgeContext context, @BridgeParam("__all_params__") JSONObject content) {
        new x.a.g0.e.f.a<>(new SetStorageEmitter<>(BridgeJson.fromJson(content.toString(), DiskWriteParams.class))).s(x.a.j0.a.c).n(x.a.c0.a.a.a()).q(new SetStorageCallback<>(context), x.a.g0.b.a.e);
    }
}
