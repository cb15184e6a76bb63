/*
 * Holds one immutable Wire protobuf message with six optional fields about a wireless network,
 * plus any unrecognized bytes kept from decoding. Instances come from the constructors or from
 * Builder, and newBuilder copies an instance back into a Builder so that a changed copy can be
 * built. The nested adapter, shared through ADAPTER and handed to the superclass by each
 * constructor, writes instances as length-delimited protobuf and reads them back through Builder.
 * Any field may be null, meaning absent on the wire.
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
 * Wifi info.
 */
public final class Wifi extends Message<Wifi, Wifi.Builder> {

	/**
	 * The constructors, Builder and decode never apply these defaults, so a field missing from the
	 * input stays null.
	 */
	public static final String DEFAULT_SSID = "";
	public static final String DEFAULT_BSSID = "";
	public static final Long DEFAULT_RSSI = 0L;
	public static final Long DEFAULT_CHANNEL = 0L;
	public static final Boolean DEFAULT_IS_CURRENT = false;
	public static final Long DEFAULT_TIMESTAMP = 0L;
	public static final ProtoAdapter<Wifi> ADAPTER = new ProtoAdapter_Wifi();
	private static final long serialVersionUID = 0L;
	/*
	 * SSID name.
	 */
	@WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
	public final String ssid;
	/*
	 * BSSID address.
	 */
	@WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
	public final String bssid;
	/*
	 * RSSI value.
	 */
	@WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
	public final Long rssi;
	/*
	 * Channel ID
	 */
	@WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
	public final Long channel;
	/*
	 * Whether this is the current network.
	 */
	@WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
	public final Boolean is_current;
	/*
	 * Timestamp.
	 */
	@WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64")
	public final Long timestamp;

	public Wifi(String ssid, String bssid, Long rssi, Long channel, Boolean is_current, Long timestamp) {
		this(ssid, bssid, rssi, channel, is_current, timestamp, ByteString.EMPTY);
	}

	/**
	 * The unknown-field bytes kept here are written again after the known fields on encode; the
	 * shorter constructor passes ByteString.EMPTY.
	 */
	public Wifi(String ssid, String bssid, Long rssi, Long channel, Boolean is_current, Long timestamp, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.ssid = ssid;
		this.bssid = bssid;
		this.rssi = rssi;
		this.channel = channel;
		this.is_current = is_current;
		this.timestamp = timestamp;
	}

