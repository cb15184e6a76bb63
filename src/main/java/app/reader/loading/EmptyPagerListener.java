package app.reader.loading;

import reader.ReaderClient;
import app.reader.api.ReaderHost;

/**
 * The type Pager 缺省实现: 可以选择性性复写相关的 function
 */
public class EmptyPagerListener implements ReaderHost {
    /**
     * 绑定阅读器
     *
     * @param pager the reader client
     */
    @Override
    public void attachReader(ReaderClient pager) {
    }

    /**
     * Nothing to release; subclasses override only the hooks they need.
     */
    @Override
    public void onDestroy() {
    }
}
