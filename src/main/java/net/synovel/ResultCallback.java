package net.synovel;

import b.j.d.v_2;
import b.j.d.x.g_2;

import java.util.List;

/**
 * Single callback method; both values arrive together in one call.
 */
public interface ResultCallback
{
	public void onResult(final g_2 response,
			final List<v_2> headers);
}
