/*
 * Category record that Gson can fill through the SerializedName keys, or that fromJson builds by
 * hand from an org.json object. listFromJson parses a JSON array string into records and stamps
 * each one with the caller's categoryType. The hand-built path never reads ParentCategoryName, so
 * that field stays null there.
 */
package app.book.model;

import app.debug.DebugFlags;
import app.image.AppLog2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryInfo {
    @SerializedName("ObjectId")
    private int objectId;

    @SerializedName("Dim")
    private int dim;

    @SerializedName("Name")
    private String name;

    @SerializedName("ExternalDesc")
    private String externalDesc;

    @SerializedName("Gender")
    private int gender;

    @SerializedName("Status")
    private int status;

    @SerializedName("AppId")
    private int appId;

    @SerializedName("Extra")
    private String extra;

    @SerializedName("NameStarlingKey")
    private String nameStarlingKey;

    @SerializedName("ParentCategoryName")
    private Object parentCategoryName;

    /**
     * Not part of the JSON; fromJson sets it from the caller's argument.
     */
    public int categoryType;

    public int getObjectId() {
        return objectId;
    }

    public String getName() {
        return name;
    }

    public String getNameStarlingKey() {
        return nameStarlingKey;
    }

    /**
     * Missing keys become 0 for ints and an empty string for strings, so {"Name":"A"} gives
     * objectId 0, name A and an empty extra.
     */
    public static CategoryInfo fromJson(JSONObject jsonObj, int categoryType) {
        int objectId = jsonObj.optInt("ObjectId");
        int dim = jsonObj.optInt("Dim");
        String name = jsonObj.optString("Name", "");
        String externalDesc = jsonObj.optString("ExternalDesc", "");
        int gender = jsonObj.optInt("Gender");
        int status = jsonObj.optInt("Status");
        int appId = jsonObj.optInt("AppId");
        String extra = jsonObj.optString("Extra", "");
        String nameStarlingKey = jsonObj.optString("NameStarlingKey", "");
        CategoryInfo cachedCategoryInfo = new CategoryInfo();
        cachedCategoryInfo.objectId = objectId;
        cachedCategoryInfo.dim = dim;
        cachedCategoryInfo.name = name;
        cachedCategoryInfo.externalDesc = externalDesc;
        cachedCategoryInfo.gender = gender;
        cachedCategoryInfo.status = status;
        cachedCategoryInfo.appId = appId;
        cachedCategoryInfo.extra = extra;
        cachedCategoryInfo.nameStarlingKey = nameStarlingKey;
        cachedCategoryInfo.categoryType = categoryType;

        return cachedCategoryInfo;
    }

    /**
     * Never throws JSONException. A malformed array string yields an empty list, and if the second
     * of three elements is not an object, the returned list holds only the first.
     */
    public static List<CategoryInfo> listFromJson(String jsonArrayStr, int categoryType) {
        List<CategoryInfo> categoryInfoList = new ArrayList<>();
        try {
            JSONArray jsonObject = new JSONArray(jsonArrayStr);

            for (int i = 0; i < jsonObject.length(); i++) {
                JSONObject jsonObj = jsonObject.getJSONObject(i);
                CategoryInfo info = fromJson(jsonObj, categoryType);
                categoryInfoList.add(info);
            }
        } catch (JSONException jsonException) {
            // The stack trace prints only with verbose debugging, but the error and the full input
            // string are logged every time.
            if (DebugFlags.isVerboseEnabled) {
                jsonException.printStackTrace();
            }
            AppLog2.errorLogAlt("CategoryInfo","toCategoryList err:"
                    + jsonException.getMessage() + ", jsonArrayStr:" + jsonArrayStr);
        }
        return categoryInfoList;
    }
}
