/*
 * Picks the video resolution to play or preload from a choice stored in shared preferences. It
 * falls back to SuperHigh when that choice is missing, unknown, not offered by the video or
 * outside SUPPORTED_RESOLUTIONS. All logic sits in the nested selector reached through Companion.
 * getCachedResolution reads the stored choice, and the two pickers check it against the array they
 * are given and against the supported list.
 */
package app.shortvideo.playback;

import app.settings.ssconfig.AppUtilsKt;
import app.lorderex.service.SharedPrefsHolder;
import app.lorderex.service.ShortVideoServices;
import app.util.TagLogger;

import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResolutionManager {
    public static final ResolutionSelector Companion = new ResolutionSelector(null);
    public static final TagLogger LOG = new TagLogger("ResolutionManager", 3);
    /**
     * Ordered lowest to highest; getPreloadResolution walks this order, so when neither the cached
     * choice nor SuperHigh is offered it returns the first supported entry that the video also
     * has.
     */
    public static final ArrayList<Resolution> SUPPORTED_RESOLUTIONS = CollectionsKt.arrayListOf(new Resolution[]{Resolution.Standard, Resolution.High, Resolution.SuperHigh, Resolution.ExtremelyHigh});

    public static final class ResolutionSelector {
        /**
         * The marker argument is ignored; Companion passes null.
         */
        public ResolutionSelector(DefaultConstructorMarker marker) {
        }

        /**
         * The cached choice wins only if it is both in the given array and supported. Example:
         * cached High with list [Standard, SuperHigh] fails the array check and yields SuperHigh;
         * a null list also yields SuperHigh.
         */
        public final Resolution getAvailableResolution(Resolution[] list) {
            Resolution it = getCachedResolution();
            if (it == null) {
                return Resolution.SuperHigh;
            }
            boolean listed = false;
            if (list != null && AppUtilsKt.contains(list, it)) {
                listed = true;
            }
            if (!listed || !ResolutionManager.SUPPORTED_RESOLUTIONS.contains(it)) {
                ResolutionManager.LOG.log(6, "getAvailableResolution can't find " + it + ",return 720P");
                return Resolution.SuperHigh;
            }
            return it;
        }

        public final Resolution getPreloadResolution(Resolution[] videoModel) {
            boolean hasResolutions = true;
            // Null and empty arrays are treated alike and return SuperHigh before preferences are
            // read.
            if (videoModel == null || (videoModel.length == 0)) {
                hasResolutions = false;
            }
            if (!hasResolutions) {
                ResolutionManager.LOG.log(4, "getPreloadResolution 720P");
                return Resolution.SuperHigh;
            }
            Resolution resolution = getCachedResolution();
            if (resolution == null) {
                resolution = Resolution.SuperHigh;
            }
            if (AppUtilsKt.contains(videoModel, resolution) && ResolutionManager.SUPPORTED_RESOLUTIONS.contains(resolution)) {
                ResolutionManager.LOG.log(4, "getPreloadResolution resolution:" + resolution);
                return resolution;
            } else if (AppUtilsKt.contains(videoModel, Resolution.SuperHigh)) {
                ResolutionManager.LOG.log(4, "getPreloadResolution videoModel 720P");
                return Resolution.SuperHigh;
            } else {
                // Example: nothing cached and videoModel [Standard, High]; SuperHigh is absent
                // both times, so this loop returns Standard.
                for (Resolution it : ResolutionManager.SUPPORTED_RESOLUTIONS) {
                    if (AppUtilsKt.contains(videoModel, it)) {
                        ResolutionManager.LOG.log(4, "getPreloadResolution local resolution:" + it);
                        return it;
                    }
                }
                ResolutionManager.LOG.log(4, "getPreloadResolution default 720P");
                return Resolution.SuperHigh;
            }
        }

        public final Resolution getCachedResolution() {
            // The preferences file and the key share one name; an unset key, or any text outside
            // the four cases below, makes the method return null.
            String it = SharedPrefsHolder.getSharedPreferences(ShortVideoServices.getApplication(), "definition_cache").getString("definition_cache", "");
            ResolutionManager.LOG.log(4, "getResolution resolution:" + it);
            if (it != null) {
                switch (it) {
                    case "super_high":
                        return Resolution.SuperHigh;
                    case "high":
                        return Resolution.High;
                    case "standard":
                        return Resolution.Standard;
                    case "extremely_high":
                        return Resolution.ExtremelyHigh;
                    default:
                        break;
                }
            }
            return null;
        }
    }
}
