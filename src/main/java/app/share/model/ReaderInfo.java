package app.share.model;

/**
 * What the reader's feedback dialogs report about the text the user picked: the book and
 * chapter, the paragraph and the selected text, and whether the page behind is masked.
 */
public class ReaderInfo {
    public String bookId;
    public String bookName;
    public String chapterId;
    public String chapterName;
    public String groupId;
    public String paragraphId;
    public String selectionText;
    public String originalContent;
    public boolean showMask;

    public ReaderInfo() {
    }

    public ReaderInfo(ReaderInfo other) {
        bookId = other.bookId;
        bookName = other.bookName;
        chapterId = other.chapterId;
        chapterName = other.chapterName;
        groupId = other.groupId;
        paragraphId = other.paragraphId;
        selectionText = other.selectionText;
        originalContent = other.originalContent;
        showMask = other.showMask;
    }
}
