/*
 * Decides whether screenshots should be blocked for a genre by checking the current region, the
 * genre and one fixed app id against configured lists. getConfig reads settings from
 * SsConfigManager through the IScreenshotForbidConfigConfig interface and, when that returns null,
 * builds a fallback with four genres, two region codes and two app ids. shouldForbidScreenshot
 * calls getConfig once per list, so each check reads the settings again.
 */
package app.config.model;

import app.region.RegionManager;
import app.settings.ssconfig.SsConfigManager;
import com.google.gson.annotations.SerializedName;
import com.fenrivel.novel.ssconfig.settings.IScreenshotForbidConfigConfig;
import java.util.List;

public final class ScreenshotForbidConfig {
    @SerializedName("genre")
    private final List<String> genre;
    @SerializedName("location")
    private final List<String> location;
    @SerializedName("app_id")
    private final List<Integer> appId;

    public ScreenshotForbidConfig() {
        // Null lists make the matching check in shouldForbidScreenshot fail, so it returns false.
        this.genre = null;
        this.location = null;
        this.appId = null;
    }

    public ScreenshotForbidConfig(List<String> genre, List<String> location, List<Integer> appId) {
        this.genre = genre;
        this.location = location;
        this.appId = appId;
    }

    public static final ScreenshotForbidConfig getConfig() {
        ScreenshotForbidConfig config = (ScreenshotForbidConfig) SsConfigManager.getSettings(IScreenshotForbidConfigConfig.class);
        if (config == null) {
            // A new fallback instance is built on every call that finds no stored settings.
            return new ScreenshotForbidConfig(kotlin.collections.CollectionsKt.listOf(new String[]{"novel", "epub", "comic", "series"}), kotlin.collections.CollectionsKt.listOf(new String[]{"US", "ID"}), kotlin.collections.CollectionsKt.listOf(new Integer[]{4171, 8481}));
        }
        return config;
    }

    /**
     * True when the current region and the given genre are both listed and app id 8481 is configured.
     */
    public static final boolean shouldForbidScreenshot(String genre) {
        String region = RegionManager.getRegionInfo().getRegionCode();
        // Uses exact, case-sensitive equality against the region code and skips null entries.
        boolean locationMatched = false;
        List<String> locations = getConfig().getLocation();
        if (locations != null) {
            for (String location : locations) {
                if (location != null && location.equals(region)) {
                    locationMatched = true;
                    break;
                }
            }
        }
        boolean genreMatched = false;
        List<String> genres = getConfig().getGenre();
        if (genres != null) {
            for (String item : genres) {
                // item.equals(genre) is false whenever genre is null, so a null genre never
                // matches.
                if (item != null && item.equals(genre)) {
                    genreMatched = true;
                    break;
                }
            }
        }
        List<Integer> appIds = getConfig().getAppId();
        // contains(8481) boxes the literal to an Integer and compares with equals, so Integer
        // values from JSON match by value.
        boolean appIdMatched = appIds != null && appIds.contains(8481);
        // All three conditions must hold; with the fallback lists, region US and genre comic give
        // true because 8481 is in the app id list.
        return locationMatched && genreMatched && appIdMatched;
    }

    public final List<Integer> getAppId() {
        return this.appId;
    }

    public final List<String> getGenre() {
        return this.genre;
    }

    public final List<String> getLocation() {
        return this.location;
    }
}
