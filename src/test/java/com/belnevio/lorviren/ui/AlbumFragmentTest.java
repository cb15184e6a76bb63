package com.belnevio.lorviren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.media.capture.StoragePermissionHelper;
import app.media.picker.PermissionUtils;

import b.t.b.a1.platform.PermissionAdapter;

import com.belnevio.lorviren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
}
