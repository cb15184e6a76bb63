/*
 * Runs a media picker screen that lists albums, shows the chosen album's items in a fragment,
 * previews them, and returns the selected URIs to the caller. In onCreate, if storage is mounted
 * and permission is granted, loadAlbums reads albums on a background executor and then, on the UI
 * thread, builds the album list and selects the first album. selectAlbum swaps an AlbumFragment
 * into the container, and that fragment reads the shared MediaSelection through getSelection.
 * Tapping an item opens the preview under request 100. A selection-change callback starts camera
 * capture under request 101. Both finishSelection and the capture result need a live network
 * before they return RESULT_OK with "extra_result_selection".
 */
package com.belnevio.lorviren.ui

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.thread.ThreadPools
import app.media.picker.MediaDefaults
import app.media.picker.MediaSelection
import app.media.picker.PermissionUtils
import app.media.picker.album.AlbumLoader
import app.media.picker.album.AlbumLoader2
import app.media.preview2.AlbumSelectListener
import app.media.preview2.CameraPermissionCallback
import app.media.preview2.CapturePermissionCallback
import app.media.preview2.LoadPermissionCallback
import app.media.preview.PreviewMediaData
import app.media.log.MediaLog
import app.media.capture.PhotoCapturer
import app.media.capture.StoragePermissionHelper
import com.bytedance.sysoptimizer.BadParcelableCrashOptimizer
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.belnevio.lorviren.R
import com.belnevio.lorviren.base.recycler.AbsRecyclerViewAdapter
import com.belnevio.lorviren.model.Album
import com.belnevio.lorviren.model.MediaItem
import com.belnevio.lorviren.ui.list.AlbumAdapter
import com.belnevio.lorviren.ui.list.MediaGridAdapter
import com.belnevio.lorviren.widget.DividerItemDecorationFixed
import java.util.Arrays

/**
 * The activity is the single click listener for five views and the callback target for the grid
 * adapter, so adapters and fragments reach its state through these interfaces instead of holding
 * their own copies.
 */
class LorviRenActivity : AppCompatActivity(), AlbumFragment.SelectionProvider, View.OnClickListener, MediaGridAdapter.UpdateListener, MediaGridAdapter.OnItemClickListener, MediaGridAdapter.OnSelectionChangeListener {

    /**
     * The lateinit views are all assigned in onCreate; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var topToolbar: View

    lateinit var buttonCancel: ImageView

    lateinit var buttonAlbum: TextView

    lateinit var ivAlbumArrow: ImageView

    lateinit var layoutAlbum: View

    lateinit var rvAlbum: RecyclerView

    lateinit var masking: View

    lateinit var bottomToolbar: View

    lateinit var buttonFinish: TextView

    lateinit var container: View

    lateinit var emptyView: View

    /**
     * Written only by selectAlbum. It stays null until the first album load finishes, and in that
     * case onItemClick previews an empty list.
     */
    @JvmField
    var selectedAlbum: Album? = null

    /**
     * Assigned on the loader's thread in onAlbumsLoaded and then read on the UI thread inside
     * runOnUiThread.
     */
    @JvmField
    var albums: MutableList<Album>? = null

    /**
     * Guards showAlbumList and hideAlbumList, so a repeated call in the same state does nothing
     * and starts no second animation.
     */
    @JvmField
    var albumExpanded: Boolean = false

    /**
     * Restored in onCreate and saved under "state_selection". The same key carries it to and from
     * the preview screen.
     */
    @JvmField
    val selection = MediaSelection()

    /**
     * Created during field initialisation with this activity. capturedUri is read back when
     * request 101 returns.
     */
    @JvmField
    val cameraCapture: PhotoCapturer = PhotoCapturer(this)

