/*
 * Resolves Wire ProtoAdapters for Java field types and shares them through static maps.
 * lookupAdapter first tries an adapter key that names a public static field, caching hits in
 * keyAdapters. Failing that, it goes by Java type: scalars map to Wire's built-in adapters, List
 * and Map generics recurse on their type arguments, and other types go to createAdapter, with
 * results cached in typeAdapters. createAdapter reads a public static ADAPTER field, or builds an
 * enum adapter, a Wire message adapter, or a reflective MessageAdapter from field annotations.
 * getSizeCache gives each thread its own lazily created map.
 */
package app.wire.adapter;

import androidx.annotation.NonNull;

import app.logging.Logger2;

import app.wire.annotation.ProtoFieldInfo;

import app.wire.reflect.ReflectUtil;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds and caches ProtoAdapters by adapter key and by Java type.
 */
public class AdapterRegistry {
    /**
     * Per-thread map, created on demand by getSizeCache().
     */
    public static final ThreadLocal<Map<Object, Integer>> sizeCache = new ThreadLocal<>();
    /**
     * Adapters cached by Java type.
     */
    public static final Map<Type, ProtoAdapter<?>> typeAdapters = new ConcurrentHashMap<>(128);

    /**
     * Adapters cached by the exact adapter key string. Only successful lookups are stored, so a
     * key that fails is retried, and warned about, on every call.
     */
    public static final Map<String, ProtoAdapter<?>> keyAdapters = new ConcurrentHashMap<>(8);


    /**
     * Adapter for raw byte arrays, returned by lookupAdapter for byte[] types; it converts to and
     * from okio ByteString on the wire.
     */
    public static final ProtoAdapter<byte[]> BYTES = new ProtoAdapter<byte[]>(FieldEncoding.LENGTH_DELIMITED, byte[].class) {
        @Override
        public byte[] decode(ProtoReader reader) throws IOException {
            return reader.readBytes().toByteArray();
        }
        @Override
        public void encode(ProtoWriter writer, byte[] value) throws IOException {
            writer.writeBytes(ByteString.of(value));
        }
        @Override
        public int encodedSize(byte[] value) {
            // Reports the payload size only; Wire adds the tag and length prefix for
            // length-delimited fields, so a 3-byte array reports 3.
            return value.length;
        }

        @Override
        public byte[] redact(byte[] value) {
            return value;
        }
    };

    /**
     * Builds an adapter for a class without consulting the caches; lookupAdapter stores what it
     * returns. The fallbacks run only when reading a public static ADAPTER field throws, for
     * example when the class declares none.
     */
    public static ProtoAdapter<?> createAdapter(Class<?> type) {
        try {
            return (ProtoAdapter<?>) type.getField("ADAPTER").get(null);
        } catch (Exception ignored) {
            Logger2.warn(String.format("can not find ADAPTER in %s", type));
            // Enums implementing WireEnum use Wire's own enum adapter. Other enums need the
            // methods EnumAdapter2 looks up, or its constructor throws.
            if (Enum.class.isAssignableFrom(type)) {
                if (WireEnum.class.isAssignableFrom(type)) {
                    return ProtoAdapter.newEnumAdapter((Class) type);
                } else {
                    return new EnumAdapter2(type);
                }
            }
            if (Message.class.isAssignableFrom(type)) {
                return ProtoAdapter.newMessageAdapter((Class) type);
            }
            // reads a static field of MessageAdapter; the value is not used
            int flags = MessageAdapter.flags;
            Map bindings = new LinkedHashMap<>();
            Field[] declaredFields = type.getDeclaredFields();
            // WireField wins over ProtoFieldInfo on the same field. Bindings are keyed by tag in
            // declaration order; a repeated tag replaces the earlier binding but keeps its
            // original position.
            for (Field field : declaredFields) {
                WireField wireField = field.getAnnotation(WireField.class);
                if (wireField == null) {
                    ProtoFieldInfo fieldInfo = field.getAnnotation(ProtoFieldInfo.class);
                    if (fieldInfo != null) {
                        bindings.put(fieldInfo.id(), new FieldBinding<>(fieldInfo, field));
                    }
                } else {
                    bindings.put(wireField.tag(), new FieldBinding<>(wireField, field));
                }
            }
            return new MessageAdapter<>(type, Collections.unmodifiableMap(bindings));
        }
    }


