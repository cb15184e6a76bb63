package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.novel.pages.library.BookLibraryFragment;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.LocalApiServer;

/**
 * A cover shows: the library tab's shelf lists the server's shelf book 7001, whose cover
 * (here /cover/7001.png, 90 x 120) the app's image pipeline fetches from the server,
 * decodes and sets into the book's cover view. The host pieces a device has and the JVM lacks
 * are stood in for: the pipeline's native memory and BitmapFactory decoding into a pooled
 * bitmap (the shadows named below), and the window manager telling the page's window that it
 * is visible (Robolectric's window session never does; drawees load only in a visible window).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNativeMemoryChunk.class, ShadowPooledBitmapFactory.class},
        instrumentedPackages = {"com.facebook.imagepipeline.memory"})
public class ImageShowTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void aShelfBookShowsItsCoverFromTheServer() throws Exception {
        server = LocalApiServer.start(0, dataWithCover());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        main.getTabLayout().tabsContainer.getChildAt(main.tabToPosition(0)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BookLibraryFragment library = (BookLibraryFragment) main.getSupportFragmentManager().findFragmentByTag("BookLibraryFragment");
        library.switchToTab(library.getHistoryTab().getTabType());

        Drawable cover = null;
        for (int i = 0; i < 100 && (cover == null || cover.getIntrinsicWidth() != 90); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            SimpleDraweeView view = coverView(library.shelfFragment.getView());
            // The drawee's top drawable reports no size of its own; the layers under it hold the picture.
            cover = view == null ? null : view.getHierarchy().getTopLevelDrawable().getCurrent();
        }
        assertNotNull(cover);
        assertEquals(90, cover.getIntrinsicWidth());
        assertEquals(120, cover.getIntrinsicHeight());
        // The page stops drawing, so that no frame of it runs in a later test of this sandbox: its
        // frames still due (the cover just set) and the change of visibility run here.
        main.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(false);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The server's data with a 90 x 120 cover for book 7001, served from the data's cover folder. */
    private static File dataWithCover() throws IOException {
        Path data = Files.createTempDirectory("data");
        try (Stream<Path> files = Files.walk(LocalApiServer.defaultDataDir().toPath())) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = data.resolve(LocalApiServer.defaultDataDir().toPath().relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Path books = data.resolve("books.json");
        String text = Files.readString(books);
        int book = text.indexOf("\"book_id\": \"7001\"");
        int cover = text.indexOf("\"thumb_url\": \"\"", book);
        Files.writeString(books, text.substring(0, cover) + "\"thumb_url\": \"/cover/7001.png\"" + text.substring(cover + "\"thumb_url\": \"\"".length()));
        Files.createDirectories(data.resolve("cover"));
        ImageIO.write(new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB), "png", data.resolve("cover/7001.png").toFile());
        return data.toFile();
    }

    /** The first image view under view that is loading an address (a book's cover). */
    private static SimpleDraweeView coverView(View view) {
        if (view instanceof SimpleDraweeView && ((SimpleDraweeView) view).getController() != null) {
            return (SimpleDraweeView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SimpleDraweeView found = coverView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
