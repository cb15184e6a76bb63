/*
 * Contract for tracking cached videos by vid and preparing a series with a Runnable. It also
 * manages VideoLikeMarker listeners and MarkerApi handlers through paired add/remove and
 * register/unregister calls.
 */
package app.lorderex.service.cache;

import android.content.Context;

import app.like.VideoLikeMarker;
import app.module.api.MarkerApi;
import lorderex.scene.LordeRexInfo;

public interface CacheController {

    void addListener(VideoLikeMarker listener);

    boolean isCached(String vid);

    void prepare(Context context, LordeRexInfo seriesInfo, Runnable result);

    void registerHandler(MarkerApi callback);

    void removeListener(VideoLikeMarker listener);

    void unregisterHandler(MarkerApi callback);
}
