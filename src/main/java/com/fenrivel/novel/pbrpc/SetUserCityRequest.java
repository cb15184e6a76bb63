/*
 * Defines an immutable protobuf request message, built on the Wire library, that carries a
 * required app id, device id and city name plus an optional user id and country, subdivision and
 * district names. Callers fill a Builder, and build() rejects any instance lacking the three
 * required fields. ADAPTER writes the fields under tags 1 to 7 and reads them back through a fresh
 * Builder, so decoded messages pass the same required-field check. Fields with tags this class
 * does not know are kept as raw bytes and survive a decode and re-encode. Those bytes are also
 * part of equality and hashing.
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

public final class SetUserCityRequest extends Message<SetUserCityRequest, SetUserCityRequest.Builder> {
    /**
     * Shared codec used by the Message base class for serialization; decode and redact both finish
     * through Builder.build(), so the required-field check applies to them too.
     */
    public static final ProtoAdapter<SetUserCityRequest> ADAPTER = new ProtoAdapter_SetUserCityRequest();

    private static final long serialVersionUID = 0L;

    /**
     * build() and decode leave an absent optional field null rather than filling in these
     * constants; they only record the proto default of each field.
     */
    public static final String DEFAULT_CITY_NAME = "";

    public static final String DEFAULT_COUNTRY_NAME = "";

    public static final String DEFAULT_DISTRICT_NAME = "";

    public static final String DEFAULT_SUBDIVISION_NAME = "";

    public static final Long DEFAULT_APP_ID = 0L;

    public static final Long DEFAULT_DEVICE_ID = 0L;

    public static final Long DEFAULT_USER_ID = 0L;

    /**
     * Required: build() throws if this is null, so every instance made through the Builder has it
     * set.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Long app_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final Long device_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final String city_name;

    /**
     * Optional: may be null, and a null value is written as nothing on the wire and left out of
     * toString().
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 4
    )
    public final Long user_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public final String country_name;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 6
    )
    public final String subdivision_name;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 7
    )
    public final String district_name;

    /**
     * Convenience form with no unknown fields; unlike build(), it does not check the required
     * fields for null.
     */
    public SetUserCityRequest(Long app_id, Long device_id, String city_name, Long user_id, String country_name, String subdivision_name, String district_name) {
        this(app_id, device_id, city_name, user_id, country_name, subdivision_name, district_name, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of unrecognized tags and is written back verbatim by
     * encode.
     */
    public SetUserCityRequest(Long app_id, Long device_id, String city_name, Long user_id, String country_name, String subdivision_name, String district_name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.app_id = app_id;
        this.device_id = device_id;
        this.city_name = city_name;
        this.user_id = user_id;
        this.country_name = country_name;
        this.subdivision_name = subdivision_name;
        this.district_name = district_name;
    }

    /**
     * Copies every field and the unknown bytes, so build() on the returned Builder yields an equal
     * message unless something is changed first.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.app_id = this.app_id;
        builder.device_id = this.device_id;
        builder.city_name = this.city_name;
        builder.user_id = this.user_id;
        builder.country_name = this.country_name;
        builder.subdivision_name = this.subdivision_name;
        builder.district_name = this.district_name;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only if their unknown-field bytes match as well as all seven fields.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SetUserCityRequest)) {
            return false;
        } else {
            SetUserCityRequest o = (SetUserCityRequest)other;
            // The three required fields are compared with a plain equals call because build()
            // guarantees them non-null, while the optional ones go through the null-tolerant
            // Internal.equals.
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!this.app_id.equals(o.app_id) ? false : (!this.device_id.equals(o.device_id) ? false : (!this.city_name.equals(o.city_name) ? false : (!Internal.equals(this.user_id, o.user_id) ? false : (!Internal.equals(this.country_name, o.country_name) ? false : (!Internal.equals(this.subdivision_name, o.subdivision_name) ? false : Internal.equals(this.district_name, o.district_name)))))));
        }
    }

    /**
     * Caches the result in the inherited hashCode field; a result that happens to equal 0 cannot
     * be told apart from "not computed" and is recomputed on each call.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, so field order changes
            // the result; a null optional field adds 0.
            result = result * 37 + this.app_id.hashCode();
            result = result * 37 + this.device_id.hashCode();
            result = result * 37 + this.city_name.hashCode();
            result = result * 37 + (this.user_id != null ? this.user_id.hashCode() : 0);
            result = result * 37 + (this.country_name != null ? this.country_name.hashCode() : 0);
            result = result * 37 + (this.subdivision_name != null ? this.subdivision_name.hashCode() : 0);
            result = result * 37 + (this.district_name != null ? this.district_name.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Each field is appended with a leading ", ", and the first two characters are then replaced
     * by the class name.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", app_id=").append(this.app_id);
        builder.append(", device_id=").append(this.device_id);
        builder.append(", city_name=").append(this.city_name);
        if (this.user_id != null) {
            builder.append(", user_id=").append(this.user_id);
        }

        if (this.country_name != null) {
            builder.append(", country_name=").append(this.country_name);
        }

        if (this.subdivision_name != null) {
            builder.append(", subdivision_name=").append(this.subdivision_name);
        }

        if (this.district_name != null) {
            builder.append(", district_name=").append(this.district_name);
        }

        // app_id is always appended, so the string always starts with ", " here; for example
        // app_id 5, device_id 9 and city_name "X" give "SetUserCityRequest{app_id=5, device_id=9,
        // city_name=X}".
        return builder.replace(0, 2, "SetUserCityRequest{")
                .append('}').toString();
    }

    /**
     * Declared LENGTH_DELIMITED because a whole message is embedded in a parent as a
     * length-prefixed byte run.
     */
    public static final class ProtoAdapter_SetUserCityRequest extends ProtoAdapter<SetUserCityRequest> {
        public ProtoAdapter_SetUserCityRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, SetUserCityRequest.class);
        }

        /**
         * Must agree byte for byte with encode, since the writer relies on this size for the
         * length prefix; a null optional field adds 0.
         */
        public int encodedSize(SetUserCityRequest value) {
            int appIdSize = ProtoAdapter.INT64.encodedSizeWithTag(1, value.app_id);
            int deviceIdSize = ProtoAdapter.INT64.encodedSizeWithTag(2, value.device_id);
            int cityNameSize = ProtoAdapter.STRING.encodedSizeWithTag(3, value.city_name);
            int userIdSize = ProtoAdapter.INT64.encodedSizeWithTag(4, value.user_id);
            int countryNameSize = ProtoAdapter.STRING.encodedSizeWithTag(5, value.country_name);
            int subdivisionNameSize = ProtoAdapter.STRING.encodedSizeWithTag(6, value.subdivision_name);
            // The unknown bytes are counted at their raw size because encode writes them as they
            // are, with no tag of their own.
            return appIdSize + deviceIdSize + cityNameSize + userIdSize + countryNameSize + subdivisionNameSize + ProtoAdapter.STRING.encodedSizeWithTag(7, value.district_name) + value.unknownFields().size();
        }

        /**
         * Writes the known fields in tag order, then appends the unknown-field bytes unchanged.
         */
        public void encode(ProtoWriter writer, SetUserCityRequest value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.app_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.device_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.city_name);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.user_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.country_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.subdivision_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.district_name);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tag/value pairs until the message ends, then validates through Builder.build(),
         * which throws if tag 1, 2 or 3 never appeared.
         */
        public SetUserCityRequest decode(ProtoReader reader) throws IOException {
            SetUserCityRequest.Builder builder = new SetUserCityRequest.Builder();

            // The token marks where this message began, so the matching end call can collect
            // exactly the unknown fields read in between.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // A tag of -1 means the reader has reached the end of this message.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                // If the same tag appears twice, the later value replaces the earlier one, since
                // each case just calls the setter.
                switch(tag) {
                    case 1:
                        builder.app_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.device_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.city_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.user_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.country_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.subdivision_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.district_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    // Unrecognized tags are not dropped: the reader keeps their bytes, and
                    // endMessageAndGetUnknownFields returns them.
                    default:
                        reader.readUnknownField(tag);
                }
            }
        }

        /**
         * Only the unknown fields are removed; every declared field, including the ids and names,
         * is kept as it is.
         */
        public SetUserCityRequest redact(SetUserCityRequest value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable and not checked until build(); the public fields may also be set directly, bypassing
     * the setters.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<SetUserCityRequest, Builder> {
        public Long app_id;

        public Long device_id;

        public String city_name;

        public Long user_id;

        public String country_name;

        public String subdivision_name;

        public String district_name;

        public Builder() {
        }

        public Builder app_id(Long app_id) {
            this.app_id = app_id;
            return this;
        }

        public Builder device_id(Long device_id) {
            this.device_id = device_id;
            return this;
        }

        public Builder city_name(String city_name) {
            this.city_name = city_name;
            return this;
        }

        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder country_name(String country_name) {
            this.country_name = country_name;
            return this;
        }

        public Builder subdivision_name(String subdivision_name) {
            this.subdivision_name = subdivision_name;
            return this;
        }

        public Builder district_name(String district_name) {
            this.district_name = district_name;
            return this;
        }

        /**
         * For example, a Builder with app_id and device_id set but city_name null throws, naming
         * city_name as missing.
         */
        public SetUserCityRequest build() {
            if (this.app_id != null && this.device_id != null && this.city_name != null) {
                return new SetUserCityRequest(this.app_id, this.device_id, this.city_name, this.user_id, this.country_name, this.subdivision_name, this.district_name, super.buildUnknownFields());
            } else {
                // Internal.missingRequiredFields is given all three value/name pairs and lists the
                // null ones in the error it returns, which is then thrown here.
                throw Internal.missingRequiredFields(this.app_id, "app_id", this.device_id, "device_id", this.city_name, "city_name");
            }
        }
    }
}
