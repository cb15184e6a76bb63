/*
 * Carries a request made of a required device id, optional strings about the network, region,
 * language, locale and IP, and a LocatePriority choice, and converts it to and from protobuf wire
 * bytes. A Builder collects the fields, and its build() is the one place that rejects a missing
 * device_id. decode fills a Builder and calls that same build(), so bytes lacking tag 1 fail to
 * decode. encode writes tags 1 to 11 in ascending order and then any preserved unknown bytes.
 * Instances are immutable, newBuilder copies them out, and the hash is cached on first use.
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

public final class GetCountryReq extends Message<GetCountryReq, GetCountryReq.Builder> {
    /**
     * Passed to super by the full constructor, so every instance encodes through this one adapter.
     */
    public static final ProtoAdapter<GetCountryReq> ADAPTER = new ProtoAdapter_GetCountryReq();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_APP_ID = "";

    public static final String DEFAULT_CARRIER_REGION = "";

    public static final String DEFAULT_DEVICE_ID = "";

    public static final String DEFAULT_IP = "";

    public static final String DEFAULT_ISO_LANGUAGE = "";

    public static final String DEFAULT_LOCALE = "";

    /**
     * Like the other DEFAULT_ constants, this is not applied by the constructors or the builder.
     * An unset locate_priority stays null and is omitted from encoding.
     */
    public static final LocatePriority DEFAULT_LOCATE_PRIORITY = LocatePriority.Param;

    public static final String DEFAULT_MCC = "";

    public static final String DEFAULT_NETWORK_SIM_REGION = "";

    public static final String DEFAULT_SYSTEM_LANGUAGE = "";

    public static final String DEFAULT_SYSTEM_REGION = "";

    /**
     * REQUIRED marks the one field that Builder.build checks. The constructors store whatever they
     * are given.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String device_id;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String mcc;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ip;

    /**
     * Enum field. decode keeps numbers that LocatePriority does not define as unknown fields
     * instead of failing.
     */
    @WireField(
        tag = 4,
        adapter = "com.fenrivel.novel.pbrpc.LocatePriority#ADAPTER"
    )
    public final LocatePriority locate_priority;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String app_id;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String carrier_region;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String system_region;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String network_sim_region;

    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String system_language;

    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String locale;

    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String iso_language;

    public GetCountryReq(String device_id, String mcc, String ip, LocatePriority locate_priority,
        String app_id, String carrier_region, String system_region, String network_sim_region,
        String system_language, String locale, String iso_language) {
        // Supplies ByteString.EMPTY, so a request built in code starts with no unknown fields.
        this(device_id, mcc, ip, locate_priority, app_id, carrier_region, system_region, network_sim_region, system_language, locale, iso_language, ByteString.EMPTY);
    }

    public GetCountryReq(String device_id, String mcc, String ip, LocatePriority locate_priority,
        String app_id, String carrier_region, String system_region, String network_sim_region,
        String system_language, String locale, String iso_language, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.device_id = device_id;
        this.mcc = mcc;
        this.ip = ip;
        this.locate_priority = locate_priority;
        this.app_id = app_id;
        this.carrier_region = carrier_region;
        this.system_region = system_region;
        this.network_sim_region = network_sim_region;
        this.system_language = system_language;
        this.locale = locale;
        this.iso_language = iso_language;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.device_id = device_id;
        builder.mcc = mcc;
        builder.ip = ip;
        builder.locate_priority = locate_priority;
        builder.app_id = app_id;
        builder.carrier_region = carrier_region;
        builder.system_region = system_region;
        builder.network_sim_region = network_sim_region;
        builder.system_language = system_language;
        builder.locale = locale;
        builder.iso_language = iso_language;
        // Carrying the unknown fields over means newBuilder().build() re-encodes tags this class
        // does not recognize.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetCountryReq)) return false;
        GetCountryReq o = (GetCountryReq) other;
        // device_id is compared with a plain equals call, relying on build() having made it
        // non-null. Every other field goes through the null-safe Internal.equals, and unknown
        // bytes must match too.
        return unknownFields().equals(o.unknownFields())
                && device_id.equals(o.device_id)
                && Internal.equals(mcc, o.mcc)
                && Internal.equals(ip, o.ip)
                && Internal.equals(locate_priority, o.locate_priority)
                && Internal.equals(app_id, o.app_id)
                && Internal.equals(carrier_region, o.carrier_region)
                && Internal.equals(system_region, o.system_region)
                && Internal.equals(network_sim_region, o.network_sim_region)
                && Internal.equals(system_language, o.system_language)
                && Internal.equals(locale, o.locale)
                && Internal.equals(iso_language, o.iso_language);
    }

    @Override
    public int hashCode() {
        // A cached value of zero means not computed, so a true hash of zero is recomputed on each
        // call. device_id is hashed without a null check for the same reason as in equals. For
        // example, a running 3 and a device_id hash of 10 give 3 × 37 + 10 = 121.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + device_id.hashCode();
            result = result * 37 + (mcc != null ? mcc.hashCode() : 0);
            result = result * 37 + (ip != null ? ip.hashCode() : 0);
            result = result * 37 + (locate_priority != null ? locate_priority.hashCode() : 0);
            result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
            result = result * 37 + (carrier_region != null ? carrier_region.hashCode() : 0);
            result = result * 37 + (system_region != null ? system_region.hashCode() : 0);
            result = result * 37 + (network_sim_region != null ? network_sim_region.hashCode() : 0);
            result = result * 37 + (system_language != null ? system_language.hashCode() : 0);
            result = result * 37 + (locale != null ? locale.hashCode() : 0);
            result = result * 37 + (iso_language != null ? iso_language.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // device_id is appended unconditionally, while the other fields appear only when non-null.
        // Every part starts with ", ", which matches the 0 to 2 range handed to the final call.
        StringBuilder builder = AppUtils.newBuilderWithText(", device_id=");
        builder.append(device_id);
        if (mcc != null) builder.append(", mcc=").append(mcc);
        if (ip != null) builder.append(", ip=").append(ip);
        if (locate_priority != null) builder.append(", locate_priority=").append(locate_priority);
        if (app_id != null) builder.append(", app_id=").append(app_id);
        if (carrier_region != null) builder.append(", carrier_region=").append(carrier_region);
        if (system_region != null) builder.append(", system_region=").append(system_region);
        if (network_sim_region != null) builder.append(", network_sim_region=").append(network_sim_region);
        if (system_language != null) builder.append(", system_language=").append(system_language);
        if (locale != null) builder.append(", locale=").append(locale);
        if (iso_language != null) builder.append(", iso_language=").append(iso_language);
        return AppUtils.replaceRangeAppend(builder,0, 2, "GetCountryReq{",'}');
    }

    public static final class Builder extends Message.Builder<GetCountryReq, Builder> {
        public String device_id;

        public String mcc;

        public String ip;

        public LocatePriority locate_priority;

        public String app_id;

        public String carrier_region;

        public String system_region;

        public String network_sim_region;

        public String system_language;

        public String locale;

        public String iso_language;

        @Override
        public GetCountryReq build() {
            // Internal.missingRequiredFields creates the exception that is thrown here. Both
            // hand-built requests and decode pass through this check, so a payload without tag 1
            // raises instead of yielding a partial request. An empty device_id string passes.
            if (device_id == null) {
                throw Internal.missingRequiredFields(device_id, "device_id");
            }
            // Unknown fields gathered by addUnknownField and addUnknownFields are finalized here.
            return new GetCountryReq(device_id, mcc, ip, locate_priority, app_id, carrier_region, system_region, network_sim_region, system_language, locale, iso_language, super.buildUnknownFields());
        }

        /**
         * Each setter returns the same builder for chaining. Passing null clears the field, and
         * for device_id that makes build throw.
         */
        public Builder device_id(String device_id) {
            this.device_id = device_id;
            return this;
        }

        public Builder mcc(String mcc) {
            this.mcc = mcc;
            return this;
        }

        public Builder ip(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder locate_priority(LocatePriority locate_priority) {
            this.locate_priority = locate_priority;
            return this;
        }

        public Builder app_id(String app_id) {
            this.app_id = app_id;
            return this;
        }

        public Builder carrier_region(String carrier_region) {
            this.carrier_region = carrier_region;
            return this;
        }

        public Builder system_region(String system_region) {
            this.system_region = system_region;
            return this;
        }

        public Builder network_sim_region(String network_sim_region) {
            this.network_sim_region = network_sim_region;
            return this;
        }

        public Builder system_language(String system_language) {
            this.system_language = system_language;
            return this;
        }

        public Builder locale(String locale) {
            this.locale = locale;
            return this;
        }

        public Builder iso_language(String iso_language) {
            this.iso_language = iso_language;
            return this;
        }
    }

    public static final class ProtoAdapter_GetCountryReq extends ProtoAdapter<GetCountryReq> {
        public ProtoAdapter_GetCountryReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetCountryReq.class);
        }

        @Override
        public int encodedSize(GetCountryReq value) {
            // This must equal the bytes encode writes, because it sizes the length prefix when the
            // request is nested. Tags 1 to 11 are below 16, so each key is one byte: tag 11 with
            // string wire type 2 gives 11 × 8 + 2 = 90. Null fields add 0.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.mcc)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.ip)
                    + LocatePriority.ADAPTER.encodedSizeWithTag(4, value.locate_priority)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.app_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.carrier_region)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.system_region)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.network_sim_region)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.system_language)
                    + ProtoAdapter.STRING.encodedSizeWithTag(10, value.locale)
                    + ProtoAdapter.STRING.encodedSizeWithTag(11, value.iso_language)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetCountryReq value) throws IOException {
            // Fields are written in ascending tag order. decode dispatches by tag, so it accepts
            // any order.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mcc);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ip);
            LocatePriority.ADAPTER.encodeWithTag(writer, 4, value.locate_priority);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.app_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.carrier_region);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.system_region);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.network_sim_region);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.system_language);
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.locale);
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.iso_language);
            // Unknown bytes, already encoded with their tags, are written after all known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetCountryReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token bounds this message. nextTag returns -1 when the bound is reached, and the
            // token is later exchanged for the skipped bytes.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Each case just calls a setter, so when a tag repeats in the input, the last
                    // value read wins.
                    case 1: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.mcc(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.ip(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: {
                        try {
                            // An undefined enum number is stored as an unknown varint under tag 4.
                            // locate_priority stays null, but the number is written back out on
                            // re-encoding.
                            builder.locate_priority(LocatePriority.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 5: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.carrier_region(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.system_region(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.network_sim_region(ProtoAdapter.STRING.decode(reader)); break;
                    case 9: builder.system_language(ProtoAdapter.STRING.decode(reader)); break;
                    case 10: builder.locale(ProtoAdapter.STRING.decode(reader)); break;
                    case 11: builder.iso_language(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // The skipped field is buffered so that endMessageAndGetUnknownFields can
                        // return it.
                        reader.readUnknownField(tag);
                    }
                }
            }
            // Attaches every skipped tag's bytes before build, so they take part in equals,
            // hashCode and re-encoding.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetCountryReq redact(GetCountryReq value) {
            // No field here goes through its own redact, so device_id, ip and the other strings
            // are copied unchanged and only the unknown fields are removed. build still checks
            // device_id and passes whenever the input request came from build or decode.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
