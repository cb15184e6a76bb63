/*
 * Handles the result of resolving a Lottie source. On success with an existing file, it points
 * image lookups at the file's directory, hooks up a composition listener and streams the file into
 * the view. The failure cases are a failed load, a null path and a path whose file does not exist,
 * and each of them sends an "error" event with code 1 and a message instead.
 */
package app.lynx.elements;

import app.hybrid.resource.ResourceFrom;
import app.hybrid.resource.ResourceInfo;
import app.image.LogUtils2;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.fenrivel.novel.hybrid.spark.element.LynxLottieView;
import com.lynx.tasm.utils.UIThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class LottieLoadCallback extends Lambda implements Function1 {
    public final LynxLottieView element;
    public final String src;

    public LottieLoadCallback(String src, LynxLottieView lynxLottieView) {
        super(1);
        this.src = src;
        this.element = lynxLottieView;
    }

    @Override
    public Object invoke(Object o) {
        try {
            ResourceInfo it = (ResourceInfo) o;
            Intrinsics.checkNotNullParameter(it, "it");
            // A successful result can still lack a path, which the branches below handle.
            if (it.success) {
                String filePath = it.getFilePath();
                if (filePath == null) {
                    filePath = "";
                }
                // An empty path is only logged here. Being non-null, it goes on below, fails the
                // file-exists check and ends in a "file not exist" error.
                if (filePath.length() == 0) {
                    LogUtils2.infoLogAlt("SparkTag-LynxLottieView", "load resource succeed, but filePath is null");
                }
                String path = it.getFilePath();
                // With a null path no animation is loaded and an error event is sent.
                if (path != null) {
                    String str = this.src;
                    LynxLottieView lynxLottieView = this.element;
                    LogUtils2.infoLogAlt("SparkTag-LynxLottieView", "load resource succeed!from:" + it.from + " filePath:" + it.getFilePath() + " src:" + str);
                    Objects.requireNonNull(lynxLottieView);
                    Ref.ObjectRef<InputStream> objectRef = new Ref.ObjectRef<>();
                    File file = new File(path);
                    if (file.exists()) {
                        // Images referenced by the animation are resolved relative to its directory.
                        int separatorIndex = StringsKt.lastIndexOf(path, '/', StringsKt.getLastIndex(path), false);
                        if (separatorIndex > 0) {
                            String substring = path.substring(0, separatorIndex);
                            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            lynxLottieView.imageAssetsFolder = substring;
                            // The element itself is installed as the view's image asset delegate.
                            lynxLottieView.mView.getLottieView().setImageAssetDelegate(lynxLottieView);
                        }
                        LottieAnimationView lottieView = lynxLottieView.mView.getLottieView();
                        LottieCompositionListener listener = new LottieCompositionListener(lynxLottieView, objectRef);
                        LottieComposition composition = lottieView.getComposition();
                        // If the view already holds a composition, the listener runs for it at
                        // once, while objectRef is still empty.
                        if (composition != null) {
                            listener.onCompositionLoaded(composition);
                        }
                        // Registered before setAnimation so that a composition parsed from the new
                        // stream reaches this listener.
                        lottieView.addLottieOnCompositionLoadedListener(listener);
                        // Stored in the shared ref so the listener can close it after loading. If
                        // opening the file throws, the exception escapes through sneakyThrow.
                        objectRef.element = new FileInputStream(file);
                        // src is given to Lottie as the cache key for this stream.
                        lynxLottieView.mView.getLottieView().setAnimation(objectRef.element, str);
                    } else {
                        Map<String, Object> linkedHashMap = new LinkedHashMap<>();
                        linkedHashMap.put("code", 1);
                        linkedHashMap.put("msg", "file not exist");
                        // sendEvent runs directly on the UI thread. From any other thread the call
                        // is posted there through LynxEventDispatcher.
                        if (UIThreadUtils.isOnUiThread()) {
                            lynxLottieView.sendEvent("error", linkedHashMap);
                        } else {
                            UIThreadUtils.runOnUiThread(new LynxEventDispatcher(lynxLottieView, "error", linkedHashMap));
                        }
                    }
                    ResourceFrom resourceFrom = ResourceFrom.CDN;
                } else {
                    Map linkedHashMap3 = new LinkedHashMap();
                    linkedHashMap3.put("code", 1);
                    linkedHashMap3.put("msg", "load resource succeed, but filePath is null");
                    LynxLottieView.dispatchEvent(this.element, "error", linkedHashMap3);
                }
            } else {
                // The message holds the resolver's error info and the src, and is both logged and
                // sent as the event msg.
                String message = "load resource err! errorInfo:" + it.errorInfo + " src:" + this.src;
                LogUtils2.infoLogAlt("SparkTag-LynxLottieView", message);
                LynxLottieView element = this.element;
                Objects.requireNonNull(element);
                Map linkedHashMap2 = new LinkedHashMap();
                linkedHashMap2.put("code", 1);
                linkedHashMap2.put("msg", message);
                LynxLottieView.dispatchEvent(element, "error", linkedHashMap2);
            }
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Rethrows checked exceptions, such as the one from opening the file stream, without declaring
     * them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
