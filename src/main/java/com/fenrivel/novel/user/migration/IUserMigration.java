/*
 * Resolves one migration service when the interface is initialized. IMPL asks ServiceLocator for a
 * registered IUserMigration. When none is found it falls back to a do-nothing default, whose
 * migrationUserInfo returns null and whose fixLoginBy changes nothing.
 */
package com.fenrivel.novel.user.migration;

import lib.service.manager.api.core.locator.ServiceLocator;

import com.bytedance.news.common.service.manager.IService;
import com.fenrivel.novel.user.model.AcctUserModel;

public interface IUserMigration extends IService {
    CompanionHolder Companion = CompanionHolder.INSTANCE;
    /**
     * Evaluated once, during interface initialization, so the lookup is not repeated on each use
     * of IMPL.
     */
    IUserMigration IMPL = begin$IMPL();

    static IUserMigration begin$IMPL() {
        IUserMigration service = ServiceLocator.getService(IUserMigration.class);
        return service == null ? new DefaultUserMigration() : service;
    }

    AcctUserModel migrationUserInfo();

    void fixLoginBy(AcctUserModel acctUserModel);

    /**
     * Used when the locator returns null, so callers of migrationUserInfo must handle a null
     * model.
     */
    final class DefaultUserMigration implements IUserMigration {
        @Override
        public AcctUserModel migrationUserInfo() {
            return null;
        }

        @Override
        public void fixLoginBy(AcctUserModel acctUserModel) {

        }
    }

    final class CompanionHolder {
        public static final CompanionHolder INSTANCE = new CompanionHolder();
    }
}
