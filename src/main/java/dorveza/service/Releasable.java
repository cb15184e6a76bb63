package dorveza.service;

/**
 * Something the hybrid container holds that frees its resources on release.
 */
public interface Releasable {
    void release();
}
