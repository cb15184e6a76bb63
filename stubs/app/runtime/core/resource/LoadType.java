// Stand-in for the Pia web runtime SDK's resource loader of one kind, written from its callers.
package app.runtime.core.resource;

import app.runtime.core.function.Callback;
import app.runtime.core.function.ResponseTask;

public interface LoadType {
    ResponseModel load(ResponseSource source, RequestModel request);

    ResponseTask loadAsync(ResponseSource source, RequestModel request, Callback<ResponseModel> onSuccess,
            Callback<Throwable> onError);
}
