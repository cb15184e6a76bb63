/*
 * Holds a public, mutable list of SurfaceHolder instances and the logger attach listeners share.
 */
package app.video.player.surface;

import java.util.ArrayList;
import java.util.List;

import app.util.TagLogger;

public class SurfaceHolderFactory {
    public final TagLogger logger = new TagLogger("SurfaceHolderFactory", 3);

    public List<SurfaceHolder> holders = new ArrayList<>();
}
