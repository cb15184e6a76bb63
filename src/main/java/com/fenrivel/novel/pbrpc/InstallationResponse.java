/*
 * Models a protobuf reply message that carries one optional Installation and round-trips it
 * through Wire. The nested adapter decodes wire bytes into a Builder and then builds the immutable
 * message, and it encodes the message back to the same layout. Fields with unrecognized tags are
 * kept as raw bytes and written out again on encode. The Builder copies a message for changes, and
 * redact uses it to strip data.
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

public final class InstallationResponse extends Message<InstallationResponse, InstallationResponse.Builder> {
  /**
   * The single shared adapter is passed to every instance through the Message constructor and is
   * also used by the nested codec.
   */
  public static final ProtoAdapter<InstallationResponse> ADAPTER = new ProtoAdapter_InstallationResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER"
  )
  public final Installation installation;

  public InstallationResponse(Installation installation) {
    this(installation, ByteString.EMPTY);
  }

  /**
   * The unknownFields bytes hold tags this class does not model, so that re-encoding does not drop
   * them.
   */
  public InstallationResponse(Installation installation, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.installation = installation;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.installation = installation;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InstallationResponse)) return false;
    InstallationResponse o = (InstallationResponse) other;
    // Unknown bytes take part in equality, so two replies with equal installations but different
    // unknown tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(installation, o.installation);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with zero meaning not yet computed, so a hash
    // that really is zero is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (installation != null ? installation.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (installation != null) builder.append(", installation=").append(installation);
    // Wraps the collected fields as "InstallationResponse{...}".
    return AppUtils.replaceRangeAppend(builder, 0, 2, "InstallationResponse{", '}');
  }

  public static final class Builder extends Message.Builder<InstallationResponse, Builder> {
    public Installation installation;

    public Builder() {
    }

    public Builder installation(Installation installation) {
      this.installation = installation;
      return this;
    }

    @Override
    public InstallationResponse build() {
      return new InstallationResponse(installation, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_InstallationResponse extends ProtoAdapter<InstallationResponse> {
    public ProtoAdapter_InstallationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, InstallationResponse.class);
    }

    @Override
    public int encodedSize(InstallationResponse value) {
      return Installation.ADAPTER.encodedSizeWithTag(1, value.installation) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InstallationResponse value) throws IOException {
      Installation.ADAPTER.encodeWithTag(writer, 1, value.installation);
      // Unknown fields are written raw after tag 1, which keeps them on a decode and re-encode
      // pass.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InstallationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessageAndGetUnknownFields once the loop
      // has consumed every tag.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 repeats, the setter overwrites the earlier value, so the last occurrence
          // wins.
          case 1: builder.installation(Installation.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InstallationResponse redact(InstallationResponse value) {
      Builder builder = value.newBuilder();
      // The nested installation is redacted too, and unknown fields are cleared so that no
      // unmodelled data survives.
      if (builder.installation != null) builder.installation = Installation.ADAPTER.redact(builder.installation);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
