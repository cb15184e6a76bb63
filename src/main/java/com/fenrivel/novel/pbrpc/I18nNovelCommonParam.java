/*
 * Defines an immutable protobuf message of twenty-four optional fields (twenty-one strings, one
 * boolean and two enums), together with its mutable Builder and its Wire ProtoAdapter. Values are
 * set on a Builder and frozen into the message by build(). The adapter's encode turns the message
 * into bytes by writing each non-null field under its tag and then any unknown fields carried
 * along, and decode reverses this by routing each tag to the matching builder setter. newBuilder()
 * copies a message back into a builder for edits, and redact() uses that path to drop unknown
 * fields.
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
 * Every field is final and may be null, meaning absent. Instances are made only through the
 * constructor, which build() and the adapter's decode both call, so a message is never changed
 * after it exists.
 */
public final class I18nNovelCommonParam extends Message<I18nNovelCommonParam, I18nNovelCommonParam.Builder> {
    /**
     * The single adapter shared by all instances. The constructor passes it to the Message base
     * class, so base-class encoding and decoding of any instance goes through
     * ProtoAdapter_I18nNovelCommonParam below.
     */
    public static final ProtoAdapter<I18nNovelCommonParam> ADAPTER = new ProtoAdapter_I18nNovelCommonParam();

    /**
     * Fixed serial version so serialized forms of this Message stay readable as long as the class
     * shape is unchanged.
     */
    private static final long serialVersionUID = 0L;

    /**
     * These DEFAULT_ constants hold each field's proto default. build() does not apply them, so a
     * field never set on the builder stays null in the message and is left off the wire by encode.
     */
    public static final String DEFAULT_TIME_ZONE = "";

    public static final Boolean DEFAULT_X_XS_FROM_WEB = false;

    public static final String DEFAULT_USER_AGENT = "";

    public static final String DEFAULT_APP_LANGUAGE = "";

    public static final String DEFAULT_APP_REGION = "";

    public static final String DEFAULT_LANGUAGE = "";

    public static final String DEFAULT_SYS_LANGUAGE = "";

    public static final String DEFAULT_SYS_REGION = "";

    public static final String DEFAULT_CARRIER_REGION = "";

    public static final String DEFAULT_REGION = "";

    public static final String DEFAULT_CURRENT_REGION = "";

    public static final String DEFAULT_MCC_MNC = "";

    public static final String DEFAULT_CARRIER_REGION_V2 = "";

    public static final String DEFAULT_UI_LANGUAGE = "";

    public static final String DEFAULT_FAKE_PRIORITY_REGION = "";

    public static final String DEFAULT_TRANSLATE_DEBUG_KEY = "";

    public static final String DEFAULT_X_FORWARDED_FOR = "";

    public static final String DEFAULT_SIGN_RES = "";

    public static final String DEFAULT_SIGN_ENV = "";

    /**
     * The enum default is the AgeRange.NoFilter constant rather than null or an empty value.
     */
    public static final AgeRange DEFAULT_AGE_RANGE = AgeRange.NoFilter;

    public static final String DEFAULT_USER_LANGUAGE = "";

    /**
     * As with DEFAULT_AGE_RANGE, the enum default is the named UNKNOWN constant of
     * I18nNovelGender.
     */
    public static final I18nNovelGender DEFAULT_PREFER_GD = I18nNovelGender.UNKNOWN;

    public static final String DEFAULT_OPEN_TRANSLATE = "";

    public static final String DEFAULT_X_XS_WEB_IMGFMT = "";