    /**
     * The album button and its arrow share one toggle. A tap on the masking only closes the list
     * and never opens it.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_cancel -> {
                MediaLog.logInfo("click CANCEL")
                finish()
            }
            R.id.button_album, R.id.iv_album_arrow -> {
                if (!albumExpanded) {
                    MediaLog.logInfo("select album start")
                    showAlbumList()
                } else {
                    MediaLog.logInfo("select album done")
                    hideAlbumList()
                }
            }
            R.id.button_finish -> {
                MediaLog.logInfo("click FINISH")
                finishSelection()
            }
            R.id.masking -> {
                MediaLog.logInfo("click masking")
                hideAlbumList()
            }
        }
    }

    /**
     * The views must be found before the listeners are set and before updateFinishButton, which
     * writes to buttonFinish.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_finder)
        topToolbar = findViewById(R.id.top_toolbar)
        buttonCancel = findViewById(R.id.button_cancel)
        buttonAlbum = findViewById(R.id.button_album)
        ivAlbumArrow = findViewById(R.id.iv_album_arrow)
        layoutAlbum = findViewById(R.id.layout_album)
        rvAlbum = findViewById(R.id.rv_album)
        masking = findViewById(R.id.masking)
        bottomToolbar = findViewById(R.id.bottom_toolbar)
        buttonFinish = findViewById(R.id.button_finish)
        container = findViewById(R.id.container)
        emptyView = findViewById(R.id.empty_view)

        buttonCancel.setOnClickListener(this)
        buttonAlbum.setOnClickListener(this)
        buttonFinish.setOnClickListener(this)
        ivAlbumArrow.setOnClickListener(this)
        masking.setOnClickListener(this)

        selection.restoreState(savedInstanceState)
        updateFinishButton()
        MediaLog.logInfo("Hello, welcome to Media Finder.")

        // If external storage is not mounted, no albums are loaded and no permission is requested,
        // so the screen stays empty.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val permission = StoragePermissionHelper.getStoragePermission(this)
            // When the storage permission helper returns ACTIVITY_RECOGNITION and the SDK is below
            // Q, access counts as granted without asking. Otherwise the delegate decides, and a
            // null delegate counts as not granted.
            val hasPermission = if (Manifest.permission.ACTIVITY_RECOGNITION == permission && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                true
            } else {
                PermissionUtils.permissionDelegate?.hasPermission(this, permission) ?: false
            }
            if (hasPermission) {
                loadAlbums()
            } else {
                // With a null delegate nothing is requested and loadAlbums is not called here.
                PermissionUtils.permissionDelegate?.requestPermissions(this@LorviRenActivity,
                        arrayOf(permission),
                        LoadPermissionCallback(this@LorviRenActivity, permission))
            }
        }
    }

    /**
     * Permission results are passed to the delegate with the flag true. With no delegate they are
     * only logged.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        MediaLog.logInfo("onRequestPermissionsResult: permissions=" + Arrays.toString(permissions) + ", grantResult=" + Arrays.toString(grantResults))
        if (PermissionUtils.permissionDelegate != null) {
            PermissionUtils.permissionDelegate!!.onRequestResult(this, permissions, grantResults, true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A new list is built from selectedItems, so later changes to the selection do not change
        // the saved copy.
        outState.putParcelableArrayList("state_selection", ArrayList(selection.selectedItems))
    }

    override fun onStop() {
        super.onStop()
        // The flush runs only when EnterTransitionCrashOptimizer returns a context.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            // Flush pending pre-draw listeners; any failure here is ignored
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignore: Throwable) {
            }
        }
    }

    /**
     * Called by the grid adapter, so the finish button tracks each selection change.
     */
    override fun onUpdate() {
        updateFinishButton()
    }

    /**
     * Only the enabled state and alpha depend on the count; the text uses the same format in both
     * branches. For example, 0 items gives a disabled button at alpha 0.16, and 3 items gives an
     * enabled, fully opaque button.
     */
    fun updateFinishButton() {
        val count = selection.size()
        if (count == 0) {
            buttonFinish.isEnabled = false
            buttonFinish.alpha = 0.16f
            buttonFinish.text = this.getString(R.string.finish_count, count, MediaDefaults.defaultMode)
        } else {
            buttonFinish.isEnabled = true
            buttonFinish.alpha = 1f
            buttonFinish.text = this.getString(R.string.finish_count, count, MediaDefaults.defaultMode)
        }
    }

    override fun getSelection(): MediaSelection {
        return selection
    }

    /**
     * A copy of the selection goes in the intent bundle. The album's items go through the static
     * MediaPreviewActivity.pendingMediaList, which is assigned before startActivityForResult.
     * position is the start index in that list.
     */
    override fun onItemClick(album: Album?, item: MediaItem, position: Int) {
        MediaLog.logInfo("click media item, position = " + position + ", album = " + item.size + ", imageWidth = " + item.width + ", imageWidth = " + item.height)

        val bundle = Bundle().apply { this.putParcelableArrayList("state_selection", ArrayList(selection.selectedItems)) }
        // A null selectedAlbum or null mediaItems yields an empty list.
        val mediaList: List<MediaItem> = (selectedAlbum?.mediaItems ?: ArrayList())
        val intent = Intent(this, MediaPreviewActivity::class.java).apply {
            this.putExtra("current_image_index", position)
            this.putExtra("extra_default_bundle", bundle)
            this.putExtra("album_preview_mode", true)
        }

        // Each PreviewMediaData gets its index in the album, so the third item gets index 2, which
        // lines up with current_image_index.
        MediaPreviewActivity.pendingMediaList = mediaList.mapIndexedTo(ArrayList()) { index, mediaItem ->
            PreviewMediaData(mediaItem.uri.toString(), index, mediaItem, 0f, 0f, 0f, 56)
        }
        startActivityForResult(intent, 100)
    }

