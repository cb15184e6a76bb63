/*
 * Collects integer identifiers for styles as static final constants under 0x7f12 in a final class
 * that cannot be instantiated. The values rise down the list, and as compile-time constants they
 * are copied into any code that uses them.
 */
package com.belnevio.reader.lib.epub;

public final class R$style
{
    /**
     * The constructor is private so the class is never instantiated.
     */
    private R$style() {}

    public static final int ReaderLibMenuDialog = 0x7f120131;
    /**
     * The ten TextAppearance entries are consecutive, 0x7f12019c to 0x7f1201a5. The entries after
     * them jump to 0x7f1202ae and then to 0x7f120332.
     */
    public static final int TextAppearance_Compat_Notification = 0x7f12019c;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f12019d;
    public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f12019e;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f12019f;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f1201a0;
    public static final int TextAppearance_Compat_Notification_Media = 0x7f1201a1;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f1201a2;
    public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f1201a3;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f1201a4;
    public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f1201a5;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f1202ae;
    public static final int Widget_Compat_NotificationActionText = 0x7f1202af;
    public static final int Widget_Support_CoordinatorLayout = 0x7f120332;
}
