/*
 * Serializable record of one comic chapter's loading state: book and chapter ids, names, version,
 * encryption context, per-page picture info keyed by resolution, and status fields. The Gson
 * annotations map the JSON keys book_name, chapter_version, encrypt_context and name onto private
 * fields reached through getters and setters, while the other fields are public and keep their
 * Java names when serialized.
 */
package app.comic.model;

import com.fenrivel.novel.feature.comic.model.PicInfo;
import com.fenrivel.novel.rpc.model.ComicResolution;
import com.fenrivel.novel.rpc.model.ItemCryptStatus;
import com.fenrivel.novel.rpc.model.ItemStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;
import g.a.a.b.t.EncryptContext;
import kotlin.jvm.internal.Intrinsics;

public final class ComicChapterState implements Serializable {
    public String bookTitle;
    @SerializedName("book_name") private String bookName;
    public final String chapterId;
    private @SerializedName("chapter_version") String chapterVersion;
    @SerializedName("encrypt_context") private EncryptContext encryptContext;
    public ItemCryptStatus cryptStatus;
    public String catalogId;
    @SerializedName("name") private String name;
    public final String bookId;
    /**
     * One map per page, giving that page's picture info at each available resolution.
     */
    public List<Map<ComicResolution, PicInfo>> pages;
    public ItemStatus status;
    public long loadStartTime;

    public final String getBookName() {
        return bookName;
    }

    public final EncryptContext getEncryptContext() {
        return encryptContext;
    }

    public final String getName() {
        return name;
    }

    public final String getChapterVersion() {
        return chapterVersion;
    }

    public final void setBookName(String str) {
        bookName = str;
    }

    public final void setEncryptContext(EncryptContext encryptContext) {
        this.encryptContext = encryptContext;
    }

    public final void setName(String str) {
        name = str;
    }

    public final void setChapterVersion(String str) {
        chapterVersion = str;
    }

    /**
     * bookId and chapterId are the only required values and cannot change afterwards; status
     * starts NORMAL, cryptStatus ENCRYPT, pages as an empty mutable list and loadStartTime at -1.
     */
    public ComicChapterState(String bookId, String chapterId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        this.bookId = bookId;
        this.chapterId = chapterId;
        status = ItemStatus.NORMAL;
        cryptStatus = ItemCryptStatus.ENCRYPT;
        pages = new ArrayList<>();
        loadStartTime = -1;
    }
}
