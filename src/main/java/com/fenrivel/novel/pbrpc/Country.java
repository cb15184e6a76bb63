/*
 * Defines Country, an immutable protobuf message with six optional fields, one of them a nested
 * LngLat under tag 6. The nested Builder assembles instances, and ProtoAdapter_Country converts
 * them to and from the wire format. decode reads tags into a fresh Builder and then calls build().
 * newBuilder() copies an existing message back into a Builder, which is how redact makes its
 * altered copy. Fields the decoder does not recognise are kept as raw unknownFields bytes, carried
 * through newBuilder and build, and written back after the known fields, so they survive a decode
 * and re-encode round trip.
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

public final class Country extends Message<Country, Country.Builder> {
    /**
     * The constructor passes this one adapter instance to the superclass, so every Country
     * encodes, sizes and decodes through it.
     */
    public static final ProtoAdapter<Country> ADAPTER = new ProtoAdapter_Country();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_* constants are exposed for callers only; nothing in this class substitutes
     * them, so a field absent from the input stays null rather than taking its default.
     */
    public static final String DEFAULT_CODE = "";

    public static final Long DEFAULT_GEO_NAME_I_D = 0L;

    public static final String DEFAULT_A_S_C_I_NAME = "";

    public static final String DEFAULT_NAME = "";

    public static final Double DEFAULT_CONFIDENCE = 0.0D;

    /**
     * The tag numbers in these annotations must match the literal tags used in encodedSize, encode
     * and decode below; changing one side alone breaks compatibility with existing encoded data.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String code;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public final Long geo_name_i_d;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String a_s_c_i_name;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String name;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", tag = 5)
    public final Double confidence;

    @WireField(adapter = "com.fenrivel.novel.pbrpc.LngLat#ADAPTER", tag = 6)
    public final LngLat lng_lat;

    public Country(String code, Long geo_name_i_d, String a_s_c_i_name, String name,
            Double confidence, LngLat lng_lat) {
        this(code, geo_name_i_d, a_s_c_i_name, name, confidence, lng_lat, ByteString.EMPTY);
    }

    /**
     * This is the canonical constructor; the shorter form delegates here with ByteString.EMPTY,
     * meaning no unknown fields. Values are stored as given, with no null checks, because every
     * field is optional.
     */
    public Country(String code, Long geo_name_i_d, String a_s_c_i_name, String name,
            Double confidence, LngLat lng_lat, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.code = code;
        this.geo_name_i_d = geo_name_i_d;
        this.a_s_c_i_name = a_s_c_i_name;
        this.name = name;
        this.confidence = confidence;
        this.lng_lat = lng_lat;
    }

    /**
     * The copy is shallow: the nested LngLat is shared by reference. Unknown bytes are re-added so
     * that build() on an unchanged builder yields an equal message.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.code = code;
        builder.geo_name_i_d = geo_name_i_d;
        builder.a_s_c_i_name = a_s_c_i_name;
        builder.name = name;
        builder.confidence = confidence;
        builder.lng_lat = lng_lat;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Country)) return false;
        Country o = (Country) other;
        // Unknown bytes take part in equality, so two messages with identical known fields but
        // different unrecognised data are not equal. Internal.equals lets both sides be null.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(code, o.code)
                && Internal.equals(geo_name_i_d, o.geo_name_i_d)
                && Internal.equals(a_s_c_i_name, o.a_s_c_i_name)
                && Internal.equals(name, o.name)
                && Internal.equals(confidence, o.confidence)
                && Internal.equals(lng_lat, o.lng_lat);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, and 0 means not yet computed. Each
        // step multiplies by 37 and adds the next field's hash, with null counting as 0. For
        // example, a seed s and two fields hashing to a and b give (s*37+a)*37+b. Caching is valid
        // because all fields are final. A result that happens to be 0 is simply recomputed on
        // every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (code != null ? code.hashCode() : 0);
            result = result * 37 + (geo_name_i_d != null ? geo_name_i_d.hashCode() : 0);
            result = result * 37 + (a_s_c_i_name != null ? a_s_c_i_name.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (confidence != null ? confidence.hashCode() : 0);
            result = result * 37 + (lng_lat != null ? lng_lat.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each non-null field is appended with a leading ", ". The range 0 to 2 handed to
        // replaceRangeAppend covers that separator in front of the first field present.
        StringBuilder builder = new StringBuilder();
        if (code != null) builder.append(", code=").append(code);
        if (geo_name_i_d != null) builder.append(", geo_name_i_d=").append(geo_name_i_d);
        if (a_s_c_i_name != null) builder.append(", a_s_c_i_name=").append(a_s_c_i_name);
        if (name != null) builder.append(", name=").append(name);
        if (confidence != null) builder.append(", confidence=").append(confidence);
        if (lng_lat != null) builder.append(", lng_lat=").append(lng_lat);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "Country{", '}');
    }

    /**
     * This is the mutable counterpart used by decode and by callers. Setters return this for
     * chaining, and the public fields may also be assigned directly, as newBuilder and redact do.
     */
    public static final class Builder extends Message.Builder<Country, Builder> {
        public String code;

        public Long geo_name_i_d;

        public String a_s_c_i_name;

        public String name;

        public Double confidence;

        public LngLat lng_lat;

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

        public Builder lng_lat(LngLat lng_lat) {
            this.lng_lat = lng_lat;
            return this;
        }

        @Override
        public Country build() {
            // No field is required, so build performs no validation. buildUnknownFields returns
            // the bytes gathered through addUnknownFields.
            return new Country(code, geo_name_i_d, a_s_c_i_name, name, confidence, lng_lat, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_Country extends ProtoAdapter<Country> {
        public ProtoAdapter_Country() {
            // LENGTH_DELIMITED means a Country nested inside another message is written as a
            // length-prefixed field.
            super(FieldEncoding.LENGTH_DELIMITED, Country.class);
        }

        @Override
        public int encodedSize(Country value) {
            // A null field sizes to 0 bytes, so absent fields cost nothing. The sum must equal
            // exactly what encode writes, because it serves as the length prefix when this message
            // is nested.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.geo_name_i_d)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.a_s_c_i_name)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.confidence)
                    + LngLat.ADAPTER.encodedSizeWithTag(6, value.lng_lat)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Country value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.geo_name_i_d);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.a_s_c_i_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.confidence);
            LngLat.ADAPTER.encodeWithTag(writer, 6, value.lng_lat);
            // The unknown bytes already include their own tags, so they are appended raw after the
            // known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Country decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token returned by beginMessage marks this message's extent and must be passed
            // back to endMessageAndGetUnknownFields below.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. If a tag repeats, the setter
            // overwrites it and the last value wins; a second LngLat under tag 6 replaces the
            // first rather than merging.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.code(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.geo_name_i_d(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.a_s_c_i_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.confidence(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 6: builder.lng_lat(LngLat.ADAPTER.decode(reader)); break;
                    default: {
                        // An unrecognised tag is consumed and buffered by the reader so it can be
                        // returned as unknown fields at the end.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public Country redact(Country value) {
            // Redaction works on a copy. Only the nested LngLat is passed through its adapter, and
            // it is skipped when null. The scalar fields stay as they are, and unknown bytes are
            // dropped.
            Builder builder = value.newBuilder();
            if (builder.lng_lat != null) builder.lng_lat = LngLat.ADAPTER.redact(builder.lng_lat);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
