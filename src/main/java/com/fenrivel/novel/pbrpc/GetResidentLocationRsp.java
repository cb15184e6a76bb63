/*
 * Defines an immutable response message holding a repeated list of
 * GetResidentLocationRsp_location_Entry items (tag 1) and an optional ResidentLocateType (tag 2),
 * on the Wire runtime. The constructor stores an immutable copy of the list while Builder keeps a
 * mutable one, and newBuilder copies between them, so edits to a builder never reach a built
 * message. Decode appends one entry per tag-1 occurrence and keeps unrecognised enum numbers as
 * unknown fields. redact redacts each entry and drops unknown bytes.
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
import java.util.List;

public final class GetResidentLocationRsp extends Message<GetResidentLocationRsp, GetResidentLocationRsp.Builder> {
  public static final ProtoAdapter<GetResidentLocationRsp> ADAPTER = new ProtoAdapter_GetResidentLocationRsp();

  private static final long serialVersionUID = 0L;

  /**
   * The default is not applied when tag 2 is absent; locate_type then stays null.
   */
  public static final ResidentLocateType DEFAULT_LOCATE_TYPE = ResidentLocateType.ResidentLocateType_IP;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.GetResidentLocationRsp_location_Entry#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GetResidentLocationRsp_location_Entry> location;

  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.ResidentLocateType#ADAPTER"
  )
  public final ResidentLocateType locate_type;

  public GetResidentLocationRsp(List<GetResidentLocationRsp_location_Entry> location, ResidentLocateType locate_type) {
    this(location, locate_type, ByteString.EMPTY);
  }

  public GetResidentLocationRsp(List<GetResidentLocationRsp_location_Entry> location, ResidentLocateType locate_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Internal.immutableCopyOf copies the list and makes it unmodifiable; it rejects a null list,
    // so location is never null and equals, hashCode and toString can use it directly.
    this.location = Internal.immutableCopyOf("location", location);
    this.locate_type = locate_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A fresh mutable copy, so adding to the builder's list leaves this message unchanged.
    builder.location = Internal.copyOf(this.location);
    builder.locate_type = locate_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetResidentLocationRsp)) return false;
    GetResidentLocationRsp o = (GetResidentLocationRsp) other;
    // List equality goes element by element and order matters, so the same entries in another
    // order are not equal.
    return unknownFields().equals(o.unknownFields())
        && location.equals(o.location)
        && Internal.equals(locate_type, o.locate_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() * 37;
      result = AppUtils.accumulateHash(location, result, 37);
      result = result + (locate_type != null ? locate_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out of the text, just as a null locate_type is.
    if (!location.isEmpty()) builder.append(", location=").append(location);
    if (locate_type != null) builder.append(", locate_type=").append(locate_type);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "GetResidentLocationRsp{", '}');
  }

  public static final class Builder extends Message.Builder<GetResidentLocationRsp, Builder> {
    public List<GetResidentLocationRsp_location_Entry> location;

    public ResidentLocateType locate_type;

    public Builder() {
      // The list starts empty rather than null so decode can add entries straight into it.
      location = Internal.newMutableList();
    }

    public Builder location(List<GetResidentLocationRsp_location_Entry> location) {
      // checkElementsNotNull throws on a null list or a null element; the list is stored as given,
      // not copied, until build() copies it.
      Internal.checkElementsNotNull(location);
      this.location = location;
      return this;
    }

    public Builder locate_type(ResidentLocateType locate_type) {
      this.locate_type = locate_type;
      return this;
    }

    @Override
    public GetResidentLocationRsp build() {
      return new GetResidentLocationRsp(location, locate_type, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetResidentLocationRsp extends ProtoAdapter<GetResidentLocationRsp> {
    public ProtoAdapter_GetResidentLocationRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetResidentLocationRsp.class);
    }

    @Override
    public int encodedSize(GetResidentLocationRsp value) {
      // asRepeated() sizes and writes each entry as its own tag-1 field, so an empty list
      // contributes 0 bytes.
      return GetResidentLocationRsp_location_Entry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.location)
          + ResidentLocateType.ADAPTER.encodedSizeWithTag(2, value.locate_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetResidentLocationRsp value) throws IOException {
      GetResidentLocationRsp_location_Entry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.location);
      ResidentLocateType.ADAPTER.encodeWithTag(writer, 2, value.locate_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetResidentLocationRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Entries are appended in wire order, so three tag-1 fields yield a list of three
          // entries, while a repeated tag 2 overwrites the earlier value.
          case 1: builder.location.add(GetResidentLocationRsp_location_Entry.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              builder.locate_type(ResidentLocateType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number with no matching ResidentLocateType constant is stored as a varint
              // unknown field under tag 2, so re-encoding writes it back out, while locate_type
              // keeps its previous value, null if unset.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetResidentLocationRsp redact(GetResidentLocationRsp value) {
      Builder builder = value.newBuilder();
      // Each entry is replaced in place by its adapter's redacted form, inside the builder's
      // copied list, which is separate from the source message's list.
      Internal.redactElements(builder.location, GetResidentLocationRsp_location_Entry.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
