/*
 * Immutable Wire protobuf message holding a continent record with five optional fields: a code, a
 * numeric identifier, two name strings and a double confidence. Instances come either from
 * Builder, which gathers field values and any carried-over unknown bytes before build(), or from
 * ProtoAdapter_Continent.decode, which reads tagged fields from a ProtoReader into a Builder. The
 * static ADAPTER is passed to the superclass by every constructor. encode, encodedSize and decode
 * all use tag numbers 1 to 5, so a tag change must be made in all three and in the @WireField
 * annotations together.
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

public final class Continent extends Message<Continent, Continent.Builder> {
    /**
     * Single adapter instance for all Continent messages, handed to Message in the full
     * constructor and used for encoding, sizing, decoding and redaction.
     */
    public static final ProtoAdapter<Continent> ADAPTER = new ProtoAdapter_Continent();

    private static final long serialVersionUID = 0L;

    /**
     * The constructors and decode never substitute these defaults, so a field missing from the
     * wire stays null in the built message rather than taking the value declared here.
     */
    public static final Long DEFAULT_GEO_NAME_I_D = 0L;

    public static final String DEFAULT_CODE = "";

    public static final String DEFAULT_A_S_C_I_NAME = "";

    public static final String DEFAULT_NAME = "";

    public static final Double DEFAULT_CONFIDENCE = 0.0d;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String code;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long geo_name_i_d;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String a_s_c_i_name;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double confidence;

    public Continent(String code, Long geo_name_i_d, String a_s_c_i_name, String name,
                     Double confidence) {
        // Messages built directly carry no unknown fields; only decode, or a builder that received
        // unknown bytes, supplies any.
        this(code, geo_name_i_d, a_s_c_i_name, name, confidence, ByteString.EMPTY);
    }

    public Continent(String code, Long geo_name_i_d, String a_s_c_i_name, String name,
                     Double confidence, ByteString unknownFields) {
        // Message keeps the adapter and the unknown bytes, and unknownFields() later feeds them to
        // equals, hashCode and encode.
        super(ADAPTER, unknownFields);
        this.code = code;
        this.geo_name_i_d = geo_name_i_d;
        this.a_s_c_i_name = a_s_c_i_name;
        this.name = name;
        this.confidence = confidence;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field plus the unknown bytes, so build() on an untouched builder gives a
        // message equal to this one; redact relies on this copy before clearing the unknown bytes.
        Builder builder = new Builder();
        builder.code = code;
        builder.geo_name_i_d = geo_name_i_d;
        builder.a_s_c_i_name = a_s_c_i_name;
        builder.name = name;
        builder.confidence = confidence;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Continent)) return false;
        Continent o = (Continent) other;
        // Unknown bytes are compared first, so two messages with identical known fields but
        // different unrecognised wire data are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(code, o.code)
                && Internal.equals(geo_name_i_d, o.geo_name_i_d)
                && Internal.equals(a_s_c_i_name, o.a_s_c_i_name)
                && Internal.equals(name, o.name)
                && Internal.equals(confidence, o.confidence);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache field inherited from Message, and 0 means not yet computed; a
        // genuine result of 0 is simply recomputed on each call. Caching holds because every field
        // is final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 before adding, so field order matters and a null still
            // shifts the result: if code hashes to 97 the partial value is u*37+97, where u is the
            // unknown-fields hash, and four more multiply-and-add steps follow.
            result = result * 37 + (code != null ? code.hashCode() : 0);
            result = result * 37 + (geo_name_i_d != null ? geo_name_i_d.hashCode() : 0);
            result = result * 37 + (a_s_c_i_name != null ? a_s_c_i_name.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (confidence != null ? confidence.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every present field is prefixed with ", ", so the text starts with a two-character
        // separator, which is why characters 0 to 2 are the range handed to the helper along with
        // the "Continent{" prefix and closing brace. Null fields are left out entirely.
        if (code != null) builder.append(", code=").append(code);
        if (geo_name_i_d != null) builder.append(", geo_name_i_d=").append(geo_name_i_d);
        if (a_s_c_i_name != null) builder.append(", a_s_c_i_name=").append(a_s_c_i_name);
        if (name != null) builder.append(", name=").append(name);
        if (confidence != null) builder.append(", confidence=").append(confidence);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "Continent{", '}');
    }

    public static final class Builder extends Message.Builder<Continent, Builder> {
        public String code;

        public Long geo_name_i_d;

        public String a_s_c_i_name;

        public String name;

        public Double confidence;

        public Builder() {
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public Builder geo_name_i_d(Long geo_name_i_d) {
            this.geo_name_i_d = geo_name_i_d;
            return this;
        }

        public Builder a_s_c_i_name(String a_s_c_i_name) {
            this.a_s_c_i_name = a_s_c_i_name;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder confidence(Double confidence) {
            this.confidence = confidence;
            return this;
        }

        @Override
        public Continent build() {
            // buildUnknownFields returns the bytes added through addUnknownFields, such as those
            // collected by decode or copied by newBuilder.
            return new Continent(code, geo_name_i_d, a_s_c_i_name, name, confidence, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_Continent extends ProtoAdapter<Continent> {
        public ProtoAdapter_Continent() {
            // LENGTH_DELIMITED is the wire type used when this whole message is written as a field
            // of another message.
            super(FieldEncoding.LENGTH_DELIMITED, Continent.class);
        }

        @Override
        public int encodedSize(Continent value) {
            // The sum must match what encode writes, field by field plus the raw unknown bytes,
            // because the size is used as the length prefix when this message is nested.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.geo_name_i_d)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.a_s_c_i_name)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.confidence)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Continent value) throws IOException {
            // Fields go out in tag order 1 to 5 and the unknown bytes are appended verbatim, so
            // data this schema does not know survives a decode and re-encode.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.geo_name_i_d);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.a_s_c_i_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.confidence);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Continent decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessageAndGetUnknownFields after
            // the loop; nextTag returns -1 once this message's bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A repeated tag overwrites the earlier value because each case calls the
                    // builder setter; tag 2 is read as a signed 64-bit varint.
                    case 1: builder.code(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.geo_name_i_d(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.a_s_c_i_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.confidence(ProtoAdapter.DOUBLE.decode(reader)); break;
                    default: {
                        // Unrecognised tags are consumed and buffered by the reader rather than
                        // dropped, and return as unknown fields after the loop.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public Continent redact(Continent value) {
            // No field is marked for redaction, so redact only strips the unknown bytes and keeps
            // every known field.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
