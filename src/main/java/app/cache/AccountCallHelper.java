package app.cache;

import android.os.FileObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Owner of a FileObserverLruCache: the observer that watches each cached entry's file, by key.
 * The cache stops and drops an entry's observer once the entry is evicted or removed.
 */
public final class AccountCallHelper {
    public final Map<String, FileObserver> observers = new HashMap<>();
}
