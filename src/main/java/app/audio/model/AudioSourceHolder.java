/*
 * Play parameters whose playlist is an inner view over the holder's own fields. The list's size is
 * sourceIndex and its title is sourceUrl, both read at call time, so a later setSourceUrl call
 * shows through the playlist.
 */
package app.audio.model;

import player.param.PlayList;
import player.param.PlayParam;

import kotlin.jvm.internal.Intrinsics;

public final class AudioSourceHolder extends PlayParam {
    public String sourceUrl;
    public int sourceIndex;
    /** The chapter's index in the book, the audio config's type and the book's type. */
    public int chapterIndex;
    public int configType;
    public int bookType;

    public AudioSourceHolder() {
        super();
        this.playList = new SourceInfoProvider();
        this.sourceUrl = "";
        // Until these are set, the playlist reports a size of -1 and an empty title.
        this.sourceIndex = -1;
    }

    public final void setSourceUrl(String sourceUrl) {
        Intrinsics.checkNotNullParameter(sourceUrl, "<set-?>");
        this.sourceUrl = sourceUrl;
    }

    public final class SourceInfoProvider extends PlayList {
        public SourceInfoProvider() {
            super();
        }

        @Override
        public int getSize() {
            return sourceIndex;
        }

        @Override
        public String getTitle() {
            return sourceUrl;
        }
    }
}
