/*
 * Holds one immutable protobuf message of 24 optional fields, a mutable Builder that assembles it,
 * and a hand-written adapter that encodes and decodes it. Callers set fields on the Builder and
 * call build(). ADAPTER.encode writes each non-null field under its tag from 1 to 24 and then any
 * unknown fields, and ADAPTER.decode reads tags in any order into a fresh Builder. Unrecognised
 * tags are kept as unknownFields, carried through newBuilder, re-emitted by encode and counted in
 * equals and hashCode. Each field's tag and codec appear in its annotation, encodedSize, encode
 * and decode, and all four must agree.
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

/**
 * Protobuf form of the JSON model's ProductApp: its fields under their JSON names, tagged
 * from 1 in the model's order.
 */
public final class ProductApp extends Message<ProductApp, ProductApp.Builder> {
    /**
     * Shared codec instance, the nested ProtoAdapter_ProductApp. The constructor also hands it to
     * the Message superclass.
     */
    public static final ProtoAdapter<ProductApp> ADAPTER = new ProtoAdapter_ProductApp();

    /**
     * Fixed serial version for Java serialization of the message.
     */
    private static final long serialVersionUID = 0L;

    /**
     * The constructors, Builder and decode leave an unset field null rather than filling in these
     * values. Code that wants the default must map null to the matching constant itself.
     */
    public static final Integer DEFAULT_APP_ID = 0;
    public static final String DEFAULT_APP_NAME = "";
    public static final String DEFAULT_APP_CN_NAME = "";
    public static final String DEFAULT_DESCRIPTION = "";
    public static final String DEFAULT_TT_APP_KEY = "";
    public static final Boolean DEFAULT_IS_I18N = false;
    public static final String DEFAULT_IPHONE_PACKAGE = "";
    public static final String DEFAULT_IPAD_PACKAGE = "";
    public static final String DEFAULT_WINPHONE_PACKAGE = "";
    public static final Integer DEFAULT_IPHONE_MEMBER_ID = 0;
    public static final Integer DEFAULT_IPAD_MEMBER_ID = 0;
    public static final Integer DEFAULT_ANDROID_MEMBER_ID = 0;
    public static final String DEFAULT_EXTRA = "";
    public static final String DEFAULT_APP_TYPE = "";
    public static final String DEFAULT_WEIXIN_URL = "";
    /**
     * Long, matching the INT64 codec on tags 16 and 17, so values wider than 32 bits round-trip.
     */
    public static final Long DEFAULT_CREATE_TIME = 0L;
    public static final Long DEFAULT_MODIFY_TIME = 0L;
    public static final Integer DEFAULT_PRODUCT_ID = 0;
    public static final String DEFAULT_APP_STORE_URL = "";
    public static final Integer DEFAULT_CLIENT_ID = 0;
    public static final String DEFAULT_ANDROID_PACKAGE = "";
    public static final String DEFAULT_PRODUCT_NAME = "";
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_IS_EXTERNAL = 0;

    /**
     * Every field is a nullable boxed type, where null means absent. The hand-written adapter
     * below hard-codes the same tag and codec as this annotation rather than reading it, so a
     * change here must be repeated there.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer app_id;

    /**
     * STRING fields are written as UTF-8 bytes after a length prefix. An empty string is still
     * present on the wire and is not equal to null.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String app_name;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String app_cn_name;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String description;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tt_app_key;

    /**
     * When set, this BOOL field encodes as a one-byte varint, 0 or 1, after a one-byte key.
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_i18n;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String iphone_package;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ipad_package;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String winphone_package;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer iphone_member_id;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer ipad_member_id;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer android_member_id;

    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String extra;

    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String app_type;

    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String weixin_url;

    /**
     * Tags 16 and up need a two-byte key, so create_time = 0 costs three bytes on the wire: two
     * for the key and one for the value.
     */
    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long create_time;

    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long modify_time;

    @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer product_id;

