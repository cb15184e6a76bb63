/*
 * Zero-argument lambda whose invoke creates a MinDisplayCountCache from the application context;
 * serviceLazy calls it on the first getService, which supplies the max abstract length sent with
 * requests.
 */
package talvetix.page.cache;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceFactory extends Lambda implements Function0 {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    @Override
    public Object invoke() {
        return new MinDisplayCountCache(BaseApplication.getContext());
    }

    public ServiceFactory() {
        super(0);
    }
}
