package app.image.monitor2;

import android.net.Uri;

import app.util2.AppUtils;

import b.c.a.f.n;

import z.c0.s;
import z.x.c.Intrinsics;

public final class UriFilter {
    public static volatile boolean enabled;

    public static final class Base64UriFetcher extends n {
        public static final Base64UriFetcher INSTANCE = new Base64UriFetcher();

        @Override
        public Uri e(Uri sourceUri) {
            Intrinsics.checkNotNullParameter(sourceUri, "sourceUri");
            if (!sourceUri.isHierarchical()) {
                String string = sourceUri.toString();
                Intrinsics.checkNotNullExpressionValue(string, "sourceUri.toString()");
                if (s.w(string, "base64", false, 2)) {
                    return sourceUri;
                }
            }
            return Uri.parse(AppUtils.newBuilderWithText("http://").append(sourceUri.getPath()).toString());
        }
    }
}
