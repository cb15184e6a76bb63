/*
 * Exposes a TypedInput as a ResponseBody. The MIME type is read straight from the source.
 * openStream wraps the source stream so that closing it also notifies the close listener, and
 * every other stream method is forwarded unchanged.
 */
package net.renladex;

import androidx.annotation.NonNull;

import net.rentarex.CloseListener;
import net.rentarex.ResponseBody;

import com.bytedance.retrofit2.mime.TypedInput;

import java.io.IOException;
import java.io.InputStream;

public class TypedResponseBody implements ResponseBody
{
	public TypedInput source;

	public CloseListener closeListener;

	public TypedResponseBody(@NonNull final TypedInput source,
			final CloseListener closeListener)
	{
		this.source = source;
		this.closeListener = closeListener;
	}

	public String getMimeType()
	{
		return this.source.mimeType();
	}

	public InputStream openStream() throws IOException
	{
		final InputStream source = this.source.in();
		// delegates to the source stream and notifies the listener once closed
		return new InputStream()
		{

			@Override
			public int available() throws IOException
			{
				return source.available();
			}

			@Override
			public void close() throws IOException
			{
				// The source is closed first. If that throws, the listener is not notified.
				source.close();
				// The field is read at close time, not when the stream was opened, so a listener
				// set or cleared later still applies.
				final CloseListener listener = TypedResponseBody.this.closeListener;
				// A null listener means close only closes the source. A non-null listener must be
				// a CallTracker.CloseHandler, or the cast throws ClassCastException.
				if (listener != null)
				{
					((CallTracker.CloseHandler) listener).onClose();
				}
			}

			@Override
			public boolean markSupported()
			{
				return source.markSupported();
			}

			@Override
			public synchronized void mark(int readlimit)
			{
				source.mark(readlimit);
			}

			@Override
			public synchronized void reset() throws IOException
			{
				source.reset();
			}

			@Override
			public long skip(long byteCount) throws IOException
			{
				return source.skip(byteCount);
			}

			@Override
			public int read() throws IOException
			{
				return source.read();
			}

			@Override
			public int read(@NonNull byte[] bytes) throws IOException
			{
				return source.read(bytes);
			}

			@Override
			public int read(
					@NonNull
					byte[] buffer,
					int offset,
					int byteCount) throws IOException
			{
				return source.read(buffer,
						offset,
						byteCount);
			}
		};
	}
}
