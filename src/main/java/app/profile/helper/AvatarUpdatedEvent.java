/*
 * Marker event that ProfileHelper posts after writing the fallback crop to avatarFile.
 */
package app.profile.helper;

public final class AvatarUpdatedEvent {
}
