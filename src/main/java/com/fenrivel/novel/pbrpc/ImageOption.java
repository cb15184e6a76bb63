/*
 * Carries the options for requesting an image as an immutable protobuf message: a required
 * ImageSize and a required format string, plus optional expiry seconds, ImageStyle and https flag.
 * Builder.build rejects a message without size or format, and the decoder goes through build, so
 * bytes lacking either required field fail to decode. Enum numbers unknown to ImageSize or
 * ImageStyle are kept as unknown varint fields rather than lost, and like all other unknown fields
 * they pass through equals, hashCode, newBuilder and encode.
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

public final class ImageOption extends Message<ImageOption, ImageOption.Builder> {
    public static final ProtoAdapter<ImageOption> ADAPTER = new ProtoAdapter_ImageOption();

    private static final long serialVersionUID = 0L;

    /**
     * None of these defaults is applied by the constructors, Builder or decoder here; an optional
     * field that is not present stays null.
     */
    public static final ImageSize DEFAULT_SIZE = ImageSize.ImageSize_Origin;

    public static final String DEFAULT_FORMAT = "";

    public static final Long DEFAULT_EXPIRE_SEC = 0L;

    public static final ImageStyle DEFAULT_STYLE = ImageStyle.ImageStyle_Origin;

    public static final Boolean DEFAULT_IS_HTTPS = false;

    /**
     * Marked required, and build throws when size is null, but the public constructors do not
     * check it.
     */
    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.ImageSize#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final ImageSize size;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String format;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long expire_sec;

    @WireField(
            tag = 4,
            adapter = "com.fenrivel.novel.pbrpc.ImageStyle#ADAPTER"
    )
    public final ImageStyle style;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_https;

    public ImageOption(ImageSize size, String format, Long expire_sec, ImageStyle style,
            Boolean is_https) {
        this(size, format, expire_sec, style, is_https, ByteString.EMPTY);
    }

    /**
     * Nothing here checks size or format, yet equals, hashCode and toString dereference or print
     * them directly, so callers using this constructor must pass both as non-null.
     */
    public ImageOption(ImageSize size, String format, Long expire_sec, ImageStyle style,
            Boolean is_https, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.size = size;
        this.format = format;
        this.expire_sec = expire_sec;
        this.style = style;
        this.is_https = is_https;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ImageOption)) return false;
        ImageOption o = (ImageOption) other;
        // size and format are compared without null handling, relying on both being present; the
        // optional fields go through Internal.equals, which accepts nulls.
        return unknownFields().equals(o.unknownFields())
                && size.equals(o.size)
                && format.equals(o.format)
                && Internal.equals(expire_sec, o.expire_sec)
                && Internal.equals(style, o.style)
                && Internal.equals(is_https, o.is_https);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Unlike the other messages, each step adds a field and then multiplies by 37, so the
            // last field, is_https, is added without a final multiply; the format step goes
            // through AppUtils.accumulateHash with the same factor 37.
            result = unknownFields().hashCode() * 37;
            // size is required, so no null branch is taken here; a null size would throw when
            // hashing.
            result = (result + size.hashCode()) * 37;
            result = AppUtils.accumulateHash(format, result, 37);
            result = (result + (expire_sec != null ? expire_sec.hashCode() : 0)) * 37;
            result = (result + (style != null ? style.hashCode() : 0)) * 37;
            result = result + (is_https != null ? is_https.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.size = size;
        builder.format = format;
        builder.expire_sec = expire_sec;
        builder.style = style;
        builder.is_https = is_https;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // size and format are always printed, even if null, whereas the three optional fields
        // appear only when set; each part starts with ", ", the two characters at 0 to 2 handed to
        // replaceRangeAppend.
        StringBuilder builder = AppUtils.newBuilderWithText(", size=");
        builder.append(size);
        builder.append(", format=").append(format);
        if (expire_sec != null) builder.append(", expire_sec=").append(expire_sec);
        if (style != null) builder.append(", style=").append(style);
        if (is_https != null) builder.append(", is_https=").append(is_https);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "ImageOption{", '}');
    }

    public static final class Builder extends Message.Builder<ImageOption, Builder> {
        public ImageSize size;

        public String format;

        public Long expire_sec;

        public ImageStyle style;

        public Boolean is_https;

        public Builder size(ImageSize size) {
            this.size = size;
            return this;
        }

        public Builder format(String format) {
            this.format = format;
            return this;
        }

        public Builder expire_sec(Long expire_sec) {
            this.expire_sec = expire_sec;
            return this;
        }

        public Builder style(ImageStyle style) {
            this.style = style;
            return this;
        }

        public Builder is_https(Boolean is_https) {
            this.is_https = is_https;
            return this;
        }

        @Override
        public ImageOption build() {
            // Both required fields are checked together, and Internal.missingRequiredFields builds
            // the exception that names whichever of size and format is missing.
            if (size == null || format == null) {
                throw Internal.missingRequiredFields(size, "size", format, "format");
            }
            return new ImageOption(size, format, expire_sec, style, is_https,
                    super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_ImageOption extends ProtoAdapter<ImageOption> {
        public ProtoAdapter_ImageOption() {
            super(FieldEncoding.LENGTH_DELIMITED, ImageOption.class);
        }

        @Override
        public int encodedSize(ImageOption value) {
            // A null optional field adds 0 and is not written by encode; the required size and
            // format are always present in a built message, so they are always counted and
            // written.
            return ImageSize.ADAPTER.encodedSizeWithTag(1, value.size)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.format)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.expire_sec)
                    + ImageStyle.ADAPTER.encodedSizeWithTag(4, value.style)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_https)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ImageOption value) throws IOException {
            ImageSize.ADAPTER.encodeWithTag(writer, 1, value.size);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.format);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.expire_sec);
            ImageStyle.ADAPTER.encodeWithTag(writer, 4, value.style);
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_https);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ImageOption decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        try {
                            // When the varint does not match an ImageSize constant, the enum
                            // adapter throws, and the raw number is stored as an unknown varint
                            // under the same tag. For example, a size of 9 is kept as unknown
                            // field 1 with value 9, builder.size stays null, and build then throws
                            // for the missing size unless another tag 1 with a known value was
                            // read.
                            builder.size(ImageSize.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 2:
                        builder.format(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.expire_sec(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4: {
                        try {
                            // The same fallback as for size, but style is optional, so an unknown
                            // style number only ends up among the unknown fields and decoding
                            // still succeeds with style null.
                            builder.style(ImageStyle.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 5:
                        builder.is_https(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        reader.readUnknownField(tag);
                }
            }
            // build runs after the whole message has been read, so required fields are checked
            // only once, against the last value seen for each tag.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public ImageOption redact(ImageOption value) {
            // Every declared field is kept and only the unknown fields are cleared, which also
            // drops any unrecognised enum numbers saved during decode.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
