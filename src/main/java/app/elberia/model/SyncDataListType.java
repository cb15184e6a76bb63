/*
 * Gson type token for reading a JSON array of SyncData entries.
 */
package app.elberia.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SyncDataListType extends TypeToken<List<? extends SyncData>> {
}
