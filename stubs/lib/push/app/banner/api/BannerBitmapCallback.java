// Stand-in for the push SDK's banner image callback (its shortened package as the app imports it): its callers only hold it.
package lib.push.app.banner.api;

public interface BannerBitmapCallback {
}
