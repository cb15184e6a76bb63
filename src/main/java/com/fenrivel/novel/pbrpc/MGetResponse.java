/*
 * A Wire protobuf response holding three lists: ids in fail_ids (tag 1, packed int64),
 * Installation messages (tag 2) and Device messages (tag 3). Each nested message is written as its
 * own length-delimited field through that type's ADAPTER. The constructor freezes immutable copies
 * of all three lists. The Builder keeps mutable lists that decode fills one element at a time, and
 * newBuilder copies them back out for editing. Unknown tags are kept and re-emitted after the
 * three known fields, and redaction runs through the nested adapters element by element.
 */
package com.fenrivel.novel.pbrpc;

import app.util2.AppUtils;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class MGetResponse extends Message<MGetResponse, MGetResponse.Builder> {
  public static final ProtoAdapter<MGetResponse> ADAPTER = new ProtoAdapter_MGetResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Packed like the request id lists: all ids share a single key and length prefix on the wire.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.PACKED
  )
  public final List<Long> fail_ids;

  /**
   * Repeated, not packed: every Installation gets its own key and length prefix.
   */
  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Installation> installs;

  @WireField(
      tag = 3,
      adapter = "com.fenrivel.novel.pbrpc.Device#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Device> devices;

  public MGetResponse(List<Long> fail_ids, List<Installation> installs, List<Device> devices) {
    this(fail_ids, installs, devices, ByteString.EMPTY);
  }

  public MGetResponse(List<Long> fail_ids, List<Installation> installs, List<Device> devices,
      ByteString unknownFields) {
    // All three lists must be non-null, since immutableCopyOf is given each one, and the copies
    // cut the message off from the caller's or Builder's lists.
    super(ADAPTER, unknownFields);
    this.fail_ids = Internal.immutableCopyOf("fail_ids", fail_ids);
    this.installs = Internal.immutableCopyOf("installs", installs);
    this.devices = Internal.immutableCopyOf("devices", devices);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.fail_ids = Internal.copyOf(fail_ids);
    builder.installs = Internal.copyOf(installs);
    builder.devices = Internal.copyOf(devices);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MGetResponse)) return false;
    MGetResponse o = (MGetResponse) other;
    return unknownFields().equals(o.unknownFields())
        && fail_ids.equals(o.fail_ids)
        && installs.equals(o.installs)
        && devices.equals(o.devices);
  }

  @Override
  public int hashCode() {
    // The computed value is cached in the inherited hashCode field, where 0 means not yet
    // computed, so later calls reuse it.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() * 37;
      result = AppUtils.accumulateHash(fail_ids, result, 37);
      result = AppUtils.accumulateHash(installs, result, 37) + devices.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!fail_ids.isEmpty()) builder.append(", fail_ids=").append(fail_ids);
    if (!installs.isEmpty()) builder.append(", installs=").append(installs);
    // The installs and devices lists print through their own toString, so each element appears as
    // that nested message's text.
    if (!devices.isEmpty()) builder.append(", devices=").append(devices);
    // Swaps the leading ", " for the type name and closes the brace.
    return AppUtils.replaceRangeAppend(builder, 0, 2, "MGetResponse{", '}')
        .toString();
  }

  public static final class Builder extends Message.Builder<MGetResponse, Builder> {
    public List<Long> fail_ids;

    public List<Installation> installs;

    public List<Device> devices;

    /**
     * All three lists start empty so decode can append to them at once.
     */
    public Builder() {
      fail_ids = Internal.newMutableList();
      installs = Internal.newMutableList();
      devices = Internal.newMutableList();
    }

    public Builder fail_ids(List<Long> fail_ids) {
      Internal.checkElementsNotNull(fail_ids);
      this.fail_ids = fail_ids;
      return this;
    }

    public Builder installs(List<Installation> installs) {
      // Like the other two setters, this checks the list and its elements for null. It then stores
      // the list itself, leaving the immutable copy to build.
      Internal.checkElementsNotNull(installs);
      this.installs = installs;
      return this;
    }

    public Builder devices(List<Device> devices) {
      Internal.checkElementsNotNull(devices);
      this.devices = devices;
      return this;
    }

    @Override
    public MGetResponse build() {
      return new MGetResponse(fail_ids, installs, devices, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_MGetResponse extends ProtoAdapter<MGetResponse> {
    public ProtoAdapter_MGetResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, MGetResponse.class);
    }

    @Override
    public int encodedSize(MGetResponse value) {
      // Repeated message fields cost a key and a length prefix per element, so n installations add
      // n keys, whereas the packed id list adds one. An empty list adds 0.
      return ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.fail_ids)
          + Installation.ADAPTER.asRepeated().encodedSizeWithTag(2, value.installs)
          + Device.ADAPTER.asRepeated().encodedSizeWithTag(3, value.devices)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MGetResponse value) throws IOException {
      ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.fail_ids);
      Installation.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.installs);
      Device.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.devices);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MGetResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Tag 1 yields one id per pass whether it was sent packed or not. Tags 2 and 3 each
          // decode one whole nested message, so the matching list grows by one each time.
          case 1: builder.fail_ids.add(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.installs.add(Installation.ADAPTER.decode(reader)); break;
          case 3: builder.devices.add(Device.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MGetResponse redact(MGetResponse value) {
      Builder builder = value.newBuilder();
      // redactElements swaps each element for its adapter's redacted form inside the builder's
      // copied lists, so the value passed in stays unchanged.
      Internal.redactElements(builder.installs, Installation.ADAPTER);
      Internal.redactElements(builder.devices, Device.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
