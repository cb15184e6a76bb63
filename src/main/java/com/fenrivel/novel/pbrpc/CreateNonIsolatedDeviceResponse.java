/*
 * Holds the response to a non-isolated device creation as an immutable Wire protobuf message: an
 * optional is_created flag under tag 1 and an optional nested Device under tag 2. The Builder
 * gathers values, and build() creates the message with any unknown fields; newBuilder() copies an
 * instance back into a Builder. ProtoAdapter_CreateNonIsolatedDeviceResponse, shared through
 * ADAPTER, writes tag 1, then tag 2, then preserved unknown fields, decodes through the Builder
 * and makes redacted copies.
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

public final class CreateNonIsolatedDeviceResponse extends Message<CreateNonIsolatedDeviceResponse, CreateNonIsolatedDeviceResponse.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<CreateNonIsolatedDeviceResponse> ADAPTER = new ProtoAdapter_CreateNonIsolatedDeviceResponse();

  /**
   * build() does not apply this default. An is_created that was never set stays null, which
   * encoding omits and toString leaves out, and which is distinct from an explicit false.
   */
  public static final Boolean DEFAULT_IS_CREATED = false;

  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.Device#ADAPTER"
  )
  public final Device device;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_created;

  /**
   * Parameter order follows tags 1 and 2, even though device is declared first.
   */
  public CreateNonIsolatedDeviceResponse(Boolean is_created, Device device) {
    this(is_created, device, ByteString.EMPTY);
  }

  public CreateNonIsolatedDeviceResponse(Boolean is_created, Device device, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.is_created = is_created;
    this.device = device;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.is_created = is_created;
    builder.device = device;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateNonIsolatedDeviceResponse)) return false;
    CreateNonIsolatedDeviceResponse o = (CreateNonIsolatedDeviceResponse) other;
    // Unknown fields count toward equality, and a null is_created does not equal false.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(is_created, o.is_created)
        && Internal.equals(device, o.device);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // 0 marks the hash as not yet computed; each field folds in as result * 37 + its hash, with
    // null counting as 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (is_created != null ? is_created.hashCode() : 0);
      result = result * 37 + (device != null ? device.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field brings a two-character ', ' separator, which matches the range 0 to 2
    // passed along with the type-name prefix and the closing brace.
    if (is_created != null) builder.append(", is_created=").append(is_created);
    if (device != null) builder.append(", device=").append(device);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "CreateNonIsolatedDeviceResponse{", '}');
  }

  public static final class Builder extends Message.Builder<CreateNonIsolatedDeviceResponse, Builder> {
    public Device device;

    public Boolean is_created;

    public Builder device(Device device) {
      this.device = device;
      return this;
    }

    public Builder is_created(Boolean is_created) {
      this.is_created = is_created;
      return this;
    }

    @Override
    public CreateNonIsolatedDeviceResponse build() {
      return new CreateNonIsolatedDeviceResponse(is_created, device, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_CreateNonIsolatedDeviceResponse extends ProtoAdapter<CreateNonIsolatedDeviceResponse> {
    public ProtoAdapter_CreateNonIsolatedDeviceResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateNonIsolatedDeviceResponse.class);
    }

    @Override
    public int encodedSize(CreateNonIsolatedDeviceResponse value) {
      // The total must match what encode writes. is_created = true adds 2 bytes (a key byte for
      // tag 1 with varint type, then one value byte), and a null field adds 0.
      int size = 0;
      size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_created);
      size += Device.ADAPTER.encodedSizeWithTag(2, value.device);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, CreateNonIsolatedDeviceResponse value) throws IOException {
      // Tags are written in ascending order, with unknown fields last as raw bytes.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_created);
      Device.ADAPTER.encodeWithTag(writer, 2, value.device);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateNonIsolatedDeviceResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports -1 at the end of this message; a repeated tag replaces the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.is_created(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.device(Device.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the message opened with the token and attaches any unrecognised fields kept by
      // readUnknownField.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateNonIsolatedDeviceResponse redact(CreateNonIsolatedDeviceResponse value) {
      CreateNonIsolatedDeviceResponse.Builder builder = value.newBuilder();
      // Only the nested Device is redacted, by its own adapter; is_created is kept as is and
      // unknown fields are removed.
      if (builder.device != null) builder.device = Device.ADAPTER.redact(builder.device);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
