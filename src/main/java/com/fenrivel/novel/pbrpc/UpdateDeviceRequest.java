/*
 * Carries device details as an immutable Wire protobuf message with one required 64-bit field,
 * did, and seven optional string, int and bool fields. Instances come from the Builder, whose
 * build() rejects a missing did, or from the nested adapter, which reads tags 1 to 8 into a
 * Builder and then builds. The adapter writes fields in tag order followed by any unknown fields
 * kept from decoding, so a decode-then-encode round trip preserves tags this class does not know.
 * equals, hashCode and newBuilder all include those unknown bytes.
 */
package com.fenrivel.novel.pbrpc;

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
 * 更新设备信息
 */
public final class UpdateDeviceRequest extends Message<UpdateDeviceRequest, UpdateDeviceRequest.Builder> {
  /**
   * Shared codec for this message; the constructor hands it to the Message base, so every instance
   * is encoded and decoded by it.
   */
  public static final ProtoAdapter<UpdateDeviceRequest> ADAPTER = new ProtoAdapter_UpdateDeviceRequest();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_DID = 0L;

  public static final String DEFAULT_CLIENTUDID = "";

  public static final String DEFAULT_OS_VERSION = "";

  public static final Integer DEFAULT_OS_API = 0;

  public static final Boolean DEFAULT_IS_JAILBROKEN = false;

  public static final String DEFAULT_CARRIER = "";

  public static final String DEFAULT_IDFA = "";

  public static final String DEFAULT_ROM = "";

  /**
   * 设备ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long did;

  /**
   * udid
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String clientudid;

  /**
   * 系统版本号
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String os_version;

  /**
   * 系统API版本
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer os_api;

  /**
   * 设备的越狱状态
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_jailbroken;

  /**
   * 运营商
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String carrier;

  /**
   * IDFA信息
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idfa;

  /**
   * rom
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String rom;

  /**
   * Starts with no unknown fields and does not check did, so callers must pass it non-null
   * themselves, which the Builder otherwise guarantees.
   */
  public UpdateDeviceRequest(Long did, String clientudid, String os_version, Integer os_api, Boolean is_jailbroken, String carrier, String idfa, String rom) {
    this(did, clientudid, os_version, os_api, is_jailbroken, carrier, idfa, rom, ByteString.EMPTY);
  }

  public UpdateDeviceRequest(Long did, String clientudid, String os_version, Integer os_api, Boolean is_jailbroken, String carrier, String idfa, String rom, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.did = did;
    this.clientudid = clientudid;
    this.os_version = os_version;
    this.os_api = os_api;
    this.is_jailbroken = is_jailbroken;
    this.carrier = carrier;
    this.idfa = idfa;
    this.rom = rom;
  }

  /**
   * Copies every field plus the unknown bytes into a fresh Builder, so a changed copy can be built
   * without altering this immutable instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.did = did;
    builder.clientudid = clientudid;
    builder.os_version = os_version;
    builder.os_api = os_api;
    builder.is_jailbroken = is_jailbroken;
    builder.carrier = carrier;
    builder.idfa = idfa;
    builder.rom = rom;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * did is compared with equals directly because a built instance always has it, while optional
   * fields use Internal.equals, where two nulls match; differing preserved unknown bytes alone
   * make two requests unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateDeviceRequest)) return false;
    UpdateDeviceRequest o = (UpdateDeviceRequest) other;
    return unknownFields().equals(o.unknownFields())
        && did.equals(o.did)
        && Internal.equals(clientudid, o.clientudid)
        && Internal.equals(os_version, o.os_version)
        && Internal.equals(os_api, o.os_api)
        && Internal.equals(is_jailbroken, o.is_jailbroken)
        && Internal.equals(carrier, o.carrier)
        && Internal.equals(idfa, o.idfa)
        && Internal.equals(rom, o.rom);
  }

  @Override
  public int hashCode() {
    // Reuses the hash cached in the base class field; 0 means not yet computed, so a message whose
    // hash really is 0 recomputes on every call.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies the running result by 37 and adds one field's hash, with null
      // optional fields adding 0, so field order affects the result.
      result = unknownFields().hashCode();
      result = result * 37 + did.hashCode();
      result = result * 37 + (clientudid != null ? clientudid.hashCode() : 0);
      result = result * 37 + (os_version != null ? os_version.hashCode() : 0);
      result = result * 37 + (os_api != null ? os_api.hashCode() : 0);
      result = result * 37 + (is_jailbroken != null ? is_jailbroken.hashCode() : 0);
      result = result * 37 + (carrier != null ? carrier.hashCode() : 0);
      result = result * 37 + (idfa != null ? idfa.hashCode() : 0);
      result = result * 37 + (rom != null ? rom.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part starts with ", " and did is always present, so the final replace swaps that first
    // ", " for the class name, e.g. did=5 and rom=x print as UpdateDeviceRequest{did=5, rom=x}.
    builder.append(", did=").append(did);
    if (clientudid != null) builder.append(", clientudid=").append(clientudid);
    if (os_version != null) builder.append(", os_version=").append(os_version);
    if (os_api != null) builder.append(", os_api=").append(os_api);
    if (is_jailbroken != null) builder.append(", is_jailbroken=").append(is_jailbroken);
    if (carrier != null) builder.append(", carrier=").append(carrier);
    if (idfa != null) builder.append(", idfa=").append(idfa);
    if (rom != null) builder.append(", rom=").append(rom);
    return builder.replace(0, 2, "UpdateDeviceRequest{").append('}').toString();
  }

  /**
   * Mutable counterpart of the message; setters assign and return the builder for chaining, and
   * calling one twice keeps the last value, which is also what happens when decode meets a
   * repeated tag.
   */
  public static final class Builder extends Message.Builder<UpdateDeviceRequest, Builder> {
    public Long did;

