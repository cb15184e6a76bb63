// Stand-in for com.bytedance.retrofit2.CallAdapter (the maker's HTTP client's call adapter), written from its callers.
package com.bytedance.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/** Turns a Call into what a service method returns. */
public interface CallAdapter<R, T> {
    Type responseType();

    T adapt(Call<R> call);

    abstract class Factory {
        /** The adapter for that return type, or null when this factory does not handle it. */
        public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit);
    }
}
