/*
 * Gson-mapped record of one chapter: ids, names, status flags, content, encryption context,
 * version and MD5, each field bound to a snake_case JSON key. bookId and chapterId are final and
 * come only from the constructor, while every other field is public and mutable. getReaderType
 * turns the numeric contentType into a reader code, and parsedContent is a transient slot kept out
 * of serialization.
 */
package com.fenrivel.novel.reader.data;

import g.a.a.b.t.EncryptContext;
import app.util2.AppUtils;

import com.google.gson.annotations.SerializedName;
import com.fenrivel.novel.rpc.model.ItemContentType;

import java.io.Serializable;

public class ChapterInfo implements Serializable {
    public static final int PLAIN_VERSION = Integer.MIN_VALUE;
    private static final long serialVersionUID = 5127992853056859234L;
    /**
     * bookId and chapterId are public final, assigned once in the constructor and not reassignable
     * through this object afterwards.
     */
    @SerializedName("book_id")
    public final String bookId;
    @SerializedName("chapter_id")
    public final String chapterId;
    /**
     * 章节名称
     */
    @SerializedName("name")
    public String name;

    /**
     * 书籍名称
     */
    @SerializedName("book_name")
    public String bookName;

    @SerializedName("item_status")
    public int itemStatus;
    @SerializedName("key")
    public String key;
    @SerializedName("has_compact")
    public boolean hasCompact;
    /**
     * 内容
     */
    @SerializedName("content")
    public String content;
    @SerializedName("log_id")
    public String logId;
    @SerializedName("content_type")
    public int contentType;
    @SerializedName("next_item_id")
    public String nextItemId;
    /**
     * 章节的发布时间
     */
    @SerializedName("publish_time")
    public long publishTime;
    @SerializedName("crypt_status")
    public int cryptStatus;
    /**
     * The JSON key chapter_version feeds the field named version; only the annotation has to match
     * the server.
     */
    @SerializedName("chapter_version")
    public String version;
    @SerializedName("encrypt_context")
    public EncryptContext encryptContext;
    @SerializedName("content_md5")
    public String contentMd5;

    /**
     * Transient keeps it out of Java serialization and, under Gson's default exclusion of
     * transient fields, out of JSON as well.
     */
    public transient String parsedContent;

    public ChapterInfo(String bookId, String chapterId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
    }

    /**
     * Compares contentType against ItemContentType values: a contentType equal to NormalText's
     * value gives 0, one equal to RichText's value gives 3, and any number matching neither gives
     * -1.
     */
    public int getReaderType() {
        if (contentType == ItemContentType.NormalText.getValue()) {
            return 0;
        } else if (contentType == ItemContentType.RichText.getValue()) {
            return 3;
        } else {
            // 未知格式
            return -1;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilderWithText("ChapterInfo{bookId = ").append(bookId);
        builder.append(", chapterId = ").append(chapterId);
        builder.append(", chapterName = ").append(name).append("itemStatus = ").append(itemStatus);
        builder.append("hasCompact = ").append(hasCompact).append("logId = ").append(logId);
        builder.append("contentType = ").append(contentType).append("publishTime = ");
        return AppUtils.appendToString(builder, publishTime, "}");
    }
}
