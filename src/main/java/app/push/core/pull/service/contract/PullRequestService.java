package app.push.core.pull.service.contract;

/**
 * Builds the body of a pull request.
 */
public interface PullRequestService {
}
