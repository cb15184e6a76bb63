/*
 * Lets a registered SsNetHelper.RequestVerifier rewrite the URL of each non-streaming request,
 * giving it the common-params flag and the request body. The request is then forwarded down the
 * chain, with the verify step and the whole interception timed in the metrics.
 */
package net.landevex;

import android.os.SystemClock;

import app.base.net.client.core.http.SsNetHelper;

import com.bytedance.retrofit2.RetrofitMetrics;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.intercept.Interceptor;

public final class RequestVerifyInterceptor implements Interceptor {

  @Override
  public SsResponse intercept(Chain chain) throws Exception {
    RetrofitMetrics metrics = chain.metrics();
    Long interceptStart = SystemClock.uptimeMillis();
    
    Request request = chain.request();
    // A null request, or one whose response is streamed, is passed on unchanged.
    if (request != null && !request.isResponseStreaming()) {
      try {
        String url = request.getUrl();
        Long verifyStart = SystemClock.uptimeMillis();
        
        boolean addCommonParam = request.isAddCommonParam();
        // The body travels in a one-element array; with no verifier registered the URL is kept,
        // but the request is still rebuilt.
        Object[] args = new Object[] { request.getBody() };
        SsNetHelper.RequestVerifier verifier = SsNetHelper.requestVerifier;
        if (verifier != null) {
          url = verifier.verify(url, addCommonParam, args);
        }
        if(request.getMetrics() != null){
        	request.getMetrics().requestVerifyDuration = SystemClock.uptimeMillis() - verifyStart;
        }
        
        Request.Builder newBuilder = request.newBuilder();
        newBuilder.url(url);
        request = newBuilder.build();
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }

    if(metrics != null){
    	metrics.requestInterceptDuration.put("RequestVerifyInterceptor", SystemClock.uptimeMillis() - interceptStart);
    }
    return chain.proceed(request);
  }
}
