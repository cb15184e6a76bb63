// Stand-in for com.bytedance.push.settings.LocalFrequencySettings (the push SDK's locally kept
// notification frequency rules), written from its callers: e0 reads the stored rules, T stores them.
package com.bytedance.push.settings;

import java.util.List;

public interface LocalFrequencySettings extends ILocalSettings {
    List e0();

    void T(List rules);
}
