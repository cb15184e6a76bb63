/*
 * Rewrites each outgoing request and then inspects its response, all within one interceptor pass.
 * On the way out, the URL is resolved, given common params and cleared of repeated query values,
 * and may then be encrypted. Headers for a request ticket, a verify id and a stored client key are
 * then added, and each stage's elapsed time goes into the request metrics. After chain.proceed,
 * cookie headers go to the registered cookie handler, and a session cookie on a matching HTTPS URL
 * refreshes the client-key state held by ClientKeyManager. Set-cookie events are reported for
 * hosts with the push suffix, and a verify-id mismatch becomes a CdnVerifyException.
 */
package net.landevex;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import app.base.platform.util.NetUtils;
import app.melveren.extra.CookieRequestExtra;
import app.base.netlib.model.RequestInfo;
import app.base.netlib.config.NetConfig;
import app.net.service.EventReporter;
import app.net.service.UrlFilter;
import app.lifecycle.extra.RequestExtraInfo;
import app.base.net.client.core.http.SsNetHelper;
import app.base.net.client.core.http.params.CommonParamsProvider;
import app.base.net.client.core.http.exception.CdnVerifyException;
import app.base.net.client.core.http.url.UrlBuilder;
import app.base.net.client.core.http.url.UrlUtils;
import app.base.net.security.encrypt.HeaderEncryptor;
import push.util.PushUtils;
import app.monitor.util.MonitorUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.retrofit2.RetrofitMetrics;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.ttnet.clientkey.ClientKeyManager;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

public class BaseSsInterceptor implements Interceptor {
	
