package app.hybrid.api;

/** Marks a service a hybrid container may be given, looked up by its type. */
public interface HybridService {
}
