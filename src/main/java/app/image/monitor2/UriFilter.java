/*
 * Holds a volatile enabled flag and a cache key factory that normalizes source URIs before keys
 * are built.
 */
package app.image.monitor2;

import android.net.Uri;

import app.util2.AppUtils;

import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UriFilter {
    public static volatile boolean enabled;

    public static final class Base64UriFetcher extends DefaultCacheKeyFactory {
        public static final Base64UriFetcher INSTANCE = new Base64UriFetcher();

        @Override
        public Uri getCacheKeySourceUri(Uri sourceUri) {
            Intrinsics.checkNotNullParameter(sourceUri, "sourceUri");
            if (!sourceUri.isHierarchical()) {
                String string = sourceUri.toString();
                Intrinsics.checkNotNullExpressionValue(string, "sourceUri.toString()");
                if (StringsKt.contains(string, "base64", false)) {
                    return sourceUri;
                }
            }
            return Uri.parse(AppUtils.newBuilderWithText("http://").append(sourceUri.getPath()).toString());
        }
    }
}