    /**
     * @param adapterKey "className#fieldName" of a static ProtoAdapter field; may be null or empty
     * @param valueType  type to build an adapter for when the key gives none
     * @return the adapter, or null if none could be found
     */
    public static ProtoAdapter<?> lookupAdapter(String adapterKey, Type valueType) {
        ProtoAdapter<?> adapter = null;
        if (adapterKey != null && !adapterKey.isEmpty()) {
            adapter = keyAdapters.get(adapterKey);
            if (adapter != null) {
                return adapter;
            }

            try {
                // A key without '#' gives pos -1, so substring throws; the catch logs a warning
                // and leaves adapter null, and the lookup falls through to the type. For
                // "a.B#ADAPTER", class a.B is loaded and its public static ADAPTER field is read.
                int pos = adapterKey.indexOf('#');
                String className = adapterKey.substring(0, pos);
                String fieldName = adapterKey.substring(pos + 1);
                adapter = (ProtoAdapter<?>) Class.forName(className).getField(fieldName)
                        .get(null);
            } catch (Exception ignored) {
                Logger2.warn(String.format("can not find ProtoAdapter with %s", adapterKey));
            }
            // Lookup and insert are separate steps, so concurrent first calls may each resolve the
            // field, and the later put replaces the earlier.
            if (adapter != null) {
                keyAdapters.put(adapterKey, adapter);
            }
            if (adapter != null) {
                return adapter;
            }
        }

        if (valueType != null) {
            Map<Type, ProtoAdapter<?>> adapters = typeAdapters;
            adapter = adapters.get(valueType);
            if (adapter != null) {
                return adapter;
            }
            // Boxed and primitive forms share one adapter but are cached under separate keys, so
            // int.class and Integer.class each get their own typeAdapters entry.
            if (valueType == String.class) {
                adapter = ProtoAdapter.STRING;
            } else if (valueType == Integer.class || valueType == int.class) {
                adapter = ProtoAdapter.INT32;
            } else if (valueType == Boolean.class || valueType == boolean.class) {
                adapter = ProtoAdapter.BOOL;
            } else if (valueType == Long.class || valueType == long.class) {
                adapter = ProtoAdapter.INT64;
            } else if (valueType == Float.class || valueType == float.class) {
                adapter = ProtoAdapter.FLOAT;
            } else if (valueType == Double.class || valueType == double.class) {
                adapter = ProtoAdapter.DOUBLE;
            } else if (valueType == byte[].class) {
                adapter = BYTES;
            } else if (valueType instanceof ParameterizedType) {
                // generic type
                Type[] actualArguments = ((ParameterizedType) valueType).getActualTypeArguments();
                Class<?> rawType = (Class<?>) ((ParameterizedType) valueType).getRawType();
                // List
                if (List.class.isAssignableFrom(rawType)) {
                    adapter = lookupAdapter(null, actualArguments[0]);
                } else if (actualArguments.length == 2 && Map.class.isAssignableFrom(rawType)) {
                    // Map
                    ProtoAdapter<?> keyAdapter = lookupAdapter(null, actualArguments[0]);
                    ProtoAdapter<?> valueAdapter = lookupAdapter(null, actualArguments[1]);
                    adapter = ProtoAdapter.newMapAdapter(keyAdapter, valueAdapter);
                }
            }
            if (adapter != null) {
                adapters.put(valueType, adapter);
            } else {

                // Reached by every type not matched above, including parameterized types that are
                // neither List nor two-argument Map; the adapter is built from the raw class.
                adapter = createAdapter(ReflectUtil.getRawClass(valueType));
                if (adapter != null) {
                    adapters.put(valueType, adapter);
                }
            }
        }
        if (adapter == null) {
            Logger2.warn(String.format("can't create adapter with type %s,adapter key=%s", valueType, adapterKey));
        }
        return adapter;
    }

    /**
     * Creates a map on a thread's first call and returns that same map on later calls from the
     * thread, so threads never share one.
     */
    @NonNull
    public static Map<Object, Integer> getSizeCache() {
        ThreadLocal<Map<Object, Integer>> sc = sizeCache;
        Map<Object, Integer> map = sc.get();
        if (map == null) {
            sc.set(map = new HashMap<>());
        }
        return map;
    }
}
