package app.comic.catalog.source;

import app.datasource.DataSourceLoader;
import app.datasource.DataSourceResult;

import io.reactivex.Observable;

/**
 * DataSourceLoader as the comic sources write it: typed by request and data, each tier giving a
 * DataSourceResult. Memory, disk and network are memCache, diskCache and fetchFromNetwork; a
 * network result is handed to saveToDiskCache.
 */
public abstract class ComicDataSourceLoader<A, D> extends DataSourceLoader<DataSourceResult<D>, A> {

    public abstract Observable<DataSourceResult<D>> memCache(A requestArgs);

    public abstract Observable<DataSourceResult<D>> diskCache(A requestArgs);

    public abstract Observable<DataSourceResult<D>> fetchFromNetwork(A requestArgs);

    public abstract void saveToDiskCache(DataSourceResult<D> result, A requestArgs);

    @Override
    public final Observable<DataSourceResult<D>> loadMemory(A requestArgs) {
        return memCache(requestArgs);
    }

    @Override
    public final Observable<DataSourceResult<D>> loadDisk(A requestArgs) {
        return diskCache(requestArgs);
    }

    @Override
    public final Observable<DataSourceResult<D>> loadNetwork(A requestArgs) {
        return fetchFromNetwork(requestArgs);
    }

    @Override
    public final void onNetworkLoaded(DataSourceResult<D> result, A requestArgs) {
        saveToDiskCache(result, requestArgs);
    }
}