	@Override
	public SsResponse intercept(Chain chain) throws Exception {
		
		// Every duration below uses uptime rather than wall-clock time, so clock changes cannot
		// skew the metrics; the total request-side time is stored under the class name just before
		// proceeding.
		Long interceptStart = SystemClock.uptimeMillis();
		
		Request oldRequest = chain.request();
		String url = oldRequest.getUrl();
		try {
			// Plain-http URLs are reported with the flag false before any rewriting; a malformed
			// URL only skips the report, and the request still continues.
			URL report_url = new URL(url);
			if (report_url.getProtocol().equals("http")) {
				SsNetHelper.reportUrlPath(report_url.getHost(),report_url.getPath(),false);
			}
		} catch (MalformedURLException e) {
		}

		SsNetHelper.ConfigHolder netConfig = SsNetHelper.configHolder;
		Long filterUrlStart = SystemClock.uptimeMillis();

		String url2 = oldRequest.getUrl();
		if (oldRequest.getExtraInfo() instanceof RequestExtraInfo) {
			// resolveUrl receives the attached RequestExtraInfo when there is one and null
			// otherwise; its result is the base for every later stage.
			url2 = SsNetHelper.resolveUrl(url2, (RequestExtraInfo) oldRequest.getExtraInfo());
		} else {
			url2 = SsNetHelper.resolveUrl(url2, null);
		}

		if (oldRequest.getMetrics() != null) {
			oldRequest.getMetrics().filterUrlDuration = (SystemClock.uptimeMillis() - filterUrlStart);
		}

		// Reports the case where resolving turned an https URL into an http one, this time with
		// the flag true; any parse error is ignored.
		if (oldRequest.getUrl().startsWith("https:") && url2.startsWith("http:")) {
			try {
				URL report_url = new URL(url2);
				SsNetHelper.reportUrlPath(report_url.getHost(),report_url.getPath(),true);
			} catch (Throwable e) {
			}
		}
		Long addCommonStart = SystemClock.uptimeMillis();
		if (oldRequest.isAddCommonParam()) {
			// This check sits outside the try, so a missing provider instance aborts the whole
			// intercept with a NullPointerException instead of being swallowed; a failure inside
			// addCommonParams only leaves url2 as it was resolved.
			Objects.requireNonNull(CommonParamsProvider.getInstance());
			try {
				url2 = SsNetHelper.addCommonParams(url2, true);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

		if (oldRequest.getMetrics() != null) {
			oldRequest.getMetrics().addCommonParamDuration = (SystemClock.uptimeMillis() - addCommonStart);
		}

		Request.Builder oldBuilder = oldRequest.newBuilder();
		oldBuilder.url(url2);
		Request request = oldBuilder.build();

		// down---filterDupQueryParams
		Request newRequest = null;
		if (request == null) {
			newRequest = null;
		} else {
			long filterQueryStart = SystemClock.uptimeMillis();

			Request.Builder newBuilder = request.newBuilder();
			String url3 = request.getUrl();
			if (!MonitorUtils.isEmptyString(url3)) {
				try {
					LinkedHashMap<String, List<String>> queryParams = new LinkedHashMap<String, List<String>>();
					// parseUrl fills queryParams with each key's list of values, in order, and
					// returns two parts that are joined to form the base the URL is rebuilt from.
					Pair<String, String> parts = UrlUtils.parseUrl(url3, queryParams);
					for (Map.Entry<String, List<String>> entry : queryParams.entrySet()) {
						if (entry == null) {
							continue;
						}

						List<String> values = entry.getValue();
						if (values == null || values.isEmpty()) {
							continue;
						}

						// Removes repeated values per key and keeps first occurrences in order, so
						// a=1&a=2&a=1&b=1 becomes a=[1,2], b=[1]; the same value under different
						// keys is kept.
						Set<String> encountered = new LinkedHashSet<String>();
						for (Iterator<String> i = values.iterator(); i.hasNext();) {
							final String value = i.next();
							if (encountered.contains(value)) {
								i.remove();
							} else {
								encountered.add(value);
							}
						}
					}

					// Rebuilds the URL from the base plus the deduplicated params; null keys and
					// keys with no remaining values are dropped.
					UrlBuilder ub = new UrlBuilder(parts.first + parts.second);
					if (!queryParams.isEmpty()) {
						for (Map.Entry<String, List<String>> entry : queryParams.entrySet()) {
							if (entry == null) {
								continue;
							}

							String key = entry.getKey();
							if (key == null) {
								continue;
							}

							List<String> values = entry.getValue();
							if (values == null || values.isEmpty()) {
								continue;
							}

							for (String value : values) {
								ub.addParam(key, value);
							}
						}
					}

					// Any failure while parsing or building leaves url3 as the undeduplicated URL
					// from the previous stage.
					url3 = ub.build();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
			newBuilder.url(url3);

			if (request.getMetrics() != null) {
				request.getMetrics().filterDupQueryDuration = (SystemClock.uptimeMillis() - filterQueryStart);
			}
			// down, encrypt url and query
			Long encryptStart = SystemClock.uptimeMillis();

			// The original headers are copied into a new list so that the encryption, ticket,
			// verify-id and client-key headers can be appended; the list then replaces the
			// request's headers in one call.
			List<Header> list = new ArrayList<Header>();
			if (request.getHeaders() != null) {
				list.addAll(request.getHeaders());
			}

			if (NetConfig.enabled) {

				try {
					List<Pair<String, String>> encryptedPair = new LinkedList<Pair<String, String>>();
					// encrypt may return a replacement URL for the builder and fills encryptedPair
					// with name/value pairs that become extra headers; a null return keeps url3.
					String new_Url = HeaderEncryptor.encrypt(url3, encryptedPair);
					if (new_Url != null) {
						newBuilder.url(new_Url);
					}

					if (!encryptedPair.isEmpty()) {
						for (Pair<String, String> pair : encryptedPair) {
							if (pair == null) {
								continue;
							}

							list.add(new Header(pair.first, pair.second));
						}
					}

				} catch (Throwable e) {
					e.printStackTrace();
				}
			}

			if (request.getMetrics() != null) {
				request.getMetrics().encryptRequestDuration = (SystemClock.uptimeMillis() - encryptStart);
			}

			// down, generate X-SS-REQ-TICKET header
			Long ssreqStart = SystemClock.uptimeMillis();
			try {
				String reqTicket = null;
				if (EventReporter.enabled) {
					try {
						// The host comes from url3, the deduplicated URL before encryption, not
						// from any encrypted URL set on the builder.
						URI uri = NetUtils.parseUri(url3);
						String host = uri.getHost();
						String suffix = PushUtils.getHostSuffix();
						// Only hosts ending with the push suffix get a ticket, whose value is the
						// current wall-clock time in milliseconds; a null host throws inside the
						// inner try and simply leaves no ticket.
						if (host.endsWith(suffix)) {
							reqTicket = String.valueOf(System.currentTimeMillis());
						}
					} catch (Throwable e) {
					}
				}

				if (!MonitorUtils.isEmptyString(reqTicket)) {
					list.add(new Header("X-SS-REQ-TICKET", reqTicket));
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}

			if (request.getMetrics() != null) {
				request.getMetrics().genReqTicketDuration = (SystemClock.uptimeMillis() - ssreqStart);
			}

			// down, generate X-TT-VERIFY-ID header
			Long verifyIdStart = SystemClock.uptimeMillis();
			if (UrlFilter.enabled) {
				try {
					URI uri = NetUtils.parseUri(url3);
					// A non-empty id returned by UrlFilter.check is sent as X-TT-VERIFY-ID and is
					// compared after the call with the response header of the same name.
					String requestId = UrlFilter.check(uri);
					if (!TextUtils.isEmpty(requestId)) {
						list.add(new Header("X-TT-VERIFY-ID", requestId));
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
			if (request.getMetrics() != null) {
				request.getMetrics().preCdnCacheVerifyDuration = SystemClock.uptimeMillis() - verifyIdStart;
			}

			// 客户端密钥
			ClientKeyManager em = ClientKeyManager.e();
			RetrofitMetrics metrics = request.getMetrics();
			Objects.requireNonNull(em);
			// The fields h and k are read under the lock on the instance from
			// ClientKeyManager.e(); the response side takes the same lock when it rewrites them,
			// so both header values come from a single update.
			synchronized (em) {
			// Both headers are added only when b is set, c is true and both h and k are non-empty;
			// otherwise no client-key header is sent.
			if (ClientKeyManager.b != null && ClientKeyManager.c && !TextUtils.isEmpty(em.h)
					&& !TextUtils.isEmpty(em.k)) {

				Long addClientKeyStart = SystemClock.uptimeMillis();

				list.add(new Header("x-bd-client-key", em.h));
				list.add(new Header("x-bd-kmsv", em.k));

				if (metrics != null) {
					metrics.addClientKeyDuration = SystemClock.uptimeMillis() - addClientKeyStart;
				}
			}
			}

			newBuilder.headers(list);
			newRequest = newBuilder.build();
		}
		// up

		if (newRequest.getMetrics() != null) {
			newRequest.getMetrics().requestInterceptDuration.put("BaseSsInterceptor", SystemClock.uptimeMillis() - interceptStart);
		}

		// The rewritten request goes down the chain; everything below works on the response and,
		// apart from the final timing, is skipped when the response is null.
		SsResponse response = chain.proceed(newRequest);
		Long responseInterceptStart = SystemClock.uptimeMillis();
		// The label lets the cookie-report stage jump past the CDN verify stage for hosts without
		// the push suffix that sent no verify id.
		responseCheck:
		if (response != null) {
			Response raw = response.raw();
			Long ssCookiesStart = SystemClock.uptimeMillis();
			try {
				SsNetHelper.CookieHandler cookieHandler = SsNetHelper.cookieHandler;
				if (cookieHandler != null) {
					// down---cookie handler
					String cookieHeaderName = cookieHandler.getCookieHeaderName();
					if (!MonitorUtils.isEmptyString(cookieHeaderName)) {
						// All values of the handler's chosen header name are collected and passed
						// in one call; an empty name or no matching header skips the handler.
						List<Header> headers = raw.headers(cookieHeaderName);
						if (headers != null && headers.size() > 0) {

							List<String> cookies = new ArrayList<>();
							for (Header h : headers) {
								cookies.add(h.getValue());
							}

							SsNetHelper.cookieHandler.handleCookies(cookies);
						}
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}

			if (newRequest.getMetrics() != null) {
				newRequest.getMetrics().commandListenerDuration = SystemClock.uptimeMillis() - ssCookiesStart;
			}

			// 更新客户端密钥
			ClientKeyManager clientKeyManager = ClientKeyManager.e();
			synchronized (clientKeyManager) {
				if (ClientKeyManager.b != null && ClientKeyManager.c) {

					Long updateClientKeyStart = SystemClock.uptimeMillis();

					URI uri = null;
					try {
						uri = NetUtils.parseUri(newRequest.getUrl());
					} catch (Throwable e) {
					}

					// Only HTTPS responses can update the key state; a URL that fails to parse
					// leaves uri null, and the update is skipped.
					if (uri != null && uri.getScheme().equals("https")) {
						// an empty host list accepts every host
						boolean matchHost = true;
						String host = uri.getHost();
						if (!clientKeyManager.f.isEmpty()) {
							matchHost = false;
							for (String acceptedHost : clientKeyManager.f) {
								if (UrlUtils.matches(host, acceptedHost)) {
									matchHost = true;
									break;
								}
							}
						}

						if (matchHost) {
							boolean matchPath = false;
							String path = uri.getPath();
							// Unlike the host list, an empty path list g matches nothing, so no
							// update happens until at least one path pattern is present.
							if (!clientKeyManager.g.isEmpty()) {
								for (String acceptedPath : clientKeyManager.g) {
									if (UrlUtils.matches(path, acceptedPath)) {
										matchPath = true;
										break;
									}
								}
							}

							if (matchPath) {
								// Takes the first Set-Cookie value that starts with sessionid= in
								// any letter case; for example, "SessionID=abc; Path=/" matches.
								final String sessionSearch = "sessionid=";
								String setCookie = "";
								List<Header> cookies = raw.headers("Set-Cookie");
								if (cookies != null && !cookies.isEmpty()) {
									for (Header h : cookies) {
										String v = h.getValue().trim();
										if (v.toLowerCase().startsWith(sessionSearch)) {
											setCookie = v;
											break;
										}
									}
								}

								String sessionCookie = "";
								// Keeps only the part before the first semicolon, so
								// "sessionid=abc; Path=/" gives "sessionid=abc"; with no match
								// setCookie stays empty and nothing is updated.
								String[] strs = setCookie.split(";");
								if (strs != null && strs.length > 0) {
									sessionCookie = strs[0].trim();
								}

								if (!TextUtils.isEmpty(sessionCookie)) {

									Logger.d("ClientKeyManager", "new sessionid received");

									String easymode_rsa_key = "";
									String easymode_rsa_version = "";
									Header header_easymode_rsa_key = raw.getFirstHeader("x-bd-lanusk");
									Header header_easymode_rsa_version = raw.getFirstHeader("x-bd-lanusv");
									// If either key header is missing, the stored h and k are kept
									// only when the session cookie equals the stored value in i; a
									// new session without the headers clears both to empty
									// strings.
									if (header_easymode_rsa_key == null || header_easymode_rsa_version == null) {
										if (sessionCookie.equals(clientKeyManager.i)) {
											easymode_rsa_key = clientKeyManager.h;
											easymode_rsa_version = clientKeyManager.k;
										}
									} else {
										// With both headers present, their values are taken as
										// they are, even when empty.
										easymode_rsa_key = header_easymode_rsa_key.getValue();
										easymode_rsa_version = header_easymode_rsa_version.getValue();
										if (TextUtils.isEmpty(easymode_rsa_key) || TextUtils.isEmpty(easymode_rsa_version)) {
											clientKeyManager.h = "";
											clientKeyManager.k = "";
										}
									}
									clientKeyManager.h = easymode_rsa_key;
									clientKeyManager.k = easymode_rsa_version;
									// j records the URL of the request that brought this session.
									String sessionUrl = clientKeyManager.j = newRequest.getUrl();
									clientKeyManager.i = sessionCookie;
									// The session URL, the full Set-Cookie value rather than just
									// name=value, h, k and the current wall-clock time are written
									// through b; e is then recomputed from the new h and k.
									ClientKeyManager.b.storeString("session_url", sessionUrl);
									ClientKeyManager.b.storeString("session_id", setCookie);
									ClientKeyManager.b.storeString("client_key", clientKeyManager.h);
									ClientKeyManager.b.storeString("kms_version", clientKeyManager.k);
									ClientKeyManager.b.storeLong("session_time", System.currentTimeMillis());
									ClientKeyManager.e = ClientKeyManager.d(clientKeyManager.h, clientKeyManager.k);
									if (newRequest.getMetrics() != null) {
										newRequest.getMetrics().updateClientKeyDuration = (SystemClock.uptimeMillis() - updateClientKeyStart);
									}

									Logger.d("ClientKeyManager", "save session url: " + clientKeyManager.j + " kms version: "
											+ clientKeyManager.k);
								}
							}
						}
					}
				}
			}

			// down 添加report信息
			Long exceptionVerifyStart = SystemClock.uptimeMillis();
			RequestInfo info = null;
			Object extraInfo = raw.getExtraInfo();
			// A RequestInfo found in the response's extra info is kept in info for the set-cookie
			// report and the CDN verify stage; when it carries requestExtraInfo, the remote ip is
			// copied onto it.
			if (extraInfo instanceof RequestInfo) {
				info = (RequestInfo) extraInfo;
				if (info.requestExtraInfo != null) {
					JSONObject result = new JSONObject();
					List<Header> header_list = raw.getHeaders();
					for (int i = 0; i < header_list.size(); i++) {
						try {
							Header item = header_list.get(i);
							if (item != null && !TextUtils.isEmpty(item.getName())) {
								// Header names are upper-cased to form keys, so headers with the
								// same name, or names differing only in case, collapse to the last
								// value.
								result.put(item.getName().toUpperCase(), item.getValue());
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					CookieRequestExtra localException = info.requestExtraInfo;
					int responseCode = raw.getStatus();

					info.requestExtraInfo.remoteIp = info.ip;
				}
			}
			// up

			// down---seveer time ticket
			try {
				String url3 = raw.getUrl();
				String clientReqTicket_1 = null;
				Header firstHeader_request_tickets = newRequest.getFirstHeader("X-SS-REQ-TICKET");
				if (firstHeader_request_tickets != null) {
					clientReqTicket_1 = firstHeader_request_tickets.getValue();
				}

				String serverReqTicket_ = null;
				Header firstHeader_reponse_ticket_server_header = raw.getFirstHeader("X-SS-REQ-TICKET");
				if (firstHeader_reponse_ticket_server_header != null) {
					serverReqTicket_ = firstHeader_reponse_ticket_server_header.getValue();
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}

			// up---seveer time ticket

			// down --- cookie report
			try {
				String url3 = newRequest.getUrl();
				Uri endUri = Uri.parse(url3);

				String host = endUri.getHost();
				String suffix = PushUtils.getHostSuffix();
				// Reporting applies only to hosts ending with the push suffix; one event is sent
				// for each pair of Set-Cookie header and cookie name that yields a non-empty
				// value, which can mean two events per header.
				if (host.endsWith(suffix)) {
					String[] cookie_headers_0 = {"Set-Cookie"};
					String[] cookie_headers_1 = {"sessionid", "tt_sessionid"};

					for (int i = 0; i < cookie_headers_0.length; i++) {
						List<Header> cookie_list = raw.headers(cookie_headers_0[i]);
						if (cookie_list != null && cookie_list.size() > 0) {
							for (Header header : cookie_list) {
								for (int j = 0; j < cookie_headers_1.length; j++) {
									String cookie_target = cookie_headers_1[j];
									String str = NetUtils.getCookieValue(header.getValue(), cookie_target);
									if (Logger.debug()) {
										Logger.d("SsOkHttpClient", "cookie: " + cookie_target);
									}
									if (!MonitorUtils.isEmptyString(str)) {
										int responseCode = raw.getStatus();
										// Without a RequestInfo this throws; the outer catch
										// swallows it, so the remaining cookie reports for this
										// response are skipped but the CDN verify stage still
										// runs.
										Objects.requireNonNull(info);
										JSONObject result = new JSONObject();
										try {
											String query = endUri.getEncodedQuery();
											if (!MonitorUtils.isEmptyString(query)) {
												try {
													result.put("url_query", query);
												} catch (Throwable e) {
												}
											}
										} catch (Throwable e) {
										}

										if (!MonitorUtils.isEmptyString(info.ip)) {
											result.put("remote_ip", info.ip);
										}

										if (raw.getHeaders() != null) {
											result.put("header_list", raw.getHeaders().toString());
										}
										String baseUrl = url3;
										int qindex = baseUrl.indexOf("?");
										if (qindex == -1) {
											qindex = baseUrl.length();
										}
										baseUrl = baseUrl.substring(0, qindex);
										EventReporter.reportSetCookie("set_cookie", baseUrl, responseCode, false, result);
									}
								}
							}
						}
					}
				} else {
					// other hosts skip the remaining response checks unless a verify id was sent
					if (newRequest.getFirstHeader("X-TT-VERIFY-ID") == null) {
						break responseCheck;
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
			// up --- cookie report

			if (newRequest.getMetrics() != null) {
				newRequest.getMetrics().checkReqTicketDuration = SystemClock.uptimeMillis() - exceptionVerifyStart;
			}

			// down --- cdn cache verify
			Long verifyIdVerfyStart = SystemClock.uptimeMillis();
			if (UrlFilter.enabled) {
				if (info == null) {
					Logger.w("CDN_CACHE_VERIFY", "Req info is null");
				} else {
					String requestVerifyId = null;
					Header firstHeader = newRequest.getFirstHeader("X-TT-VERIFY-ID");
					if (firstHeader != null) {
						requestVerifyId = firstHeader.getValue();
					}

					String responseVerifyId = null;
					Header verifyHeasderServer = raw.getFirstHeader("X-TT-VERIFY-ID");
					if (verifyHeasderServer != null) {
						responseVerifyId = verifyHeasderServer.getValue();
					}

					// verifyResult becomes 1 when the server echoed no id, 2 when it echoed the
					// same id and 3 on a mismatch; when no id was sent it stays unchanged.
					if (requestVerifyId != null) {
						if (responseVerifyId == null) {
							info.verifyResult = 1;
							Logger.w("CDN_CACHE_VERIFY", "Cdn cache verify accessible");
						} else if (requestVerifyId.equals(responseVerifyId)) {
							info.verifyResult = 2;
							Logger.w("CDN_CACHE_VERIFY", "Cdn cache verify success");
						} else {
							info.verifyResult = 3;
							Logger.w("CDN_CACHE_VERIFY", "Cdn cache verify fail");
							try {
								// On a mismatch the body stream is closed before the throw, so the
								// caller gets CdnVerifyException instead of the response.
								raw.getBody().in().close();
							} catch (Throwable e) {
								e.printStackTrace();
								Logger.w("CDN_CACHE_VERIFY", "Cdn cache verify stream close fail:" + e.toString());
							}
						}

						if (info.verifyResult == 3) {
							throw new CdnVerifyException("Fail to verify cdn cache");
						}
					}
				}
			}
			if (newRequest.getMetrics() != null) {
				newRequest.getMetrics().postCdnCacheVerifyDuration = SystemClock.uptimeMillis() - verifyIdVerfyStart;
			}
			// up --- cdn cache verify
		}

		if (newRequest.getMetrics() != null) {
			newRequest.getMetrics().responseInterceptDuration.put("BaseSsInterceptor", SystemClock.uptimeMillis() - responseInterceptStart);
		}

		return response;
		
	}
	
}
