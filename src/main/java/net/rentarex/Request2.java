/*
 * Describes an HTTP request whose URL is resolved in RequestBuilder.build. Named placeholders in
 * url are filled from the builder's query parameters. A relative or scheme-less result is then
 * joined to baseUrl. The constructor copies the method, cache, redirect, timeout and retry
 * settings, and the same parameter snapshot object.
 */
package net.rentarex;

import app.rpc.RequestData;
import app.rpc.util.CollectionUtils;
import app.util2.AppUtils;

import java.util.Map;

/**
 * HTTP 请求参数.
 */
public class Request2
{

	public boolean followRedirect;

	public int httpMethod;

	public String url;

	public boolean useCache;

	public long cacheTtl;

	public long retryDelayMs;

	public long timeoutMs;

	public RequestData.RequestDataSnapshot urlParams;

	public Request2(RequestBuilder b,
			String url)
	{
		this.url = url;
		this.httpMethod = b.httpMethod;
		this.useCache = b.useCache;
		this.followRedirect = b.followRedirect;
		this.cacheTtl = b.cacheTtl;
		this.timeoutMs = b.timeoutMs;
		this.retryDelayMs = b.retryDelayMs;
		this.urlParams = b.urlParams;
	}

	public static class RequestBuilder
	{

		public boolean followRedirect;

		public int httpMethod;

		public String url;

		public String baseUrl;

		public boolean useCache;

		public long timeoutMs;

		public long retryDelayMs;

		public long cacheTtl;

		public RequestData.RequestDataSnapshot urlParams;

		public RequestBuilder(final int httpMethod)
		{
			this.httpMethod = httpMethod;
			// Starts from a fresh RequestData snapshot, so urlParams is non-null until a caller
			// replaces it.
			this.urlParams = new RequestData().build();
		}

		public Request2 build()
		{
			String resolvedUrl = this.url;
			// Each substituted key is removed from this map. Request2 shares this snapshot, so it
			// keeps only the parameters that were not used in the URL.
			final Map<String, String> queries = this.urlParams.queries;
			format:
			{
				// Substitution runs only for a url longer than three characters and at least one
				// query. Otherwise the url passes through unchanged, with null turned into an
				// empty string.
				if (resolvedUrl != null && resolvedUrl.length() > 3 && queries != null && queries.size() > 0)
				{
					// replace "{name}" placeholders with the matching queries
					int open = resolvedUrl.indexOf('{', 0);
					int close;
					if (open >= 0)
					{
						close = resolvedUrl.indexOf('}', open + 1);
					} else
					{
						close = -1;
					}
					// Brace placeholders take priority: once one {..} pair is found, ":name"
					// segments are never processed.
					if (close > 0)
					{
						final StringBuilder builder = new StringBuilder();
						int start = 0;
						do
						{
							// For example, "/u/{id}/x" with id=42 gives "/u/42/x". A name with no
							// matching query becomes empty, so "/u/{k}" gives "/u/".
							String value = queries.remove(resolvedUrl.substring(open + 1, close));
							builder.append(resolvedUrl, start, open);
							if (value == null)
							{
								value = "";
							}
							builder.append(value);
							start = close + 1;
							open = resolvedUrl.indexOf('{', start);
							if (open >= 0)
							{
								close = resolvedUrl.indexOf('}', open + 1);
							} else
							{
								close = -1;
							}
						} while (close > 0);
						if (start < resolvedUrl.length())
						{
							builder.append(resolvedUrl.substring(start));
						}
						resolvedUrl = builder.toString();
						break format;
					}

					// otherwise replace ":name" path segments with the matching queries
					final int scheme = resolvedUrl.indexOf("://");
					final int pathStart = scheme >= 0 ? resolvedUrl.indexOf('/', scheme + 3) : 0;
					int colon = pathStart >= 0 ? resolvedUrl.indexOf(':', pathStart) : -1;
					int slash;
					// The search starts at the first '/' after "://", so the scheme and port colons
					// are skipped; without "://" it starts at 0. A ':' at index 0 is ignored.
					if (colon > 0)
					{
						slash = resolvedUrl.indexOf('/', colon + 1);
					} else
					{
						slash = -1;
					}
					if (colon > 0)
					{
						final StringBuilder builder = new StringBuilder();
						int tail;
						if (slash > 0)
						{
							int start = 0;
							while (true)
							{
								String value = queries.remove(resolvedUrl.substring(colon + 1, slash));
								builder.append(resolvedUrl, start, colon);
								if (value == null)
								{
									value = "";
								}
								builder.append(value);
								colon = resolvedUrl.indexOf(':', slash);
								int nextSlash;
								if (colon >= 0)
								{
									nextSlash = resolvedUrl.indexOf('/', colon + 1);
								} else
								{
									nextSlash = -1;
								}
								// When no '/' follows the next ':', the loop stops with tail at
								// the current slash, and a final ":name" is handled below. For
								// example, "/:a/:b" with a=1 and b=2 gives "/1/2".
								if (nextSlash <= 0)
								{
									tail = slash;
									slash = nextSlash;
									break;
								}
								start = slash;
								slash = nextSlash;
							}
						} else
						{
							tail = 0;
						}
						// Either a last ":name" that runs to the end of the url is filled in, or
						// the rest of the url from tail onward is copied.
						if (colon >= 0 && slash < 0)
						{
							final String value = queries.remove(resolvedUrl.substring(colon + 1));
							builder.append(resolvedUrl, tail, colon);
							builder.append(value != null ? value : "");
						} else if (tail < resolvedUrl.length())
						{
							builder.append(resolvedUrl.substring(tail));
						}
						resolvedUrl = builder.toString();
						break format;
					}
				}
				if (resolvedUrl == null)
				{
					resolvedUrl = "";
				}
			}

			// Joining happens only with a non-empty baseUrl and when resolvedUrl has no "://"
			// after index 0.
			if (!CollectionUtils.isEmpty(this.baseUrl) && resolvedUrl.indexOf("://") <= 0)
			{
				final int p0 = resolvedUrl.indexOf('.'), p1 = resolvedUrl.indexOf('/');

				if (p0 > 0 && p0 < p1)
				{
					// host without scheme: borrow the scheme of the base url
					final int pp = this.baseUrl.indexOf("://");
					String tmp;
					if (pp > 0)
					{
						tmp = this.baseUrl.substring(0,
								pp + 3);
					} else
					{
						tmp = "https://";
					}
					resolvedUrl = AppUtils.buildTwoStrings(new StringBuilder(),
							tmp,
							resolvedUrl);
				} else if (CollectionUtils.isNotEmpty(resolvedUrl))
				{
					final boolean x = this.baseUrl.endsWith("/"),
							y = resolvedUrl.startsWith("/");
					final boolean z = x || y, w = x && y;
					if (z && !w)
					{
						resolvedUrl = AppUtils.concatTwo(this.baseUrl,
								resolvedUrl);
					} else if (w)
					{
						resolvedUrl = AppUtils.newBuilderWithText(this.baseUrl)
								.append(resolvedUrl.substring(1))
								.toString();
					} else if (z == false)
					{
						resolvedUrl = AppUtils.concatThree(this.baseUrl,
								"/",
								resolvedUrl);
					} else
					{
						resolvedUrl = this.baseUrl;
					}
				} else
				{
					// An empty resolved url yields the base url alone.
					resolvedUrl = this.baseUrl;
				}
			}
			return new Request2(this,
					resolvedUrl);
		}

	}
}
