/*
 * Validates a Request2 and reports the outcome to an ErrorCallback. send checks that the url and
 * method are non-empty; otherwise it posts URL_EMPTY. Next it builds a RequestRunnable, which runs
 * at once on the calling thread only when that thread is not the main looper's. The runnable
 * checks the http or https prefix, converts params into query parameters for non-POST methods, and
 * then posts RESPONSE_EMPTY. Any throwable is reported as REQUEST_EXCEPTION. All notifications go
 * through the shared static handler, built on the main looper with INSTANCE as its listener.
 */
package app.net.request;

import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.net.errors.ErrorCodes;
import app.ui.statusbar.MainHandlerHolder;
import app.ui.statusbar.MainThreadHandler;

import java.util.Map;

import push.util.PushUtils;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RequestSender implements MainThreadHandler.MessageListener {

    public static final RequestSender INSTANCE;
    public static final MainThreadHandler handler;

    public final void send(Request2 request, ErrorCallback callback) {
        Intrinsics.checkNotNullParameter(request, "request");

        // An empty url or method stops here; the runnable is never built and only URL_EMPTY is
        // reported.
        if (((CharSequence)request.url).length() == 0 || ((CharSequence)request.method).length() == 0) {
           handler.post(new ErrorNotifier(
                    callback, ((Number) ErrorCodes.URL_EMPTY.getFirst()).intValue(), "url or method empty"));
        } else {
         RequestRunnable runnable = new RequestRunnable(request, callback);
          MainHandlerHolder holder = MainHandlerHolder.INSTANCE;

            Intrinsics.checkNotNullParameter(runnable, "runnable");
          // On the main thread the request is not run, only logged
          if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                Log.e("alvenix_lite_alvenix_lite", "AlveNixConfig is null, you may not init.");
            } else {
              // Runs synchronously, so the caller blocks until the runnable finishes; its errors
              // still arrive later through the handler.
              runnable.run();
            }
        }

    }


    /**
     * Performs the checks for one request and posts exactly one ErrorNotifier per run.
     */
    public static final class RequestRunnable implements Runnable {

        public final Request2 request;
        public final ErrorCallback callback;

        public void run () {
            try {
                String url = request.url;
               if (!(url != null && ((CharSequence)url).length() != 0
                       && (StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false)))) {
                   handler.post(new ErrorNotifier(
                        this.callback, ((Number) ErrorCodes.URL_INVALID.getFirst()).intValue(),
                        "url is not http/https")
                  );
                   // Returning here keeps the RESPONSE_EMPTY notice below from also being posted.
                   return;
               }

                  Uri uri = Uri.parse(url);
                  Map<String, Object> params;
                  if (request.params != null) {
                        // Params are turned into a map only when present; a null map means no
                        // query parameters are appended.
                        params = PushUtils.toMap(request.params);

                  } else {
                      params = null;
                  }

                  if (request.headers != null) {
                     PushUtils.toHeaders(request.headers);
                  }

                        String method = this.request.method;
                        // The comparison ignores case, so "post" or "Post" also takes this branch.
                        if (StringsKt.equals("POST", method, true) ) {
                           Log.e("alvenix_lite_alvenix_lite", "AlveNixConfig is null, you may not init.");
                     } else {
                        Uri.Builder builder = uri.buildUpon();
                        if (params != null) {
                            for (Map.Entry it : params.entrySet()) {
                               builder.appendQueryParameter((String) it.getKey(), it.getValue().toString());
                           }
                     }

                        builder.build().toString();
                        Log.e("alvenix_lite_alvenix_lite", "AlveNixConfig is null, you may not init.");
                     }

                  // Every run that gets past the url check without throwing ends here, so the
                  // callback never sees a success.
                  handler.post(new ErrorNotifier(this.callback, ((Number) ErrorCodes.RESPONSE_EMPTY.getFirst()).intValue(), "response is empty."));
            } catch (Throwable e) {
               // Any throwable is caught, including errors; the message sent is the full stack
               // trace text.
               handler.post(new ErrorNotifier(
                     this.callback, ((Number) ErrorCodes.REQUEST_EXCEPTION.getFirst()).intValue(),
                     Log.getStackTraceString(e))
               );
             }
         }

        public RequestRunnable(Request2 request, ErrorCallback callback) {

            super();
            Intrinsics.checkNotNullParameter(request, "request");

         this.request = request;
           this.callback = callback;
        }
    }

    /**
     * Does nothing, so messages sent to the handler are ignored; only posted runnables take
     * effect.
     */
    public void handleMsg(Message msg) {
    }

   public RequestSender() {
    }


   static {
       // INSTANCE must exist before the handler is built, because the handler takes it as its
       // listener.
       INSTANCE = new RequestSender();
       Looper mainLooper = Looper.getMainLooper();
       Intrinsics.checkNotNullExpressionValue(mainLooper, "Looper.getMainLooper()");

       handler = new MainThreadHandler(mainLooper, INSTANCE);
   }


}
