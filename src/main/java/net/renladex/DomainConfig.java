/*
 * Supplies fixed values for the MelveRenDepend interface: logging on, a three-host whitelist,
 * constant id and version strings, and the application Context held by RpcService. The reporting
 * callbacks do nothing, and the config lookups ignore their arguments.
 */
package net.renladex;

import android.content.Context;

import app.rpc.RpcService;
import app.melveren.MelveRenDepend;

import java.util.Map;

import org.json.JSONObject;

public class DomainConfig implements MelveRenDepend
{

	@Override
	public boolean isLogEnabled()
	{
		return true;
	}

	@Override
	public String[] getHostWhitelist()
	{
		return new String[] {
				"config1.example",
				"config2.example",
				"config3.example"
		};
	}

	@Override
	public String getDeviceId()
	{
		return "service.example";
	}

	@Override
	public String getVersionName()
	{
		return ".service.example";
	}

	@Override
	public Context getContext()
	{
		// This is called on every access, so the Context is read only after RpcService setup has
		// run.
		RpcService.ensureInitialized();
		return RpcService.config.application;
	}

	@Override
	public void onColdStartFinish()
	{

	}

	@Override
	public void reportMap(final Context context,
			final Map<String, ?> map)
	{

	}

	@Override
	public int getIntConfig(final Context context,
			final String key,
			final int defaultValue)
	{
		// The defaultValue is ignored, so every key reads as 0.
		return 0;
	}

	@Override
	public String getLegacyChannel()
	{
		return null;
	}

	@Override
	public void reportLegacy(final Context context,
			final org.json.JSONObject jsonObject)
	{

	}

	@Override
	public void reportJson(final String category,
			final JSONObject jsonObject)
	{

	}

	@Override
	public void reportEventJson(final Context context,
			final String category,
			final String label,
			final JSONObject jsonObject)
	{

	}

	@Override
	public String getStringConfig(final Context context,
			final String key,
			final String defaultValue)
	{
		// The defaultValue is ignored, so every key reads as null.
		return null;
	}

	@Override
	public int getAppId()
	{
		return 0;
	}

	@Override
	public void setChannel(final String channel)
	{

	}

	@Override
	public Map<String, String> getHeaders()
	{
		// Each call returns a new empty map, so a caller that changes it does not affect later
		// calls.
		return new java.util.HashMap<>();
	}

	/**
	 * The hosts of getHostWhitelist, as a list.
	 */
	@Override
	public java.util.ArrayList<String> getHostList()
	{
		// The array is wrapped in a new ArrayList because Arrays.asList is fixed-size. Each call
		// returns a fresh, mutable copy of the three hosts.
		return new java.util.ArrayList<>(java.util.Arrays.asList(getHostWhitelist()));
	}
}
