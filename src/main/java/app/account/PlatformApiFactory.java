/*
 * Supplies the function that LoginManager2's lazy mPlatformApi runs on first use, creating the
 * account SDK's platform API from the application context. The result is returned as Object and
 * cast by its callers.
 */
package app.account;

import com.bytedance.sdk.account.impl.BDAccountDelegate;
import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlatformApiFactory extends Lambda implements Function0 {
    public static final PlatformApiFactory INSTANCE = new PlatformApiFactory();

    public PlatformApiFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BDAccountDelegate.createPlatformAPI(BaseApplication.getAppContext());
    }
}
