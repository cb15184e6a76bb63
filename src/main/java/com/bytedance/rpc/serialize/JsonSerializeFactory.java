/*
 * Serializes rpc request bodies and parses replies as JSON with Gson. It builds two Gson instances
 * from one builder that both fillers fill. The first parses replies and is returned by gson(). The
 * second adds AnnotationFilter as a serialization exclusion strategy and writes request bodies.
 * Each instance is built on first use and kept, so the fillers must be set before any call reaches
 * them.
 */
package com.bytedance.rpc.serialize;

import app.rpc.converter.BodyConverter;
import app.rpc.serialize.ConverterOptions;
import app.rpc.serialize.Extension;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import lib.infra.rpc.serialize.gson.GsonBuilderFiller;
import net.synovel.AnnotationFilter;
import net.synovel.GsonBodyConverter;

/**
 * The JSON serializer of the rpc calls: request bodies and replies through Gson, with the fillers
 * adding the app's adapters. A request body leaves out the fields that go to the query or a header.
 */
public class JsonSerializeFactory implements Extension {
    public GsonBuilderFiller mGsonBuilderFiller;
    public GsonBuilderFiller mAdapterFactoryFiller;

    /**
     * Built lazily without a lock; later changes to the fillers do not reach an instance already
     * built.
     */
    private volatile Gson gson;
    private volatile Gson bodyGson;

    private GsonBuilder newBuilder() {
        GsonBuilder builder = new GsonBuilder();
        if (mGsonBuilderFiller != null) {
            mGsonBuilderFiller.fill(builder);
        }
        if (mAdapterFactoryFiller != null) {
            mAdapterFactoryFiller.fill(builder);
        }
        return builder;
    }

    @Override
    public Gson gson() {
        if (gson == null) {
            gson = newBuilder().create();
        }
        return gson;
    }

    private Gson bodyGson() {
        if (bodyGson == null) {
            bodyGson = newBuilder().addSerializationExclusionStrategy(new AnnotationFilter(false)).create();
        }
        return bodyGson;
    }

    @Override
    public boolean supports(ConverterOptions type) {
        // A null option counts as JSON, so this factory also serves calls that name no format.
        return type == null || type == ConverterOptions.JSON;
    }

    @Override
    public String mimeType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public BodyConverter requestConverter(Object request, ConverterOptions type) {
        return new GsonBodyConverter(bodyGson(), request, type);
    }

    @Override
    public Object parseResponse(byte[] body, String charset, Type type) throws Exception {
        InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(body),
                charset == null ? "UTF-8" : charset);
        return gson().fromJson(reader, type);
    }
}
