/*
 * Serializable description of one image to show: its URL, its page index, a screen position and
 * view size, and a loadState that every constructor starts at 0.
 */
package app.media.viewer;

import java.io.Serializable;

public class ImageData implements Serializable {

	public String url;
	public int arrayIndex;
	public float xPosition;
	public float yPosition;
	public float viewWidth;
	public float viewHeight;
	/**
	 * Starts at 0 in both constructors; like every field here it is public and mutable.
	 */
	public int loadState;

	public ImageData(String url, int arrayIndex, float xPosition, float yPosition, float viewWidth, float viewHeight) {
		this.url = url;
		this.arrayIndex = arrayIndex;
		this.xPosition = xPosition;
		this.yPosition = yPosition;
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
		loadState = 0;
	}

	/** Screen position and size in whole pixels, as the reader's chapter-end picture passes them. */
	public ImageData(String url, int arrayIndex, int xPosition, int yPosition, int viewWidth, int viewHeight) {
		this(url, arrayIndex, (float) xPosition, (float) yPosition, (float) viewWidth, (float) viewHeight);
	}
}
