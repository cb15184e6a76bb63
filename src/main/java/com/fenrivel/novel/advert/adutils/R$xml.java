/*
 * Holds compile-time int IDs for XML resources, and the private constructor prevents instances.
 */
package com.fenrivel.novel.advert.adutils;

public final class R$xml {
    /**
     * Values skip from 2132017156 to 2132017159, so IDs cannot be derived by adding offsets.
     */
    public final static int push_provider_paths = 2132017156;
    public final static int standalone_badge = 2132017159;
    public final static int standalone_badge_gravity_bottom_end = 2132017160;
    public final static int standalone_badge_gravity_bottom_start = 2132017161;
    public final static int standalone_badge_gravity_top_start = 2132017162;
    public final static int standalone_badge_offset = 2132017163;
    public final static int ug_sdk_share_filepaths = 2132017164;

    private R$xml() {
    }
}
