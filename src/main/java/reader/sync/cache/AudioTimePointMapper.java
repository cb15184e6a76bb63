/*
 * Unwraps a DataSourceResult to its AudioTimePointData. It holds no state, so one shared INSTANCE
 * serves every fetch.
 */
package reader.sync.cache;

import app.datasource.DataSourceResult;

import com.fenrivel.novel.rpc.model.AudioTimePointData;

import io.reactivex.functions.Function;

public final class AudioTimePointMapper<T, R> implements Function {
    public static final AudioTimePointMapper INSTANCE = new AudioTimePointMapper<>();

    @Override
    public Object apply(Object obj) {
        DataSourceResult dataSourceResult = (DataSourceResult) obj;
        return (AudioTimePointData) dataSourceResult.data;
    }
}
