/*
 * Describes one audio entry offered for a book. The base constructor sets priority to -1 and
 * leaves the item enabled; it ignores its marker argument, and the subclasses pass null.
 * NovelAudioItem marks a related novel with priority 0 and that novel's id, while PlainAudioItem
 * takes its priority from the caller.
 */
package app.audio.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class AudioItemBase {
    public String name;
    public final String bookId;
    public int priority;
    public boolean isDownloaded;
    public boolean isSelected;
    public boolean isRelatedNovel;
    public String relatedNovelId;
    public String coverUrl;
    public boolean isLive;
    public boolean isEnabled;

    /**
     * Unlike the subclass constructors, this one does not check bookId for null.
     */
    public AudioItemBase(String bookId, DefaultConstructorMarker marker) {
        super();
        this.bookId = bookId;
        this.priority = -1;
        this.isEnabled = true;
    }


    public static final class NovelAudioItem extends AudioItemBase {
        public NovelAudioItem(String name, String audioBookId, String relatedNovelId) {
            super(audioBookId, null);
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(audioBookId, "audioBookId");
            Intrinsics.checkNotNullParameter(relatedNovelId, "relatedNovelId");
            this.name = name;
            this.relatedNovelId = relatedNovelId;
            // Only this subclass sets isRelatedNovel; PlainAudioItem leaves it false.
            this.isRelatedNovel = true;
            this.priority = 0;
        }
    }

    public static final class PlainAudioItem extends AudioItemBase {

        public PlainAudioItem(String bookId, String name, int priority) {
            super(bookId, null);
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
            this.priority = priority;
        }

    }
}
