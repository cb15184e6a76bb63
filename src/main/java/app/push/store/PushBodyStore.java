/*
 * Service for keeping push bodies, each with an int flag, found by numeric id or by message id
 * string.
 */
package app.push.store;

import com.bytedance.push.PushBody;

import core.service.BaseService;

public interface PushBodyStore extends BaseService {
    boolean hasMessageId(String str);

    void store(PushBody paushBody, int i);

    PushBody getBodyById(long j);

    int getFlag(PushBody paushBody);
}