    /**
     * The tag number in each WireField annotation is the field's identity on the wire; encode,
     * decode and encodedSize all repeat these numbers by hand. Renumbering one breaks reading of
     * bytes written before the change unless all three are kept in step.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String time_zone;

    /**
     * The only boolean field; it is encoded with ProtoAdapter.BOOL as a varint rather than
     * length-delimited like the strings.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 2
    )
    public final Boolean X_Xs_From_Web;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String User_Agent;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public final String app_language;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public final String app_region;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 6
    )
    public final String language;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 7
    )
    public final String sys_language;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 8
    )
    public final String sys_region;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 9
    )
    public final String carrier_region;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 10
    )
    public final String region;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 11
    )
    public final String current_region;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 12
    )
    public final String mcc_mnc;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 13
    )
    public final String carrier_region_v2;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 14
    )
    public final String ui_language;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 15
    )
    public final String fake_priority_region;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 16
    )
    public final String translate_debug_key;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 17
    )
    public final String X_Forwarded_For;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 18
    )
    public final String Sign_Res;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 19
    )
    public final String Sign_Env;

    /**
     * Enum fields use the enum type's own ADAPTER, which writes the constant's number as a varint.
     * On decode, a number the enum does not know is not stored here; it is kept among the unknown
     * fields instead.
     */
    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.AgeRange#ADAPTER",
            tag = 20
    )
    public final AgeRange Age_Range;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 21
    )
    public final String user_language;

    /**
     * Decoded the same way as Age_Range: an unrecognised number leaves this field null and is kept
     * among the unknown fields under tag 22.
     */
    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.I18nNovelGender#ADAPTER",
            tag = 22
    )
    public final I18nNovelGender prefer_gd;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 23
    )
    public final String open_translate;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 24
    )
    public final String X_Xs_Web_Imgfmt;

    /**
     * Copies every builder value by reference, without null checks or defaulting. Later changes to
     * the builder do not reach this message, because its fields are final copies of the references
     * the builder held at this moment.
     */
    public I18nNovelCommonParam(Builder builder, ByteString unknownFields) {
        // The base class keeps the adapter and the unknown-field bytes, which unknownFields()
        // later returns to equals, hashCode, encode and redact.
        super(ADAPTER, unknownFields);
        this.time_zone = builder.time_zone;
        this.X_Xs_From_Web = builder.X_Xs_From_Web;
        this.User_Agent = builder.User_Agent;
        this.app_language = builder.app_language;
        this.app_region = builder.app_region;
        this.language = builder.language;
        this.sys_language = builder.sys_language;
        this.sys_region = builder.sys_region;
        this.carrier_region = builder.carrier_region;
        this.region = builder.region;
        this.current_region = builder.current_region;
        this.mcc_mnc = builder.mcc_mnc;
        this.carrier_region_v2 = builder.carrier_region_v2;
        this.ui_language = builder.ui_language;
        this.fake_priority_region = builder.fake_priority_region;
        this.translate_debug_key = builder.translate_debug_key;
        this.X_Forwarded_For = builder.X_Forwarded_For;
        this.Sign_Res = builder.Sign_Res;
        this.Sign_Env = builder.Sign_Env;
        this.Age_Range = builder.Age_Range;
        this.user_language = builder.user_language;
        this.prefer_gd = builder.prefer_gd;
        this.open_translate = builder.open_translate;
        this.X_Xs_Web_Imgfmt = builder.X_Xs_Web_Imgfmt;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check returns at once for the same object, before the longer field-by-field
        // comparison.
        if (other == this) return true;
        // instanceof also returns false for null. Because the class is final, only another
        // I18nNovelCommonParam can match.
        if (!(other instanceof I18nNovelCommonParam)) return false;
        I18nNovelCommonParam o = (I18nNovelCommonParam) other;
        // Unknown fields are compared first, so two messages with equal known fields but different
        // leftover bytes, for example one decoded from data that had an extra tag 99, are not
        // equal. Internal.equals treats two nulls as equal and a null against a non-null as
        // unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(time_zone, o.time_zone)
                && Internal.equals(X_Xs_From_Web, o.X_Xs_From_Web)
                && Internal.equals(User_Agent, o.User_Agent)
                && Internal.equals(app_language, o.app_language)
                && Internal.equals(app_region, o.app_region)
                && Internal.equals(language, o.language)
                && Internal.equals(sys_language, o.sys_language)
                && Internal.equals(sys_region, o.sys_region)
                && Internal.equals(carrier_region, o.carrier_region)
                && Internal.equals(region, o.region)
                && Internal.equals(current_region, o.current_region)
                && Internal.equals(mcc_mnc, o.mcc_mnc)
                && Internal.equals(carrier_region_v2, o.carrier_region_v2)
                && Internal.equals(ui_language, o.ui_language)
                && Internal.equals(fake_priority_region, o.fake_priority_region)
                && Internal.equals(translate_debug_key, o.translate_debug_key)
                && Internal.equals(X_Forwarded_For, o.X_Forwarded_For)
                && Internal.equals(Sign_Res, o.Sign_Res)
                && Internal.equals(Sign_Env, o.Sign_Env)
                && Internal.equals(Age_Range, o.Age_Range)
                && Internal.equals(user_language, o.user_language)
                && Internal.equals(prefer_gd, o.prefer_gd)
                && Internal.equals(open_translate, o.open_translate)
                && Internal.equals(X_Xs_Web_Imgfmt, o.X_Xs_Web_Imgfmt);
    }

    @Override
    public int hashCode() {
        // hashCode is a cached int inherited from Message, where 0 means not yet computed. If the
        // mixed result itself comes out as 0, it is recomputed on every call, which gives the same
        // value each time.
        int result = hashCode;
        if (result == 0) {
            // Starts from the unknown-field hash so that the hash agrees with equals, which also
            // compares those bytes.
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // For example, a running value of 2 and a field hash of 5 give 2*37+5 = 79. int
            // overflow simply wraps, and field order matters, so swapping two fields' values
            // changes the hash.
            result = result * 37 + (time_zone != null ? time_zone.hashCode() : 0);
            result = result * 37 + (X_Xs_From_Web != null ? X_Xs_From_Web.hashCode() : 0);
            result = result * 37 + (User_Agent != null ? User_Agent.hashCode() : 0);
            result = result * 37 + (app_language != null ? app_language.hashCode() : 0);
            result = result * 37 + (app_region != null ? app_region.hashCode() : 0);
            result = result * 37 + (language != null ? language.hashCode() : 0);
            result = result * 37 + (sys_language != null ? sys_language.hashCode() : 0);
            result = result * 37 + (sys_region != null ? sys_region.hashCode() : 0);
            result = result * 37 + (carrier_region != null ? carrier_region.hashCode() : 0);
            result = result * 37 + (region != null ? region.hashCode() : 0);
            result = result * 37 + (current_region != null ? current_region.hashCode() : 0);
            result = result * 37 + (mcc_mnc != null ? mcc_mnc.hashCode() : 0);
            result = result * 37 + (carrier_region_v2 != null ? carrier_region_v2.hashCode() : 0);
            result = result * 37 + (ui_language != null ? ui_language.hashCode() : 0);
            result = result * 37 + (fake_priority_region != null ? fake_priority_region.hashCode() : 0);
            result = result * 37 + (translate_debug_key != null ? translate_debug_key.hashCode() : 0);
            result = result * 37 + (X_Forwarded_For != null ? X_Forwarded_For.hashCode() : 0);
            result = result * 37 + (Sign_Res != null ? Sign_Res.hashCode() : 0);
            result = result * 37 + (Sign_Env != null ? Sign_Env.hashCode() : 0);
            result = result * 37 + (Age_Range != null ? Age_Range.hashCode() : 0);
            result = result * 37 + (user_language != null ? user_language.hashCode() : 0);
            result = result * 37 + (prefer_gd != null ? prefer_gd.hashCode() : 0);
            result = result * 37 + (open_translate != null ? open_translate.hashCode() : 0);
            result = result * 37 + (X_Xs_Web_Imgfmt != null ? X_Xs_Web_Imgfmt.hashCode() : 0);
            // The cache is written only after the full value is built. A concurrent caller at
            // worst computes the same number again.
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only non-null fields are printed, each as ", name=value", in tag order. A message with
        // just region set to "x" yields a buffer of ", region=x" before the prefix swap below.
        StringBuilder builder = new StringBuilder();
        if (time_zone != null) builder.append(", time_zone=").append(time_zone);
        if (X_Xs_From_Web != null) builder.append(", X_Xs_From_Web=").append(X_Xs_From_Web);
        if (User_Agent != null) builder.append(", User_Agent=").append(User_Agent);
        if (app_language != null) builder.append(", app_language=").append(app_language);
        if (app_region != null) builder.append(", app_region=").append(app_region);
        if (language != null) builder.append(", language=").append(language);
        if (sys_language != null) builder.append(", sys_language=").append(sys_language);
        if (sys_region != null) builder.append(", sys_region=").append(sys_region);
        if (carrier_region != null) builder.append(", carrier_region=").append(carrier_region);
        if (region != null) builder.append(", region=").append(region);
        if (current_region != null) builder.append(", current_region=").append(current_region);
        if (mcc_mnc != null) builder.append(", mcc_mnc=").append(mcc_mnc);
        if (carrier_region_v2 != null) builder.append(", carrier_region_v2=").append(carrier_region_v2);
        if (ui_language != null) builder.append(", ui_language=").append(ui_language);
        if (fake_priority_region != null) builder.append(", fake_priority_region=").append(fake_priority_region);
        if (translate_debug_key != null) builder.append(", translate_debug_key=").append(translate_debug_key);
        if (X_Forwarded_For != null) builder.append(", X_Forwarded_For=").append(X_Forwarded_For);
        if (Sign_Res != null) builder.append(", Sign_Res=").append(Sign_Res);
        if (Sign_Env != null) builder.append(", Sign_Env=").append(Sign_Env);
        if (Age_Range != null) builder.append(", Age_Range=").append(Age_Range);
        if (user_language != null) builder.append(", user_language=").append(user_language);
        if (prefer_gd != null) builder.append(", prefer_gd=").append(prefer_gd);
        if (open_translate != null) builder.append(", open_translate=").append(open_translate);
        if (X_Xs_Web_Imgfmt != null) builder.append(", X_Xs_Web_Imgfmt=").append(X_Xs_Web_Imgfmt);
        // Replaces the leading ", " with the message name and closes the brace
        return AppUtils.replaceRangeAppend(builder, 0, 2,"I18nNovelCommonParam{", '}');
    }

    @Override
    public Builder newBuilder() {
        // Produces a fresh, independent builder, so edits to it never touch this immutable
        // message. Field values are shared references, and strings and enums cannot change.
        Builder builder = new Builder();
        builder.time_zone = time_zone;
        builder.X_Xs_From_Web = X_Xs_From_Web;
        builder.User_Agent = User_Agent;
        builder.app_language = app_language;
        builder.app_region = app_region;
        builder.language = language;
        builder.sys_language = sys_language;
        builder.sys_region = sys_region;
        builder.carrier_region = carrier_region;
        builder.region = region;
        builder.current_region = current_region;
        builder.mcc_mnc = mcc_mnc;
        builder.carrier_region_v2 = carrier_region_v2;
        builder.ui_language = ui_language;
        builder.fake_priority_region = fake_priority_region;
        builder.translate_debug_key = translate_debug_key;
        builder.X_Forwarded_For = X_Forwarded_For;
        builder.Sign_Res = Sign_Res;
        builder.Sign_Env = Sign_Env;
        builder.Age_Range = Age_Range;
        builder.user_language = user_language;
        builder.prefer_gd = prefer_gd;
        builder.open_translate = open_translate;
        builder.X_Xs_Web_Imgfmt = X_Xs_Web_Imgfmt;
        // Unknown fields are carried over too, so build() on an untouched copy gives a message
        // equal to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Mutable counterpart of the message. Its public fields can be set directly or through the
     * chaining setters, and build() may be called repeatedly, each time producing a new message
     * from the current values.
     */
    public static final class Builder extends Message.Builder<I18nNovelCommonParam, Builder> {
        /**
         * Each builder field starts as null, meaning not set; the message and the encoder keep
         * that null as an absent field.
         */
        public String time_zone;

        public Boolean X_Xs_From_Web;

        public String User_Agent;

        public String app_language;

        public String app_region;

        public String language;

        public String sys_language;

        public String sys_region;

        public String carrier_region;

        public String region;

        public String current_region;

        public String mcc_mnc;

        public String carrier_region_v2;

        public String ui_language;

        public String fake_priority_region;

        public String translate_debug_key;

        public String X_Forwarded_For;

        public String Sign_Res;

        public String Sign_Env;

        public AgeRange Age_Range;

        public String user_language;

        public I18nNovelGender prefer_gd;

        public String open_translate;

        public String X_Xs_Web_Imgfmt;

        /**
         * Each setter stores the value as given, null included, without validation, and returns
         * this so calls can be chained, as in new Builder().time_zone("x").region("y").build().
         */
        public Builder time_zone(String time_zone) {
            this.time_zone = time_zone;
            return this;
        }

        /**
         * Passing null here clears the flag back to absent; it is not the same as false, which
         * encode writes out.
         */
        public Builder X_Xs_From_Web(Boolean X_Xs_From_Web) {
            this.X_Xs_From_Web = X_Xs_From_Web;
            return this;
        }

        public Builder User_Agent(String User_Agent) {
            this.User_Agent = User_Agent;
            return this;
        }

        public Builder app_language(String app_language) {
            this.app_language = app_language;
            return this;
        }

        public Builder app_region(String app_region) {
            this.app_region = app_region;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder sys_language(String sys_language) {
            this.sys_language = sys_language;
            return this;
        }

        public Builder sys_region(String sys_region) {
            this.sys_region = sys_region;
            return this;
        }

        public Builder carrier_region(String carrier_region) {
            this.carrier_region = carrier_region;
            return this;
        }

        public Builder region(String region) {
            this.region = region;
            return this;
        }

        public Builder current_region(String current_region) {
            this.current_region = current_region;
            return this;
        }

        public Builder mcc_mnc(String mcc_mnc) {
            this.mcc_mnc = mcc_mnc;
            return this;
        }

        public Builder carrier_region_v2(String carrier_region_v2) {
            this.carrier_region_v2 = carrier_region_v2;
            return this;
        }

        public Builder ui_language(String ui_language) {
            this.ui_language = ui_language;
            return this;
        }

        public Builder fake_priority_region(String fake_priority_region) {
            this.fake_priority_region = fake_priority_region;
            return this;
        }

        public Builder translate_debug_key(String translate_debug_key) {
            this.translate_debug_key = translate_debug_key;
            return this;
        }

        public Builder X_Forwarded_For(String X_Forwarded_For) {
            this.X_Forwarded_For = X_Forwarded_For;
            return this;
        }

        public Builder Sign_Res(String Sign_Res) {
            this.Sign_Res = Sign_Res;
            return this;
        }

        public Builder Sign_Env(String Sign_Env) {
            this.Sign_Env = Sign_Env;
            return this;
        }

        /**
         * Accepts any AgeRange constant or null; no range or value check is made here.
         */
        public Builder Age_Range(AgeRange Age_Range) {
            this.Age_Range = Age_Range;
            return this;
        }

        public Builder user_language(String user_language) {
            this.user_language = user_language;
            return this;
        }

        public Builder prefer_gd(I18nNovelGender prefer_gd) {
            this.prefer_gd = prefer_gd;
            return this;
        }

        public Builder open_translate(String open_translate) {
            this.open_translate = open_translate;
            return this;
        }

        public Builder X_Xs_Web_Imgfmt(String X_Xs_Web_Imgfmt) {
            this.X_Xs_Web_Imgfmt = X_Xs_Web_Imgfmt;
            return this;
        }

        @Override
        public I18nNovelCommonParam build() {
            // buildUnknownFields() packs the unknown fields added so far, from decode or
            // newBuilder, into the bytes handed to the new message.
            return new I18nNovelCommonParam(this, super.buildUnknownFields());
        }
    }

    /**
     * Converts between the message and protobuf wire bytes. Its encode and encodedSize must list
     * the same fields in the same way, because the size is used for length prefixes when this
     * message is nested in another.
     */
    public static final class ProtoAdapter_I18nNovelCommonParam extends ProtoAdapter<I18nNovelCommonParam> {
        public ProtoAdapter_I18nNovelCommonParam() {
            // LENGTH_DELIMITED is the wire type used whenever this message is written as a field
            // of an enclosing message.
            super(FieldEncoding.LENGTH_DELIMITED, I18nNovelCommonParam.class);
        }

        @Override
        public I18nNovelCommonParam decode(ProtoReader reader) throws IOException {
            // Decoding fills a fresh builder and only builds at the end, so a failure partway
            // through produces no message.
            Builder builder = new Builder();
            // The token marks where this message started. It must be handed back to
            // endMessageAndGetUnknownFields once the loop has ended, or the reader cannot close
            // this message's bounds.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. Tags may arrive in any order,
            // and if a tag repeats, the later value overwrites the earlier one through the same
            // setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // Each case decodes the value with the adapter matching the field's declared
                    // type and passes it to the setter; a wrong adapter here would misread every
                    // later field.
                    case 1: {
                        builder.time_zone(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 2: {
                        builder.X_Xs_From_Web(ProtoAdapter.BOOL.decode(reader));
                        break;
                    }
                    case 3: {
                        builder.User_Agent(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 4: {
                        builder.app_language(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 5: {
                        builder.app_region(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 6: {
                        builder.language(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 7: {
                        builder.sys_language(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 8: {
                        builder.sys_region(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 9: {
                        builder.carrier_region(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 10: {
                        builder.region(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 11: {
                        builder.current_region(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 12: {
                        builder.mcc_mnc(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 13: {
                        builder.carrier_region_v2(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 14: {
                        builder.ui_language(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 15: {
                        builder.fake_priority_region(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 16: {
                        builder.translate_debug_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 17: {
                        builder.X_Forwarded_For(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 18: {
                        builder.Sign_Res(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 19: {
                        builder.Sign_Env(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 20: {
                        // The enum adapter throws rather than returning a constant when the number
                        // read matches no AgeRange value.
                        try {
                            builder.Age_Range(AgeRange.ADAPTER.decode(reader));
                        } catch (EnumConstantNotFoundException e) {
                            // Unrecognized enum values are kept as unknown fields
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 21: {
                        builder.user_language(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 22: {
                        try {
                            // Same handling as tag 20: an unknown gender number leaves prefer_gd
                            // unset and survives in the unknown fields under tag 22.
                            builder.prefer_gd(I18nNovelGender.ADAPTER.decode(reader));
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 23: {
                        builder.open_translate(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 24: {
                        builder.X_Xs_Web_Imgfmt(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    default: {
                        // Tags outside 1 to 24 are skipped over but recorded by the reader, so
                        // data written with newer field numbers is not lost when re-encoded.
                        reader.readUnknownField(tag);
                    }
                }
            }
            // Merges the unknown fields gathered by the reader with any enum values added in the
            // catch blocks above, before the message is built.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, I18nNovelCommonParam value) throws IOException {
            // encodeWithTag writes nothing for a null value, so unset fields take no bytes. Fields
            // go out in tag order 1 to 24.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.time_zone);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.X_Xs_From_Web);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.User_Agent);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.app_language);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.app_region);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.language);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.sys_language);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.sys_region);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.carrier_region);
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.region);
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.current_region);
            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.mcc_mnc);
            ProtoAdapter.STRING.encodeWithTag(writer, 13, value.carrier_region_v2);
            ProtoAdapter.STRING.encodeWithTag(writer, 14, value.ui_language);
            ProtoAdapter.STRING.encodeWithTag(writer, 15, value.fake_priority_region);
            ProtoAdapter.STRING.encodeWithTag(writer, 16, value.translate_debug_key);
            ProtoAdapter.STRING.encodeWithTag(writer, 17, value.X_Forwarded_For);
            ProtoAdapter.STRING.encodeWithTag(writer, 18, value.Sign_Res);
            ProtoAdapter.STRING.encodeWithTag(writer, 19, value.Sign_Env);
            AgeRange.ADAPTER.encodeWithTag(writer, 20, value.Age_Range);
            ProtoAdapter.STRING.encodeWithTag(writer, 21, value.user_language);
            I18nNovelGender.ADAPTER.encodeWithTag(writer, 22, value.prefer_gd);
            ProtoAdapter.STRING.encodeWithTag(writer, 23, value.open_translate);
            ProtoAdapter.STRING.encodeWithTag(writer, 24, value.X_Xs_Web_Imgfmt);
            // Unknown fields are appended as raw bytes after all known fields, keeping tags this
            // class does not define in the output.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(I18nNovelCommonParam value) {
            // Sums the same per-field sizes that encode writes, with null fields adding 0, plus
            // the raw unknown-field length. Any field added to encode must be added here as well,
            // or a length prefix computed from this total will be wrong.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.time_zone)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.X_Xs_From_Web)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.User_Agent)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.app_language)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.app_region)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.language)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.sys_language)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.sys_region)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.carrier_region)
                    + ProtoAdapter.STRING.encodedSizeWithTag(10, value.region)
                    + ProtoAdapter.STRING.encodedSizeWithTag(11, value.current_region)
                    + ProtoAdapter.STRING.encodedSizeWithTag(12, value.mcc_mnc)
                    + ProtoAdapter.STRING.encodedSizeWithTag(13, value.carrier_region_v2)
                    + ProtoAdapter.STRING.encodedSizeWithTag(14, value.ui_language)
                    + ProtoAdapter.STRING.encodedSizeWithTag(15, value.fake_priority_region)
                    + ProtoAdapter.STRING.encodedSizeWithTag(16, value.translate_debug_key)
                    + ProtoAdapter.STRING.encodedSizeWithTag(17, value.X_Forwarded_For)
                    + ProtoAdapter.STRING.encodedSizeWithTag(18, value.Sign_Res)
                    + ProtoAdapter.STRING.encodedSizeWithTag(19, value.Sign_Env)
                    + AgeRange.ADAPTER.encodedSizeWithTag(20, value.Age_Range)
                    + ProtoAdapter.STRING.encodedSizeWithTag(21, value.user_language)
                    + I18nNovelGender.ADAPTER.encodedSizeWithTag(22, value.prefer_gd)
                    + ProtoAdapter.STRING.encodedSizeWithTag(23, value.open_translate)
                    + ProtoAdapter.STRING.encodedSizeWithTag(24, value.X_Xs_Web_Imgfmt)
                    + value.unknownFields().size();
        }

        @Override
        public I18nNovelCommonParam redact(I18nNovelCommonParam value) {
            // No field carries a redaction mark, so every known field is kept. Only unknown fields
            // are dropped; for example, a message decoded with an extra tag 99 comes back without
            // it and re-encodes shorter.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
