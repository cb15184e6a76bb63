/*
 * Lazily builds one line renderer per provider and, on request, one timing proxy that wraps that
 * same renderer. getDrawLineHandlerProxy gets its target through getDrawLineHandler, so both
 * fields end up sharing the renderer made by createDrawLineHandler. Subclasses can override
 * createDrawLineHandler, which defaults to a DefaultDelegate, and must supply buildLayout.
 */
package app.cache.draw;

import reader.ReaderClient;
import reader.args.ElementArgs;
import reader.args.PageListArgs;
import reader.monitor.TimeAccumulator;
import app.reader.render.DefaultDelegate;
import app.reader.render.ProxyDelegate;
import app.reader.render.TextRenderer;

import kotlin.jvm.internal.Intrinsics;

public abstract class DrawHandlerProvider {
    public TextRenderer drawLineHandler;
    public TextRenderer drawLineHandlerProxy;

    public final ReaderClient client;

    /**
     * The renderer is built once; after that the field is reused and the client passed on later
     * calls has no effect.
     */
    public final TextRenderer getDrawLineHandler(ReaderClient client) {
        Intrinsics.checkNotNullParameter(client, "client");

        if (this.drawLineHandler == null) {
            this.drawLineHandler = this.createDrawLineHandler(client);
        }

        TextRenderer handler = this.drawLineHandler;
        // This is reached only when createDrawLineHandler returned null, and it raises an
        // uninitialized-property exception.
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawLineHandler");
            throw null;
        }

        return handler;
    }

    public final TextRenderer getDrawLineHandlerProxy(
        ReaderClient client,
        TimeAccumulator timeAccumulator
    ) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(timeAccumulator, "timeAccumulator");
        if (this.drawLineHandlerProxy == null) {
            // Draw-line calls go through the proxy and are timed under LAYOUT_DRAW_LINE. The
            // accumulator from the first call is kept, and any later one is ignored.
            this.drawLineHandlerProxy = (TextRenderer) (new ProxyDelegate(
                this.getDrawLineHandler(client),
                TimeAccumulator.ReaderEvent.LAYOUT_DRAW_LINE,
                timeAccumulator
            ));
        }

        TextRenderer handler = this.drawLineHandlerProxy;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawLineHandlerProxy");
            throw null;
        }

        return handler;
    }

    public abstract ElementArgs buildLayout(PageListArgs args);

    /** The line renderer for client (getDrawLineHandler), under the name the page drawer asks for it by. */
    public final TextRenderer createTextRenderer(ReaderClient client) {
        return getDrawLineHandler(client);
    }

    /**
     * getDrawLineHandler calls this whenever its cached field is still null.
     */
    public TextRenderer createDrawLineHandler(ReaderClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        return (TextRenderer) (new DefaultDelegate(client));
    }

    public DrawHandlerProvider(ReaderClient client) {
        super();
        // The client is stored here, but both getters use their own client parameter and not this
        // field.
        Intrinsics.checkNotNullParameter(client, "client");

        this.client = client;
    }
}
