/*
 * Holds one protobuf message of four optional fields (main_url, is_encrypt, encryption_key,
 * backup_url) and converts it to and from the wire format through the Wire library. Instances are
 * immutable and are made by the constructors, by Builder.build(), or by ADAPTER.decode, which
 * fills a Builder tag by tag. ADAPTER.encode and encodedSize walk the same tags 1 to 4 and then
 * append the retained unknown-field bytes, so their results must stay in step. newBuilder copies
 * an instance back into a Builder to derive a changed copy.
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

public final class OffAudioInfoData extends Message<OffAudioInfoData, OffAudioInfoData.Builder> {
    public static final ProtoAdapter<OffAudioInfoData> ADAPTER = new ProtoAdapter_OffAudioInfoData();
    /**
     * These DEFAULT_ constants are not applied by the constructors or by build(), so a field
     * absent from the wire stays null rather than taking its default.
     */
    public static final Boolean DEFAULT_IS_ENCRYPT = Boolean.FALSE;
    public static final String DEFAULT_BACKUP_URL = "";
    public static final String DEFAULT_ENCRYPTION_KEY = "";
    public static final String DEFAULT_MAIN_URL = "";
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public final String backup_url;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String encryption_key;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 2
    )
    public final Boolean is_encrypt;
    /**
     * Tags, not declaration order, fix the wire layout: encode writes main_url (1), is_encrypt
     * (2), encryption_key (3), backup_url (4).
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String main_url;
    private static final long serialVersionUID = 0L;

    /**
     * Passes ByteString.EMPTY, so an instance built here carries no unknown fields and encodes
     * only its four known tags.
     */
    public OffAudioInfoData(String main_url, Boolean is_encrypt, String encryption_key, String backup_url) {
        this(main_url, is_encrypt, encryption_key, backup_url, ByteString.EMPTY);
    }

    public OffAudioInfoData(String main_url, Boolean is_encrypt, String encryption_key, String backup_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.main_url = main_url;
        this.is_encrypt = is_encrypt;
        this.encryption_key = encryption_key;
        this.backup_url = backup_url;
    }

    @Override
    public OffAudioInfoData.Builder newBuilder() {
        // Copies every field and the unknown bytes, so newBuilder().build() gives an equal
        // instance.
        OffAudioInfoData.Builder builder = new OffAudioInfoData.Builder();
        builder.main_url = this.main_url;
        builder.is_encrypt = this.is_encrypt;
        builder.encryption_key = this.encryption_key;
        builder.backup_url = this.backup_url;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof OffAudioInfoData)) {
            return false;
        } else {
            OffAudioInfoData o = (OffAudioInfoData) other;
            // True only when the unknown-field bytes and all four fields match; Internal.equals
            // lets two nulls compare equal.
            return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.main_url, o.main_url) || !Internal.equals(this.is_encrypt, o.is_encrypt) || !Internal.equals(this.encryption_key, o.encryption_key) || !Internal.equals(this.backup_url, o.backup_url) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a hash that really works out to 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, null counting as 0; for
            // example, an unknown-field hash of 1 with main_url null leaves 1 * 37 + 0 = 37 before
            // is_encrypt is added.
            int scaled = result * 37;
            String text = this.main_url;
            result = scaled + (text != null ? text.hashCode() : 0);
            scaled = result * 37;
            Boolean encrypt = this.is_encrypt;
            result = scaled + (encrypt != null ? encrypt.hashCode() : 0);
            scaled = result * 37;
            text = this.encryption_key;
            result = scaled + (text != null ? text.hashCode() : 0);
            scaled = result * 37;
            text = this.backup_url;
            result = scaled + (text != null ? text.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Null fields are left out entirely, and every entry starts with the two-character
        // separator ", ".
        if (this.main_url != null) {
            builder.append(", main_url=");
            builder.append(this.main_url);
        }

        if (this.is_encrypt != null) {
            builder.append(", is_encrypt=");
            builder.append(this.is_encrypt);
        }

        if (this.encryption_key != null) {
            builder.append(", encryption_key=");
            builder.append(this.encryption_key);
        }

        if (this.backup_url != null) {
            builder.append(", backup_url=");
            builder.append(this.backup_url);
        }

        // The range 0 to 2 passed here covers the leading ", " of the first entry, together with
        // the class-name prefix and closing brace.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "OffAudioInfoData{", '}');
    }

    public static final class ProtoAdapter_OffAudioInfoData extends ProtoAdapter<OffAudioInfoData> {
        public ProtoAdapter_OffAudioInfoData() {
            super(FieldEncoding.LENGTH_DELIMITED, OffAudioInfoData.class);
        }

        @Override
        public int encodedSize(OffAudioInfoData value) {
            // Must equal the byte count encode writes; a null field adds 0, since Wire skips null
            // values in both encodedSizeWithTag and encodeWithTag.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.main_url) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_encrypt) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.encryption_key) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.backup_url) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, OffAudioInfoData value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.main_url);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_encrypt);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.encryption_key);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.backup_url);
            // Unknown fields kept from decoding are written back after the known tags, so a round
            // trip does not drop tags this class does not declare.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public OffAudioInfoData decode(ProtoReader reader) throws IOException {
            OffAudioInfoData.Builder builder = new OffAudioInfoData.Builder();
            long token = reader.beginMessage();

            while (true) {
                while (true) {
                    int tag = reader.nextTag();
                    // nextTag returns -1 at the end of the message; the unknown fields collected
                    // since beginMessage are attached before building.
                    if (tag == -1) {
                        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                        return builder.build();
                    }

                    switch (tag) {
                        case 1:
                            // If a tag appears more than once, each setter call overwrites the
                            // previous value, so the last occurrence wins.
                            builder.main_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.is_encrypt(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 3:
                            builder.encryption_key(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.backup_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are read and kept by the reader, so they end up in
                            // the result's unknown fields.
                            reader.readUnknownField(tag);
                    }
                }
            }
        }

        @Override
        public OffAudioInfoData redact(OffAudioInfoData value) {
            OffAudioInfoData.Builder builder = value.newBuilder();
            // Only the unknown fields are cleared; all four declared fields, encryption_key
            // included, are copied unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<OffAudioInfoData, OffAudioInfoData.Builder> {
        public String backup_url;
        public String encryption_key;
        public Boolean is_encrypt;
        public String main_url;

        public OffAudioInfoData.Builder backup_url(String backup_url) {
            this.backup_url = backup_url;
            return this;
        }

        public OffAudioInfoData.Builder encryption_key(String encryption_key) {
            this.encryption_key = encryption_key;
            return this;
        }

        public OffAudioInfoData.Builder is_encrypt(Boolean is_encrypt) {
            this.is_encrypt = is_encrypt;
            return this;
        }

        public OffAudioInfoData.Builder main_url(String main_url) {
            this.main_url = main_url;
            return this;
        }

        @Override
        public OffAudioInfoData build() {
            // Builds with whatever the builder holds; fields left unset stay null.
            return new OffAudioInfoData(this.main_url, this.is_encrypt, this.encryption_key, this.backup_url, this.buildUnknownFields());
        }
    }
}
