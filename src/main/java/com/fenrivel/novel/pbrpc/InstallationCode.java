/*
 * Maps five installation states to the numbers 0 to 4 and back. fromValue is the one lookup for
 * callers and for the nested adapter's decode, and encoding writes the number from getValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's InstallationCode, with the same numbers.
 */
public enum InstallationCode implements WireEnum {
    /**
     * Zero is the ordinary request, so a zero on the wire decodes as RegularRequest rather than as
     * any installation event.
     */
    RegularRequest(0),
    FirstInstallation(1),
    UpgradeInstallation(2),
    ReInstallationWithNewInstallation(3),
    ReInstallationWithOutNewInstallation(4);
    public static final ProtoAdapter<InstallationCode> ADAPTER = new ProtoAdapter_InstallationCode();
    private final int value;

    private InstallationCode(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static InstallationCode fromValue(int value) {
        switch (value) {
            case 0: return RegularRequest;
            case 1: return FirstInstallation;
            case 2: return UpgradeInstallation;
            case 3: return ReInstallationWithNewInstallation;
            case 4: return ReInstallationWithOutNewInstallation;
            // Values past 4 or below 0 give null, so a number not listed here cannot be turned
            // into a constant.
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_InstallationCode extends EnumAdapter<InstallationCode> {
        public ProtoAdapter_InstallationCode() {
            super(InstallationCode.class);
        }

        @Override public InstallationCode fromValue(int value) {
            return InstallationCode.fromValue(value);
        }
    }
}
