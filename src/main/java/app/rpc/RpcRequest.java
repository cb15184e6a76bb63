/*
 * Bundles one invocation: the service binding, method metadata, arguments, callback, and the
 * derived return and body types. It also takes a sequence number from a counter shared by every
 * request. The main constructor works out the body type the response is decoded into. The copy
 * constructor reuses all of these fields, including the sequence.
 */
package app.rpc;

import app.rpc.callback.ResponseCallback;
import app.rpc.util.ReflectUtil;
import app.rpc.util.SequenceCounter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

/**
 * RPC请求对象，封装了请求的所有细节
 */
public class RpcRequest {

    // 序号生成器
    public static SequenceCounter sequenceCounter = new SequenceCounter(1, 999999999);

    public ServiceBinding serviceConfig;

    public MethodMeta meta;

    // 参数列表
    public Object[] args;

    public ResponseCallback interceptor;

    public Type returnType;

    public Type bodyType;

    public int sequence;

    public RpcCaller caller;

    public RpcRequest(ServiceBinding serviceConfig, MethodMeta meta, Object[] args,
                      ResponseCallback interceptor, Type responseBodyType) {
        this.serviceConfig = serviceConfig;
        this.meta = meta;
        this.args = args;
        this.interceptor = interceptor;

        // 分配序号，达到上限后从初始值重新开始
        SequenceCounter seq = sequenceCounter;
        int value;
        // The lock makes the read-and-reset step atomic across threads. The value that reaches
        // maxValue is still used, and the next request gets initialValue. With max 999999999 and
        // initial 1, one request gets 999999999 and the following one gets 1.
        synchronized (seq) {
            value = seq.counter.getAndIncrement();
            if (value >= seq.maxValue) {
                seq.counter.set(seq.initialValue);
            }
        }
        this.sequence = value;

        // 返回值类型
        this.returnType = ReflectUtil.normalizeType(this.meta.method.getGenericReturnType());


        if (hasCallback()) {
            Type[] interfaces, arguments;
            // The body type is the first type argument of responseBodyType, so
            // ResponseCallback<User> gives User. A raw or non-parameterized type gives null.
            bodyType = (responseBodyType instanceof ParameterizedType
                    && (arguments = ((ParameterizedType) responseBodyType)
                            .getActualTypeArguments()) != null && arguments.length != 0)
                    ? arguments[0] : null;
            // For a wildcard such as ResponseCallback<?>, the type is taken from the first generic
            // interface that the callback's class declares directly.
            if (bodyType instanceof WildcardType) {
                interfaces = (interceptor != null)
                        ? interceptor.getClass().getGenericInterfaces() : null;
                if (interfaces != null && interfaces.length > 0 &&
                        interfaces[0] instanceof ParameterizedType) {
                    bodyType = ((ParameterizedType) interfaces[0])
                            .getActualTypeArguments()[0];
                }
            }
        } else {
            Type supposeType = null;
            // When the method returns Object, a Class passed as an argument is used as the body
            // type, and the last one wins. Arguments ("id", User.class) give User.
            if (returnType == Object.class && args.length > 0) {
                for (Object arg : args) {
                    // 如果传过来的类型，则作为最佳类型
                    supposeType = (arg instanceof Class) ? (Type) arg : supposeType;
                }
            }

            bodyType = (supposeType != null) ? supposeType : returnType;
        }
    }

    /**
     * A null source leaves every field null or 0. The sequence is copied, not newly drawn.
     */
    public RpcRequest(RpcRequest request) {
        if (request != null) {
            this.serviceConfig = request.serviceConfig;
            this.meta = request.meta;
            this.args = request.args;
            this.interceptor = request.interceptor;
            this.bodyType = request.bodyType;
            this.returnType = request.returnType;
            this.sequence = request.sequence;
            this.caller = request.caller;
        }
    }

    /**
     * The first call triggers annotation parsing through getAnnotations, so it can throw when
     * RpcOperation is missing.
     */
    public String getOperation() {
        MethodMeta meta = this.meta;
        if (meta.annotations == null) {
            meta.getAnnotations();
        }
        return meta.operation == null ? "" : meta.operation;
    }

    public boolean hasCallback() {
        return this.meta.callbackIndex >= 0;
    }
}
