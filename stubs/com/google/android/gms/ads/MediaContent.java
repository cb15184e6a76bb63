// Stands in for Google Mobile Ads' ad media (com.google.android.gms.ads): ads answer no ad, so
// there is never any media.
package com.google.android.gms.ads;

public interface MediaContent {
}
