/*
 * Maps three Gson enable flags, an ad client string and an untyped ad config list. The no-argument
 * constructor leaves the flags false and both references null, so JSON without those keys yields
 * nulls. No getters, equals or hashCode are defined, so instances compare by identity.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class ChapterH5AdConfigModel {
    @SerializedName("enable_inside_chapter_h5_short_play")
    private final boolean enableInsideChapterH5ShortPlay;
    @SerializedName("enable_before_chapter_h5_game")
    private final boolean enableBeforeChapterH5Game;
    @SerializedName("enable_before_chapter_h5_short_play")
    private final boolean enableBeforeChapterH5ShortPlay;
    @SerializedName("ad_client")
    private final String adClient;
    @SerializedName("ad_config_list")
    private final List<?> adConfigList;

    public ChapterH5AdConfigModel(){
        this.enableInsideChapterH5ShortPlay = false;
        this.enableBeforeChapterH5Game = false;
        this.enableBeforeChapterH5ShortPlay = false;
        this.adClient = null;
        this.adConfigList = null;
    }
}
