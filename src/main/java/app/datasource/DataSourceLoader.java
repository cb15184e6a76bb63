/*
 * Loads one value of type T by trying a memory source, then a disk source, then the network, and
 * stops at the first one that emits. Subclasses supply each source as an Observable, plus a
 * callback that runs on each item that source emits. The three public enabled flags decide which
 * sources take part each time the chain is built. A disabled source is replaced by an Observable
 * that completes at once. Memory and disk failures fall through to the next source, while a
 * network failure reaches the caller.
 */
package app.datasource;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;

public abstract class DataSourceLoader<T, V> {

    /**
     * 从memory数据源加载数据
     */
    @NonNull
    public abstract Observable<T> loadMemory(@NonNull V requestArgs);

    public abstract void onMemoryLoaded(T data, V requestArgs);

    /**
     * 从disk数据源加载数据
     */
    @NonNull
    public abstract Observable<T> loadDisk(@NonNull V requestArgs);

    public abstract void onDiskLoaded(T data, V requestArgs);

    /**
     * 从网络数据源加载数据
     */
    @NonNull
    public abstract Observable<T> loadNetwork(@NonNull V requestArgs);

    public abstract void onNetworkLoaded(T data, V requestArgs);

    /**
     * These flags are read only when getData2 builds its chain, so a change affects later calls,
     * not a Single already returned.
     */
    public boolean memorySourceEnabled = true;
    public boolean diskSourceEnabled = true;
    public boolean networkSourceEnabled = true;

    /**
     * A fresh Observable that completes with no items, standing in for a disabled source.
     */
    public final Observable<T> emptyObservable() {
        return Observable.create(EmptyEmitter.INSTANCE);
    }


    @NonNull
    public final void setMemorySourceEnabled(boolean enabled) {
        memorySourceEnabled = enabled;
    }

    public final void setDiskSourceEnabled(boolean enabled) {
        diskSourceEnabled = enabled;
    }

    /** getData2 under the name the comic provider loads its catalog and chapters by. */
    public final Single<T> getData(V requestArgs) {
        return getData2(requestArgs);
    }

    public final Single<T> getData2(V requestArgs) {
        // All three load methods are called here, while the chain is built, but concat subscribes
        // to the disk or network Observable only after the one before it completes empty.
        // firstOrError then disposes of the rest, and fails with NoSuchElementException if no
        // source emits.
        return Observable.concat(
                memorySourceEnabled ? loadMemory(requestArgs)
                        .doOnNext(new Consumer<T>() {
                            @Override
                            public final void accept(T t) {
                                onMemoryLoaded(t, requestArgs);
                            }
                        })
                        .onErrorResumeNext(EmptyObserverOnErrorResume.INSTANCE) : emptyObservable(),
                diskSourceEnabled ? loadDisk(requestArgs)
                        .doOnNext(new Consumer<T>() {
                            @Override
                            public final void accept(T t) {
                                onDiskLoaded(t, requestArgs);
                            }
                        })
                        .onErrorResumeNext(EmptyObserverOnFallback.INSTANCE) : emptyObservable(),
                networkSourceEnabled ? loadNetwork(requestArgs)
                        .doOnNext(new Consumer<T>() {
                            @Override
                            public final void accept(T t) {
                                onNetworkLoaded(t, requestArgs);
                            }
                        }) : emptyObservable())
                .firstOrError();
    }

}
