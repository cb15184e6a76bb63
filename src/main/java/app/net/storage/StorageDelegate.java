/*
 * Singleton Storage that forwards each call to one SharedPrefsStorage. That storage is created
 * when getDelegate first reads the static lazyDelegate and is shared by both instance fields. The
 * key is checked for null here, and the delegate handles empty keys and missing preferences.
 */
package app.net.storage;

import app.settings.ssconfig.AppUtilsKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StorageDelegate implements Storage {

    /**
     * Declared before INSTANCE because static fields are set in order; reversed, INSTANCE would
     * copy a null.
     */
    public static final StorageDelegate INSTANCE2 = new StorageDelegate();
    /** INSTANCE2, under the name the set-storage bridge method reads. */
    public static final StorageDelegate INSTANCE = INSTANCE2;
    /**
     * Static, so every caller shares the same backing storage however it reaches this class.
     */
    public static final Lazy lazyDelegate = AppUtilsKt.lazyUnsafe(DelegateProvider.INSTANCE);

    public boolean put(String key, Object value, long expireTime) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.getDelegate().put(key, value, expireTime);
    }

    public Object getStorageItem(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.getDelegate().getStorageItem(key);
    }

    public boolean removeStorageItem(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.getDelegate().removeStorageItem(key);
    }


    /**
     * Reads the Lazy, which runs DelegateProvider on first access and returns the stored result
     * afterwards.
     */
    public final Storage getDelegate() {
        Lazy var1 = lazyDelegate;
        return (Storage)var1.getValue();
    }

    // Creates the backing storage on first use
    public static final class DelegateProvider extends Lambda implements Function0 {

        public static final DelegateProvider INSTANCE = new DelegateProvider();

        @Override
        public Object invoke() {
            // Each call builds a fresh storage; lazyDelegate keeps the one it receives.
            return new SharedPrefsStorage();
        }

        public DelegateProvider() {
            super(0);
        }
    }
}
