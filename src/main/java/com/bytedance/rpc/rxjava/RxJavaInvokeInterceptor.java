/*
 * Lets an rpc service method return an RxJava type by wrapping the call in a deferred source.
 * invoke looks at the method's declared return type. When its raw class is one of the five RxJava
 * source classes, invoke sets the request's body type and returns an adapter. Otherwise it returns
 * null. The adapter starts from a single-item Observable and converts it to the declared class.
 */
package com.bytedance.rpc.rxjava;

import app.rpc.ReplyAdapter;
import app.rpc.RpcCaller;
import app.rpc.RpcRequest;
import app.rpc.callback.ResponseInterceptor;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Lets an rpc service method return an RxJava source: the call runs when the source is subscribed
 * to, and its reply, read into the source's type argument, is the item.
 */
public class RxJavaInvokeInterceptor implements ResponseInterceptor {

    @Override
    public ReplyAdapter invoke(Class<?> service, final RpcRequest request) {
        Type returnType = request.returnType;
        // The raw class comes from either a generic type or a plain class. Any other Type, such as
        // a wildcard, gives null and fails the check below.
        Class<?> raw = returnType instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) returnType).getRawType()
                : returnType instanceof Class ? (Class<?>) returnType : null;
        if (raw != Observable.class && raw != Single.class && raw != Maybe.class
                && raw != Flowable.class && raw != Completable.class) {
            return null;
        }
        if (returnType instanceof ParameterizedType) {
            // For Single<User> the reply is read into User. A raw or unparameterized source,
            // Completable among them, reads into Object.
            request.bodyType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        } else {
            request.bodyType = Object.class;
        }
        final Class<?> sourceType = raw;
        return (marker, rpcRequest) -> {
            final RpcCaller caller = (RpcCaller) marker;
            // fromCallable waits for a subscription, so each subscriber runs its own call, with a
            // new RpcRequest built from rpcRequest. An exception from execute reaches the
            // subscriber as an error.
            Observable<Object> observable = Observable.fromCallable(() -> caller.execute(new RpcRequest(rpcRequest)));
            if (sourceType == Single.class) {
                return observable.singleOrError();
            } else if (sourceType == Maybe.class) {
                return observable.firstElement();
            } else if (sourceType == Flowable.class) {
                return observable.toFlowable(io.reactivex.BackpressureStrategy.BUFFER);
            } else if (sourceType == Completable.class) {
                // The source completes once the call finishes, and the reply is dropped.
                return observable.ignoreElements();
            }
            return observable;
        };
    }
}
