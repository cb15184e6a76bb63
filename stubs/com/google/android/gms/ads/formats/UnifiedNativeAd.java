// Stands in for Google Mobile Ads' native ad (com.google.android.gms.ads.formats): ads answer no
// ad, so none is ever made; the type lets the app's ad views compile.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.MediaContent;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract MediaContent getMediaContent();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();
}
