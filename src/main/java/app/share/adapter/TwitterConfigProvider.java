/*
 * Builds the JSON the share library reads for Twitter: an object under "twitter" holding "key" and
 * "secret" values taken from the app's string resources.
 */
package app.share.adapter;

import com.fenrivel.baselib.base.BaseApplication;

import app.share.api.ShareTwitterInterface;

import ebooks.reader.mytopia.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class TwitterConfigProvider implements ShareTwitterInterface {
    @Override
    public JSONObject getTwitterConfig() {
        JSONObject json = new JSONObject();
        try {
            JSONObject twitterJson = new JSONObject();
            twitterJson.put("key",
                    BaseApplication.getAppContext().getResources().getString(R.string.com_twitter_sdk_android_CONSUMER_KEY));
            twitterJson.put("secret",
                    BaseApplication.getAppContext().getResources().getString(R.string.com_twitter_sdk_android_CONSUMER_SECRET));
            json.put("twitter", twitterJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
