package app.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The "social_emoji_v345" setting: the emojis the comment editor offers, none until set.
 */
public final class EmojiConfig {
    @SerializedName("emoji_list")
    private List<String> emojiList = new ArrayList<>();

    public final List<String> getEmojiList() {
        return this.emojiList;
    }
}
