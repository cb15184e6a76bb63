/*
 * Preview-page data that pairs an image URL and page index with the MediaItem it shows, plus an
 * on-screen position and a single size. The values go both to the ImageData base and to this
 * class's own final fields. Equality, hashing and the text form use only the own fields.
 */
package app.media.preview;

import app.media.viewer.ImageData;
import app.util2.AppUtils;

import com.belnevio.lorviren.model.MediaItem;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewMediaData extends ImageData {

	public final String url2;
	public final int arrayIndex2;
	public final MediaItem media;
	public final float xPosition2;
	public final float yPosition2;
	public final float viewSize;

	/**
	 * Bits of i reset optional arguments to 0: 8 clears xPosition, 16 clears yPosition and 32
	 * clears viewSize, so i = 40 keeps yPosition and zeroes the other two.
	 */
	public PreviewMediaData(String url, int arrayIndex, MediaItem media, float xPosition, float yPosition, float viewSize, int i) {
		// No statement may run before super, so the mask is applied inline here; viewSize is
		// passed as both view width and view height.
		super(url, arrayIndex, (i & 8) != 0 ? 0.0F : xPosition, (i & 16) != 0 ? 0.0F : yPosition, (i & 32) != 0 ? 0.0F : viewSize, (i & 32) != 0 ? 0.0F : viewSize);
		// The same mask is applied again to the parameters so that the own fields below match what
		// the base class received.
		if ((i & 8) != 0) {
			xPosition = 0.0F;
		}

		if ((i & 16) != 0) {
			yPosition = 0.0F;
		}

		if ((i & 32) != 0) {
			viewSize = 0.0F;
		}

		Intrinsics.checkNotNullParameter(url, "url");
		Intrinsics.checkNotNullParameter(media, "media");
		this.url2 = url;
		this.arrayIndex2 = arrayIndex;
		this.media = media;
		this.xPosition2 = xPosition;
		this.yPosition2 = yPosition;
		this.viewSize = viewSize;
	}

	/**
	 * Compares only this class's six fields, not loadState or the base fields; Float.compare
	 * treats NaN as equal to NaN and 0.0 as unequal to -0.0.
	 */
	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof PreviewMediaData) {
				PreviewMediaData other = (PreviewMediaData)o;
				return Intrinsics.areEqual(this.url2, other.url2) && this.arrayIndex2 == other.arrayIndex2 && Intrinsics.areEqual(this.media, other.media) && Float.compare(this.xPosition2, other.xPosition2) == 0 && Float.compare(this.yPosition2, other.yPosition2) == 0 && Float.compare(this.viewSize, other.viewSize) == 0;
			}

			return false;
		} else {
			return true;
		}
	}

	/**
	 * Folds the same six fields as equals with multiplier 31, using float bit patterns so that
	 * hashes agree with Float.compare equality.
	 */
	@Override
	public int hashCode() {
		String url = this.url2;
		int result = ((url != null ? url.hashCode() : 0) * 31 + this.arrayIndex2) * 31;

		MediaItem media = this.media;
		result = (result + (media != null ? media.hashCode() : 0)) * 31;
		result = (Float.floatToIntBits(this.xPosition2) + result) * 31;
		result = (Float.floatToIntBits(this.yPosition2) + result) * 31;
		return Float.floatToIntBits(this.viewSize) + result;
	}

	@Override
	public String toString() {
		return AppUtils.newBuilderWithText("PreviewMediaData(url=").append(this.url2).append(", arrayIndex=").append(this.arrayIndex2).append(", media=").append(this.media).append(", xPosition=").append(this.xPosition2).append(", yPosition=").append(this.yPosition2).append(", viewSize=").append(this.viewSize).append(")").toString();
	}
}
