/*
 * Fixed fallback loader for screens at or below 320 dpi, with three cover sizes from 100x144 up to
 * 332x472 and the tag "2@".
 */
package app.image.cover;

import app.config4.BookCoverLevelModel;
import app.config4.ImageSize;

public final class SmallCoverConfig extends BookCoverLoader {
    public SmallCoverConfig() {
        super(
                new BookCoverLevelModel(
                        new ImageSize(100, 144),
                        new ImageSize(208, 296),
                        new ImageSize(332, 472)
                ),
                "2@"
        );
    }
}
