package app.novel.biz.hybrid.intercept;

/** The cache that web resource loads may be answered from. */
public interface InterceptCache {
}
