/*
 * Ties one reflected Java field to its protobuf tag, label and adapter, built from either Wire's
 * WireField or the app's ProtoFieldInfo annotation. AdapterRegistry.createAdapter creates one per
 * annotated field and hands them to a MessageAdapter. The field is made accessible at
 * construction, so getFieldValue and setFieldValue can read and write it directly. resolveAdapter
 * builds the field's adapter lazily and caches it in cachedAdapter; getElementAdapter caches the
 * per-element adapter in adapter.
 */
package app.wire.adapter;

import app.wire.annotation.ProtoFieldInfo;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public class FieldBinding<M> {
    public final String name;
    public final int tag;
    public final String keyAdapter;
    public final String adapterName;
    public final boolean redacted;
    public final ProtoFieldInfo.Label label;
    public final Field field;
    public final Type genericType;
    public final boolean isMap;
    public ProtoAdapter<Object> cachedAdapter;
    public ProtoAdapter<?> adapter;

    public FieldBinding(WireField wireField, Field field) {
        WireField.Label label = wireField.label();
        ProtoFieldInfo.Label _label;
        // Wire labels map one to one; any other label falls back to OPTIONAL.
        if (WireField.Label.REQUIRED == label) {
            _label = ProtoFieldInfo.Label.REQUIRED;
        } else if (WireField.Label.OPTIONAL == label) {
            _label = ProtoFieldInfo.Label.OPTIONAL;
        } else if (WireField.Label.REPEATED == label) {
            _label = ProtoFieldInfo.Label.REPEATED;
        } else if (WireField.Label.PACKED == label) {
            _label = ProtoFieldInfo.Label.PACKED;
        } else if (WireField.Label.ONE_OF == label) {
            _label = ProtoFieldInfo.Label.ONE_OF;
        } else {
            _label = ProtoFieldInfo.Label.OPTIONAL;
        }
        this.label = _label;
        this.name = field.getName();
        this.tag = wireField.tag();
        this.keyAdapter = wireField.keyAdapter();
        this.adapterName = wireField.adapter();
        this.redacted = wireField.redacted();
        this.field = field;
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }

        genericType = field.getGenericType();
        // A non-empty keyAdapter marks the field as a map even when its declared type is not a
        // Map.
        isMap = !keyAdapter.isEmpty() || Map.class.isAssignableFrom(field.getType());
    }

    public FieldBinding(ProtoFieldInfo protoFieldInfo, Field field) {
        this.label = protoFieldInfo.tag();
        this.name = field.getName();
        this.tag = protoFieldInfo.id();
        // Empty names make lookupAdapter skip the key lookup and resolve purely from the field's
        // generic type.
        this.keyAdapter = "";
        this.adapterName = "";
        this.redacted = false;
        this.field = field;
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }
        genericType = field.getGenericType();
        isMap = Map.class.isAssignableFrom(field.getType());
    }

    /**
     * Returns the adapter for the whole field value: a map adapter for map fields, otherwise the
     * element adapter wrapped as packed or repeated according to the label.
     */
    public ProtoAdapter<Object> resolveAdapter() {
        ProtoAdapter<Object> result = this.cachedAdapter;
        if (result != null) {
            return result;
        }
        if (isMap) {
            // adapter for a map field, shared through the type cache
            Type type = genericType;
            String keyAdapter = this.keyAdapter;
            String adapterName = this.adapterName;
            // Map adapters are shared by generic type through typeAdapters only when the field
            // names no key or value adapter; a field that names either builds its own.
            boolean shared = keyAdapter.isEmpty() && adapterName.isEmpty();
            // For Map<String, Integer> with no adapter names, lookupAdapter yields STRING and
            // INT32, and the built map adapter is stored under that generic type for later fields
            // of the same type.
            ProtoAdapter<?> mapAdapter = shared ? AdapterRegistry.typeAdapters.get(type) : null;
            if (mapAdapter == null) {
                ProtoAdapter keyTypeAdapter = null;
                ProtoAdapter valueAdapter = null;
                if (type instanceof ParameterizedType) {
                    ParameterizedType parameterizedType = (ParameterizedType) type;
                    Type[] typeArguments = parameterizedType.getActualTypeArguments();
                    if (typeArguments.length == 2 && Map.class.isAssignableFrom((Class) parameterizedType.getRawType())) {
                        keyTypeAdapter = AdapterRegistry.lookupAdapter(keyAdapter, typeArguments[0]);
                        valueAdapter = AdapterRegistry.lookupAdapter(adapterName, typeArguments[1]);
                    }
                }
                // Reached when the type is a raw Map, lacks two type arguments, or either lookup
                // returns null; this includes a field marked as a map only through keyAdapter
                // whose type is not a Map.
                if (keyTypeAdapter == null || valueAdapter == null) {
                    throw new RuntimeException("map field must have parameterized type , for " + type);
                }
                mapAdapter = ProtoAdapter.newMapAdapter(keyTypeAdapter, valueAdapter);
                if (shared) {
                    AdapterRegistry.typeAdapters.put(type, mapAdapter);
                }
            }
            result = (ProtoAdapter<Object>) mapAdapter;

        } else {
            ProtoAdapter<?> elementAdapter = getElementAdapter();
            // For List<Integer> labelled REPEATED, the element adapter is INT32 and asRepeated
            // turns it into a list adapter; other labels use the element adapter as is.
            if (label == ProtoFieldInfo.Label.PACKED) {
                elementAdapter = elementAdapter.asPacked();
            } else if (label == ProtoFieldInfo.Label.REPEATED) {
                elementAdapter = elementAdapter.asRepeated();
            }
            result = (ProtoAdapter<Object>) elementAdapter;
        }
        this.cachedAdapter = result;
        return result;
    }


    /**
     * @return the adapter for the field's declared type, looked up by adapterName and cached.
     */
    public ProtoAdapter<?> getElementAdapter() {
        Type type = genericType;
        ProtoAdapter<?> elementAdapter = this.adapter;
        if (elementAdapter == null) {
            // A null result is stored as well, so the next call looks it up again.
            elementAdapter = AdapterRegistry.lookupAdapter(adapterName, type);
            this.adapter = elementAdapter;
        }
        return elementAdapter;
    }

    public Object getFieldValue(M message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            // The constructor already called setAccessible(true), so IllegalAccessException is not
            // expected here and is treated as an internal error.
            throw new AssertionError(e);
        }
    }

    public boolean isRepeated() {
        // PACKED counts as repeated too, since both labels hold list values.
        return label == ProtoFieldInfo.Label.REPEATED || label == ProtoFieldInfo.Label.PACKED;
    }

    public void setFieldValue(M message, Object value) {
        try {
            field.set(message, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
