/*
 * Defines an immutable protobuf response message, built on the Wire library, that carries three
 * optional int64 codes for city, subdivision and district. None of the fields is required, so
 * Builder.build() always succeeds and any field may be null. ADAPTER writes the set fields under
 * tags 1 to 3 and decodes back through a Builder. Fields with tags this class does not know are
 * kept as raw bytes and take part in equality, hashing and re-encoding.
 */
package com.fenrivel.novel.pbrpc;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class SetUserCityResponse extends Message<SetUserCityResponse, SetUserCityResponse.Builder> {
    /**
     * Codec used by the Message base class; decode and redact both produce their result through
     * Builder.build().
     */
    public static final ProtoAdapter<SetUserCityResponse> ADAPTER = new ProtoAdapter_SetUserCityResponse();

    private static final long serialVersionUID = 0L;

    /**
     * decode and build() leave an absent code null rather than this value; it only records the
     * proto default.
     */
    public static final Long DEFAULT_CITY_CODE = 0L;

    public static final Long DEFAULT_SUBDIVISION_CODE = 0L;

    public static final Long DEFAULT_DISTRICT_CODE = 0L;

    /**
     * Optional: a null value is omitted from encoding, toString() and the hash, where it adds 0.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 1
    )
    public final Long city_code;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 2
    )
    public final Long subdivision_code;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 3
    )
    public final Long district_code;

    /**
     * Convenience form with no unknown fields.
     */
    public SetUserCityResponse(Long city_code, Long subdivision_code, Long district_code) {
        this(city_code, subdivision_code, district_code, ByteString.EMPTY);
    }

    public SetUserCityResponse(Long city_code, Long subdivision_code, Long district_code, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.city_code = city_code;
        this.subdivision_code = subdivision_code;
        this.district_code = district_code;
    }

    /**
     * Copies the three codes and the unknown bytes, so an unmodified Builder builds an equal
     * message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.city_code = this.city_code;
        builder.subdivision_code = this.subdivision_code;
        builder.district_code = this.district_code;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SetUserCityResponse)) {
            return false;
        } else {
            SetUserCityResponse o = (SetUserCityResponse)other;
            // Every comparison goes through the null-tolerant Internal.equals because all three
            // codes may be null; unknown bytes must also match.
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!Internal.equals(this.city_code, o.city_code) ? false : (!Internal.equals(this.subdivision_code, o.subdivision_code) ? false : Internal.equals(this.district_code, o.district_code)));
        }
    }

    /**
     * Caches the result in the inherited hashCode field; a result that happens to equal 0 is
     * recomputed on each call.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.city_code != null ? this.city_code.hashCode() : 0);
            result = result * 37 + (this.subdivision_code != null ? this.subdivision_code.hashCode() : 0);
            result = result * 37 + (this.district_code != null ? this.district_code.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Each present code is appended with a leading ", ", and the first two characters are replaced
     * by the class name.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.city_code != null) {
            builder.append(", city_code=").append(this.city_code);
        }

        if (this.subdivision_code != null) {
            builder.append(", subdivision_code=").append(this.subdivision_code);
        }

        if (this.district_code != null) {
            builder.append(", district_code=").append(this.district_code);
        }

        // If all three codes are null, the builder is empty and replace clamps its end to length
        // 0, giving "SetUserCityResponse{}"; with only city_code 7 set, the result is
        // "SetUserCityResponse{city_code=7}".
        return builder.replace(0, 2, "SetUserCityResponse{")
                .append('}').toString();
    }

    public static final class ProtoAdapter_SetUserCityResponse extends ProtoAdapter<SetUserCityResponse> {
        public ProtoAdapter_SetUserCityResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, SetUserCityResponse.class);
        }

        /**
         * Must match what encode writes; null codes add 0, and the unknown bytes count at their
         * raw size.
         */
        public int encodedSize(SetUserCityResponse value) {
            int cityCodeSize = ProtoAdapter.INT64.encodedSizeWithTag(1, value.city_code);
            int subdivisionCodeSize = ProtoAdapter.INT64.encodedSizeWithTag(2, value.subdivision_code);
            return cityCodeSize + subdivisionCodeSize + ProtoAdapter.INT64.encodedSizeWithTag(3, value.district_code) + value.unknownFields().size();
        }

        /**
         * Writes the codes in tag order, then the unknown-field bytes unchanged.
         */
        public void encode(ProtoWriter writer, SetUserCityResponse value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.city_code);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.subdivision_code);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.district_code);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Loops over tags until the end marker; because no field is required, the final build()
         * cannot fail.
         */
        public SetUserCityResponse decode(ProtoReader reader) throws IOException {
            SetUserCityResponse.Builder builder = new SetUserCityResponse.Builder();

            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // A tag of -1 ends the message; the token from beginMessage collects the unknown
                // fields read since then.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        builder.city_code(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.subdivision_code(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.district_code(ProtoAdapter.INT64.decode(reader));
                        break;
                    // Unrecognized tags are read and kept as unknown fields, not dropped.
                    default:
                        reader.readUnknownField(tag);
                }
            }
        }

        /**
         * Removes only the unknown fields; the three codes are kept.
         */
        public SetUserCityResponse redact(SetUserCityResponse value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SetUserCityResponse, Builder> {
        public Long city_code;

        public Long subdivision_code;

        public Long district_code;

        public Builder() {
        }

        public Builder city_code(Long city_code) {
            this.city_code = city_code;
            return this;
        }

        public Builder subdivision_code(Long subdivision_code) {
            this.subdivision_code = subdivision_code;
            return this;
        }

        public Builder district_code(Long district_code) {
            this.district_code = district_code;
            return this;
        }

        /**
         * No required-field check: any combination of null codes is accepted.
         */
        public SetUserCityResponse build() {
            return new SetUserCityResponse(this.city_code, this.subdivision_code, this.district_code, super.buildUnknownFields());
        }
    }
}
