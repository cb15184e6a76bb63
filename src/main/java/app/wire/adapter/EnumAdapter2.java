/*
 * Encodes enums that are not WireEnum as unsigned 32-bit varints, using reflected methods looked
 * up once in the constructor. Encoding calls getValue on the constant to get its number. Decoding
 * reads the number and passes it to a static lookup method.
 */
package app.wire.adapter;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EnumAdapter2<E extends Enum> extends ProtoAdapter<Enum> {
    public Class<E> enumType;
    public Method getValueMethod;
    public Method fromValueMethod;

    /**
     * The enum must declare a public getValue() and either a public findByValue(int) or, failing
     * that, fromValue(int). If either is missing, the constructor throws IllegalArgumentException
     * wrapping the NoSuchMethodException.
     */
    public EnumAdapter2(Class<E> enumType) {
        super(FieldEncoding.VARINT, enumType);
        this.enumType = enumType;
        try {
            this.getValueMethod = enumType.getMethod("getValue");
            try {
                this.fromValueMethod = enumType.getMethod("findByValue", int.class);
            } catch (NoSuchMethodException e) {
                this.fromValueMethod = enumType.getMethod("fromValue", int.class);
            }
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public final int toIntValue(E en) {
        try {
            // The boxed return is cast to Integer, so getValue must return int or Integer.
            return (Integer) getValueMethod.invoke(en);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Enum decode(ProtoReader reader) throws IOException {
        int value = UINT32.decode(reader);
        Enum result;
        try {
            // Invoked with a null receiver, so the lookup method must be static. A null result for
            // an unknown number, say 99, becomes EnumConstantNotFoundException instead of a null
            // value.
            result = (Enum) fromValueMethod.invoke(null, value);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
        if (result == null) {
            throw new EnumConstantNotFoundException(value, enumType);
        }
        return result;
    }

    @Override
    public void encode(ProtoWriter writer, Enum value) throws IOException {
        UINT32.encode(writer, toIntValue((E) value));
    }

    @Override
    public int encodedSize(Enum value) {
        return UINT32.encodedSize(toIntValue((E) value));
    }

    @Override
    public int hashCode() {
        return enumType.hashCode();
    }

    @Override
    public Enum redact(Enum value) {
        return value;
    }
}