	/**
	 * The unknown fields are carried along, so a message rebuilt from this builder keeps them
	 * unless they are cleared.
	 */
	@Override
	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.ssid = ssid;
		builder.bssid = bssid;
		builder.rssi = rssi;
		builder.channel = channel;
		builder.is_current = is_current;
		builder.timestamp = timestamp;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	/**
	 * Unknown-field bytes must match as well as all six fields, and two nulls count as equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof Wifi)) return false;
		Wifi o = (Wifi) other;
		return unknownFields().equals(o.unknownFields())
				&& Internal.equals(ssid, o.ssid)
				&& Internal.equals(bssid, o.bssid)
				&& Internal.equals(rssi, o.rssi)
				&& Internal.equals(channel, o.channel)
				&& Internal.equals(is_current, o.is_current)
				&& Internal.equals(timestamp, o.timestamp);
	}

	/**
	 * The result is cached in the inherited hashCode field, where zero means not yet computed, so
	 * a hash that really is 0 is recomputed on each call.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// For each field the running value is multiplied by 37 and the field's hash is added,
			// with null counting as 0.
			result = unknownFields().hashCode();
			result = result * 37 + (ssid != null ? ssid.hashCode() : 0);
			result = result * 37 + (bssid != null ? bssid.hashCode() : 0);
			result = result * 37 + (rssi != null ? rssi.hashCode() : 0);
			result = result * 37 + (channel != null ? channel.hashCode() : 0);
			result = result * 37 + (is_current != null ? is_current.hashCode() : 0);
			result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Only non-null fields appear, each with a leading ", ", and the range 0 to 2 passed below
		// spans those two characters of the first entry.
		if (ssid != null) builder.append(", ssid=").append(ssid);
		if (bssid != null) builder.append(", bssid=").append(bssid);
		if (rssi != null) builder.append(", rssi=").append(rssi);
		if (channel != null) builder.append(", channel=").append(channel);
		if (is_current != null) builder.append(", is_current=").append(is_current);
		if (timestamp != null) builder.append(", timestamp=").append(timestamp);
		return AppUtils.replaceRangeAppend(builder, 0, 2, "Wifi{", '}');
	}

	public static final class ProtoAdapter_Wifi extends ProtoAdapter<Wifi> {
		public ProtoAdapter_Wifi() {
			super(FieldEncoding.LENGTH_DELIMITED, Wifi.class);
		}

		/**
		 * This must cover the same tags and adapters as encode, and a null field adds 0. For
		 * example, ssid "ab" adds 4 bytes (key, length, two characters), and rssi -60 adds 11
		 * because a negative int64 varint takes ten bytes after its key.
		 */
		@Override
		public int encodedSize(Wifi value) {
			return ProtoAdapter.STRING.encodedSizeWithTag(1, value.ssid)
					+ ProtoAdapter.STRING.encodedSizeWithTag(2, value.bssid)
					+ ProtoAdapter.INT64.encodedSizeWithTag(3, value.rssi)
					+ ProtoAdapter.INT64.encodedSizeWithTag(4, value.channel)
					+ ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_current)
					+ ProtoAdapter.INT64.encodedSizeWithTag(6, value.timestamp)
					+ value.unknownFields().size();
		}

		@Override
		public void encode(ProtoWriter writer, Wifi value) throws IOException {
			// encodeWithTag skips null values, so absent fields never reach the wire.
			ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ssid);
			ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bssid);
			ProtoAdapter.INT64.encodeWithTag(writer, 3, value.rssi);
			ProtoAdapter.INT64.encodeWithTag(writer, 4, value.channel);
			ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_current);
			ProtoAdapter.INT64.encodeWithTag(writer, 6, value.timestamp);
			writer.writeBytes(value.unknownFields());
		}

		@Override
		public Wifi decode(ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			// The token from beginMessage must be passed to endMessageAndGetUnknownFields to close
			// this message.
			long token = reader.beginMessage();
			for (int tag; (tag = reader.nextTag()) != -1; ) {
				// A repeated tag overwrites the earlier value through its setter, so the last
				// occurrence wins; readUnknownField keeps unknown tags for collection at the end.
				switch (tag) {
					case 1:
						builder.ssid(ProtoAdapter.STRING.decode(reader));
						break;
					case 2:
						builder.bssid(ProtoAdapter.STRING.decode(reader));
						break;
					case 3:
						builder.rssi(ProtoAdapter.INT64.decode(reader));
						break;
					case 4:
						builder.channel(ProtoAdapter.INT64.decode(reader));
						break;
					case 5:
						builder.is_current(ProtoAdapter.BOOL.decode(reader));
						break;
					case 6:
						builder.timestamp(ProtoAdapter.INT64.decode(reader));
						break;
					default:
						reader.readUnknownField(tag);
				}
			}
			builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
			return builder.build();
		}

		/**
		 * No field is marked for redaction, so the result keeps every known value and drops only
		 * the unknown fields.
		 */
		@Override
		public Wifi redact(Wifi value) {
			Builder builder = value.newBuilder();
			builder.clearUnknownFields();
			return builder.build();
		}
	}

	public static final class Builder extends Message.Builder<Wifi, Builder> {
		public String ssid;
		public String bssid;
		public Long rssi;
		public Long channel;
		public Boolean is_current;
		public Long timestamp;

		public Builder ssid(String ssid) {
			this.ssid = ssid;
			return this;
		}

		public Builder bssid(String bssid) {
			this.bssid = bssid;
			return this;
		}

		public Builder rssi(Long rssi) {
			this.rssi = rssi;
			return this;
		}

		public Builder channel(Long channel) {
			this.channel = channel;
			return this;
		}

		public Builder is_current(Boolean is_current) {
			this.is_current = is_current;
			return this;
		}

		public Builder timestamp(Long timestamp) {
			this.timestamp = timestamp;
			return this;
		}

		@Override
		public Wifi build() {
			// No field is required, so an empty builder yields a message with all six fields null.
			return new Wifi(ssid, bssid, rssi, channel, is_current, timestamp, super.buildUnknownFields());
		}
	}
}
