/*
 * Components that take a ReaderClient through attachReader and are torn down through onDestroy.
 */
package app.reader.api;

import androidx.annotation.NonNull;

import reader.ReaderClient;

/**
 * 需要绑定其他元素的类
 */
public interface ReaderHost extends Destroyable {
    void attachReader(@NonNull ReaderClient client);
}
