/*
 * LiveData that does not replay its current value to new observers. Each setValue bumps a version
 * counter, and every observer is wrapped together with the version seen at registration, so it
 * receives only values set afterwards.
 */
package com.fenrivel.baselib.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class UnPeekLiveData<T> extends LiveData<T> {
    /**
     * Starts at -1, so the first setValue makes it 0; all wrappers read this one counter through
     * the outer instance.
     */
    public final AtomicInteger version = new AtomicInteger(-1);

    @Override
    public void observe(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<? super T> observer) {
        // Example: with version 2 at registration, the wrapper keeps minVersion 2. LiveData's
        // initial dispatch of the existing value is dropped, and the next setValue raises the
        // version to 3 and is delivered.
        int currentVersion = this.version.get();
        super.observe(lifecycleOwner, new UnPeekObserver(observer, currentVersion));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        int currentVersion = this.version.get();
        super.observeForever(new UnPeekObserver(observer, currentVersion));
    }

    @Override // androidx.lifecycle.LiveData
    public void postValue(T value) {
        // LiveData delivers posted values through setValue on the main thread, so the version
        // still advances for them.
        super.postValue(value);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        if (observer.getClass().isAssignableFrom(UnPeekObserver.class)) {
            super.removeObserver(observer);
        } else {
            // Wrapper equality depends only on the wrapped observer, so this fresh wrapper matches
            // the one registered by observe, and its -1 version plays no part.
            super.removeObserver(new UnPeekObserver(observer, -1));
        }
    }

    @Override // androidx.lifecycle.LiveData
    public void setValue(T value) {
        this.version.getAndIncrement();
        super.setValue(value);
    }

    public class UnPeekObserver implements Observer<T> {
        public final Observer<? super T> observer;
        public int minVersion = -1;

        public UnPeekObserver(@NonNull Observer<? super T> observer, int minVersion) {
            this.observer = observer;
            this.minVersion = minVersion;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || UnPeekObserver.class != obj.getClass()) {
                return false;
            }
            return Objects.equals(this.observer, ((UnPeekObserver) obj).observer);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.observer);
        }

        // Only values set after this observer was registered are delivered; null values are skipped.
        @Override
        public void onChanged(T value) {
            if (UnPeekLiveData.this.version.get() > this.minVersion) {
                if (value != null) {
                    this.observer.onChanged(value);
                }
            }
        }
    }
}
