/*
 * Immutable Wire protobuf message with two required fields, a 64-bit did under tag 1 and a string
 * package_ under tag 2, plus preserved unknown bytes. Builder.build rejects the message if either
 * field is null and reports every missing one together. The nested adapter always writes tag 1
 * before tag 2 and then the unknown bytes. Decoding accepts the tags in any order, collects them
 * in a Builder and relies on build for the required-field check.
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

import okio.ByteString;

/**
 * GetLatestInstallationRequest 请求参数
 */
public final class GetLatestInstallationRequest extends Message<GetLatestInstallationRequest, GetLatestInstallationRequest.Builder> {
  public static final ProtoAdapter<GetLatestInstallationRequest> ADAPTER = new ProtoAdapter_GetLatestInstallationRequest();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_DID = 0L;

  /**
   * package is a Java keyword, hence the trailing underscore on the field, builder and constant
   * names. toString and the missing-field message use the plain word "package".
   */
  public static final String DEFAULT_PACKAGE_ = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long did;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String package_;

  /**
   * Same as the three-argument constructor with an empty unknown-field set; packageName ends up in
   * package_.
   */
  public GetLatestInstallationRequest(Long did, String packageName) {
    this(did, packageName, ByteString.EMPTY);
  }

  public GetLatestInstallationRequest(Long did, String package_, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.did = did;
    this.package_ = package_;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.did = did;
    builder.package_ = package_;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLatestInstallationRequest)) return false;
    GetLatestInstallationRequest getLatestInstallationRequest = (GetLatestInstallationRequest) other;
    // Both required fields and the unknown bytes must match. did is compared by Long value, not by
    // reference.
    return unknownFields().equals(getLatestInstallationRequest.unknownFields())
        && did.equals(getLatestInstallationRequest.did)
        && package_.equals(getLatestInstallationRequest.package_);
  }

  @Override
  public int hashCode() {
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + did.hashCode();
      // Hash order matters: ((unknown * 37) + did) * 37 + package. Swapping the two lines would
      // change every cached hash.
      hash = hash * 37 + package_.hashCode();
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder sb = AppUtils.newBuilderWithText(", did=");
    sb.append(did);
    // The label is "package=" even though the field is package_.
    sb.append(", package=").append(package_);
    return AppUtils.replaceRangeAppend(sb, 0, 2, "GetLatestInstallationRequest{", '}');
  }

  public static final class Builder extends Message.Builder<GetLatestInstallationRequest, Builder> {
    public Long did;

    public String package_;

    public Builder did(Long did) {
      this.did = did;
      return this;
    }

    public Builder package_(String package_) {
      this.package_ = package_;
      return this;
    }

    @Override
    public GetLatestInstallationRequest build() {
      if (did == null
          || package_ == null) {
        // Receives value/name pairs and names only the null ones. With did set and package_ null,
        // the message mentions just "package".
        throw Internal.missingRequiredFields(did, "did",
            package_, "package");
      }
      return new GetLatestInstallationRequest(did, package_, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetLatestInstallationRequest extends ProtoAdapter<GetLatestInstallationRequest> {
    public ProtoAdapter_GetLatestInstallationRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLatestInstallationRequest.class);
    }

    @Override
    public int encodedSize(GetLatestInstallationRequest value
    ) {
      // Worked size: did = 5 takes key 1 byte plus varint 1 byte, and package_ "ab" takes key 1,
      // length 1 and 2 bytes. That gives 2 + 4 = 6 before the unknown bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.did)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.package_)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer,
        GetLatestInstallationRequest value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.did);
      // encode must stay in step with encodedSize. Both cover tag 1, tag 2 and the unknown bytes,
      // so adding a field means updating both methods.
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.package_);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLatestInstallationRequest decode(ProtoReader reader
    ) throws IOException {
      Builder builder = new Builder();
      long selfPos = reader.beginMessage();
      // Tags may arrive in either order. A duplicated tag keeps its last value, and an unknown tag
      // is buffered for endMessageAndGetUnknownFields.
      for (int nextTag; (nextTag = reader.nextTag()) != -1; ) {
        switch (nextTag) {
        case 1: builder.did(ProtoAdapter.INT64.decode(reader)); break;
        case 2: builder.package_(ProtoAdapter.STRING.decode(reader)); break;
        default: reader.readUnknownField(nextTag); break;
        }
      };
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(selfPos));
      return builder.build();
    }

    @Override
    public GetLatestInstallationRequest redact(GetLatestInstallationRequest value) {
      Builder builder = value.newBuilder();
      // Both required fields are kept, so redaction can still build. Only the unknown bytes are
      // dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
