/*
 * Immutable Wire protobuf message with six optional fields: four strings under tags 1 to 4 and two
 * int64 values, create_time and create_time_ns, under tags 5 and 6. The nested adapter decodes by
 * filling a Builder tag by tag and then calling build. It encodes the fields in tag order,
 * followed by any unknown bytes kept from decoding. newBuilder turns a message back into a
 * Builder, and redact uses it to produce a copy without unknown fields. The fields are final, so
 * changing a value means going through newBuilder and build.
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

public final class UaidData extends Message<UaidData, UaidData.Builder> {
    public static final ProtoAdapter<UaidData> ADAPTER = new ProtoAdapter_UaidData();

    private static final long serialVersionUID = 0L;

    /**
     * Zero values for each field type; decode never applies them, so a tag missing from the input
     * leaves its field null.
     */
    public static final String DEFAULT_UAID = "";

    public static final String DEFAULT_CARRIER = "";

    public static final String DEFAULT_VENDOR = "";

    public static final String DEFAULT_FROM_TOKEN = "";

    public static final Long DEFAULT_CREATE_TIME = 0L;

    public static final Long DEFAULT_CREATE_TIME_NS = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uaid;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String carrier;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String vendor;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String from_token;

    /**
     * The two int64 fields are separate; nothing here derives one from the other or checks that
     * they agree.
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long create_time;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long create_time_ns;

    public UaidData(String uaid, String carrier, String vendor, String from_token, Long create_time,
            Long create_time_ns) {
        // For callers with no unknown fields: it passes ByteString.EMPTY, so the message encodes
        // to just its six fields.
        this(uaid, carrier, vendor, from_token, create_time, create_time_ns, ByteString.EMPTY);
    }

    public UaidData(String uaid, String carrier, String vendor, String from_token, Long create_time,
            Long create_time_ns, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uaid = uaid;
        this.carrier = carrier;
        this.vendor = vendor;
        this.from_token = from_token;
        this.create_time = create_time;
        this.create_time_ns = create_time_ns;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uaid = uaid;
        builder.carrier = carrier;
        builder.vendor = vendor;
        builder.from_token = from_token;
        builder.create_time = create_time;
        builder.create_time_ns = create_time_ns;
        // Copying the unknown fields keeps bytes this class doesn't recognise through a newBuilder
        // and build round trip.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UaidData)) return false;
        UaidData o = (UaidData) other;
        // Unknown fields count toward equality, so two messages with the same six values but
        // different unrecognised bytes are unequal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(uaid, o.uaid)
                && Internal.equals(carrier, o.carrier)
                && Internal.equals(vendor, o.vendor)
                && Internal.equals(from_token, o.from_token)
                && Internal.equals(create_time, o.create_time)
                && Internal.equals(create_time_ns, o.create_time_ns);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the field inherited from Message, where 0 means not computed yet;
        // a hash that really comes out as 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the next field's hash, with a
            // null field adding 0.
            result = result * 37 + (uaid != null ? uaid.hashCode() : 0);
            result = result * 37 + (carrier != null ? carrier.hashCode() : 0);
            result = result * 37 + (vendor != null ? vendor.hashCode() : 0);
            result = result * 37 + (from_token != null ? from_token.hashCode() : 0);
            // For example, with a running value of 2 and a create_time of 3, this step gives 2 *
            // 37 + 3 = 77.
            result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
            result = result * 37 + (create_time_ns != null ? create_time_ns.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are printed, and each one starts with ", ".
        if (uaid != null) builder.append(", uaid=").append(uaid);
        if (carrier != null) builder.append(", carrier=").append(carrier);
        if (vendor != null) builder.append(", vendor=").append(vendor);
        if (from_token != null) builder.append(", from_token=").append(from_token);
        if (create_time != null) builder.append(", create_time=").append(create_time);
        if (create_time_ns != null) builder.append(", create_time_ns=").append(create_time_ns);
        // The range 0 to 2 covers the ", " in front of the first printed field;
        // AppUtils.replaceRangeAppend gets it together with the "UaidData{" prefix and the closing
        // brace.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "UaidData{", '}');
    }

    /**
     * Mutable collector for the six values; setters return the builder for chaining, later calls
     * overwrite earlier ones, and nothing is checked until build.
     */
    public static final class Builder extends Message.Builder<UaidData, Builder> {
        public String uaid;

        public String carrier;

        public String vendor;

        public String from_token;

        public Long create_time;

        public Long create_time_ns;

        public Builder() {
        }

        public Builder uaid(String uaid) {
            this.uaid = uaid;
            return this;
        }

        public Builder carrier(String carrier) {
            this.carrier = carrier;
            return this;
        }

        public Builder vendor(String vendor) {
            this.vendor = vendor;
            return this;
        }

        public Builder from_token(String from_token) {
            this.from_token = from_token;
            return this;
        }

        public Builder create_time(Long create_time) {
            this.create_time = create_time;
            return this;
        }

        public Builder create_time_ns(Long create_time_ns) {
            this.create_time_ns = create_time_ns;
            return this;
        }

        @Override
        public UaidData build() {
            // buildUnknownFields supplies any bytes collected through addUnknownFields, so unknown
            // fields survive decode and newBuilder.
            return new UaidData(uaid, carrier, vendor, from_token, create_time, create_time_ns, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_UaidData extends ProtoAdapter<UaidData> {
        public ProtoAdapter_UaidData() {
            // Length-delimited, so when this message is nested in another, its bytes are preceded
            // by their length.
            super(FieldEncoding.LENGTH_DELIMITED, UaidData.class);
        }

        @Override
        public int encodedSize(UaidData value) {
            // Must match encode field for field; a null field adds 0 bytes and is not written, so
            // an all-null message with no unknown fields has size 0.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uaid)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.carrier)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.vendor)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.from_token)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.create_time)
                    + ProtoAdapter.INT64.encodedSizeWithTag(6, value.create_time_ns)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UaidData value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uaid);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.carrier);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.vendor);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.from_token);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.create_time);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.create_time_ns);
            // Unknown bytes go after the known fields, exactly as they were read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UaidData decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token for the end of this message's bytes; nextTag yields -1
            // at that point, ending the loop.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A repeated tag calls the setter again, so the last value on the wire wins.
                    case 1: builder.uaid(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.carrier(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.vendor(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.from_token(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.create_time(ProtoAdapter.INT64.decode(reader)); break;
                    case 6: builder.create_time_ns(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // Tags outside 1 to 6 are skipped here but retained by the reader, and
                        // endMessageAndGetUnknownFields hands them to the builder.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public UaidData redact(UaidData value) {
            // No field is marked redacted, so redaction keeps all six values and only drops the
            // unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
