/*
 * Reads Lottie text assets under the fizzo_lottie folder through a ResourceLoader. The loader is
 * created on first use with the application context and the Gecko channel. Whenever an asset
 * cannot be read, the empty string is returned.
 */
package app.consent.ui;

import app.webview.bridge.gecko.GeckoChannelHelper;
import app.settings.ssconfig.AppUtilsKt;
import com.fenrivel.baselib.base.BaseApplication;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import sdk.core.resource.loader.ResourceLoader;

public final class LottieAssetReader {

    public static final LottieAssetReader INSTANCE = null;
    public static final Lazy lottieManagerLazy = AppUtilsKt.lazyUnsafe(new Function0<ResourceLoader>() {
        @Override
        public ResourceLoader invoke() {
            return new ResourceLoader(BaseApplication.getAppContext(), GeckoChannelHelper.getChannel());
        }
    });

    public static final String readLottieAsset(String assetName) {
        String content = "";
        Intrinsics.checkNotNullParameter(assetName, "assetName");
        // Any throwable, including one from creating the loader on first use, leaves content
        // empty.
        try {
            String assetPath = "fizzo_lottie/" + assetName;
            // A missing asset returns the empty string without attempting a read.
            if (!getLottieManager().exists(assetPath)) {
                return "";
            }
            String asset = getLottieManager().readString(assetPath);
            // A null read also leaves the empty string.
            if (asset != null) {
                content = asset;
            }
        } catch (Throwable th) {
        }
        return content;
    }

    public static final ResourceLoader getLottieManager() {
        return (ResourceLoader) lottieManagerLazy.getValue();
    }
}
