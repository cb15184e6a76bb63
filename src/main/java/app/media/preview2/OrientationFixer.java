/*
 * RxJava mapping step that turns a loaded bitmap upright using the EXIF orientation of the file
 * behind the page's URL. It resolves the URL to a local path and reads the Orientation tag. For
 * quarter and half turns it returns a rotated copy. In every other case, or when an exception
 * occurs, the input bitmap is returned as it came.
 */
package app.media.preview2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import app.lorviren.image.UriFileResolver;
import app.media.log.MediaLog;
import app.media.viewer.ImageData;
import app.util2.AppUtils;

import com.belnevio.lorviren.ui.MediaPreviewActivity;

import java.io.File;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class OrientationFixer<T, R> implements Function {

	public final MediaPreviewActivity activity;
	public final ImageData data;

	public OrientationFixer(MediaPreviewActivity activity, ImageData data) {
		this.activity = activity;
		this.data = data;
	}


	@Override
	public Object apply(Object input) {
		Bitmap bitmap = (Bitmap)input;
		Intrinsics.checkNotNullParameter(bitmap, "bitmap");
		MediaPreviewActivity activity = this.activity;
		String url = data.url;
		Intrinsics.checkNotNullExpressionValue(url, "data.imageUrl");

		try {
			Uri u = Uri.parse(url);
			String path;

			// Any throwable from the resolver, like a null file, leaves the path empty; the
			// ExifInterface call below may then throw into the outer catch.
			try {
				File f = UriFileResolver.getFileFromUri(u, activity);
				if (f != null) {
					path = f.getAbsolutePath();
				} else {
					path = "";
				}
			} catch (Throwable error) {
				path = "";
			}
			Intrinsics.checkNotNullExpressionValue(path, "UriUtils.getUriFilePath(\u2026his@MediaPreviewActivity)");
			ExifInterface exif = new ExifInterface(path);
			// A missing tag reads as 1. Only 3, 6 and 8 map to 180, 90 and 270 degrees; every
			// other value yields -1, which returns the bitmap unchanged.
			int orientation = exif.getAttributeInt("Orientation", 1);

			int degrees;
			switch(orientation) {
				case 3:
					degrees = 180;
					break;
				case 4:
				case 5:
				case 7:
				default:
					degrees = -1;
					break;
				case 6:
					degrees = 90;
					break;
				case 8:
					degrees = 270;
			}

			if (degrees == -1) {
				return bitmap;
			}

			MediaLog.INSTANCE.logPreview("\u672c\u5730\u56fe\u7247, \u9700\u8981\u505a\u8fdb\u884c\u65b9\u5411\u8c03\u6574");
			Matrix matrix = new Matrix();
			matrix.postRotate((float)degrees);
			// A 90 or 270 degree rotation swaps the sides, so a 400x300 bitmap at orientation 6
			// becomes 300x400; true turns on filtering.
			Bitmap resBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			Intrinsics.checkNotNullExpressionValue(resBitmap, "resBitmap");
			bitmap = resBitmap;
		} catch (Exception e) {
			StringBuilder sb = AppUtils.newBuilderWithText("resolveBitmapOrientation, e is: ");
			String eMsg = e.getMessage();
			sb.append(eMsg);
			String msg = sb.toString();
			MediaLog.INSTANCE.logPreview(msg);
		}

		return bitmap;
	}
}
