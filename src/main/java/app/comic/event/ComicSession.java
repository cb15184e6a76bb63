/*
 * Holds one comic's reading state in mutable maps and fields: the catalog keyed by string, the
 * chapter maps, the position, and title, author and cover strings. Only the comic id and the map
 * references are fixed at construction, and any holder of the session can change the rest in
 * place. It is Serializable, so whatever its fields hold must be serializable too.
 */
package app.comic.event;

import com.belnevio.comic.lib.model.ComicCatalog;

import comic.model.extra.ExtraHolder;

import java.io.Serializable;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public class ComicSession extends ExtraHolder implements Serializable {
    /**
     * Java checks serialized sessions against this value when reading them back, so changing it
     * makes earlier serialized sessions unreadable.
     */
    private static final long serialVersionUID = -1621951203684L;
    public LinkedHashMap<String, ComicCatalog> catalog;
    public final LinkedHashMap<String, ChapterContent> chapters;
    /** chapters under the name the frame controller reads them by (the same map). */
    public final LinkedHashMap<String, ChapterContent> chapterContents;
    public final String comicId;
    public String cover;
    public final LinkedHashMap<String, ChapterContent> loadedChapters;
    public ProgressData position;
    public String title = "";
    public String author = "";

    public ComicSession(String comicId) {
        Intrinsics.checkParameterIsNotNull(comicId, "comicId");
        this.comicId = comicId;
        this.cover = "";
        this.position = new ProgressData("", 0);
        this.catalog = new LinkedHashMap<>();
        this.chapters = new LinkedHashMap<>();
        // Both names refer to one map, so a chapter put under either name is seen under the other.
        this.chapterContents = this.chapters;
        this.loadedChapters = new LinkedHashMap<>();
    }

    /** The reading position, under the name the bottom bar reads it by. */
    public final ProgressData getProgress() {
        return position;
    }

    public final void setPosition(ProgressData progressData) {
        // Rejects null before replacing the position.
        Intrinsics.checkParameterIsNotNull(progressData, "<set-?>");
        this.position = progressData;
    }
}
