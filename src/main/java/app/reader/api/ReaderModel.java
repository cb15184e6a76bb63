/*
 * Host that also receives PageViewLayoutArgs through setModel, in addition to attach and destroy.
 */
package app.reader.api;

import reader.args.PageViewLayoutArgs;

/**
 * 阅读器中需要的模型元素
 */
public interface ReaderModel extends ReaderHost {
    void setModel(PageViewLayoutArgs pageViewArgs);
}
