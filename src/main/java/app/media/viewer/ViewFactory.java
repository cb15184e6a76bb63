/*
 * Creates the view for one data item inside a given container; neither may be null.
 */
package app.media.viewer;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface ViewFactory<T> {
	@NonNull
	View createView(@NonNull ViewGroup container, @NonNull T data);
}
