/*
 * Turns an author-center event-count response into the "write_center" red dot. A non-negative
 * "data.total" turns the dot on when above zero and off when zero.
 */
package app.author;

import b.t.b.reddot.RedDotManager;
import app.image.JsonUtils;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public final class AuthorEventCountConsumer<T> implements Consumer<String> {
    public static final AuthorEventCountConsumer INSTANCE = new AuthorEventCountConsumer();

    @Override
    public final void accept(String response) {
        JSONObject jsonObject = JsonUtils.toJsonObject(response);
        if (jsonObject != null) {
            JSONObject optJSONObject = jsonObject.optJSONObject("data");
            if (optJSONObject != null) {
                // A missing or non-integer total defaults to -1. That value fails the check below,
                // so the red dot keeps its current state instead of being cleared.
                int optInt = optJSONObject.optInt("total", -1);
                if (optInt >= 0) {
                    RedDotManager.INSTANCE.setRedDotStatus("write_center", optInt > 0);
                }
            }
        }
    }
}
