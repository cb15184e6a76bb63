/*
 * Declares two identifiers under 0x7f11 as constants in a class that cannot be instantiated.
 */
package com.belnevio.reader.lib.epub;

public final class R$string
{
    private R$string() {}

    public static final int app_name = 0x7f1102c6;
    public static final int status_bar_notification_info_overflow = 0x7f111146;
}
