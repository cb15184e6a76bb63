/*
 * Carries one Bluetooth device record as an immutable protobuf message handled by the Wire
 * library: bssid, ssid, signal strength, iBeacon uuid/major/minor, a BeaconType, raw frame text
 * and a timestamp. Instances come from the Builder or from ProtoAdapter_Bluetooth.decode, which
 * reads tagged fields into a Builder and calls build(). encode and encodedSize walk the same nine
 * tags in the same order to write the message back. Bytes for tags this class does not define are
 * carried in unknownFields, so a decode followed by an encode keeps them. The hash is computed
 * lazily and cached, which is sound because every field is final.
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

public final class Bluetooth extends Message<Bluetooth, Bluetooth.Builder> {
    /**
     * Shared codec for this message; both constructors hand it to the base Message, and all
     * encoding and decoding of Bluetooth goes through it.
     */
    public static final ProtoAdapter<Bluetooth> ADAPTER = new ProtoAdapter_Bluetooth();

    /**
     * Defaults for the numeric and enum fields; nothing in this class substitutes them, so a field
     * that was never set or never decoded stays null rather than taking these values.
     */
    public static final Long DEFAULT_RSSI = 0L;

    public static final Long DEFAULT_MAJOR = 0L;

    public static final Long DEFAULT_MINOR = 0L;

    public static final BeaconType DEFAULT_BEACON_TYPE = BeaconType.Unknown;

    public static final Long DEFAULT_TIMESTAMP = 0L;

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_BSSID = "";

    public static final String DEFAULT_SSID = "";

    public static final String DEFAULT_UUID = "";

    public static final String DEFAULT_RAW_DATA = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String bssid;

    /**
     * 蓝牙名称
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ssid;

    /**
     * 蓝牙信号强度
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long rssi;

    /**
     * iBeacon设备的uuid
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uuid;

    /**
     * iBeacon设备的主编号
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long major;

    /**
     * iBeacon设备的次编号
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long minor;

    /**
     * 蓝牙设备类型
     */
    @WireField(
            tag = 7,
            adapter = "com.fenrivel.novel.pbrpc.BeaconType#ADAPTER"
    )
    public final BeaconType beacon_type;

    /**
     * 蓝牙广播帧原始数据包
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String raw_data;

    /**
     * Tag 9 is written as a signed varint like the other Long fields; the unit is not fixed by
     * this class.
     */
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long timestamp;

    /**
     * Convenience constructor for messages with no unknown fields: passing ByteString.EMPTY means
     * such a message encodes only its nine known tags.
     */
    public Bluetooth(String bssid, String ssid, Long rssi, String uuid, Long major, Long minor,
                     BeaconType beacon_type, String raw_data, Long timestamp) {
        this(bssid, ssid, rssi, uuid, major, minor, beacon_type, raw_data, timestamp, ByteString.EMPTY);
    }

    public Bluetooth(String bssid, String ssid, Long rssi, String uuid, Long major, Long minor,
                     BeaconType beacon_type, String raw_data, Long timestamp, ByteString unknownFields) {
        // Gives the base Message the adapter and the retained unknown-field bytes that equals,
        // hashCode, encode and redact read back through unknownFields().
        super(ADAPTER, unknownFields);
        this.bssid = bssid;
        this.ssid = ssid;
        this.rssi = rssi;
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.beacon_type = beacon_type;
        this.raw_data = raw_data;
        this.timestamp = timestamp;
    }

    /**
     * Copies every field plus the unknown-field bytes into a fresh Builder, so build() on an
     * untouched builder yields a message equal to this one; editing the builder never changes this
     * immutable instance.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.bssid = bssid;
        builder.ssid = ssid;
        builder.rssi = rssi;
        builder.uuid = uuid;
        builder.major = major;
        builder.minor = minor;
        builder.beacon_type = beacon_type;
        builder.raw_data = raw_data;
        builder.timestamp = timestamp;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut first, then a type check that also rejects null.
        if (other == this) return true;
        if (!(other instanceof Bluetooth)) return false;
        Bluetooth o = (Bluetooth) other;
        // Unknown fields take part in equality: two messages with the same nine values but
        // different unrecognised tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(bssid, o.bssid)
                && Internal.equals(ssid, o.ssid)
                && Internal.equals(rssi, o.rssi)
                && Internal.equals(uuid, o.uuid)
                && Internal.equals(major, o.major)
                && Internal.equals(minor, o.minor)
                && Internal.equals(beacon_type, o.beacon_type)
                && Internal.equals(raw_data, o.raw_data)
                && Internal.equals(timestamp, o.timestamp);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache field inherited from Message, with 0 meaning not yet computed; a
        // message whose real hash is 0 is simply recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // Seeds with the unknown-field hash, then folds in each field in tag order as
            // result*37 + fieldHash, using 0 for null. Example: seed 1 with bssid null gives 37,
            // then an ssid hashing to 5 gives 37*37+5 = 1374. Overflow wraps silently, which is
            // harmless for a hash.
            result = unknownFields().hashCode();
            result = result * 37 + (bssid != null ? bssid.hashCode() : 0);
            result = result * 37 + (ssid != null ? ssid.hashCode() : 0);
            result = result * 37 + (rssi != null ? rssi.hashCode() : 0);
            result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
            result = result * 37 + (major != null ? major.hashCode() : 0);
            result = result * 37 + (minor != null ? minor.hashCode() : 0);
            result = result * 37 + (beacon_type != null ? beacon_type.hashCode() : 0);
            result = result * 37 + (raw_data != null ? raw_data.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is prefixed with ", " and null fields are skipped, so the text lists
        // only set values.
        if (bssid != null) builder.append(", bssid=").append(bssid);
        if (ssid != null) builder.append(", ssid=").append(ssid);
        if (rssi != null) builder.append(", rssi=").append(rssi);
        if (uuid != null) builder.append(", uuid=").append(uuid);
        if (major != null) builder.append(", major=").append(major);
        if (minor != null) builder.append(", minor=").append(minor);
        if (beacon_type != null) builder.append(", beacon_type=").append(beacon_type);
        if (raw_data != null) builder.append(", raw_data=").append(raw_data);
        if (timestamp != null) builder.append(", timestamp=").append(timestamp);
        // Because every appended part starts with the two-character separator, the 0..2 range
        // passed here covers the first separator; the call also receives the class-name prefix and
        // the closing brace.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "Bluetooth{", '}');
    }

    /**
     * Mutable, chainable counterpart of Bluetooth. Its fields are public so newBuilder and the
     * adapter can fill them directly, and no setter checks its argument, so nulls are accepted.
     */
    public static final class Builder extends Message.Builder<Bluetooth, Builder> {
        public String bssid;

        public String ssid;

        public Long rssi;

        public String uuid;

        public Long major;

        public Long minor;

        public BeaconType beacon_type;

        public String raw_data;

        public Long timestamp;

        public Builder() {
        }

        /**
         * Setter for tag 1; like every setter here it returns this for chaining.
         */
        public Builder bssid(String bssid) {
            this.bssid = bssid;
            return this;
        }

        /**
         * 蓝牙名称
         */
        public Builder ssid(String ssid) {
            this.ssid = ssid;
            return this;
        }

        /**
         * 蓝牙信号强度
         */
        public Builder rssi(Long rssi) {
            this.rssi = rssi;
            return this;
        }

        /**
         * iBeacon设备的uuid
         */
        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        /**
         * iBeacon设备的主编号
         */
        public Builder major(Long major) {
            this.major = major;
            return this;
        }

        /**
         * iBeacon设备的次编号
         */
        public Builder minor(Long minor) {
            this.minor = minor;
            return this;
        }

        /**
         * 蓝牙设备类型
         */
        public Builder beacon_type(BeaconType beacon_type) {
            this.beacon_type = beacon_type;
            return this;
        }

        /**
         * 蓝牙广播帧原始数据包
         */
        public Builder raw_data(String raw_data) {
            this.raw_data = raw_data;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * Snapshots the current values plus the unknown fields gathered through
         * addUnknownField/addUnknownFields; since the values are immutable objects, reusing the
         * builder afterwards cannot affect the built message.
         */
        @Override
        public Bluetooth build() {
            return new Bluetooth(bssid, ssid, rssi, uuid, major, minor, beacon_type, raw_data,
                    timestamp, super.buildUnknownFields());
        }
    }

    /**
     * Codec for Bluetooth; LENGTH_DELIMITED is the wire type a message uses when it is embedded in
     * another message.
     */
    public static final class ProtoAdapter_Bluetooth extends ProtoAdapter<Bluetooth> {
        public ProtoAdapter_Bluetooth() {
            super(FieldEncoding.LENGTH_DELIMITED, Bluetooth.class);
        }

        @Override
        public Bluetooth decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed back to endMessageAndGetUnknownFields to
            // close this nesting level; nextTag returns -1 once this message's bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Scalar tags simply overwrite, so if a tag appears twice the last value
                        // wins.
                        builder.bssid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.ssid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.rssi(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.uuid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.major(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 6:
                        builder.minor(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 7:
                        // An enum number that the BeaconType adapter does not recognise raises
                        // EnumConstantNotFoundException. The number is then kept as an unknown
                        // varint under tag 7 instead of failing the whole decode, so re-encoding
                        // writes it back.
                        try {
                            builder.beacon_type(BeaconType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 8:
                        builder.raw_data(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.timestamp(ProtoAdapter.INT64.decode(reader));
                        break;

                    default:
                        // Any other tag is skipped here, but the reader buffers its bytes and
                        // returns them from endMessageAndGetUnknownFields below.
                        reader.readUnknownField(tag);
                        break;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, Bluetooth value) throws IOException {
            // Writes the known fields in tag order, then appends the unknown-field bytes
            // unchanged, so tags this class does not define survive a decode and encode round
            // trip.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bssid);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ssid);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.rssi);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.uuid);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.major);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.minor);
            BeaconType.ADAPTER.encodeWithTag(writer, 7, value.beacon_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.raw_data);
            ProtoAdapter.INT64.encodeWithTag(writer, 9, value.timestamp);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(Bluetooth value) {
            // Must sum exactly what encode writes, field for field, plus the unknown bytes; a tag
            // added to one method but not the other would make the length prefix of an enclosing
            // message wrong.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.bssid)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.ssid)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.rssi)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.uuid)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.major)
                    + ProtoAdapter.INT64.encodedSizeWithTag(6, value.minor)
                    + BeaconType.ADAPTER.encodedSizeWithTag(7, value.beacon_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.raw_data)
                    + ProtoAdapter.INT64.encodedSizeWithTag(9, value.timestamp)
                    + value.unknownFields().size();
        }

        @Override
        public Bluetooth redact(Bluetooth value) {
            // Redaction here only drops unknown fields: there are no nested messages and no field
            // is marked redacted, so every value is copied unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
