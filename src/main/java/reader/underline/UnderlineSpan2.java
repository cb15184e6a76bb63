/*
 * Span type for fetched underlines; UnderlineAddConsumer finds and removes spans by this exact
 * class. Its config takes the text and range from an UnderlineData, keeps the client for theme
 * colour lookups, and fixes the style values in the constructor.
 */
package reader.underline;

import app.image.ScreenUtils;
import app.reader.skin.SkinHelper;
import reader.ReaderClient;
import reader.page.theme.ThemeController;
import kotlin.jvm.internal.Intrinsics;

public final class UnderlineSpan2 extends ThemeController {
    public UnderlineSpan2(ThemeStyle spanConfig) {
        super(spanConfig);
        Intrinsics.checkNotNullParameter(spanConfig, "spanConfig");
    }

    public static class UnderlineSpanConfig extends ThemeStyle {
        public final ReaderClient client;
        public final UnderlineData underline;
        public final int strokeWidthPx;

        public UnderlineSpanConfig(ReaderClient client, UnderlineData underline, ThemeCallback onClickListener) {
            super(underline.content, underline.startParaIndex, underline.startWordPos,
                    underline.endParaIndex, underline.endWordPos, onClickListener);
            Intrinsics.checkNotNullParameter(client, "client");
            Intrinsics.checkNotNullParameter(underline, "underline");
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            this.client = client;
            this.underline = underline;
            // 1.5 dp is converted through the client's context, and the (int) cast drops any
            // fraction.
            this.strokeWidthPx = (int) ScreenUtils.dpToPx(client.context, 1.5f);
            this.animate = false;
            this.stroke = 10;
            this.index = 1;
        }

        @Override
        public int getBaseColor() {
            // Returns strokeWidthPx, the pixel value set in the constructor.
            return this.strokeWidthPx;
        }

        @Override
        public int getInactiveColor() {
            SkinHelper skinHelper = SkinHelper.instance;
            ReaderClient readerClient = this.client;
            // Both colours come from the current theme's C2 colour, read on each call, so a theme
            // switch is picked up and the active and inactive looks are the same.
            return skinHelper.getC2Color(readerClient.config.getTheme());
        }

        @Override
        public int getActiveColor() {
            SkinHelper skinHelper = SkinHelper.instance;
            ReaderClient readerClient = this.client;
            return skinHelper.getC2Color(readerClient.config.getTheme());
        }
    }
}
