package app.pia.provider;

/**
 * A loader the PIA service created for one page; release() frees it.
 */
public interface LoaderHandle {
    void release();
}
