/*
 * Encodes and decodes a message class as protobuf by driving per-field FieldBinding objects keyed
 * by tag number. Encoding sums or writes each non-null field with its tag through the adapter the
 * binding resolves; decoding builds a blank instance through the no-argument constructor, then
 * reads tags until the message ends, filling scalars, appending to repeated lists and merging map
 * entries. Unknown tags are skipped and dropped.
 */
package app.wire.adapter;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The protobuf adapter of a plain class whose fields carry WireField or ProtoFieldInfo: writes and
 * reads the bound fields by their numbers, skipping unknown ones.
 */
public class MessageAdapter<M> extends ProtoAdapter<M> {
    public static int flags;

    public final Class<M> type;
    public final Map<Integer, FieldBinding<M>> bindings;

    public MessageAdapter(Class<M> type, Map<Integer, FieldBinding<M>> bindings) {
        // LENGTH_DELIMITED is the wire type for embedded messages, so the adapter can nest as a
        // field of another message.
        super(FieldEncoding.LENGTH_DELIMITED, type);
        this.type = type;
        this.bindings = bindings;
    }

    @Override
    public int encodedSize(M value) {
        int size = 0;
        for (FieldBinding<M> binding : bindings.values()) {
            Object fieldValue = binding.getFieldValue(value);
            if (fieldValue != null) {
                size += binding.resolveAdapter().encodedSizeWithTag(binding.tag, fieldValue);
            }
        }
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, M value) throws IOException {
        for (FieldBinding<M> binding : bindings.values()) {
            Object fieldValue = binding.getFieldValue(value);
            if (fieldValue != null) {
                binding.resolveAdapter().encodeWithTag(writer, binding.tag, fieldValue);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public M decode(ProtoReader reader) throws IOException {
        M message;
        try {
            java.lang.reflect.Constructor<M> constructor = type.getDeclaredConstructor();
            // setAccessible lets private constructors work; a class without a no-argument
            // constructor fails here with an IOException.
            constructor.setAccessible(true);
            message = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IOException("can not create " + type, e);
        }
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            FieldBinding<M> binding = bindings.get(tag);
            if (binding == null) {
                reader.skip();
                continue;
            }
            if (binding.isMap) {
                // Each tagged record decodes to a map that is merged in, so a repeated key keeps
                // its last value.
                Object entry = binding.resolveAdapter().decode(reader);
                Map<Object, Object> map = (Map<Object, Object>) binding.getFieldValue(message);
                if (map == null) {
                    map = new LinkedHashMap<>();
                    binding.setFieldValue(message, map);
                }
                map.putAll((Map<Object, Object>) entry);
            } else if (binding.isRepeated()) {
                // Repeated fields use the element adapter, one element per tag; the list is
                // created on the first element, so absent fields stay null.
                Object element = binding.getElementAdapter().decode(reader);
                List<Object> list = (List<Object>) binding.getFieldValue(message);
                if (list == null) {
                    list = new ArrayList<>();
                    binding.setFieldValue(message, list);
                }
                list.add(element);
            } else {
                // A scalar seen twice keeps the last value read.
                binding.setFieldValue(message, binding.getElementAdapter().decode(reader));
            }
        }
        reader.endMessageAndGetUnknownFields(token);
        return message;
    }

    @Override
    public M redact(M value) {
        // Redaction returns the same instance, so no field is cleared.
        return value;
    }
}
