/*
 * Holds a response made of one repeated list of product apps, and converts it to and from the
 * protobuf wire format through the Wire runtime. The nested adapter writes each list element under
 * tag 1 and then any unknown-field bytes. It reads them back by adding elements to a Builder until
 * the message ends. The Builder is the mutable side of the message: build() turns it into a
 * message and newBuilder() goes the other way, so decoding, redaction and edits all pass through
 * it.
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

public final class GetAllProductAppsResponse extends Message<GetAllProductAppsResponse, GetAllProductAppsResponse.Builder> {
    /**
     * One shared adapter; the constructors pass it to Message, so encoding any instance goes
     * through the nested adapter class.
     */
    public static final ProtoAdapter<GetAllProductAppsResponse> ADAPTER = new ProtoAdapter_GetAllProductAppsResponse();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.ProductApp#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<ProductApp> product_apps;

    public GetAllProductAppsResponse(List<ProductApp> product_apps) {
        this(product_apps, ByteString.EMPTY);
    }

    /**
     * Keeps the unknown fields from decoding so that encode writes them back; the one-argument
     * form passes an empty ByteString.
     */
    public GetAllProductAppsResponse(List<ProductApp> product_apps, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.product_apps = Internal.immutableCopyOf("product_apps", product_apps);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets a list from Internal.copyOf rather than this message's own list,
        // because decode-style appends and redactElements change the builder's list in place.
        builder.product_apps = Internal.copyOf(this.product_apps);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetAllProductAppsResponse)) {
            return false;
        } else {
            GetAllProductAppsResponse that = (GetAllProductAppsResponse)other;
            // Unknown fields are compared first, so two messages with equal lists but different
            // unknown bytes are not equal.
            return !this.unknownFields().equals(that.unknownFields())
                    ? false
                    : this.product_apps.equals(that.product_apps);
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with zero meaning not yet computed,
        // so a hash that really is zero is recomputed on each call. Example: an unknown-field hash
        // u and a list hash p give u * 37 + p, wrapping on int overflow.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode() * 37 + this.product_apps.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list is left out. Each present field adds a leading comma and space, and the
        // call below receives the range 0 to 2 with the type name and the closing brace.
        if (!this.product_apps.isEmpty()) {
            builder.append(", product_apps=");
            builder.append(this.product_apps);
        }

        return AppUtils.replaceRangeAppend(builder, 0, 2, "GetAllProductAppsResponse{", '}');
    }

    public static final class ProtoAdapter_GetAllProductAppsResponse extends ProtoAdapter<GetAllProductAppsResponse> {
        public ProtoAdapter_GetAllProductAppsResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GetAllProductAppsResponse.class);
        }

        @Override
        public int encodedSize(GetAllProductAppsResponse value) {
            // Must agree with what encode writes: the tagged size of every element plus the raw
            // length of the unknown fields.
            return ProductApp.ADAPTER.asRepeated().encodedSizeWithTag(1, value.product_apps) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetAllProductAppsResponse value) throws IOException {
            ProductApp.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.product_apps);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetAllProductAppsResponse decode(ProtoReader reader) throws IOException {
            GetAllProductAppsResponse.Builder builder = new GetAllProductAppsResponse.Builder();
            // The token from beginMessage must be handed back to endMessageAndGetUnknownFields to
            // close this message.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once the message ends; the unknown fields gathered up to then
                // are attached before building.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                if (tag != 1) {
                    // Other tags are read and kept as unknown fields instead of being dropped.
                    reader.readUnknownField(tag);
                } else {
                    // Each tag-1 occurrence carries one element, so elements are appended in wire
                    // order.
                    builder.product_apps.add(ProductApp.ADAPTER.decode(reader));
                }
            }
        }

        @Override
        public GetAllProductAppsResponse redact(GetAllProductAppsResponse value) {
            GetAllProductAppsResponse.Builder builder = value.newBuilder();
            // Each element is replaced by its redacted form and the unknown fields are cleared, so
            // no unparsed bytes survive redaction.
            Internal.redactElements(builder.product_apps, ProductApp.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetAllProductAppsResponse, Builder> {
        public List<ProductApp> product_apps = Internal.newMutableList();

        public Builder() {
        }

        public Builder product_apps(List<ProductApp> product_apps) {
            // Rejects null elements, then keeps the caller's list itself; build() passes it to the
            // message constructor.
            Internal.checkElementsNotNull(product_apps);
            this.product_apps = product_apps;
            return this;
        }

        @Override
        public GetAllProductAppsResponse build() {
            return new GetAllProductAppsResponse(this.product_apps, super.buildUnknownFields());
        }
    }
}
