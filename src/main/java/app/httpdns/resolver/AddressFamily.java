package app.httpdns.resolver;

/**
 * <p>
 * The type of an address.
 */
public enum AddressFamily {
    /**
     * <p>
     * The address type is not specified or is unknown.
     */
    ADDRESS_FAMILY_UNSPECIFIED,
    /**
     * <p>
     * The IPv4 address type.
     */
    ADDRESS_FAMILY_IPV4,
    /**
     * <p>
     * The IPv6 address type.
     */
    ADDRESS_FAMILY_IPV6
}
