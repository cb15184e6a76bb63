/*
 * Defines the protobuf response message that carries two Country values (tags 1 and 2) and a
 * locate_method string (tag 3), using the Wire runtime. Callers create instances with the
 * constructors or with the nested Builder, and ProtoAdapter_GetCountryRsp turns them into wire
 * bytes and back. Decoding fills a fresh Builder tag by tag and then calls build(). Any tag other
 * than 1–3 is kept as unknown-field bytes, so it goes into equals and hashCode and is written out
 * again on encode. The cached hash lives in the inherited hashCode field.
 */
package com.fenrivel.novel.pbrpc;

import app.util2.AppUtils;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetCountryRsp extends Message<GetCountryRsp, GetCountryRsp.Builder> {
    /**
     * Empty-string default declared for locate_method (tag 3). The decoder never assigns it, so an
     * absent tag 3 leaves the field null.
     */
    public static final String DEFAULT_LOCATE_METHOD = "";
    
    private static final long serialVersionUID = 0;

    /**
     * One shared adapter instance. Every constructor passes it to super, and it handles the
     * encode, decode, size and redact work for this type.
     */
    public static final ProtoAdapter<GetCountryRsp> ADAPTER = new ProtoAdapter_GetCountryRsp();
    
    @WireField(adapter = "com.fenrivel.novel.pbrpc.Country#ADAPTER", tag = 1)
    public final Country country;

    /**
     * 驻留国家
     */
    @WireField(adapter = "com.fenrivel.novel.pbrpc.Country#ADAPTER", tag = 2)
    public final Country resident_country;

    /**
     * 定位方式
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String locate_method;

    /**
     * Builds a message with no unknown fields. Every field may be null, since none of them is
     * marked required.
     */
    public GetCountryRsp(Country country, Country resident_country, String locate_method) {
        this(country, resident_country, locate_method, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of tags this class does not model. Keeping them lets a
     * decode-then-encode round trip write those tags out again.
     */
    public GetCountryRsp(Country country, Country resident_country, String locate_method, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.country = country;
        this.resident_country = resident_country;
        this.locate_method = locate_method;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown bytes into the builder, so calling build() on an
        // unchanged builder gives a message that equals this one.
        Builder builder = new Builder();
        builder.country = this.country;
        builder.resident_country = this.resident_country;
        builder.locate_method = this.locate_method;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetCountryRsp)) {
            return false;
        }
        GetCountryRsp o = (GetCountryRsp) other;
        // The unknown bytes count toward equality. Two messages with the same three fields but
        // different unrecognised tags are not equal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.country, o.country) && Internal.equals(this.resident_country, o.resident_country) && Internal.equals(this.locate_method, o.locate_method)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A stored value of 0 means the hash has not been computed yet. A message whose real hash
        // is 0 is therefore recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds the parts in with a multiplier of 37, in this order: unknown bytes, country,
        // resident_country, then locate_method on the next line. A null field adds 0, so with all
        // fields null the result is ((u*37)*37)*37, where u is the unknown-bytes hash.
        int result2 = (((unknownFields().hashCode() * 37) + (this.country != null ? this.country.hashCode() : 0)) * 37) + (this.resident_country != null ? this.resident_country.hashCode() : 0);
        int hashCode = (result2 * 37) + (this.locate_method != null ? this.locate_method.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        // Only non-null fields appear, each as ", name=value". The 0..2 range passed below covers
        // the leading ", " of the first fragment, and the call also receives the class-name prefix
        // and the closing brace.
        StringBuilder builder = new StringBuilder();
        if (this.country != null) {
            builder.append(", country=");
            builder.append(this.country);
        }
        if (this.resident_country != null) {
            builder.append(", resident_country=");
            builder.append(this.resident_country);
        }
        if (this.locate_method != null) {
            builder.append(", locate_method=");
            builder.append(this.locate_method);
        }
        return AppUtils.replaceRangeAppend(builder, 0, 2, "GetCountryRsp{", '}');
    }

    /**
     * A mutable builder whose setters return this for chaining. No field is required, so build()
     * never rejects a builder, even an empty one.
     */
    public static final class Builder extends Message.Builder<GetCountryRsp, Builder> {
        public Country country;
        public String locate_method;
        public Country resident_country;

        public Builder country(Country country) {
            this.country = country;
            return this;
        }

        /**
         * 驻留国家
         */
        public Builder resident_country(Country country) {
            this.resident_country = country;
            return this;
        }

        /**
         * 定位方式
         */
        public Builder locate_method(String str) {
            this.locate_method = str;
            return this;
        }

        @Override
        public GetCountryRsp build() {
            // Collects any unknown fields added earlier, for example by the decoder, into the new
            // message.
            GetCountryRsp getCountryRsp = new GetCountryRsp(this.country, this.resident_country, this.locate_method, super.buildUnknownFields());
            return getCountryRsp;
        }
    }

    public static final class ProtoAdapter_GetCountryRsp extends ProtoAdapter<GetCountryRsp> {
        public ProtoAdapter_GetCountryRsp() {
            // LENGTH_DELIMITED is the wire type used when this message is nested in another one as
            // a length-prefixed field.
            super(FieldEncoding.LENGTH_DELIMITED, GetCountryRsp.class);
        }

        @Override
        public int encodedSize(GetCountryRsp value) {
            // Must match exactly the bytes that encode writes. Wire's encodedSizeWithTag gives 0
            // for a null value, so an unset field costs nothing.
            return Country.ADAPTER.encodedSizeWithTag(1, value.country) + Country.ADAPTER.encodedSizeWithTag(2, value.resident_country) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.locate_method) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetCountryRsp value) throws IOException {
            // Writes the fields in tag order 1, 2, 3, skipping null values, and then appends the
            // kept unknown bytes unchanged.
            Country.ADAPTER.encodeWithTag(writer, 1, value.country);
            Country.ADAPTER.encodeWithTag(writer, 2, value.resident_country);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.locate_method);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetCountryRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go back to endMessageAndGetUnknownFields, which
            // closes this message and returns the bytes that readUnknownField skipped.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // A tag of -1 means the message is finished. The unknown bytes are attached before
                // build() runs.
                if (nextTag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                } else if (nextTag == 1) {
                    // If a tag appears twice, the setter overwrites the earlier value, so the last
                    // occurrence wins.
                    builder.country(Country.ADAPTER.decode(reader));
                } else if (nextTag == 2) {
                    builder.resident_country(Country.ADAPTER.decode(reader));
                } else if (nextTag != 3) {
                    // Any tag other than 1, 2 or 3 is stored as unknown rather than dropped.
                    reader.readUnknownField(nextTag);
                } else {
                    builder.locate_method(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        @Override
        public GetCountryRsp redact(GetCountryRsp value) {
            // Redaction works on a copy. It redacts both nested Country values through their own
            // adapter, keeps locate_method as it is, and throws away the unknown bytes.
            Builder builder = value.newBuilder();
            if (builder.country != null) {
                builder.country = Country.ADAPTER.redact(builder.country);
            }
            if (builder.resident_country != null) {
                builder.resident_country = Country.ADAPTER.redact(builder.resident_country);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
