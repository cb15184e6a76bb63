/*
 * Immutable Wire protobuf request message with a required Device at tag 1 and seven optional
 * string and int32 fields at tags 2 to 8. Builder collects the fields and its build() refuses to
 * produce a message without a device, which makes decoding fail on input that lacks tag 1.
 * ProtoAdapter_CASDeviceRequest, shared as ADAPTER, delegates the nested message to Device.ADAPTER
 * for sizing, writing, reading and redaction, and handles the scalar fields with the built-in
 * STRING and INT32 adapters. Unrecognised tags are kept as raw bytes that take part in equality
 * and hashing and are written back after the known fields.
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

public final class CASDeviceRequest extends Message<CASDeviceRequest, CASDeviceRequest.Builder> {
  /**
   * One adapter instance serves every CASDeviceRequest; every constructor hands it to the
   * superclass.
   */
  public static final ProtoAdapter<CASDeviceRequest> ADAPTER = new ProtoAdapter_CASDeviceRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_IP = "";

  public static final String DEFAULT_USER_AGENT = "";

  public static final String DEFAULT_CHANNEL = "";

  public static final Integer DEFAULT_SDK_TARGET_VERSION = 0;

  public static final String DEFAULT_SDK_VERSION = "";

  public static final String DEFAULT_RULE_VERSION = "";

  public static final Integer DEFAULT_APP_ID = 0;

  /**
   * REQUIRED makes build() reject a missing device; the other fields are optional and stay null
   * when unset.
   */
  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Device#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final Device device;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ip;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_agent;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String channel;

  /**
   * The Integer fields are boxed so that null can mean "not set", which the adapter then leaves
   * out of the output entirely.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer sdk_target_version;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sdk_version;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String rule_version;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer app_id;

  public CASDeviceRequest(Device device, String ip, String user_agent, String channel,
      Integer sdk_target_version, String sdk_version, String rule_version, Integer app_id) {
    // Code-built requests have no unrecognised data, so this passes empty unknown-field bytes.
    this(device, ip, user_agent, channel, sdk_target_version, sdk_version, rule_version, app_id, ByteString.EMPTY);
  }

  public CASDeviceRequest(Device device, String ip, String user_agent, String channel,
      Integer sdk_target_version, String sdk_version, String rule_version, Integer app_id,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.device = device;
    this.ip = ip;
    this.user_agent = user_agent;
    this.channel = channel;
    this.sdk_target_version = sdk_target_version;
    this.sdk_version = sdk_version;
    this.rule_version = rule_version;
    this.app_id = app_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.device = device;
    builder.ip = ip;
    builder.user_agent = user_agent;
    builder.channel = channel;
    builder.sdk_target_version = sdk_target_version;
    builder.sdk_version = sdk_version;
    builder.rule_version = rule_version;
    builder.app_id = app_id;
    // Unknown fields are copied too, so a request rebuilt from this builder still re-encodes data
    // this class does not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CASDeviceRequest)) return false;
    CASDeviceRequest o = (CASDeviceRequest) other;
    // device is compared with its own equals rather than the null-safe helper, since build() never
    // produces a request without one; the optional fields use the helper because they may be null.
    return unknownFields().equals(o.unknownFields())
        && device.equals(o.device)
        && Internal.equals(ip, o.ip)
        && Internal.equals(user_agent, o.user_agent)
        && Internal.equals(channel, o.channel)
        && Internal.equals(sdk_target_version, o.sdk_target_version)
        && Internal.equals(sdk_version, o.sdk_version)
        && Internal.equals(rule_version, o.rule_version)
        && Internal.equals(app_id, o.app_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // device is hashed directly for the same reason, while each optional field adds 0 when null.
      // The result is cached in the inherited hashCode field, and a computed value of 0 is
      // recomputed on every call.
      result = result * 37 + device.hashCode();
      result = result * 37 + (ip != null ? ip.hashCode() : 0);
      result = result * 37 + (user_agent != null ? user_agent.hashCode() : 0);
      result = result * 37 + (channel != null ? channel.hashCode() : 0);
      result = result * 37 + (sdk_target_version != null ? sdk_target_version.hashCode() : 0);
      result = result * 37 + (sdk_version != null ? sdk_version.hashCode() : 0);
      result = result * 37 + (rule_version != null ? rule_version.hashCode() : 0);
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // The buffer starts with ", device=" and is never empty, so its first two characters are
    // always a separator.
    StringBuilder builder = AppUtils.newBuilderWithText(", device=");
    builder.append(device);
    if (ip != null) builder.append(", ip=").append(ip);
    if (user_agent != null) builder.append(", user_agent=").append(user_agent);
    if (channel != null) builder.append(", channel=").append(channel);
    if (sdk_target_version != null) builder.append(", sdk_target_version=").append(sdk_target_version);
    if (sdk_version != null) builder.append(", sdk_version=").append(sdk_version);
    if (rule_version != null) builder.append(", rule_version=").append(rule_version);
    if (app_id != null) builder.append(", app_id=").append(app_id);
    // The range 0 to 2 passed here covers that leading separator, with the class-name prefix and
    // closing brace passed alongside.
    return AppUtils.replaceRangeAppend(builder, 0, 2, "CASDeviceRequest{", '}');
  }

  public static final class Builder extends Message.Builder<CASDeviceRequest, Builder> {
    public Device device;

    public String ip;

    public String user_agent;

    public String channel;

    public Integer sdk_target_version;

    public String sdk_version;

    public String rule_version;

    public Integer app_id;

    /**
     * Sets the value for {@link #device}.
     */
    public Builder device(Device device) {
      this.device = device;
      return this;
    }

    /**
     * Sets the value for {@link #ip}.
     */
    public Builder ip(String ip) {
      this.ip = ip;
      return this;
    }

    /**
     * Sets the value for {@link #user_agent}.
     */
    public Builder user_agent(String user_agent) {
      this.user_agent = user_agent;
      return this;
    }

    /**
     * Sets the value for {@link #channel}.
     */
    public Builder channel(String channel) {
      this.channel = channel;
      return this;
    }

    /**
     * Sets the value for {@link #sdk_target_version}.
     */
    public Builder sdk_target_version(Integer sdk_target_version) {
      this.sdk_target_version = sdk_target_version;
      return this;
    }

    /**
     * Sets the value for {@link #sdk_version}.
     */
    public Builder sdk_version(String sdk_version) {
      this.sdk_version = sdk_version;
      return this;
    }

    /**
     * Sets the value for {@link #rule_version}.
     */
    public Builder rule_version(String rule_version) {
      this.rule_version = rule_version;
      return this;
    }

    /**
     * Sets the value for {@link #app_id}.
     */
    public Builder app_id(Integer app_id) {
      this.app_id = app_id;
      return this;
    }

    @Override
    public CASDeviceRequest build() {
      if (device == null) {
        // Decoding input without tag 1 also ends here, so a request missing its device fails with
        // the exception that Internal.missingRequiredFields creates and never yields a half-filled
        // message.
        throw Internal.missingRequiredFields(device, "device");
      }
      return new CASDeviceRequest(device, ip, user_agent, channel, sdk_target_version, sdk_version, rule_version, app_id, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_CASDeviceRequest extends ProtoAdapter<CASDeviceRequest> {
    public ProtoAdapter_CASDeviceRequest() {
      // LENGTH_DELIMITED is the encoding for an embedded message: a length prefix followed by the
      // body.
      super(FieldEncoding.LENGTH_DELIMITED, CASDeviceRequest.class);
    }

    @Override
    public int encodedSize(CASDeviceRequest value) {
      // The nested device counts its tag, length prefix and body through Device.ADAPTER; null
      // optional fields add 0 bytes, and the unknown bytes are added at their raw size.
      return Device.ADAPTER.encodedSizeWithTag(1, value.device)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.ip)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_agent)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.channel)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.sdk_target_version)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.sdk_version)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.rule_version)
          + ProtoAdapter.INT32.encodedSizeWithTag(8, value.app_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CASDeviceRequest value) throws IOException {
      // Fields are written in tag order 1 to 8, with null fields skipped, to match encodedSize,
      // which must report the same number of bytes.
      Device.ADAPTER.encodeWithTag(writer, 1, value.device);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ip);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_agent);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.channel);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.sdk_target_version);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.sdk_version);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.rule_version);
      ProtoAdapter.INT32.encodeWithTag(writer, 8, value.app_id);
      // Retained unknown bytes go last, exactly as they were kept, so that decode collects them
      // again through its default branch.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CASDeviceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop stops when nextTag returns -1 at the end of this message; a repeated tag replaces
      // the earlier value through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The device is decoded as a nested message by Device.ADAPTER within its own
          // length-delimited bounds.
          case 1: builder.device(Device.ADAPTER.decode(reader)); break;
          case 2: builder.ip(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.user_agent(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.channel(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.sdk_target_version(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.sdk_version(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.rule_version(ProtoAdapter.STRING.decode(reader)); break;
          // INT32 reads a varint; tags 5 and 8 are the only integer fields and both go through
          // this adapter.
          case 8: builder.app_id(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Tags outside 1 to 8 are consumed and buffered by the reader instead of being
            // rejected.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must run after the loop with the token from beginMessage; it closes this message and hands
      // back the buffered unknown bytes before build() checks the device.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CASDeviceRequest redact(CASDeviceRequest value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested device through its own adapter, so any redaction Device
      // defines also applies inside this request.
      builder.device = Device.ADAPTER.redact(builder.device);
      // Unknown fields are dropped as well; the scalar fields are kept unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
