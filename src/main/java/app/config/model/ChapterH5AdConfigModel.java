package app.config.model;

import b.j.d.w.b_2;
import java.util.List;

public final class ChapterH5AdConfigModel {
    @b_2("enable_inside_chapter_h5_short_play")
    private final boolean enableInsideChapterH5ShortPlay;
    @b_2("enable_before_chapter_h5_game")
    private final boolean enableBeforeChapterH5Game;
    @b_2("enable_before_chapter_h5_short_play")
    private final boolean enableBeforeChapterH5ShortPlay;
    @b_2("ad_client")
    private final String adClient;
    @b_2("ad_config_list")
    private final List<?> adConfigList;

    public ChapterH5AdConfigModel(){
        this.enableInsideChapterH5ShortPlay = false;
        this.enableBeforeChapterH5Game = false;
        this.enableBeforeChapterH5ShortPlay = false;
        // Both default to null, unlike the flags, so readers of adClient and adConfigList must
        // handle null.
        this.adClient = null;
        this.adConfigList = null;
    }
}
