/*
 * Defines an immutable protobuf message with fourteen nullable scalar fields, along with its
 * Builder and its wire adapter, all built on the Wire runtime. To decode, fields are read by tag
 * into a Builder and build() is called. encode and encodedSize walk the same fields in tag order 1
 * to 14 and then add any preserved unknown bytes. newBuilder copies an instance back into a
 * Builder, and redact relies on it to drop unknown fields. After construction, the only state that
 * changes is the hash code cached in the inherited hashCode field.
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

public final class VipCouponCell extends Message<com.fenrivel.novel.pbrpc.VipCouponCell, com.fenrivel.novel.pbrpc.VipCouponCell.Builder> {
    /**
     * None of the DEFAULT_ constants are read anywhere in this class. An unset field stays null
     * through the constructors, build and decode; it never takes one of these values.
     */
    public static final String DEFAULT_COUPON_NAME = "";

    public static final String DEFAULT_PRODUCT_ID = "";

    /**
     * Every constructor passes this single adapter to Message. A parent message that embeds this
     * one also encodes and decodes it through this adapter.
     */
    public static final ProtoAdapter<com.fenrivel.novel.pbrpc.VipCouponCell> ADAPTER = new ProtoAdapter_VipCouponCell();

    public static final Integer DEFAULT_APP_ID = 0;

    public static final Integer DEFAULT_UID_TYPE = 0;

    public static final Long DEFAULT_USER_ID = 0L;

    public static final Long DEFAULT_COUPON_ID = 0L;

    public static final Integer DEFAULT_AMOUNT = 0;

    public static final Integer DEFAULT_STATUS = 0;

    public static final String DEFAULT_EXTRA = "";

    public static final Long DEFAULT_BEGIN_TIME = 0L;

    public static final Long DEFAULT_EXPIRE_TIME = 0L;

    public static final Long DEFAULT_CAMPAIGN_ID = 0L;

    public static final Long DEFAULT_MODIFY_TIME = 0L;

    public static final Long DEFAULT_META_ID = 0L;

    private static final long serialVersionUID = 0L;

    /**
     * Each field is a boxed, nullable value. Wire skips a null field in both size and encoding, so
     * the message carries only the fields that are set. The tag numbers in these annotations must
     * match the ones hard-coded in ProtoAdapter_VipCouponCell.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer app_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer uid_type;

    /**
     * INT64 is a plain varint. A negative user_id therefore costs ten bytes on the wire, while a
     * small positive one such as 42 costs one byte.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long user_id;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long coupon_id;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String product_id;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer amount;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer status;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String extra;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long begin_time;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long expire_time;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long campaign_id;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String coupon_name;

    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long modify_time;

    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long meta_id;

    public VipCouponCell(Integer app_id, Integer uid_type, Long user_id, Long coupon_id, String product_id, Integer amount, Integer status, String extra, Long begin_time, Long expire_time, Long campaign_id, String coupon_name, Long modify_time, Long meta_id) {
        // Passes ByteString.EMPTY as the unknown-field bytes, so a message built this way has no
        // extra data to round-trip.
        this(app_id, uid_type, user_id, coupon_id, product_id, amount, status, extra, begin_time, expire_time, campaign_id, coupon_name, modify_time, meta_id, ByteString.EMPTY);
    }

    public VipCouponCell(Integer app_id, Integer uid_type, Long user_id, Long coupon_id, String product_id, Integer amount, Integer status, String extra, Long begin_time, Long expire_time, Long campaign_id, String coupon_name, Long modify_time, Long meta_id, ByteString unknownFields) {
        // Stores each argument exactly as given, with no validation or defaulting. A null stays
        // null and is later omitted from encoding.
        super(ADAPTER, unknownFields);
        this.app_id = app_id;
        this.uid_type = uid_type;
        this.user_id = user_id;
        this.coupon_id = coupon_id;
        this.product_id = product_id;
        this.amount = amount;
        this.status = status;
        this.extra = extra;
        this.begin_time = begin_time;
        this.expire_time = expire_time;
        this.campaign_id = campaign_id;
        this.coupon_name = coupon_name;
        this.modify_time = modify_time;
        this.meta_id = meta_id;
    }

    @Override
    public Builder newBuilder() {
        // Copies each field reference into a fresh Builder. Changes made to that builder never
        // reach this instance.
        Builder builder = new Builder();
        builder.app_id = app_id;
        builder.uid_type = uid_type;
        builder.user_id = user_id;
        builder.coupon_id = coupon_id;
        builder.product_id = product_id;
        builder.amount = amount;
        builder.status = status;
        builder.extra = extra;
        builder.begin_time = begin_time;
        builder.expire_time = expire_time;
        builder.campaign_id = campaign_id;
        builder.coupon_name = coupon_name;
        builder.modify_time = modify_time;
        builder.meta_id = meta_id;
        // Carries the unknown bytes across, so decoding, then newBuilder, then build keeps fields
        // that this schema does not know.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // The class is final, so the instanceof test below matches only true VipCouponCell
        // instances.
        if (other == this) return true;
        if (!(other instanceof com.fenrivel.novel.pbrpc.VipCouponCell)) return false;
        VipCouponCell o = (VipCouponCell) other;
        // Unknown fields are compared first. Two messages with identical known fields but
        // different unknown bytes are therefore unequal. Internal.equals treats two nulls as
        // equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(app_id, o.app_id)
                && Internal.equals(uid_type, o.uid_type)
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(coupon_id, o.coupon_id)
                && Internal.equals(product_id, o.product_id)
                && Internal.equals(amount, o.amount)
                && Internal.equals(status, o.status)
                && Internal.equals(extra, o.extra)
                && Internal.equals(begin_time, o.begin_time)
                && Internal.equals(expire_time, o.expire_time)
                && Internal.equals(campaign_id, o.campaign_id)
                && Internal.equals(coupon_name, o.coupon_name)
                && Internal.equals(modify_time, o.modify_time)
                && Internal.equals(meta_id, o.meta_id);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet. A message whose real hash
        // comes out as 0 is recomputed on every call, which is still correct.
        int result = hashCode;
        if (result == 0) {
            // Each step computes (previous + fieldHash) * 37, with int overflow wrapping, and a
            // null field adds 0. For example, with unknown-field hash h and app_id 5, the value
            // after app_id is (h*37 + 5)*37. The final field is added without the multiply.
            int i = unknownFields().hashCode() * 37;
            result = (i + (app_id != null ? app_id.hashCode() : 0)) * 37;
            result = (result + (uid_type != null ? uid_type.hashCode() : 0)) * 37;
            result = (result + (user_id != null ? user_id.hashCode() : 0)) * 37;
            result = (result + (coupon_id != null ? coupon_id.hashCode() : 0)) * 37;
            result = (result + (product_id != null ? product_id.hashCode() : 0)) * 37;
            result = (result + (amount != null ? amount.hashCode() : 0)) * 37;
            result = (result + (status != null ? status.hashCode() : 0)) * 37;
            result = (result + (extra != null ? extra.hashCode() : 0)) * 37;
            result = (result + (begin_time != null ? begin_time.hashCode() : 0)) * 37;
            result = (result + (expire_time != null ? expire_time.hashCode() : 0)) * 37;
            result = (result + (campaign_id != null ? campaign_id.hashCode() : 0)) * 37;
            result = (result + (coupon_name != null ? coupon_name.hashCode() : 0)) * 37;
            result = (result + (modify_time != null ? modify_time.hashCode() : 0)) * 37;
            result = (result + (meta_id != null ? meta_id.hashCode() : 0));
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Every set field is appended with a leading ", ", so the text always starts with that
        // separator whenever at least one field is present. Null fields are left out entirely.
        StringBuilder builder = new StringBuilder();
        if (app_id != null) builder.append(", app_id=").append(app_id);
        if (uid_type != null) builder.append(", uid_type=").append(uid_type);
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (coupon_id != null) builder.append(", coupon_id=").append(coupon_id);
        if (product_id != null) builder.append(", product_id=").append(product_id);
        if (amount != null) builder.append(", amount=").append(amount);
        if (status != null) builder.append(", status=").append(status);
        if (extra != null) builder.append(", extra=").append(extra);
        if (begin_time != null) builder.append(", begin_time=").append(begin_time);
        if (expire_time != null) builder.append(", expire_time=").append(expire_time);
        if (campaign_id != null) builder.append(", campaign_id=").append(campaign_id);
        if (coupon_name != null) builder.append(", coupon_name=").append(coupon_name);
        if (modify_time != null) builder.append(", modify_time=").append(modify_time);
        if (meta_id != null) builder.append(", meta_id=").append(meta_id);
        // The range 0 to 2 passed here covers the leading ", " of the first appended field, and
        // the name prefix and closing brace are handed over with it.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "VipCouponCell{", '}');
    }

    /**
     * The public fields and the chained setters write the same slots, and a later assignment
     * overwrites an earlier one. Unknown bytes live in the inherited Message.Builder state.
     */
    public static final class Builder extends Message.Builder<com.fenrivel.novel.pbrpc.VipCouponCell, Builder> {
        public Integer app_id;

        public Integer uid_type;

        public Long user_id;

        public Long coupon_id;

        public String product_id;

        public Integer amount;

        public Integer status;

        public String extra;

        public Long begin_time;

        public Long expire_time;

        public Long campaign_id;

        public String coupon_name;

        public Long modify_time;

        public Long meta_id;

        public Builder() {
        }

        public Builder app_id(Integer app_id) {
            this.app_id = app_id;
            return this;
        }

        public Builder uid_type(Integer uid_type) {
            this.uid_type = uid_type;
            return this;
        }

        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder coupon_id(Long coupon_id) {
            this.coupon_id = coupon_id;
            return this;
        }

        public Builder product_id(String product_id) {
            this.product_id = product_id;
            return this;
        }

        public Builder amount(Integer amount) {
            this.amount = amount;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder extra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder begin_time(Long begin_time) {
            this.begin_time = begin_time;
            return this;
        }

        public Builder expire_time(Long expire_time) {
            this.expire_time = expire_time;
            return this;
        }

        public Builder campaign_id(Long campaign_id) {
            this.campaign_id = campaign_id;
            return this;
        }

        public Builder coupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
            return this;
        }

        public Builder modify_time(Long modify_time) {
            this.modify_time = modify_time;
            return this;
        }

        public Builder meta_id(Long meta_id) {
            this.meta_id = meta_id;
            return this;
        }

        @Override
        public com.fenrivel.novel.pbrpc.VipCouponCell build() {
            // Copies the current slots into a new immutable message. buildUnknownFields collects
            // whatever bytes were added through addUnknownFields.
            return new com.fenrivel.novel.pbrpc.VipCouponCell(app_id, uid_type, user_id, coupon_id, product_id, amount, status, extra, begin_time, expire_time, campaign_id, coupon_name, modify_time, meta_id, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_VipCouponCell extends ProtoAdapter<com.fenrivel.novel.pbrpc.VipCouponCell> {
        public ProtoAdapter_VipCouponCell() {
            // LENGTH_DELIMITED means that when this message is nested inside another, it is
            // written as a length prefix followed by the bytes that encode produces.
            super(FieldEncoding.LENGTH_DELIMITED, VipCouponCell.class);
        }

        @Override
        public int encodedSize(com.fenrivel.novel.pbrpc.VipCouponCell value) {
            // The result must equal the number of bytes that encode writes, because a parent
            // message writes this size as the length prefix. Example: app_id 7 at tag 1 takes one
            // key byte plus one varint byte, 2 bytes in total. product_id "abc" at tag 5 takes one
            // key byte, one length byte and 3 data bytes, 5 bytes in total. Null fields add 0.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.app_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.uid_type)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.user_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.coupon_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.product_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(6, value.amount)
                    + ProtoAdapter.INT32.encodedSizeWithTag(7, value.status)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.extra)
                    + ProtoAdapter.INT64.encodedSizeWithTag(9, value.begin_time)
                    + ProtoAdapter.INT64.encodedSizeWithTag(10, value.expire_time)
                    + ProtoAdapter.INT64.encodedSizeWithTag(11, value.campaign_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(12, value.coupon_name)
                    + ProtoAdapter.INT64.encodedSizeWithTag(13, value.modify_time)
                    + ProtoAdapter.INT64.encodedSizeWithTag(14, value.meta_id)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, com.fenrivel.novel.pbrpc.VipCouponCell value) throws IOException {
            // Fields are written in ascending tag order and unknown bytes go last. The set of
            // fields written must stay in step with encodedSize above.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.app_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.uid_type);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.user_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.coupon_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.product_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.amount);
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.status);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.extra);
            ProtoAdapter.INT64.encodeWithTag(writer, 9, value.begin_time);
            ProtoAdapter.INT64.encodeWithTag(writer, 10, value.expire_time);
            ProtoAdapter.INT64.encodeWithTag(writer, 11, value.campaign_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.coupon_name);
            ProtoAdapter.INT64.encodeWithTag(writer, 13, value.modify_time);
            ProtoAdapter.INT64.encodeWithTag(writer, 14, value.meta_id);
            // The preserved unknown bytes are written back verbatim, so a field that an older
            // reader did not understand survives a decode and encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public com.fenrivel.novel.pbrpc.VipCouponCell decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message's bytes end. It must be handed back to
            // endMessageAndGetUnknownFields after the loop.
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up, which ends the loop. If a
            // tag appears twice, the setter keeps the later value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.app_id(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.uid_type(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.user_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.coupon_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 5: builder.product_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.amount(ProtoAdapter.INT32.decode(reader)); break;
                    case 7: builder.status(ProtoAdapter.INT32.decode(reader)); break;
                    case 8: builder.extra(ProtoAdapter.STRING.decode(reader)); break;
                    case 9: builder.begin_time(ProtoAdapter.INT64.decode(reader)); break;
                    case 10: builder.expire_time(ProtoAdapter.INT64.decode(reader)); break;
                    case 11: builder.campaign_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 12: builder.coupon_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 13: builder.modify_time(ProtoAdapter.INT64.decode(reader)); break;
                    case 14: builder.meta_id(ProtoAdapter.INT64.decode(reader)); break;
                    // Any tag outside 1 to 14 is read and kept by the reader rather than dropped,
                    // so it can be re-emitted later.
                    default: reader.readUnknownField(tag); break;
                }
            }
            // Closes the message and attaches the unknown fields gathered during the loop. Known
            // fields that were never seen stay null.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public com.fenrivel.novel.pbrpc.VipCouponCell redact(com.fenrivel.novel.pbrpc.VipCouponCell value) {
            // No field here is marked as redacted, so every known value survives. Only the unknown
            // bytes are removed.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
