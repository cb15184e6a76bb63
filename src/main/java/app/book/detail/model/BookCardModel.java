/*
 * Holds one book card's id, cover URL, name, type and a flag marking a loading-more placeholder.
 * The fields are public and mutable. The second constructor replaces masked arguments with
 * defaults and then delegates to the first constructor, which only assigns the fields.
 */
package app.book.detail.model;

import app.book.model.BookCategory;

/**
 * 书籍卡片数据模型
 */
public final class BookCardModel {
    public BookCardModel(String bookId,
                         String imageUrl,
                         String bookName,
                         int bookType,
                         boolean isLoadingMoreHolder) {
        this.bookId = bookId;
        this.imageUrl = imageUrl;
        this.bookName = bookName;
        this.bookType = bookType;
        this.isLoadingMoreHolder = isLoadingMoreHolder;
    }

    /**
     * 带默认参数掩码的构造方法：掩码位为 1 的参数取默认值。
     * isLoadingMoreHolder 的默认值：bookId 或 imageUrl 为空，或等于 "loading_more_holder" 时为 true
     */
    public BookCardModel(String bookId,
                         String imageUrl,
                         String bookName,
                         int bookType,
                         boolean isLoadingMoreHolder,
                         int defaultMask) {
        // Bit 2 blanks imageUrl, 4 blanks bookName, 8 substitutes BookCategory.NOVEL's value and
        // 0x10 derives the placeholder flag from the already-defaulted imageUrl. bookId passes
        // through whatever the mask, and with 0x10 set a null bookId throws when its length is
        // read. Example: mask 0x12 turns imageUrl into "" so the flag comes out true.
        this(bookId,
                (defaultMask & 2) != 0 ? "" : imageUrl,
                (defaultMask & 4) != 0 ? "" : bookName,
                (defaultMask & 8) != 0 ? BookCategory.NOVEL.getValue() : bookType,
                (defaultMask & 0x10) != 0
                        ? bookId.length() == 0
                        || ((defaultMask & 2) != 0 ? "" : imageUrl).length() == 0
                        || "loading_more_holder".equals(bookId)
                        || "loading_more_holder".equals((defaultMask & 2) != 0 ? "" : imageUrl)
                        : isLoadingMoreHolder);
    }


    /**
     * 书籍ID
     */
    public String bookId;

    /**
     * 书籍封面图片URL
     */
    public String imageUrl;

    /**
     * 书籍名称
     */
    public String bookName;

    /**
     * 书籍类型
     */
    public int bookType;

    /**
     * 是否为加载更多的占位符
     */
    public boolean isLoadingMoreHolder;
}