    public String clientudid;

    public String os_version;

    public Integer os_api;

    public Boolean is_jailbroken;

    public String carrier;

    public String idfa;

    public String rom;

    public Builder() {
    }

    /**
     * 设备ID
     */
    public Builder did(Long did) {
      this.did = did;
      return this;
    }

    /**
     * udid
     */
    public Builder clientudid(String clientudid) {
      this.clientudid = clientudid;
      return this;
    }

    /**
     * 系统版本号
     */
    public Builder os_version(String os_version) {
      this.os_version = os_version;
      return this;
    }

    /**
     * 系统API版本
     */
    public Builder os_api(Integer os_api) {
      this.os_api = os_api;
      return this;
    }

    /**
     * 设备的越狱状态
     */
    public Builder is_jailbroken(Boolean is_jailbroken) {
      this.is_jailbroken = is_jailbroken;
      return this;
    }

    /**
     * 运营商
     */
    public Builder carrier(String carrier) {
      this.carrier = carrier;
      return this;
    }

    /**
     * IDFA信息
     */
    public Builder idfa(String idfa) {
      this.idfa = idfa;
      return this;
    }

    /**
     * rom
     */
    public Builder rom(String rom) {
      this.rom = rom;
      return this;
    }

    @Override
    public UpdateDeviceRequest build() {
      // did is the only required field; Internal.missingRequiredFields builds an exception naming
      // it, which is thrown here, so decode also fails on input lacking tag 1.
      if (did == null) {
        throw Internal.missingRequiredFields(did, "did");
      }
      return new UpdateDeviceRequest(did, clientudid, os_version, os_api, is_jailbroken, carrier, idfa, rom, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UpdateDeviceRequest extends ProtoAdapter<UpdateDeviceRequest> {
    public ProtoAdapter_UpdateDeviceRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateDeviceRequest.class);
    }

    @Override
    public int encodedSize(UpdateDeviceRequest value) {
      // Wire's encodedSizeWithTag returns 0 for a null value, so absent optional fields add
      // nothing; the preserved unknown bytes are added at their raw length.
      return  ProtoAdapter.INT64.encodedSizeWithTag(1, value.did)
          +ProtoAdapter.STRING.encodedSizeWithTag(2, value.clientudid)
          +ProtoAdapter.STRING.encodedSizeWithTag(3, value.os_version)
          +ProtoAdapter.INT32.encodedSizeWithTag(4, value.os_api)
          +ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_jailbroken)
          +ProtoAdapter.STRING.encodedSizeWithTag(6, value.carrier)
          +ProtoAdapter.STRING.encodedSizeWithTag(7, value.idfa)
          +ProtoAdapter.STRING.encodedSizeWithTag(8, value.rom)
          +value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateDeviceRequest value) throws IOException {
      // Writes tags 1 to 8 in order, skipping nulls, then appends the unknown bytes; the byte
      // count must match encodedSize, so a field added here must be added there too.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.did);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.clientudid);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.os_version);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.os_api);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_jailbroken);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.carrier);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.idfa);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.rom);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateDeviceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is needed by endMessageAndGetUnknownFields to close this
      // message and return the unknown fields read in between.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message; tags may arrive in any order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.did(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.clientudid(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.os_version(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.os_api(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.is_jailbroken(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.carrier(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.idfa(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.rom(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags outside 1 to 8 are skipped here but recorded, so they end up in the result
            // rather than being dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateDeviceRequest redact(UpdateDeviceRequest value) {
      // No field is marked redacted, so all eight values are kept and only the unknown bytes are
      // removed; did is still set, so build cannot fail here.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
