/*
 * Holds a chapter's id together with its page list, which starts empty and is filled in place
 * through the final list reference. Identity rests on the chapter id alone, so two contents with
 * the same id are equal and hash alike whatever pages they hold.
 */
package app.comic.event;

import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterContent {
    /**
     * A single shared instance, so its one mutable page list is the same object for every user,
     * and adding pages to it changes it everywhere.
     */
    public static final ChapterContent EMPTY = new ChapterContent("");
    /**
     * NONE is simply null, so code that compares against it or reads its fields must handle null.
     */
    public static final ChapterContent NONE = null;
    public final String chapterId;
    public final List<PageData> pages;

    public ChapterContent(String chapterId) {
        Intrinsics.checkParameterIsNotNull(chapterId, "chapterId");
        this.chapterId = chapterId;
        this.pages = new ArrayList<>();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChapterContent) {
                ChapterContent chapterContent = (ChapterContent) other;
                if (Intrinsics.areEqual(this.chapterId, chapterContent.chapterId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.chapterId;
        // The constructor rejects a null id, so this returns the id's String hash in practice.
        if (id != null) {
            return id.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return AppUtils.appendAndBuild(AppUtils.newBuilder("ChapterContent(chapterId="), this.chapterId, ")");
    }
}
