/*
 * Wraps a single nested ProductApp message under tag 1 as a response envelope, handing the nested
 * value's sizing, encoding, decoding and redaction to ProductApp.ADAPTER. Decoding fills a Builder
 * and builds it, keeping unrecognised tags as unknown bytes that encode writes back after the
 * nested message. A null product_app is omitted on encode and stays null after decode.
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

public final class ProductAppResponse extends Message<ProductAppResponse, ProductAppResponse.Builder> {
  public static final ProtoAdapter<ProductAppResponse> ADAPTER = new ProtoAdapter_ProductAppResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.ProductApp#ADAPTER"
  )
  public final ProductApp product_app;

  public ProductAppResponse(ProductApp product_app) {
    this(product_app, ByteString.EMPTY);
  }

  public ProductAppResponse(ProductApp product_app, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.product_app = product_app;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.product_app = product_app;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProductAppResponse)) return false;
    ProductAppResponse o = (ProductAppResponse) other;
    // Equality compares the unknown bytes, then delegates to ProductApp's own equals for the
    // nested message.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(product_app, o.product_app);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (product_app != null ? product_app.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (product_app != null) builder.append(", product_app=").append(product_app);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "ProductAppResponse{", '}');
  }

  public static final class Builder extends Message.Builder<ProductAppResponse, Builder> {
    public ProductApp product_app;

    public Builder() {
    }

    public Builder product_app(ProductApp product_app) {
      this.product_app = product_app;
      return this;
    }

    @Override
    public ProductAppResponse build() {
      return new ProductAppResponse(product_app, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ProductAppResponse extends ProtoAdapter<ProductAppResponse> {
    public ProtoAdapter_ProductAppResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ProductAppResponse.class);
    }

    @Override
    public int encodedSize(ProductAppResponse value) {
      // The nested term counts ProductApp's bytes plus its key and length prefix. It therefore
      // depends on ProductApp's encodedSize matching what its encode writes.
      return ProductApp.ADAPTER.encodedSizeWithTag(1, value.product_app)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProductAppResponse value) throws IOException {
      ProductApp.ADAPTER.encodeWithTag(writer, 1, value.product_app);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProductAppResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the later decoded ProductApp replaces the earlier one
          // rather than being combined with it.
          case 1: builder.product_app(ProductApp.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ProductAppResponse redact(ProductAppResponse value) {
      Builder builder = value.newBuilder();
      // Redaction also reaches the nested message, so whatever ProductApp's adapter strips is
      // stripped here too, along with this envelope's own unknown fields.
      if (builder.product_app != null) builder.product_app = ProductApp.ADAPTER.redact(builder.product_app);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
