/*
 * Declares one callback that receives a GsonBuilder.
 */
package net.synovel;

import com.google.gson.GsonBuilder;

public interface EventListener
{
	public void onEvent(GsonBuilder adapter);
}