    @WireField(
            tag = 19,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String app_store_url;

    @WireField(
            tag = 20,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer client_id;

    @WireField(
            tag = 21,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String android_package;

    @WireField(
            tag = 22,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String product_name;

    @WireField(
            tag = 23,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer status;

    /**
     * Plain INT32: any int round-trips, and like the other INT32 fields a negative value encodes
     * as a ten-byte varint.
     */
    @WireField(
            tag = 24,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer is_external;

    /**
     * Convenience constructor for a message with no preserved unknown fields; it passes
     * ByteString.EMPTY to the full constructor.
     */
    public ProductApp(Integer app_id, String app_name, String app_cn_name, String description, String tt_app_key, Boolean is_i18n, String iphone_package, String ipad_package, String winphone_package, Integer iphone_member_id, Integer ipad_member_id, Integer android_member_id, String extra, String app_type, String weixin_url, Long create_time, Long modify_time, Integer product_id, String app_store_url, Integer client_id, String android_package, String product_name, Integer status, Integer is_external) {
        this(app_id, app_name, app_cn_name, description, tt_app_key, is_i18n, iphone_package, ipad_package, winphone_package, iphone_member_id, ipad_member_id, android_member_id, extra, app_type, weixin_url, create_time, modify_time, product_id, app_store_url, client_id, android_package, product_name, status, is_external, ByteString.EMPTY);
    }

    /**
     * Stores arguments as given, without defaulting or validation, so any mix of nulls is a valid
     * message. Every field type is an immutable JDK type, so the message and the caller can share
     * references without one changing the other.
     */
    public ProductApp(Integer app_id, String app_name, String app_cn_name, String description, String tt_app_key, Boolean is_i18n, String iphone_package, String ipad_package, String winphone_package, Integer iphone_member_id, Integer ipad_member_id, Integer android_member_id, String extra, String app_type, String weixin_url, Long create_time, Long modify_time, Integer product_id, String app_store_url, Integer client_id, String android_package, String product_name, Integer status, Integer is_external, ByteString unknownFields) {
        // The superclass records the adapter and the unknown-field bytes, which equals, hashCode,
        // encode and newBuilder later read back through unknownFields().
        super(ADAPTER, unknownFields);
        this.app_id = app_id;
        this.app_name = app_name;
        this.app_cn_name = app_cn_name;
        this.description = description;
        this.tt_app_key = tt_app_key;
        this.is_i18n = is_i18n;
        this.iphone_package = iphone_package;
        this.ipad_package = ipad_package;
        this.winphone_package = winphone_package;
        this.iphone_member_id = iphone_member_id;
        this.ipad_member_id = ipad_member_id;
        this.android_member_id = android_member_id;
        this.extra = extra;
        this.app_type = app_type;
        this.weixin_url = weixin_url;
        this.create_time = create_time;
        this.modify_time = modify_time;
        this.product_id = product_id;
        this.app_store_url = app_store_url;
        this.client_id = client_id;
        this.android_package = android_package;
        this.product_name = product_name;
        this.status = status;
        this.is_external = is_external;
    }

    /**
     * Copies all 24 fields and the unknown fields into a new Builder, so build() on an unchanged
     * copy yields a message equal to this one. redact relies on this copy, and a field added to
     * the class must be copied here too.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.app_id = app_id;
        builder.app_name = app_name;
        builder.app_cn_name = app_cn_name;
        builder.description = description;
        builder.tt_app_key = tt_app_key;
        builder.is_i18n = is_i18n;
        builder.iphone_package = iphone_package;
        builder.ipad_package = ipad_package;
        builder.winphone_package = winphone_package;
        builder.iphone_member_id = iphone_member_id;
        builder.ipad_member_id = ipad_member_id;
        builder.android_member_id = android_member_id;
        builder.extra = extra;
        builder.app_type = app_type;
        builder.weixin_url = weixin_url;
        builder.create_time = create_time;
        builder.modify_time = modify_time;
        builder.product_id = product_id;
        builder.app_store_url = app_store_url;
        builder.client_id = client_id;
        builder.android_package = android_package;
        builder.product_name = product_name;
        builder.status = status;
        builder.is_external = is_external;
        // Without this line a rebuilt message would lose the fields it could not decode, and would
        // then no longer equal the original.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // instanceof rejects null and other message types, and the class is final, so no subclass
        // can make the comparison one-sided.
        if (!(other instanceof ProductApp)) return false;
        ProductApp o = (ProductApp) other;
        // Unknown fields are compared first, so two messages with identical known fields but
        // different unrecognised bytes are unequal. Each known field is then compared null-safely,
        // with null equal only to null.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(app_id, o.app_id)
                && Internal.equals(app_name, o.app_name)
                && Internal.equals(app_cn_name, o.app_cn_name)
                && Internal.equals(description, o.description)
                && Internal.equals(tt_app_key, o.tt_app_key)
                && Internal.equals(is_i18n, o.is_i18n)
                && Internal.equals(iphone_package, o.iphone_package)
                && Internal.equals(ipad_package, o.ipad_package)
                && Internal.equals(winphone_package, o.winphone_package)
                && Internal.equals(iphone_member_id, o.iphone_member_id)
                && Internal.equals(ipad_member_id, o.ipad_member_id)
                && Internal.equals(android_member_id, o.android_member_id)
                && Internal.equals(extra, o.extra)
                && Internal.equals(app_type, o.app_type)
                && Internal.equals(weixin_url, o.weixin_url)
                && Internal.equals(create_time, o.create_time)
                && Internal.equals(modify_time, o.modify_time)
                && Internal.equals(product_id, o.product_id)
                && Internal.equals(app_store_url, o.app_store_url)
                && Internal.equals(client_id, o.client_id)
                && Internal.equals(android_package, o.android_package)
                && Internal.equals(product_name, o.product_name)
                && Internal.equals(status, o.status)
                && Internal.equals(is_external, o.is_external);
    }

    @Override
    public int hashCode() {
        // The hashCode field is inherited from Message and starts at 0, which this method reads as
        // not yet computed. The result is cached there, so a hash that works out to exactly 0 is
        // recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            // Starts from the unknown fields' hash, so they affect the hash just as they affect
            // equals.
            result = unknownFields().hashCode();
            // Each step multiplies the running result by 37, with int overflow wrapping silently,
            // and passes it to AppUtils.accumulateHash with the field and 1. The fold follows tag
            // order, so reordering these lines changes every hash while leaving equals unchanged.
            result = AppUtils.accumulateHash(app_id, result * 37, 1);
            result = AppUtils.accumulateHash(app_name, result * 37, 1);
            result = AppUtils.accumulateHash(app_cn_name, result * 37, 1);
            result = AppUtils.accumulateHash(description, result * 37, 1);
            result = AppUtils.accumulateHash(tt_app_key, result * 37, 1);
            result = AppUtils.accumulateHash(is_i18n, result * 37, 1);
            result = AppUtils.accumulateHash(iphone_package, result * 37, 1);
            result = AppUtils.accumulateHash(ipad_package, result * 37, 1);
            result = AppUtils.accumulateHash(winphone_package, result * 37, 1);
            result = AppUtils.accumulateHash(iphone_member_id, result * 37, 1);
            result = AppUtils.accumulateHash(ipad_member_id, result * 37, 1);
            result = AppUtils.accumulateHash(android_member_id, result * 37, 1);
            result = AppUtils.accumulateHash(extra, result * 37, 1);
            result = AppUtils.accumulateHash(app_type, result * 37, 1);
            result = AppUtils.accumulateHash(weixin_url, result * 37, 1);
            result = AppUtils.accumulateHash(create_time, result * 37, 1);
            result = AppUtils.accumulateHash(modify_time, result * 37, 1);
            result = AppUtils.accumulateHash(product_id, result * 37, 1);
            result = AppUtils.accumulateHash(app_store_url, result * 37, 1);
            result = AppUtils.accumulateHash(client_id, result * 37, 1);
            result = AppUtils.accumulateHash(android_package, result * 37, 1);
            result = AppUtils.accumulateHash(product_name, result * 37, 1);
            result = AppUtils.accumulateHash(status, result * 37, 1);
            result = AppUtils.accumulateHash(is_external, result * 37, 1);
            // Every field is final and of an immutable type, so the cached value stays correct for
            // the message's lifetime.
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each non-null field is appended with a leading comma and space, and null fields are left
        // out. For example, app_id = 7 and status = 1 give ", app_id=7, status=1" at this point.
        if (app_id != null) builder.append(", app_id=").append(app_id);
        if (app_name != null) builder.append(", app_name=").append(app_name);
        if (app_cn_name != null) builder.append(", app_cn_name=").append(app_cn_name);
        if (description != null) builder.append(", description=").append(description);
        if (tt_app_key != null) builder.append(", tt_app_key=").append(tt_app_key);
        if (is_i18n != null) builder.append(", is_i18n=").append(is_i18n);
        if (iphone_package != null) builder.append(", iphone_package=").append(iphone_package);
        if (ipad_package != null) builder.append(", ipad_package=").append(ipad_package);
        if (winphone_package != null) builder.append(", winphone_package=").append(winphone_package);
        if (iphone_member_id != null) builder.append(", iphone_member_id=").append(iphone_member_id);
        if (ipad_member_id != null) builder.append(", ipad_member_id=").append(ipad_member_id);
        if (android_member_id != null) builder.append(", android_member_id=").append(android_member_id);
        if (extra != null) builder.append(", extra=").append(extra);
        if (app_type != null) builder.append(", app_type=").append(app_type);
        if (weixin_url != null) builder.append(", weixin_url=").append(weixin_url);
        if (create_time != null) builder.append(", create_time=").append(create_time);
        if (modify_time != null) builder.append(", modify_time=").append(modify_time);
        if (product_id != null) builder.append(", product_id=").append(product_id);
        if (app_store_url != null) builder.append(", app_store_url=").append(app_store_url);
        if (client_id != null) builder.append(", client_id=").append(client_id);
        if (android_package != null) builder.append(", android_package=").append(android_package);
        if (product_name != null) builder.append(", product_name=").append(product_name);
        if (status != null) builder.append(", status=").append(status);
        if (is_external != null) builder.append(", is_external=").append(is_external);
        // The first field's leading ", " sits at indices 0 to 2 of the builder. Those indices, the
        // prefix and the closing brace go to AppUtils.replaceRangeAppend to form the final text.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "ProductApp{", '}');
    }

    /**
     * Mutable, unsynchronised accumulator for one message. Its fields are public, the setters
     * return this for chaining, and nothing is checked, so any field may be left null.
     */
    public static final class Builder extends Message.Builder<ProductApp, Builder> {
        public Integer app_id;
        public String app_name;
        public String app_cn_name;
        public String description;
        public String tt_app_key;
        public Boolean is_i18n;
        public String iphone_package;
        public String ipad_package;
        public String winphone_package;
        public Integer iphone_member_id;
        public Integer ipad_member_id;
        public Integer android_member_id;
        public String extra;
        public String app_type;
        public String weixin_url;
        public Long create_time;
        public Long modify_time;
        public Integer product_id;
        public String app_store_url;
        public Integer client_id;
        public String android_package;
        public String product_name;
        public Integer status;
        public Integer is_external;

        /**
         * Starts with all fields null and no unknown fields, so build() on a fresh Builder gives a
         * message that encodes to zero bytes.
         */
        public Builder() {
        }

        /**
         * Each setter overwrites the previous value, so during decode a tag seen twice keeps its
         * last value.
         */
        public Builder app_id(Integer app_id) {
            this.app_id = app_id;
            return this;
        }

        public Builder app_name(String app_name) {
            this.app_name = app_name;
            return this;
        }

        public Builder app_cn_name(String app_cn_name) {
            this.app_cn_name = app_cn_name;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder tt_app_key(String tt_app_key) {
            this.tt_app_key = tt_app_key;
            return this;
        }

        public Builder is_i18n(Boolean is_i18n) {
            this.is_i18n = is_i18n;
            return this;
        }

        public Builder iphone_package(String iphone_package) {
            this.iphone_package = iphone_package;
            return this;
        }

        public Builder ipad_package(String ipad_package) {
            this.ipad_package = ipad_package;
            return this;
        }

        public Builder winphone_package(String winphone_package) {
            this.winphone_package = winphone_package;
            return this;
        }

        public Builder iphone_member_id(Integer iphone_member_id) {
            this.iphone_member_id = iphone_member_id;
            return this;
        }

        public Builder ipad_member_id(Integer ipad_member_id) {
            this.ipad_member_id = ipad_member_id;
            return this;
        }

        public Builder android_member_id(Integer android_member_id) {
            this.android_member_id = android_member_id;
            return this;
        }

        public Builder extra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder app_type(String app_type) {
            this.app_type = app_type;
            return this;
        }

        public Builder weixin_url(String weixin_url) {
            this.weixin_url = weixin_url;
            return this;
        }

        public Builder create_time(Long create_time) {
            this.create_time = create_time;
            return this;
        }

        public Builder modify_time(Long modify_time) {
            this.modify_time = modify_time;
            return this;
        }

        public Builder product_id(Integer product_id) {
            this.product_id = product_id;
            return this;
        }

        public Builder app_store_url(String app_store_url) {
            this.app_store_url = app_store_url;
            return this;
        }

        public Builder client_id(Integer client_id) {
            this.client_id = client_id;
            return this;
        }

        public Builder android_package(String android_package) {
            this.android_package = android_package;
            return this;
        }

        public Builder product_name(String product_name) {
            this.product_name = product_name;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder is_external(Integer is_external) {
            this.is_external = is_external;
            return this;
        }

        @Override
        public ProductApp build() {
            // Argument order must match the constructor's parameter list. Many neighbouring
            // parameters share a type, so a swap would still compile and put values in the wrong
            // fields. The last argument is the unknown fields gathered by the superclass.
            return new ProductApp(app_id, app_name, app_cn_name, description, tt_app_key, is_i18n, iphone_package, ipad_package, winphone_package, iphone_member_id, ipad_member_id, android_member_id, extra, app_type, weixin_url, create_time, modify_time, product_id, app_store_url, client_id, android_package, product_name, status, is_external, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_ProductApp extends ProtoAdapter<ProductApp> {
        public ProtoAdapter_ProductApp() {
            // LENGTH_DELIMITED because a message nested in another is written as a length prefix
            // followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, ProductApp.class);
        }

        @Override
        public int encodedSize(ProductApp value) {
            // Adds the tagged size of each field, counting 0 for a null field, plus the raw
            // unknown-field bytes. The sum must equal what encode writes, since an enclosing
            // writer uses it for the length prefix. Example: app_id = 5 alone gives 2 bytes (key
            // 8, value 5), and app_name = "ab" adds 4 (key, length 2, two bytes).
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.app_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_name)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.app_cn_name)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.description)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.tt_app_key)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_i18n)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.iphone_package)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.ipad_package)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.winphone_package)
                    + ProtoAdapter.INT32.encodedSizeWithTag(10, value.iphone_member_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(11, value.ipad_member_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(12, value.android_member_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(13, value.extra)
                    + ProtoAdapter.STRING.encodedSizeWithTag(14, value.app_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(15, value.weixin_url)
                    + ProtoAdapter.INT64.encodedSizeWithTag(16, value.create_time)
                    + ProtoAdapter.INT64.encodedSizeWithTag(17, value.modify_time)
                    + ProtoAdapter.INT32.encodedSizeWithTag(18, value.product_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(19, value.app_store_url)
                    + ProtoAdapter.INT32.encodedSizeWithTag(20, value.client_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(21, value.android_package)
                    + ProtoAdapter.STRING.encodedSizeWithTag(22, value.product_name)
                    + ProtoAdapter.INT32.encodedSizeWithTag(23, value.status)
                    + ProtoAdapter.INT32.encodedSizeWithTag(24, value.is_external)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ProductApp value) throws IOException {
            // Writes fields in ascending tag order and skips null ones, so an unset field costs
            // nothing on the wire.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.app_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.app_cn_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tt_app_key);
            ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_i18n);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.iphone_package);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.ipad_package);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.winphone_package);
            ProtoAdapter.INT32.encodeWithTag(writer, 10, value.iphone_member_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 11, value.ipad_member_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 12, value.android_member_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 13, value.extra);
            ProtoAdapter.STRING.encodeWithTag(writer, 14, value.app_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 15, value.weixin_url);
            ProtoAdapter.INT64.encodeWithTag(writer, 16, value.create_time);
            ProtoAdapter.INT64.encodeWithTag(writer, 17, value.modify_time);
            ProtoAdapter.INT32.encodeWithTag(writer, 18, value.product_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 19, value.app_store_url);
            ProtoAdapter.INT32.encodeWithTag(writer, 20, value.client_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 21, value.android_package);
            ProtoAdapter.STRING.encodeWithTag(writer, 22, value.product_name);
            ProtoAdapter.INT32.encodeWithTag(writer, 23, value.status);
            ProtoAdapter.INT32.encodeWithTag(writer, 24, value.is_external);
            // Unknown fields are stored complete with their own keys, so they are appended
            // verbatim after the known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ProductApp decode(ProtoReader reader) throws IOException {
            // A fresh Builder starts with every field null, so any tag missing from the input
            // stays null in the result.
            Builder builder = new Builder();
            // The token marks where this message ends in the stream. nextTag returns -1 when that
            // point is reached, and the same token is needed to close the message.
            long token = reader.beginMessage();
            // Tags may arrive in any order; each known tag is decoded by its own codec and passed
            // to its setter.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.app_id(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.app_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.app_cn_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.description(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.tt_app_key(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.is_i18n(ProtoAdapter.BOOL.decode(reader)); break;
                    case 7: builder.iphone_package(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.ipad_package(ProtoAdapter.STRING.decode(reader)); break;
                    case 9: builder.winphone_package(ProtoAdapter.STRING.decode(reader)); break;
                    case 10: builder.iphone_member_id(ProtoAdapter.INT32.decode(reader)); break;
                    case 11: builder.ipad_member_id(ProtoAdapter.INT32.decode(reader)); break;
                    case 12: builder.android_member_id(ProtoAdapter.INT32.decode(reader)); break;
                    case 13: builder.extra(ProtoAdapter.STRING.decode(reader)); break;
                    case 14: builder.app_type(ProtoAdapter.STRING.decode(reader)); break;
                    case 15: builder.weixin_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 16: builder.create_time(ProtoAdapter.INT64.decode(reader)); break;
                    case 17: builder.modify_time(ProtoAdapter.INT64.decode(reader)); break;
                    case 18: builder.product_id(ProtoAdapter.INT32.decode(reader)); break;
                    case 19: builder.app_store_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 20: builder.client_id(ProtoAdapter.INT32.decode(reader)); break;
                    case 21: builder.android_package(ProtoAdapter.STRING.decode(reader)); break;
                    case 22: builder.product_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 23: builder.status(ProtoAdapter.INT32.decode(reader)); break;
                    case 24: builder.is_external(ProtoAdapter.INT32.decode(reader)); break;
                    // Any other tag, such as 25, is read and kept by the reader rather than
                    // dropped, so it can be returned below.
                    default: reader.readUnknownField(tag);
                }
            }
            // Collects the unknown fields gathered since beginMessage and closes this message. It
            // must run after the loop and before build, so those fields end up in the returned
            // message.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public ProductApp redact(ProductApp value) {
            // Copies the message, keeping all 24 known fields because none is marked as redacted,
            // then drops the unknown fields. The result equals the input only when the input had
            // no unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
