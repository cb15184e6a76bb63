// Stand-in for com.bytedance.retrofit2.Retrofit (the maker's HTTP client: turns an annotated service interface into calls), written from its callers.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Client;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.HeaderMap;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.Multipart;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Part;
import com.bytedance.retrofit2.http.PartMap;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.retrofit2.mime.TypedString;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

public final class Retrofit {
    private static volatile List<Interceptor> commonInterceptors = new CopyOnWriteArrayList<>();
    private static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();

    private final String endpoint;
    private final Client.Provider clientProvider;
    private final Executor httpExecutor;
    private final List<Converter.Factory> converterFactories;
    private final List<CallAdapter.Factory> callAdapterFactories;
    private final List<Interceptor> interceptors;

    Retrofit(Builder b) {
        this.endpoint = b.endpoint;
        this.clientProvider = b.clientProvider;
        this.httpExecutor = b.httpExecutor != null ? b.httpExecutor : runnable -> DEFAULT_EXECUTOR.execute(() -> {
            if (runnable instanceof SsRunnable && ((SsRunnable) runnable).getRequestDelayTime() > 0) {
                try {
                    Thread.sleep(((SsRunnable) runnable).getRequestDelayTime());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            runnable.run();
        });
        this.converterFactories = new ArrayList<>(b.converterFactories);
        this.callAdapterFactories = new ArrayList<>(b.callAdapterFactories);
        this.interceptors = new CopyOnWriteArrayList<>(b.interceptors);
    }

    /** Interceptors that every Retrofit runs after its own (those already in its own list run once). */
    public static void setCommonInterceptor(CopyOnWriteArrayList<Interceptor> interceptors) {
        commonInterceptors = interceptors == null ? new CopyOnWriteArrayList<>() : interceptors;
    }

    /** This Retrofit's own interceptors; the list may be changed. */
    public List<Interceptor> interceptors() {
        return interceptors;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return service.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                }
            }
            // This stub works out the request again from the method's annotations on every call,
            // where the library parses each service method once and reuses it.
            return invoke(method, args == null ? new Object[0] : args);
        });
    }

    private Object invoke(Method method, Object[] args) throws Exception {
        Type[] paramTypes = method.getGenericParameterTypes();
        boolean suspend = paramTypes.length > 0 && rawType(paramTypes[paramTypes.length - 1]) == kotlin.coroutines.Continuation.class;
        Type returnType = method.getGenericReturnType();
        CallAdapter<Object, Object> adapter = null;
        Type responseType;
        if (suspend) {
            responseType = continuationType(paramTypes[paramTypes.length - 1]);
        } else {
            adapter = callAdapter(returnType, method.getAnnotations());
            responseType = adapter.responseType();
        }
        Request request = buildRequest(method, args, responseType == TypedInput.class, suspend ? args.length - 1 : args.length);
        List<Interceptor> chain = new ArrayList<>(interceptors);
        for (Interceptor common : commonInterceptors) {
            if (!chain.contains(common)) {
                chain.add(common);
            }
        }
        SsHttpCall<Object> call = new SsHttpCall<>(request, chain, clientProvider, httpExecutor, responseConverter(responseType, method.getAnnotations()));
        if (suspend) {
            @SuppressWarnings("unchecked")
            final kotlin.coroutines.Continuation<Object> continuation = (kotlin.coroutines.Continuation<Object>) args[args.length - 1];
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> c, SsResponse<Object> response) {
                    continuation.resumeWith(response.body());
                }

                @Override
                public void onFailure(Call<Object> c, Throwable t) {
                    continuation.resumeWith(kotlin.ResultKt.createFailure(t));
                }
            });
            return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        return adapter.adapt(call);
    }

    @SuppressWarnings("unchecked")
    private CallAdapter<Object, Object> callAdapter(Type returnType, Annotation[] annotations) {
        for (CallAdapter.Factory factory : callAdapterFactories) {
            CallAdapter<?, ?> adapter = factory.get(returnType, annotations, this);
            if (adapter != null) {
                return (CallAdapter<Object, Object>) adapter;
            }
        }
        if (rawType(returnType) == Call.class) {
            final Type responseType = returnType instanceof ParameterizedType
                    ? upperBound(((ParameterizedType) returnType).getActualTypeArguments()[0]) : Object.class;
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    return call;
                }
            };
        }
        throw new IllegalArgumentException("no call adapter for " + returnType);
    }

    @SuppressWarnings("unchecked")
    private Converter<TypedInput, Object> responseConverter(Type type, Annotation[] annotations) {
        if (type == TypedInput.class) {
            return value -> value;
        }
        for (Converter.Factory factory : converterFactories) {
            Converter<TypedInput, ?> converter = factory.responseBodyConverter(type, annotations, this);
            if (converter != null) {
                return (Converter<TypedInput, Object>) converter;
            }
        }
        if (type == String.class || type == Object.class || type instanceof java.lang.reflect.TypeVariable) {
            return Retrofit::readString;
        }
        throw new IllegalArgumentException("no converter for " + type);
    }

    static String readString(TypedInput input) throws IOException {
        try (InputStream in = input.in()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    @SuppressWarnings("unchecked")
    private TypedOutput requestBody(Object value, Type type, Annotation[] paramAnnotations, Annotation[] methodAnnotations) throws IOException {
        if (value == null || value instanceof TypedOutput) {
            return (TypedOutput) value;
        }
        if (value instanceof RequestBody) {
            return toTyped((RequestBody) value);
        }
        for (Converter.Factory factory : converterFactories) {
            Converter<Object, TypedOutput> converter = (Converter<Object, TypedOutput>) factory.requestBodyConverter(type, paramAnnotations, methodAnnotations, this);
            if (converter != null) {
                return converter.convert(value);
            }
        }
        if (value instanceof String) {
            return new TypedString((String) value);
        }
        throw new IllegalArgumentException("no body converter for " + type);
    }

    private Request buildRequest(Method method, Object[] args, boolean streaming, int count) throws IOException {
        String httpMethod = null;
        String path = "";
        boolean multipart = false;
        for (Annotation a : method.getAnnotations()) {
            if (a instanceof GET) {
                httpMethod = "GET";
                path = ((GET) a).value();
            } else if (a instanceof POST) {
                httpMethod = "POST";
                path = ((POST) a).value();
            } else if (a instanceof Multipart) {
                multipart = true;
            }
        }
        if (httpMethod == null) {
            throw new IllegalArgumentException(method + " has no HTTP method annotation");
        }
        Request.Builder builder = new Request.Builder();
        List<Header> headers = new ArrayList<>();
        List<String[]> query = new ArrayList<>();
        TypedOutput body = null;
        okhttp3.FormBody.Builder form = null;
        MultipartBody.Builder parts = multipart ? new MultipartBody.Builder().setType(MultipartBody.FORM) : null;
        Annotation[][] annotations = method.getParameterAnnotations();
        Type[] types = method.getGenericParameterTypes();
        for (int i = 0; i < count; i++) {
            Object arg = args[i];
            for (Annotation a : annotations[i]) {
                if (a instanceof Url) {
                    path = arg == null ? "" : arg.toString();
                } else if (a instanceof Query) {
                    if (arg != null) {
                        query.add(new String[]{((Query) a).value(), arg.toString()});
                    }
                } else if (a instanceof QueryMap) {
                    if (arg != null) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) arg).entrySet()) {
                            if (e.getKey() != null && e.getValue() != null) {
                                query.add(new String[]{e.getKey().toString(), e.getValue().toString()});
                            }
                        }
                    }
                } else if (a instanceof HeaderMap) {
                    if (arg != null) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) arg).entrySet()) {
                            if (e.getKey() != null && e.getValue() != null) {
                                headers.add(new Header(e.getKey().toString(), e.getValue().toString()));
                            }
                        }
                    }
                } else if (a instanceof HeaderList) {
                    if (arg != null) {
                        for (Object h : (List<?>) arg) {
                            if (h instanceof Header) {
                                headers.add((Header) h);
                            }
                        }
                    }
                } else if (a instanceof Body) {
                    body = requestBody(arg, types[i], annotations[i], method.getAnnotations());
                } else if (a instanceof FieldMap) {
                    if (arg != null) {
                        form = form == null ? new okhttp3.FormBody.Builder() : form;
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) arg).entrySet()) {
                            if (e.getKey() != null && e.getValue() != null) {
                                form.add(e.getKey().toString(), e.getValue().toString());
                            }
                        }
                    }
                } else if (a instanceof Part) {
                    addPart(parts, ((Part) a).value(), arg);
                } else if (a instanceof PartMap) {
                    if (arg != null) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) arg).entrySet()) {
                            addPart(parts, String.valueOf(e.getKey()), e.getValue());
                        }
                    }
                } else if (a instanceof MaxLength) {
                    builder.maxLength(arg == null ? -1 : ((Number) arg).intValue());
                } else if (a instanceof AddCommonParam) {
                    builder.addCommonParam(arg == null || (Boolean) arg);
                } else if (a instanceof ExtraInfo) {
                    builder.extraInfo(arg);
                }
            }
        }
        if (form != null) {
            body = toTyped(form.build());
        } else if (parts != null) {
            body = toTyped(parts.build());
        }
        HttpUrl base = endpoint == null || endpoint.isEmpty() ? null : HttpUrl.parse(endpoint);
        HttpUrl url = HttpUrl.parse(path);
        if (url == null) {
            if (base == null) {
                throw new IllegalArgumentException("no endpoint for relative URL " + path);
            }
            url = base.resolve(path);
            if (url == null) {
                throw new IllegalArgumentException("bad URL " + endpoint + " + " + path);
            }
        }
        HttpUrl.Builder urlBuilder = url.newBuilder();
        for (String[] q : query) {
            urlBuilder.addQueryParameter(q[0], q[1]);
        }
        return builder.url(urlBuilder.build().toString())
                .method(httpMethod, body)
                .headers(headers)
                .responseStreaming(streaming)
                .build();
    }

    private static void addPart(MultipartBody.Builder parts, String name, Object value) throws IOException {
        if (parts == null) {
            throw new IllegalArgumentException("@Part needs @Multipart");
        }
        if (value == null) {
            return;
        }
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                addPart(parts, name, item);
            }
        } else if (value instanceof MultipartBody.Part) {
            parts.addPart((MultipartBody.Part) value);
        } else if (value instanceof TypedOutput) {
            TypedOutput output = (TypedOutput) value;
            Buffer buffer = new Buffer();
            output.writeTo(buffer.outputStream());
            RequestBody body = RequestBody.create(buffer.readByteArray(), output.mimeType() == null ? null : MediaType.parse(output.mimeType()));
            parts.addFormDataPart(name, output.fileName(), body);
        } else {
            parts.addFormDataPart(name, value.toString());
        }
    }

    private static TypedOutput toTyped(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return new TypedByteArray(body.contentType() == null ? null : body.contentType().toString(), buffer.readByteArray());
    }

    private static Class<?> rawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    private static Type upperBound(Type type) {
        if (type instanceof WildcardType) {
            return ((WildcardType) type).getUpperBounds()[0];
        }
        return type;
    }

    private static Type continuationType(Type type) {
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof WildcardType && ((WildcardType) arg).getLowerBounds().length > 0) {
                return ((WildcardType) arg).getLowerBounds()[0];
            }
            return arg;
        }
        return Object.class;
    }

    public static final class Builder {
        private String endpoint;
        private Client.Provider clientProvider;
        private Executor httpExecutor;
        private final List<Converter.Factory> converterFactories = new ArrayList<>();
        private final List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();
        private final List<Interceptor> interceptors = new ArrayList<>();

        public Builder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Builder client(Client.Provider provider) {
            this.clientProvider = provider;
            return this;
        }

        public Builder httpExecutor(Executor executor) {
            this.httpExecutor = executor;
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            converterFactories.add(factory);
            return this;
        }

        public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
            callAdapterFactories.add(factory);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Retrofit build() {
            return new Retrofit(this);
        }
    }
}
