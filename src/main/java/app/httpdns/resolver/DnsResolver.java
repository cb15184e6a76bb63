package app.httpdns.resolver;

/**
 * The httpdns resolver under the name the benchmark set-up creates it by.
 */
public class DnsResolver extends HttpDnsResolver {
}
