package core.service;

/**
 * Base of the service interfaces that a module registers and looks up by type (PushBodyStore).
 */
public interface BaseService {
}
