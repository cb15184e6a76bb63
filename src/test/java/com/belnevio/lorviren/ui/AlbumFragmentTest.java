package com.belnevio.lorviren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.capture.StoragePermissionHelper;
import app.media.picker.PermissionUtils;

import b.t.b.a1.platform.PermissionAdapter;

import com.belnevio.lorviren.R;
import com.belnevio.lorviren.ui.list.MediaGridHolder;

import e.books.reading.apps.ScreenTouch;
import e.books.reading.apps.ShownTexts;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The media picker: LorviRenActivity loads the albums once storage may be read and puts the first
 * album's AlbumFragment, a four-column grid that starts with the camera cell, into its container.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumFragmentTest {

    @Test
    public void pickerShowsTheFirstAlbumInItsGrid() throws Exception {
        // What the web page's image picker sets before it opens this screen.
        PermissionUtils.permissionDelegate = new PermissionAdapter();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(StoragePermissionHelper.getStoragePermission(app));

        ActivityController<LorviRenActivity> controller = Robolectric.buildActivity(LorviRenActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        LorviRenActivity activity = controller.setup().get();
        // The albums load on a pool thread, which hands them to the main thread.
        Fragment fragment = null;
        for (int i = 0; i < 500 && fragment == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            fragment = activity.getSupportFragmentManager().findFragmentByTag("AlbumFragment");
        }

        AlbumFragment album = (AlbumFragment) fragment;
        assertNotNull(album);
        assertTrue(album.isAdded());
        assertSame(activity.findViewById(R.id.container), album.getView().getParent());
        assertEquals(activity.getString(R.string.latest_album), activity.buttonAlbum.getText().toString());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());

        assertSame(album.getView().findViewById(R.id.recycler_view), album.recyclerView);
        assertEquals(4, ((GridLayoutManager) album.recyclerView.getLayoutManager()).getSpanCount());
        assertSame(album.mediaGridAdapter, album.recyclerView.getAdapter());
        assertSame(activity.selection, album.mediaGridAdapter.provider);
        // No pictures on this device: the grid holds the camera cell alone.
        assertEquals(1, album.mediaGridAdapter.getItemCount());
        assertEquals(1, album.mediaGridAdapter.getItemViewType(0));
    }

    /**
     * With two pictures on the device the grid fills the page: each cell is the square that
     * MediaGridHolder.getImageSize gives; a tap on a picture's check mark selects it, which the
     * finish button counts, and a tap on the picture opens it in the preview, which counts it too
     * and whose check mark and finish button take a touch.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void thePicturesFillTheGridAndCanBeTapped() throws Exception {
        PermissionUtils.permissionDelegate = new PermissionAdapter();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(StoragePermissionHelper.getStoragePermission(app));
        File camera = new File(app.getFilesDir(), "DCIM/Camera");
        camera.mkdirs();
        for (String name : new String[]{"harbour.jpg", "lantern.jpg"}) {
            Files.write(new File(camera, name).toPath(), new byte[]{1, 2, 3});
        }
        Robolectric.buildContentProvider(Pictures.class).create("media");
        Pictures.files = new File[]{new File(camera, "harbour.jpg"), new File(camera, "lantern.jpg")};

        ActivityController<LorviRenActivity> controller = Robolectric.buildActivity(LorviRenActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        LorviRenActivity activity = controller.setup().get();
        AlbumFragment album = null;
        for (int i = 0; i < 500 && album == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            album = (AlbumFragment) activity.getSupportFragmentManager().findFragmentByTag("AlbumFragment");
        }
        List<String> shown = ShownTexts.of(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Latest album", "Done (0/1)")));
        assertEquals(View.GONE, activity.emptyView.getVisibility());

        // The grid fills the page between the toolbars: the camera cell, then the two pictures, each
        // a square of the holder's image size.
        RecyclerView grid = album.recyclerView;
        assertEquals(activity.container.getHeight(), grid.getHeight());
        assertTrue(grid.getHeight() > 1000);
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            View cell = grid.getChildAt(i);
            assertEquals((1080 - 36 * 3) / 4, cell.getWidth());
            assertEquals(cell.getWidth(), cell.getHeight());
        }
        MediaGridHolder picture = (MediaGridHolder) grid.getChildViewHolder(grid.getChildAt(1));
        assertEquals(picture.getImageSize(), grid.getChildAt(1).getWidth());

        ScreenTouch.at(grid.getChildAt(2).findViewById(R.id.layout_check));
        assertEquals(1, activity.selection.size());
        assertEquals("Done (1/1)", activity.buttonFinish.getText().toString());
        assertTrue(activity.buttonFinish.isEnabled());

        // A tap on the selected picture opens it in the preview, whose finish button counts the
        // selection against the same limit.
        ScreenTouch.at(grid.getChildAt(2).findViewById(R.id.media_thumbnail));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("current_image_index", -1));
        assertEquals(2, MediaPreviewActivity.pendingMediaList.size());
        ActivityController<MediaPreviewActivity> previewController = Robolectric.buildActivity(MediaPreviewActivity.class, preview);
        previewController.get().setTheme(R.style.AppTheme);
        MediaPreviewActivity shownPreview = previewController.setup().get();
        List<String> previewShown = ShownTexts.of(shownPreview.getWindow().getDecorView());
        assertTrue(previewShown.toString(), previewShown.contains("Done (1/1)"));
        // Each picture fills its page.
        View shownPicture = shownPreview.viewPager.findViewById(R.id.image_media_view);
        assertEquals(shownPreview.viewPager.getWidth(), shownPicture.getWidth());
        assertEquals(shownPreview.viewPager.getHeight(), shownPicture.getHeight());

        // Its check mark unselects the picture and selects it again; its finish button hands the selection back.
        ScreenTouch.at(shownPreview.checkLayout);
        assertEquals("Done (0/1)", shownPreview.buttonFinish.getText().toString());
        ScreenTouch.at(shownPreview.checkLayout);
        assertEquals("Done (1/1)", shownPreview.buttonFinish.getText().toString());
        // Made again (the device turned), the preview keeps the selection.
        shownPreview = previewController.recreate().get();
        assertEquals("Done (1/1)", shownPreview.buttonFinish.getText().toString());
        ScreenTouch.at(shownPreview.buttonFinish);
        assertTrue(shownPreview.isFinishing());
        assertEquals(1, shadowOf(shownPreview).getResultIntent().getBundleExtra("extra_result_bundle").getParcelableArrayList("state_selection").size());
    }

    /** A picture still downloading (its name ends in ".downloading") is left out of the grid. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aPictureStillDownloadingIsNotListed() throws Exception {
        PermissionUtils.permissionDelegate = new PermissionAdapter();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(StoragePermissionHelper.getStoragePermission(app));
        File camera = new File(app.getFilesDir(), "DCIM/Camera");
        camera.mkdirs();
        for (String name : new String[]{"harbour.jpg", "lantern.jpg.downloading"}) {
            Files.write(new File(camera, name).toPath(), new byte[]{1, 2, 3});
        }
        Robolectric.buildContentProvider(Pictures.class).create("media");
        Pictures.files = new File[]{new File(camera, "harbour.jpg"), new File(camera, "lantern.jpg.downloading")};

        ActivityController<LorviRenActivity> controller = Robolectric.buildActivity(LorviRenActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        LorviRenActivity activity = controller.setup().get();
        AlbumFragment album = null;
        for (int i = 0; i < 500 && album == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            album = (AlbumFragment) activity.getSupportFragmentManager().findFragmentByTag("AlbumFragment");
        }
        // The camera cell and the one finished picture.
        assertEquals(2, album.mediaGridAdapter.getItemCount());
    }

    /** The device's pictures, as the media store answers the album loader's query. */
    public static class Pictures extends ContentProvider {
        static File[] files = new File[0];

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < files.length; i++) {
                MatrixCursor.RowBuilder row = cursor.newRow();
                row.add("_id", i + 1).add("_data", files[i].getPath()).add("_display_name", files[i].getName())
                        .add("date_added", 1700000000L - i).add("mime_type", "image/jpeg").add("_size", files[i].length())
                        .add("width", 640).add("height", 480);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
