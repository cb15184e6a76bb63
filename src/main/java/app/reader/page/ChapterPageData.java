package app.reader.page;

/** One chapter's laid-out pages. */
public class ChapterPageData {
    public String chapterId;
}
