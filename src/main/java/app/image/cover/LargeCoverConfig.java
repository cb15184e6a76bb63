/*
 * Fixed fallback loader for screens above 320 dpi, with three cover sizes from 150x216 up to
 * 516x734 and the tag "3@".
 */
package app.image.cover;

import app.config4.BookCoverLevelModel;
import app.config4.ImageSize;

public final class LargeCoverConfig extends BookCoverLoader {
    public LargeCoverConfig() {
        super(
                new BookCoverLevelModel(
                        new ImageSize(150, 216),
                        new ImageSize(332, 472),
                        new ImageSize(516, 734)
                ), "3@"
        );
    }
}
