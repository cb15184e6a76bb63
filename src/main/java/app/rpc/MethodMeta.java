/*
 * Caches the reflective metadata for one service interface method. The constructor only finds the
 * callback parameter. The annotation-derived fields (operation, post, path, serializeType,
 * commonParams) stay unset until getAnnotations runs parseAnnotations once under a lock.
 * copyArgsSkipping removes the callback from the argument array before the remaining arguments are
 * sent.
 */
package app.rpc;

import app.rpc.annotation.RpcCommonParams;
import app.rpc.annotation.RpcExtra;
import app.rpc.annotation.RpcOperation;
import app.rpc.annotation.RpcParams;
import app.rpc.annotation.RpcSerialize;
import app.rpc.callback.ResponseCallback;
import app.rpc.serialize.ConverterOptions;
import app.rpc.util.CollectionUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MethodMeta {

    public Method method;

    public Class serviceClass;

    /**
     * 是否POST请求
     */
    public boolean post;

    /**
     * 请求路径
     */
    public String path;

    /**
     * 请求地址加上动词
     */
    public String operation;

    /**
     * 序列化方式
     */
    public ConverterOptions serializeType;

    /**
     * 是否发送公共参数
     */
    public boolean commonParams;

    /**
     * 方法上的注解
     */
    public Annotation[] annotations;

    /**
     * 方法参数注解
     */
    public Annotation[][] paramAnnotations;

    /**
     * 方法参数个数
     */
    public int paramCount;
    /**
     * 方法参数中的回调对象索引
     */
    public int callbackIndex = -1;
    /**
     * 回调参数的类型
     */
    public Type callbackType;

    public MethodMeta(Class serviceClass, Method method) {
        this.method = method;
        this.serviceClass = serviceClass;

        // 获取参数类型列表
        Type[] paramsTypes = method.getGenericParameterTypes();
        // 参数个数
        this.paramCount = paramsTypes == null ? 0 : paramsTypes.length;
        // 取第一个为Callback的参数
        if (paramCount > 0) {
            // Only the first match is kept. For parameters (String, ResponseCallback<User>) the
            // loop sets callbackIndex to 1 and callbackType to the ParameterizedType. A type
            // variable or wildcard parameter never matches.
            for (int i = 0; i < paramCount; i++) {
                Type type = paramsTypes[i];
                if (type instanceof Class) {
                    if (ResponseCallback.class.isAssignableFrom((Class<?>) paramsTypes[i])) {
                        callbackIndex = i;
                        callbackType = type;
                        break;
                    }
                } else if (type instanceof ParameterizedType) {
                    // A generic callback such as ResponseCallback<User> is matched through its raw
                    // class.
                    Type rawType = ((ParameterizedType) type).getRawType();
                    if (rawType instanceof Class
                        && ResponseCallback.class.isAssignableFrom((Class<?>) rawType)) {
                        callbackIndex = i;
                        callbackType = type;
                        break;
                    }
                }
            }

        }
    }

    /**
     * Precedence: the method-level RpcCommonParams and RpcSerialize win over the RpcParams values.
     * Without RpcParams, the defaults are common params on and JSON serialization.
     */
    public final void parseAnnotations(Method method) {
        // 获取注解
        RpcOperation rpcOperation = method.getAnnotation(RpcOperation.class);
        RpcSerialize rpcSerialize = method.getAnnotation(RpcSerialize.class);
        RpcCommonParams rpcCommonParams = method.getAnnotation(RpcCommonParams.class);
        RpcParams rpcParams = method.getAnnotation(RpcParams.class);
        RpcExtra rpcExtra = method.getAnnotation(RpcExtra.class);

        // 公共参数
        boolean commonGlobal = rpcParams == null ? true : rpcParams.commonParams();
        // 序列化类型
        ConverterOptions serializeGlobal = rpcParams == null
            ? ConverterOptions.JSON : rpcParams.serialize();
        // 业务参数
        if (rpcParams != null) {
            rpcParams.bizParams();
        }
        // 额外信息
        if (rpcExtra != null) {
            rpcExtra.value();
        }

        // 标记值
        commonParams = rpcCommonParams == null ? commonGlobal : rpcCommonParams.value();
        // 标记值
        serializeType = rpcSerialize == null ? serializeGlobal : rpcSerialize.value();

        this.operation = rpcOperation == null ? "" : rpcOperation.value();
        // A method without RpcOperation, or with a blank value, fails here with a
        // RuntimeException, before post and path are set.
        if (CollectionUtils.isBlank(operation)) {
            throw new RuntimeException(String.format("%s#%s should use annotation with RpcOperation",
                serviceClass.getSimpleName(), method.getName()));
        }

        // 解析请求地址
        int start = operation.indexOf('$') + 1;
        // Splits the operation into verb and path. For "x$POST /a/b", start is 2, end is 6, the
        // verb is "POST" and path is "/a/b". Without a '$', indexOf gives -1, so start is 0.
        // Without a space after start, post and path keep their previous values.
        int end = operation.indexOf(' ', start);
        if (start >= 0 && end > start) {
            String methodStr = operation.substring(start, end).trim();
            this.post = "POST".equalsIgnoreCase(methodStr);
            this.path = operation.substring(end + 1).trim();
        }
    }

    /**
     * 拷贝源数组对应的值至目标，跳过指定位置
     * <p/>
     * 注意：只能目标数组中的个数比源数组中的个数少一个才可用
     *
     * @param src      源数组
     * @param dest     目标数组
     * @param skipPost 要跳过的位置
     */
    public final void copyArgsSkipping(Object[] src, Object[] dest, int skipPost) {
        // dest must be exactly one element shorter than src, and skipPost must be an index of src
        // from 0 to dest.length. Example: src [a, cb, c], dest length 2, skip 1 copies a and then
        // c. With skip 2 (the last index) the first two elements are copied. With skip 0 the copy
        // starts from src[1].
        int len = dest.length;
        if (len > 0) {
            if (skipPost != 0 && skipPost != len) {
                System.arraycopy(src, 0, dest, 0, skipPost);
                System.arraycopy(src, skipPost + 1, dest, skipPost, len - skipPost);
            } else if (skipPost > 0) {
                System.arraycopy(src, 0, dest, 0, len);
            } else {
                System.arraycopy(src, 1, dest, 0, len);
            }
        }
    }

    /**
     * parseAnnotations runs first, so if it throws, annotations stays null and the next call
     * retries. RpcRequest.getOperation uses a null value here to decide whether parsing has
     * happened.
     */
    public Annotation[] getAnnotations() {
        if (annotations == null) {
            synchronized (this) {
                if (annotations == null) {
                    parseAnnotations(method);
                    Annotation[] ans = method.getAnnotations();
                    if (ans != null && ans.length > 0) {
                        List<Annotation> realList = new ArrayList<Annotation>(ans.length);
                        for (Annotation a : ans) {
                            Class atc = a.annotationType();
                            // The routing annotations consumed by parseAnnotations are dropped.
                            // RpcSerialize and any other annotations are kept.
                            if (atc != RpcOperation.class && atc != RpcParams.class
                                && atc != RpcCommonParams.class && atc != RpcExtra.class) {
                                realList.add(a);
                            }
                        }
                        if (realList.size() > 0) {
                            annotations = realList.toArray(new Annotation[realList.size()]);
                        }
                    }
                    // An empty array instead of null marks the method as parsed, so parsing never
                    // repeats.
                    if (annotations == null) {
                        annotations = new Annotation[0];
                    }
                }
            }
        }
        return annotations;
    }
}