    /**
     * Each call does only one step: request storage permission if it is missing, else request
     * camera permission if that is missing, else start capture under request 101. Capture never
     * starts in the same call that requests a permission.
     */
    override fun onSelectionChanged() {
        val permission = StoragePermissionHelper.getStoragePermission(this)
        if (!PermissionUtils.hasPermission(this, permission)) {
            PermissionUtils.requestPermissions(this,
                    arrayOf(permission),
                    CapturePermissionCallback(permission))
        } else if (!PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            PermissionUtils.requestPermissions(this@LorviRenActivity, arrayOf(Manifest.permission.CAMERA), CameraPermissionCallback(this))
        } else {
            cameraCapture.capturePhoto(this, 101)
        }
    }

    /**
     * Returns a result only when a network is present. On M and later, the active network must
     * have a Wi-Fi, cellular, Ethernet or Bluetooth transport; earlier versions use
     * activeNetworkInfo.isConnected. A null network or null capabilities counts as offline.
     */
    fun finishSelection() {
        val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isConnected: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork
            activeNetwork?.let {
                val capabilities = connectivityManager.getNetworkCapabilities(it)
                capabilities?.let { caps -> (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) }
                        ?: false
            } ?: false
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            activeNetworkInfo?.isConnected ?: false
        }
        if (isConnected) {
            MediaLog.logInfo("selection finished, size: " + selection.selectedItems.size)
            val result = Intent().apply {
                val uris: ArrayList<Uri> = ArrayList()
                val selectedItems = selection.selectedItems
                if (!selectedItems.isNullOrEmpty()) {
                    // Items with a null uri are skipped, because return@forEach moves on to the
                    // next item. An empty selection returns an empty list.
                    selectedItems.forEach { uris += it.uri ?: return@forEach }
                }
                this.putParcelableArrayListExtra("extra_result_selection", uris)
            }

            setResult(Activity.RESULT_OK, result)
            finish()
            return
        } else {
            MediaLog.logWarn("network not available on selection finished.")
            // When offline, the activity stays open and shows a message through the dispatcher
            // instead of returning a result.
            PermissionUtils.permissionDispatcher?.show(this, 3, this.getString(R.string.error_network_not_available))
        }
    }

    /**
     * Slides layoutAlbum from minus its height to 0 over 300 ms. The panel becomes visible when
     * the animation starts, so the slide can be seen.
     */
    fun showAlbumList() {
        if (!albumExpanded) {
            ivAlbumArrow.rotation = 180f
            masking.visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(layoutAlbum, "translationY", -layoutAlbum.height.toFloat(), 0f)
            animator.duration = 300
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    layoutAlbum.visibility = View.VISIBLE
                }
            })
            animator.start()
            // The flag flips at once rather than when the animation ends, so a second tap during
            // the slide already reverses it.
            albumExpanded = true
        }
    }

    fun hideAlbumList() {
        if (albumExpanded) {
            ivAlbumArrow.rotation = 0f
            masking.visibility = View.GONE
            // Uses the reverse range, 0 to minus the height, and the view is set to GONE only at
            // the end so the slide stays visible.
            val animator = ObjectAnimator.ofFloat(layoutAlbum, "translationY", 0f, -layoutAlbum.height.toFloat())
            animator.duration = 300
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    layoutAlbum.visibility = View.GONE
                }
            })
            animator.start()
            albumExpanded = false
        }
    }

    /**
     * AlbumLoader2 runs on ThreadPools.EXECUTOR with false as its second argument. If the loaded
     * list is null or empty, no adapter is set and no album is selected.
     */
    fun loadAlbums() {
        ThreadPools.EXECUTOR.execute(AlbumLoader2(this, false,
                object : AlbumLoader.AlbumsCallback {

                    override fun onAlbumsLoaded(albums: ArrayList<Album>) {
                        this@LorviRenActivity.albums = albums
                        runOnUiThread {
                            val currentAlbums = this@LorviRenActivity.albums
                            if (!currentAlbums.isNullOrEmpty()) {
                                rvAlbum.layoutManager = LinearLayoutManager(this@LorviRenActivity)
                                val adapter: AbsRecyclerViewAdapter<Album> = AlbumAdapter(AlbumSelectListener(this@LorviRenActivity))
                                adapter.setItems(currentAlbums, true)
                                rvAlbum.adapter = adapter
                                // The first and last dividers use the 10 variant and the inner
                                // ones use the 0 variant. If a drawable fails to load, the
                                // decoration keeps its own default for that slot.
                                val divider = DividerItemDecorationFixed(this@LorviRenActivity, RecyclerView.VERTICAL)
                                val firstDivider = ContextCompat.getDrawable(this@LorviRenActivity, R.drawable.vertical_divider_transparent_10)
                                if (firstDivider != null) {
                                    divider.firstDivider = firstDivider
                                    divider.showFirstDivider = true
                                    divider.lastDivider = firstDivider
                                    divider.showLastDivider = true
                                }
                                val dividerTransparent = ContextCompat.getDrawable(this@LorviRenActivity, R.drawable.vertical_divider_transparent_0)
                                if (dividerTransparent != null) {
                                    divider.divider = dividerTransparent
                                }
                                rvAlbum.addItemDecoration(divider)
                                // The first album, at index 0, is selected once loading finishes.
                                selectAlbum(this@LorviRenActivity, currentAlbums[DEFAULT_POSITION])
                            }
                        }
                    }
                }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == 100) {
            if (data == null) {
                return
            }
            val bundle = data.getBundleExtra("extra_result_bundle")
            val context: Context? = BadParcelableCrashOptimizer.getContext()
            // The bundle gets the class loader of the context from BadParcelableCrashOptimizer
            // before its parcelables are read. A null context leaves the bundle's loader
            // unchanged.
            context?.let { bundle?.setClassLoader(it.getClassLoader()) }
            bundle ?: return

            val selectedItems = bundle.getParcelableArrayList<MediaItem>("state_selection")
            val apply = data.getBooleanExtra("extra_result_apply", false)
            // Both branches replace the selection with the preview's list, and a null list clears
            // it. With apply set, finishSelection runs, so it still depends on the network check.
            // Otherwise the grid is redrawn and the button is updated.
            if (apply) {
                selection.selectedItems.clear()
                selection.selectedItems.addAll(selectedItems ?: emptyList())
                finishSelection()
            } else {
                selection.selectedItems.clear()
                selection.selectedItems.addAll(selectedItems ?: emptyList())
                // The tag is the class simple name that selectAlbum uses when it commits the
                // fragment.
                val fragment = supportFragmentManager.findFragmentByTag(AlbumFragment::class.java!!.getSimpleName())
                if (fragment is AlbumFragment) {
                    fragment.mediaGridAdapter.notifyDataSetChanged()
                }
                updateFinishButton()
            }
        } else if (requestCode == 101) {
            // Uses the same network test as finishSelection.
            val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val isConnected: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val activeNetwork = connectivityManager.activeNetwork
                activeNetwork?.let {
                    val capabilities = connectivityManager.getNetworkCapabilities(it)
                    capabilities?.let { caps -> (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) }
                            ?: false
                } ?: false
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                activeNetworkInfo?.isConnected ?: false
            }
            if (isConnected) {
                MediaLog.logInfo("capture finished")
                val uri = cameraCapture.capturedUri
                // With no captured URI, the method returns without a result and the activity stays
                // open.
                if (uri != null) {
                    val result = Intent().apply {
                        val uris: ArrayList<Uri> = ArrayList()
                        uris += uri
                        this.putParcelableArrayListExtra("extra_result_selection", uris)
                    }
                    setResult(Activity.RESULT_OK, result)
                    finish()
                    return
                } else {
                    return
                }
            } else {
                MediaLog.logWarn("network not available on capture finished.")
                PermissionUtils.permissionDispatcher?.show(this, 3, this.getString(R.string.error_network_not_available))
            }
        }
    }

    companion object {

        const val DEFAULT_POSITION: Int = 0

        @JvmStatic
        fun selectAlbum(lorviRenActivity: LorviRenActivity, album: Album?) {
            if (album != null) {
                val isSameAlbum = album == lorviRenActivity.selectedAlbum
                if (!isSameAlbum) {
                    lorviRenActivity.selectedAlbum = album!!
                    lorviRenActivity.buttonAlbum.text = album.name
                    val items = album.mediaItems
                    // The empty view is only shown for the "all media" album when it has no items
                    if (album.albumId == -1L && items != null && items.isEmpty()) {
                        lorviRenActivity.emptyView.visibility = View.VISIBLE
                    } else {
                        lorviRenActivity.emptyView.visibility = View.GONE
                    }
                    val fragment: Fragment = AlbumFragment()
                    val args = Bundle()
                    args.putParcelable("extra_album", album)
                    fragment.arguments = args
                    // commitAllowingStateLoss lets the swap happen even after the state has been
                    // saved, at the cost of losing the transaction if the activity is restored.
                    lorviRenActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, AlbumFragment::class.java!!.getSimpleName()).commitAllowingStateLoss()
                }
            }
        }
    }
}
