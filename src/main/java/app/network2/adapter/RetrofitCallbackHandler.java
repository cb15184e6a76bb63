package app.network2.adapter;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.CallAdapter;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.SsResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Lets service methods answer an RxJava Observable or Single of their response body. Each
 * subscription runs its own copy of the call, blocking, on the subscribing thread (callers pick
 * the thread with subscribeOn); a response that is not successful fails the stream.
 */
public final class RetrofitCallbackHandler extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Type raw = returnType instanceof ParameterizedType ? ((ParameterizedType) returnType).getRawType() : returnType;
        if (raw != Observable.class && raw != Single.class) {
            return null;
        }
        Type bodyType = returnType instanceof ParameterizedType ? ((ParameterizedType) returnType).getActualTypeArguments()[0] : Object.class;
        if (bodyType instanceof WildcardType) {
            bodyType = ((WildcardType) bodyType).getUpperBounds()[0];
        }
        final Type responseType = bodyType;
        final boolean single = raw == Single.class;
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Object adapt(final Call<Object> call) {
                Observable<Object> observable = Observable.fromCallable(() -> body(call.clone()));
                return single ? observable.singleOrError() : observable;
            }
        };
    }

    static Object body(Call<Object> call) throws Exception {
        SsResponse<Object> response = call.execute();
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("HTTP " + response.code() + " for " + call.request().getUrl());
        }
        return response.body();
    }
}
