/*
 * Defines an immutable Wire protobuf message holding two strings, type under tag 1 and value under
 * tag 2. Messages are made through the constructors or the nested Builder, and the nested adapter
 * set in the static block writes both strings followed by any preserved unknown bytes, then reads
 * them back into a Builder by tag. Unknown fields count in equals and hashCode and are removed
 * only by redact.
 */
package com.fenrivel.novel.pbrpc;

import app.util2.AppUtils;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class Ipv6 extends Message<Ipv6, Ipv6.Builder> {
    public static final ProtoAdapter<Ipv6> ADAPTER;

    /**
     * Empty-string defaults; an absent type or value stays null on the message, and nothing here
     * replaces null with these values.
     */
    public static final String DEFAULT_TYPE = "";

    public static final String DEFAULT_VALUE = "";

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String type;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String value;

    public Ipv6(String type, String value) {
        this(type, value, ByteString.EMPTY);
    }

    /**
     * Either string may be null, which means the field is absent: the adapter writes nothing for
     * it and toString leaves it out.
     */
    public Ipv6(String type, String value, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
        this.value = value;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.type = this.type;
        builder.value = this.value;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof Ipv6)) {
            return false;
        } else {
            Ipv6 o = (Ipv6)other;
            // Unknown fields are compared before the two strings, so equal type and value with
            // different unknown bytes still compare unequal.
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!Internal.equals(this.type, o.type) ? false : Internal.equals(this.value, o.value));
        }
    }

    @Override
    public int hashCode() {
        // Cached in Message's hashCode field with 0 as the not-computed marker. Example: with type
        // and value both null the result is the unknown-fields hash times 37 times 37, i.e. times
        // 1369.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
            result = result * 37 + (this.value != null ? this.value.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.type != null) {
            builder.append(", type=").append(this.type);
        }

        if (this.value != null) {
            builder.append(", value=").append(this.value);
        }

        // Every appended part opens with the two characters ", ", the same 0-to-2 range passed
        // here along with the "Ipv6{" prefix and closing brace.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "Ipv6{", '}');
    }

    static {
        ADAPTER = new Ipv6.ProtoAdapter_Ipv6();
    }

    public static final class Builder extends Message.Builder<Ipv6, Builder> {
        public String type;

        public String value;

        public Builder() {
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        @Override
        public Ipv6 build() {
            return new Ipv6(this.type, this.value, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_Ipv6 extends ProtoAdapter<Ipv6> {
        public ProtoAdapter_Ipv6() {
            super(FieldEncoding.LENGTH_DELIMITED, Ipv6.class);
        }

        @Override
        public int encodedSize(Ipv6 value) {
            // A null string adds 0 here, matching encode, which writes nothing for it.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.type) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Ipv6 value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Ipv6 decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();

            // This token closes the message in endMessageAndGetUnknownFields, which also returns
            // the bytes of every tag passed to readUnknownField.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                // A second occurrence of tag 1 or 2 replaces the first through the Builder setter.
                switch (nextTag) {
                    case 1:
                        builder.type(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.value(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        reader.readUnknownField(nextTag);
                }
            }
        }

        @Override
        public Ipv6 redact(Ipv6 value) {
            // Only unknown fields are cleared; type and value carry over unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
