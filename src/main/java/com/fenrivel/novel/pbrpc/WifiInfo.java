/*
 * Holds an immutable Wire protobuf message for a wireless network in which ssid and bssid are
 * required and rssi and is_current are optional. Builder collects values and enforces the required
 * pair on build, and decoding goes through that same builder. The nested adapter behind ADAPTER
 * writes the four fields and any unknown bytes as length-delimited protobuf, and equals, hashCode
 * and toString rely on the required pair being non-null.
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
public final class WifiInfo extends Message<WifiInfo, WifiInfo.Builder> {

	/**
	 * None of these defaults are applied, so an absent rssi or is_current stays null.
	 */
	public static final String DEFAULT_SSID = "";
	public static final String DEFAULT_BSSID = "";
	public static final Long DEFAULT_RSSI = 0L;
	public static final Boolean DEFAULT_IS_CURRENT = false;
	public static final ProtoAdapter<WifiInfo> ADAPTER = new ProtoAdapter_WifiInfo();
	private static final long serialVersionUID = 0L;
	/*
	 * SSID name.
	 */
	@WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED)
	public final String ssid;
	/*
	 * BSSID address.
	 */
	@WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED)
	public final String bssid;
	/*
	 * RSSI value.
	 */
	@WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
	public final Long rssi;
	/*
	 * Whether this is the current network.
	 */
	@WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
	public final Boolean is_current;

	public WifiInfo(String ssid, String bssid, Long rssi, Boolean is_current) {
		this(ssid, bssid, rssi, is_current, ByteString.EMPTY);
	}

	/**
	 * The constructors do not check the required fields; only Builder.build rejects a null ssid or
	 * bssid.
	 */
	public WifiInfo(String ssid, String bssid, Long rssi, Boolean is_current, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.ssid = ssid;
		this.bssid = bssid;
		this.rssi = rssi;
		this.is_current = is_current;
	}

	@Override
	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.ssid = ssid;
		builder.bssid = bssid;
		builder.rssi = rssi;
		builder.is_current = is_current;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	/**
	 * ssid and bssid are compared directly, which depends on both being non-null as build ensures,
	 * while the optional fields go through Internal.equals, where two nulls match.
	 */
	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof WifiInfo)) return false;
		WifiInfo o = (WifiInfo) other;
		return unknownFields().equals(o.unknownFields())
				&& ssid.equals(o.ssid)
				&& bssid.equals(o.bssid)
				&& Internal.equals(rssi, o.rssi)
				&& Internal.equals(is_current, o.is_current);
	}

	/**
	 * The result is cached with zero meaning not yet computed, mixing unknown fields, ssid, bssid,
	 * rssi and is_current in that order, with a null optional field counting as 0.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode() * 37;
			result = AppUtils.accumulateHash(ssid, result, 37);
			result = AppUtils.accumulateHash(bssid, result, 37);
			result = (result + (rssi != null ? rssi.hashCode() : 0)) * 37;
			result = result + (is_current != null ? is_current.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	@Override
	public String toString() {
		// ssid and bssid are appended without a null check because they are required, and rssi and
		// is_current appear only when set.
		StringBuilder builder = AppUtils.newBuilderWithText(", ssid=");
		builder.append(ssid);
		builder.append(", bssid=").append(bssid);
		if (rssi != null) builder.append(", rssi=").append(rssi);
		if (is_current != null) builder.append(", is_current=").append(is_current);
		return AppUtils.replaceRangeAppend(builder, 0, 2, "WifiInfo{", '}');
	}

	public static final class ProtoAdapter_WifiInfo extends ProtoAdapter<WifiInfo> {
		public ProtoAdapter_WifiInfo() {
			super(FieldEncoding.LENGTH_DELIMITED, WifiInfo.class);
		}

		/**
		 * This must list the same tags and adapters as encode, or the declared length will not
		 * match the bytes written.
		 */
		@Override
		public int encodedSize(WifiInfo value) {
			return ProtoAdapter.STRING.encodedSizeWithTag(1, value.ssid)
					+ ProtoAdapter.STRING.encodedSizeWithTag(2, value.bssid)
					+ ProtoAdapter.INT64.encodedSizeWithTag(3, value.rssi)
					+ ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_current)
					+ value.unknownFields().size();
		}

		@Override
		public void encode(ProtoWriter writer, WifiInfo value) throws IOException {
			ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ssid);
			ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bssid);
			ProtoAdapter.INT64.encodeWithTag(writer, 3, value.rssi);
			ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_current);
			writer.writeBytes(value.unknownFields());
		}

		@Override
		public WifiInfo decode(ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			// Each tag goes through the builder, so if tag 1 or 2 never arrives, build below
			// throws and the whole decode fails. A repeated tag keeps its last value.
			for (int tag; (tag = reader.nextTag()) != -1; ) {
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
						builder.is_current(ProtoAdapter.BOOL.decode(reader));
						break;
					default:
						reader.readUnknownField(tag);
				}
			}
			builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
			return builder.build();
		}

		/**
		 * The required fields are copied through unchanged, so the rebuilt message passes build
		 * and loses only its unknown fields.
		 */
		@Override
		public WifiInfo redact(WifiInfo value) {
			Builder builder = value.newBuilder();
			builder.clearUnknownFields();
			return builder.build();
		}
	}

	public static final class Builder extends Message.Builder<WifiInfo, Builder> {
		public String ssid;
		public String bssid;
		public Long rssi;
		public Boolean is_current;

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

		public Builder is_current(Boolean is_current) {
			this.is_current = is_current;
			return this;
		}

		@Override
		public WifiInfo build() {
			if (ssid == null || bssid == null) {
				// The exception names only the null fields among those passed, so ssid "x" with a
				// null bssid reports just bssid.
				throw Internal.missingRequiredFields(ssid, "ssid", bssid, "bssid");
			}
			return new WifiInfo(ssid, bssid, rssi, is_current, super.buildUnknownFields());
		}
	}
}
