/*
 * Gson builder filler that registers a new EnumTypeAdapterFactory on each builder it fills.
 * RpcInitializer gives its shared instance to the JSON serializer factory, so JSON bodies get this
 * enum handling.
 */
package com.fenrivel.novel.launch.inittasks;

import com.google.gson.GsonBuilder;
import com.fenrivel.baselib.http.rpc.EnumTypeAdapterFactory;

import lib.infra.rpc.serialize.gson.GsonBuilderFiller;

public final class GsonEnumAdapterRegistrar implements GsonBuilderFiller {
    public static final GsonEnumAdapterRegistrar INSTANCE = new GsonEnumAdapterRegistrar();

    @Override
    public final void fill(GsonBuilder builder) {
        EnumTypeAdapterFactory factory = new EnumTypeAdapterFactory();
        builder.registerTypeAdapterFactory(factory);
    }
}
