package network.request.callback;

import network.request.params.ResponseData;

/** Takes the answer of a page's network request. */
public interface RequestCallback {
    void onSuccess(ResponseData data, String prompts);

    void onFailure(int code, String message, ResponseData data);
}
