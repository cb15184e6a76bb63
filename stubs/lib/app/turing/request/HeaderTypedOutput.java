// Stands in for the verification SDK's (bdturing) header interceptor; written from its callers: it adds the given headers to each request.
package lib.app.turing.request;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.intercept.Interceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HeaderTypedOutput implements Interceptor {
    private final Map<String, String> headers;

    public HeaderTypedOutput(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public SsResponse<?> intercept(Chain chain) throws Exception {
        Request request = chain.request();
        List<Header> list = new ArrayList<>(request.getHeaders());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            list.add(new Header(entry.getKey(), entry.getValue()));
        }
        return chain.proceed(request.newBuilder().headers(list).build());
    }
}
