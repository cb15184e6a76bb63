package app.launch;

/**
 * The lowercased name is reported as launch_page, so renaming a constant changes reported values.
 */
public enum PageType {
    BOOK_MALL,        // 书城页
    UG_INFINITE,      // UG 信息流
    BOOK_DETAIL,      // 书籍详情页
    READER;           // 阅读器
}
