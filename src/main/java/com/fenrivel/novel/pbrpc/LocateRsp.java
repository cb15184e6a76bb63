/*
 * Defines an immutable Wire protobuf message with ten optional fields: nine Location submessages
 * at tags 1 to 8 and 10, and one Boolean at tag 9. Bytes are turned into an object by
 * ProtoAdapter_LocateRsp.decode, which fills a Builder tag by tag and then calls build. Bytes are
 * written back by encodedSize and encode, which walk the same fields in ascending tag order.
 * Unrecognised tags are kept as raw unknown-field bytes, so they survive a decode and re-encode. A
 * copy can be edited through newBuilder, and redact produces a stripped copy that drops the
 * unknown bytes.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class LocateRsp extends Message<LocateRsp, LocateRsp.Builder> {
    /**
     * The message constructor passes this adapter to the superclass, and the WireField annotations
     * of other messages can find it by the string "LocateRsp#ADAPTER", so it must stay a public
     * static field with this name.
     */
    public static final ProtoAdapter<LocateRsp> ADAPTER = new ProtoAdapter_LocateRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Holds false, the proto default for tag 9; neither decode nor build applies it, so a message
     * without tag 9 on the wire keeps null in is_local_network_i_p.
     */
    public static final Boolean DEFAULT_IS_LOCAL_NETWORK_I_P = false;

    /**
     * Each tag number fixes the field's key on the wire, so renumbering breaks compatibility with
     * already-encoded data even if the Java name stays the same. Every field may be null, which
     * means it is absent from the encoding.
     */
    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
    )
    public final Location location;

    @WireField(
            tag = 2,
            adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
    )
    public final Location i_p_location;

    @WireField(
            tag = 3,
            adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
    )
    public final Location device_id_location;

    @WireField(
            tag = 4,
            adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
    )
    public final Location user_selected_location;

    @WireField(
            tag = 5,
            adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
    )
    public final Location user_profile_location;

    @WireField(
            tag = 6,
            adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
    )
    public final Location g_p_s_location;

    @WireField(
            tag = 7,
            adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
    )
    public final Location b_s_s_location;

    @WireField(
            tag = 8,
            adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
    )
    public final Location wi_fi_location;

    /**
     * Uses Wire's built-in varint boolean adapter; the field stays a boxed Boolean so that null,
     * for absent, can be told apart from an explicit false.
     */
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_local_network_i_p;

    @WireField(
            tag = 10,
            adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
    )
    public final Location light_location;

    public LocateRsp(Location location, Location i_p_location, Location device_id_location, Location user_selected_location, Location user_profile_location, Location g_p_s_location, Location b_s_s_location, Location wi_fi_location, Boolean is_local_network_i_p, Location light_location) {
        // Convenience form for callers with no unknown fields; it delegates with ByteString.EMPTY,
        // so unknownFields() is never null.
        this(location, i_p_location, device_id_location, user_selected_location, user_profile_location, g_p_s_location, b_s_s_location, wi_fi_location, is_local_network_i_p, light_location, ByteString.EMPTY);
    }

    public LocateRsp(Location location, Location i_p_location, Location device_id_location, Location user_selected_location, Location user_profile_location, Location g_p_s_location, Location b_s_s_location, Location wi_fi_location, Boolean is_local_network_i_p, Location light_location, ByteString unknownFields) {
        // Hands the adapter and the raw unknown bytes to the Wire superclass, which stores them
        // and provides unknownFields() and the cached hashCode slot used below.
        super(ADAPTER, unknownFields);
        this.location = location;
        this.i_p_location = i_p_location;
        this.device_id_location = device_id_location;
        this.user_selected_location = user_selected_location;
        this.user_profile_location = user_profile_location;
        this.g_p_s_location = g_p_s_location;
        this.b_s_s_location = b_s_s_location;
        this.wi_fi_location = wi_fi_location;
        this.is_local_network_i_p = is_local_network_i_p;
        this.light_location = light_location;
    }

    /**
     * Gives a mutable copy whose fields hold the same object references as this message. Editing
     * the builder and calling build yields a new message and leaves this one unchanged.
     */
    public Builder newBuilder() {
        LocateRsp.Builder builder = new LocateRsp.Builder();
        builder.location = this.location;
        builder.i_p_location = this.i_p_location;
        builder.device_id_location = this.device_id_location;
        builder.user_selected_location = this.user_selected_location;
        builder.user_profile_location = this.user_profile_location;
        builder.g_p_s_location = this.g_p_s_location;
        builder.b_s_s_location = this.b_s_s_location;
        builder.wi_fi_location = this.wi_fi_location;
        builder.is_local_network_i_p = this.is_local_network_i_p;
        builder.light_location = this.light_location;
        // Carries the unknown bytes over as well, so a message rebuilt from this builder
        // re-encodes them unchanged.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LocateRsp)) {
            return false;
        } else {
            LocateRsp that = (LocateRsp) other;
            // Compares the unknown bytes first, then each field in tag order using Wire's
            // null-safe Internal.equals, and stops at the first mismatch. Two messages with equal
            // fields but different unknown bytes are therefore not equal.
            return !(this.unknownFields()).equals(that.unknownFields()) ? false : (!Internal.equals(this.location, that.location) ? false : (!Internal.equals(this.i_p_location, that.i_p_location) ? false : (!Internal.equals(this.device_id_location, that.device_id_location) ? false : (!Internal.equals(this.user_selected_location, that.user_selected_location) ? false : (!Internal.equals(this.user_profile_location, that.user_profile_location) ? false : (!Internal.equals(this.g_p_s_location, that.g_p_s_location) ? false : (!Internal.equals(this.b_s_s_location, that.b_s_s_location) ? false : (!Internal.equals(this.wi_fi_location, that.wi_fi_location) ? false : (!Internal.equals(this.is_local_network_i_p, that.is_local_network_i_p) ? false : Internal.equals(this.light_location, that.light_location))))))))));
        }
    }

    public int hashCode() {
        // Reads the hash cached in the superclass's hashCode field, where 0 means not yet
        // computed. A message whose computed hash is really 0 is recomputed on every call, which
        // still gives the same answer.
        int result = this.hashCode;
        if (result == 0) {
            // Folds the unknown-field hash and each field hash in tag order, multiplying by 37 at
            // every step, with null fields adding 0 and int overflow wrapping. For example, if the
            // unknown hash is u, only location is set with hash h, and every other field is null,
            // the result is (u*37 + h) * 37^9.
            result = (((((((((unknownFields().hashCode() * 37 + (this.location != null ? this.location.hashCode() : 0)) * 37 + (this.i_p_location != null ? this.i_p_location.hashCode() : 0)) * 37 + (this.device_id_location != null ? this.device_id_location.hashCode() : 0)) * 37 + (this.user_selected_location != null ? this.user_selected_location.hashCode() : 0)) * 37 + (this.user_profile_location != null ? this.user_profile_location.hashCode() : 0)) * 37 + (this.g_p_s_location != null ? this.g_p_s_location.hashCode() : 0)) * 37 + (this.b_s_s_location != null ? this.b_s_s_location.hashCode() : 0)) * 37 + (this.wi_fi_location != null ? this.wi_fi_location.hashCode() : 0)) * 37 + (this.is_local_network_i_p != null ? this.is_local_network_i_p.hashCode() : 0)) * 37 + (this.light_location != null ? this.light_location.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        // Each present field adds a leading ", name=value" piece and null fields are skipped, so
        // the output lists only the fields that are set.
        StringBuilder builder = new StringBuilder();
        if (this.location != null) {
            builder.append(", location=");
            builder.append(this.location);
        }

        if (this.i_p_location != null) {
            builder.append(", i_p_location=");
            builder.append(this.i_p_location);
        }

        if (this.device_id_location != null) {
            builder.append(", device_id_location=");
            builder.append(this.device_id_location);
        }

        if (this.user_selected_location != null) {
            builder.append(", user_selected_location=");
            builder.append(this.user_selected_location);
        }

        if (this.user_profile_location != null) {
            builder.append(", user_profile_location=");
            builder.append(this.user_profile_location);
        }

        if (this.g_p_s_location != null) {
            builder.append(", g_p_s_location=");
            builder.append(this.g_p_s_location);
        }

        if (this.b_s_s_location != null) {
            builder.append(", b_s_s_location=");
            builder.append(this.b_s_s_location);
        }

        if (this.wi_fi_location != null) {
            builder.append(", wi_fi_location=");
            builder.append(this.wi_fi_location);
        }

        if (this.is_local_network_i_p != null) {
            builder.append(", is_local_network_i_p=");
            builder.append(this.is_local_network_i_p);
        }

        if (this.light_location != null) {
            builder.append(", light_location=");
            builder.append(this.light_location);
        }

        // Replace the leading ", " with the message name and close the brace
        builder.replace(0, 2, "LocateRsp{");
        // With no fields set, the builder is empty: replace(0, 2, ...) then just inserts the
        // prefix, and the result is "LocateRsp{}". With only location set, ", location=X" becomes
        // "LocateRsp{location=X}".
        builder.append('}');
        return builder.toString();
    }

    public static final class ProtoAdapter_LocateRsp extends ProtoAdapter<LocateRsp> {
        public ProtoAdapter_LocateRsp() {
            // LENGTH_DELIMITED tells Wire to write this message as a length-prefixed byte run when
            // it is nested inside another message.
            super(FieldEncoding.LENGTH_DELIMITED, LocateRsp.class);
        }

        /**
         * Must match encode byte for byte, because Wire uses this size to write the length prefix
         * of an enclosing message. encodedSizeWithTag returns 0 for a null value, so absent fields
         * add nothing. A set tag 9 adds 2 bytes: a one-byte key, (9<<3)|0 = 72, plus a one-byte
         * varint for the boolean.
         */
        public int encodedSize(LocateRsp value) {
            int size = Location.ADAPTER.encodedSizeWithTag(1, value.location);
            size += Location.ADAPTER.encodedSizeWithTag(2, value.i_p_location);
            size += Location.ADAPTER.encodedSizeWithTag(3, value.device_id_location);
            size += Location.ADAPTER.encodedSizeWithTag(4, value.user_selected_location);
            size += Location.ADAPTER.encodedSizeWithTag(5, value.user_profile_location);
            size += Location.ADAPTER.encodedSizeWithTag(6, value.g_p_s_location);
            size += Location.ADAPTER.encodedSizeWithTag(7, value.b_s_s_location);
            size += Location.ADAPTER.encodedSizeWithTag(8, value.wi_fi_location);
            size += BOOL.encodedSizeWithTag(9, value.is_local_network_i_p);
            size += Location.ADAPTER.encodedSizeWithTag(10, value.light_location);
            // Unknown fields are counted at their raw byte length because encode copies those
            // bytes verbatim after the known fields.
            return size + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, LocateRsp value) throws IOException {
            // Fields are written in ascending tag order, and encodeWithTag writes nothing for a
            // null value. Tag 10's key is (10<<3)|2 = 82, which still fits in one byte.
            Location.ADAPTER.encodeWithTag(writer, 1, value.location);
            Location.ADAPTER.encodeWithTag(writer, 2, value.i_p_location);
            Location.ADAPTER.encodeWithTag(writer, 3, value.device_id_location);
            Location.ADAPTER.encodeWithTag(writer, 4, value.user_selected_location);
            Location.ADAPTER.encodeWithTag(writer, 5, value.user_profile_location);
            Location.ADAPTER.encodeWithTag(writer, 6, value.g_p_s_location);
            Location.ADAPTER.encodeWithTag(writer, 7, value.b_s_s_location);
            Location.ADAPTER.encodeWithTag(writer, 8, value.wi_fi_location);
            BOOL.encodeWithTag(writer, 9, value.is_local_network_i_p);
            Location.ADAPTER.encodeWithTag(writer, 10, value.light_location);
            // Appended last so that tags this class does not recognise round-trip unchanged.
            writer.writeBytes(value.unknownFields());
        }

        public LocateRsp decode(ProtoReader reader) throws IOException {
            LocateRsp.Builder builder = new LocateRsp.Builder();
            // The token marks where this message starts, so that endMessageAndGetUnknownFields can
            // later collect the unknown bytes belonging to this message alone.
            long token = reader.beginMessage();

            while (true) {
                while (true) {
                    int tag = reader.nextTag();
                    // A tag of -1 means the reader has reached the end of this message. The
                    // unknown bytes gathered so far are attached and the built message is
                    // returned; this is the only exit from the loops apart from an IOException.
                    if (tag == -1) {
                        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                        return builder.build();
                    }

                    switch (tag) {
                        case 1:
                            // Each case calls the builder setter, which overwrites any earlier
                            // value, so when a tag appears more than once the last occurrence
                            // wins.
                            builder.location(Location.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.i_p_location(Location.ADAPTER.decode(reader));
                            break;
                        case 3:
                            builder.device_id_location(Location.ADAPTER.decode(reader));
                            break;
                        case 4:
                            builder.user_selected_location(Location.ADAPTER.decode(reader));
                            break;
                        case 5:
                            builder.user_profile_location(Location.ADAPTER.decode(reader));
                            break;
                        case 6:
                            builder.g_p_s_location(Location.ADAPTER.decode(reader));
                            break;
                        case 7:
                            builder.b_s_s_location(Location.ADAPTER.decode(reader));
                            break;
                        case 8:
                            builder.wi_fi_location(Location.ADAPTER.decode(reader));
                            break;
                        case 9:
                            builder.is_local_network_i_p(BOOL.decode(reader));
                            break;
                        case 10:
                            builder.light_location(Location.ADAPTER.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are recorded by the reader instead of being
                            // dropped, and they come back through endMessageAndGetUnknownFields
                            // when the message ends.
                            reader.readUnknownField(tag);
                    }
                }
            }
        }

        /**
         * Works on a builder copy, so the value passed in is left untouched. Each non-null
         * Location is replaced by whatever Location.ADAPTER.redact returns. The Boolean at tag 9
         * is copied through as it is.
         */
        public LocateRsp redact(LocateRsp value) {
            LocateRsp.Builder builder = value.newBuilder();
            // The null check is needed because absent fields are null and must stay absent in the
            // redacted copy.
            if (builder.location != null) {
                builder.location = Location.ADAPTER.redact(builder.location);
            }

            if (builder.i_p_location != null) {
                builder.i_p_location = Location.ADAPTER.redact(builder.i_p_location);
            }

            if (builder.device_id_location != null) {
                builder.device_id_location = Location.ADAPTER.redact(builder.device_id_location);
            }

            if (builder.user_selected_location != null) {
                builder.user_selected_location = Location.ADAPTER.redact(builder.user_selected_location);
            }

            if (builder.user_profile_location != null) {
                builder.user_profile_location = Location.ADAPTER.redact(builder.user_profile_location);
            }

            if (builder.g_p_s_location != null) {
                builder.g_p_s_location = Location.ADAPTER.redact(builder.g_p_s_location);
            }

            if (builder.b_s_s_location != null) {
                builder.b_s_s_location = Location.ADAPTER.redact(builder.b_s_s_location);
            }

            if (builder.wi_fi_location != null) {
                builder.wi_fi_location = Location.ADAPTER.redact(builder.wi_fi_location);
            }

            if (builder.light_location != null) {
                builder.light_location = Location.ADAPTER.redact(builder.light_location);
            }

            // Drops the unknown bytes, because their contents cannot be inspected field by field
            // and so cannot be redacted selectively.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Holds the fields in public mutable slots; decode fills it tag by tag and newBuilder seeds it
     * from an existing message. Nothing is checked, so build accepts any mix of null and set
     * fields.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<LocateRsp, LocateRsp.Builder> {
        public Location location;
        public Location i_p_location;
        public Location device_id_location;
        public Location user_selected_location;
        public Location user_profile_location;
        public Location g_p_s_location;
        public Location b_s_s_location;
        public Location wi_fi_location;
        public Boolean is_local_network_i_p;
        public Location light_location;

        /**
         * Each setter stores its argument, null included, and returns this so calls can be
         * chained, as decode does one tag at a time.
         */
        public LocateRsp.Builder location(Location location) {
            this.location = location;
            return this;
        }

        public LocateRsp.Builder i_p_location(Location i_p_location) {
            this.i_p_location = i_p_location;
            return this;
        }

        public LocateRsp.Builder device_id_location(Location device_id_location) {
            this.device_id_location = device_id_location;
            return this;
        }

        public LocateRsp.Builder user_selected_location(Location user_selected_location) {
            this.user_selected_location = user_selected_location;
            return this;
        }

        public LocateRsp.Builder user_profile_location(Location user_profile_location) {
            this.user_profile_location = user_profile_location;
            return this;
        }

        public LocateRsp.Builder g_p_s_location(Location g_p_s_location) {
            this.g_p_s_location = g_p_s_location;
            return this;
        }

        public LocateRsp.Builder b_s_s_location(Location b_s_s_location) {
            this.b_s_s_location = b_s_s_location;
            return this;
        }

        public LocateRsp.Builder wi_fi_location(Location wi_fi_location) {
            this.wi_fi_location = wi_fi_location;
            return this;
        }

        public LocateRsp.Builder is_local_network_i_p(Boolean is_local_network_i_p) {
            this.is_local_network_i_p = is_local_network_i_p;
            return this;
        }

        public LocateRsp.Builder light_location(Location light_location) {
            this.light_location = light_location;
            return this;
        }

        public LocateRsp build() {
            // Passes the fields in the same order as the constructor parameters, along with
            // buildUnknownFields(), which returns the bytes gathered by addUnknownFields, or none
            // if nothing was added.
            return new LocateRsp(this.location, this.i_p_location, this.device_id_location, this.user_selected_location, this.user_profile_location, this.g_p_s_location, this.b_s_s_location, this.wi_fi_location, this.is_local_network_i_p, this.light_location, this.buildUnknownFields());
        }
    }
}
