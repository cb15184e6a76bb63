/*
 * Holds two integer identifiers, both under 0x7f0a, as constants in a class that cannot be
 * instantiated.
 */
package com.belnevio.reader.lib.epub;

public final class R$integer
{
    private R$integer() {}

    public static final int cancel_button_image_alpha = 0x7f0a0004;
    public static final int status_bar_notification_info_maxnum = 0x7f0a001c;
}
