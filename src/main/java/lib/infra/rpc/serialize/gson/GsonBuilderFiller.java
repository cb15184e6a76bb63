package lib.infra.rpc.serialize.gson;

import com.google.gson.GsonBuilder;

/**
 * Adds the app's own type adapters to the Gson that the rpc JSON serializer builds.
 */
public interface GsonBuilderFiller {
    void fill(GsonBuilder builder);
}
