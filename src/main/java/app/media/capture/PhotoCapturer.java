package app.media.capture;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import app.media.log.MediaLog;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Handles the logic for capturing photos, including creating the image entry and launching the camera.
 * This class is responsible for managing the state of the captured image URI.
 */
public class PhotoCapturer {

    /**
     * Held weakly so the capturer does not keep the activity reachable. get() returns null once
     * the activity is collected.
     */
    public final WeakReference<Activity> activityRef;

    /**
     * Set only once an entry exists and the camera is about to launch. Otherwise it keeps its
     * previous value.
     */
    public Uri capturedUri;

    public PhotoCapturer(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Creates a new content URI for a captured image. This method attempts to create the
     * storage directory and handles different logic for scoped and legacy storage.
     *
     * @return A {@link Uri} pointing to the new image, or {@code null} on failure.
     */
    public final Uri createImageUri() throws IOException {
        // Create a file name based on the current date and time.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The name is JPEG_yyyyMMdd_HHmmss.jpg in local time, so two captures within the same
        // second get the same display name.
        String imgUri = String.format("JPEG_%s.jpg", timeStamp);

        // Get the activity from the weak reference.
        final Context context = activityRef.get();

        final File file = new File(
                Environment.getExternalStorageDirectory()
                        .getPath() + "/" + Environment.DIRECTORY_DCIM + "/Camera");

        // Create the storage directory if it does not exist.
        if (!file.exists()) {
            file.mkdirs();
        }

        // Define the relative path for the camera directory.
        String destDir = Environment.DIRECTORY_DCIM + "/Camera/";
        // Stays null when the activity has been collected, so the method returns null instead of
        // throwing.
        Uri imgUri2 = null;

        // Check for necessary parameters to proceed with file creation.
        if (context != null
                && !TextUtils.isEmpty(imgUri)
                && !TextUtils.isEmpty(destDir)) {

            // Ensure the relative path ends with a slash.
            if (!destDir.endsWith("/")) {
                destDir += "/";
            }

            // Prepare metadata for the new image file.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, imgUri);
            // DATE_TAKEN is written only on API 29 and above.
            if (VersionHelper.isScopedStorageSupported()) {
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            }

            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri;

            // Get the content URI and set the relative path based on SDK version.
            if (VersionHelper.isScopedStorageSupported()) {
                // On API 29+ the file is placed through RELATIVE_PATH on the primary external
                // volume. Older versions use the absolute DATA path instead.
                uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                values.put(MediaStore.Images.Media.RELATIVE_PATH, destDir);
            } else {
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // For older devices, use the legacy DATA path.
                String imgPath = Environment.getExternalStorageDirectory().getPath()
                        + "/" + destDir + "/" + imgUri;
                // The joined path has a doubled slash, as in root/DCIM/Camera//JPEG_x.jpg. The
                // loop collapses every run of '/' into one, giving root/DCIM/Camera/JPEG_x.jpg.
                int len = imgPath.length();
                char[] chars = imgPath.toCharArray();
                char lastChar = '\0';

                // Clean up the path to remove consecutive slashes.
                int n = 0;
                for (int i = 0; i < len; i++) {
                    char c = chars[i];
                    if (c == '/' && lastChar == '/') {
                        continue;
                    }
                    lastChar = c;
                    chars[n++] = c;
                }

                // A trailing slash is dropped unless the whole path is the single character "/".
                if (lastChar == '/' && len > 1) {
                    n--;
                }

                // A new string is built only when something was removed.
                if (n != len) {
                    // Create a new path string from the cleaned characters if necessary.
                    imgPath = new String(chars, 0, n);
                }

                values.put(MediaStore.Images.Media.DATA, imgPath);
            }

            // Insert the new file record and get the returned URI.
            imgUri2 = context.getContentResolver().insert(uri, values);
        }

        // Null when the activity is gone or when the resolver insert returns null.
        return imgUri2;
    }

    /**
     * Initiates the photo capture process. It creates an image entry and launches a camera app.
     *
     * @param context     The current context.
     * @param requestCode The request code to use for {@code startActivityForResult}.
     */
    public void capturePhoto(Context context, int requestCode) {
        // Create an intent to launch the camera.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // With no camera app, only a warning is logged and capturedUri is left unchanged.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            Uri imgUri = null;

            // Any exception from creating the entry is logged, and the camera is then not
            // launched.
            try {
                // Attempt to create a URI for the captured image.
                imgUri = createImageUri();
            } catch (Exception e) {
                MediaLog.logError("Error occurred while creating the File, " + Log.getStackTraceString(e));
            }

            // If the URI was successfully created, start the camera activity.
            if (imgUri != null) {
                this.capturedUri = imgUri;
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
                // Lets the camera app write the photo into the content URI it is given.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Started from the referenced activity, not the passed context, so the result is
                // delivered to that activity.
                activityRef.get().startActivityForResult(intent, requestCode);
            }
        } else {
            MediaLog.logWarn("There's no camera activity to handle capture.");
        }
    }
}
