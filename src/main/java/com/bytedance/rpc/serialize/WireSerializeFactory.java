/*
 * Serializes rpc request bodies and parses replies as protobuf through Wire. It supports only the
 * PB option, so a null option is not taken here. Each reply is decoded by the ProtoAdapter that
 * AdapterRegistry finds for the target type. gson() hands out a plain, unconfigured Gson.
 */
package com.bytedance.rpc.serialize;

import app.rpc.converter.BodyConverter;
import app.rpc.serialize.ConverterOptions;
import app.rpc.serialize.Extension;
import app.wire.adapter.AdapterRegistry;

import com.google.gson.Gson;
import com.squareup.wire.ProtoAdapter;

import java.lang.reflect.Type;

import net.calvadex.ProtoBodyConverter;

/**
 * The protobuf serializer of the rpc calls: request bodies and replies through the Wire adapters
 * of the model classes.
 */
public class WireSerializeFactory implements Extension {
    private final Gson gson = new Gson();

    @Override
    public boolean supports(ConverterOptions type) {
        return type == ConverterOptions.PB;
    }

    @Override
    public String mimeType() {
        return "application/x-protobuf";
    }

    @Override
    public BodyConverter requestConverter(Object request, ConverterOptions type) {
        return new ProtoBodyConverter(request, type);
    }

    @Override
    public Object parseResponse(byte[] body, String charset, Type type) throws Exception {
        ProtoAdapter<?> adapter = AdapterRegistry.lookupAdapter(null, type);
        try {
            return adapter.decode(body);
        } finally {
            // Runs in finally, so the size cache is cleared after every decode, whether it
            // succeeded or threw.
            AdapterRegistry.getSizeCache().clear();
        }
    }

    @Override
    public Gson gson() {
        return gson;
    }
}
