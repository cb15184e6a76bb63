package net.synovel;

import b.j.d.e_2;

/**
 * Callback interface with one method that takes a single argument.
 */
public interface EventListener
{
	public void onEvent(e_2 adapter);
}
