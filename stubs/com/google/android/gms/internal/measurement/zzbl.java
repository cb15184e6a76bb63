package com.google.android.gms.internal.measurement;

/**
 * Stands in for the measurement library's command enum (not served): the app only reads a
 * command's name. It holds no commands.
 */
public enum zzbl {
}
