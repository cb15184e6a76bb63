package app.reader.intercept;

/** The chapter load that an interceptor may answer. */
public class InterceptArgs {
    public String bookId;
    public String chapterId;
}
