/*
 * Holds one DAO per entity table for the lifetime of a single session. The constructor clones each
 * shared config from DaoMaster's map and gives each clone the requested identity scope. It then
 * builds the DAOs on those clones and registers each DAO under its entity class so that generic
 * session calls can route to it. Configs must exist before the DAOs that take them, so the order
 * of steps in the constructor matters. clear empties the cached entities of all four configs
 * without touching the stored rows.
 */
package com.galvilor.ServiceOfHunanGov.entity.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.galvilor.ServiceOfHunanGov.entity.SearchHistory;
import com.galvilor.ServiceOfHunanGov.entity.SysAvdBanner;
import com.galvilor.ServiceOfHunanGov.entity.SysAvdGuide;
import com.galvilor.ServiceOfHunanGov.entity.SysNavigation;

import com.galvilor.ServiceOfHunanGov.entity.db.SearchHistoryDao;
import com.galvilor.ServiceOfHunanGov.entity.db.SysAvdBannerDao;
import com.galvilor.ServiceOfHunanGov.entity.db.SysAvdGuideDao;
import com.galvilor.ServiceOfHunanGov.entity.db.SysNavigationDao;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies, so each session has its own identity scope and its caches are
     * not shared with other sessions.
     */
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig sysAvdBannerDaoConfig;
    private final DaoConfig sysAvdGuideDaoConfig;
    private final DaoConfig sysNavigationDaoConfig;

    private final SearchHistoryDao searchHistoryDao;
    private final SysAvdBannerDao sysAvdBannerDao;
    private final SysAvdGuideDao sysAvdGuideDao;
    private final SysNavigationDao sysNavigationDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps initIdentityScope from changing the config held by DaoMaster, which
        // later sessions start from. get returns null if DaoMaster did not register this DAO
        // class, and the chained clone would then throw.
        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        sysAvdBannerDaoConfig = daoConfigMap.get(SysAvdBannerDao.class).clone();
        sysAvdBannerDaoConfig.initIdentityScope(type);

        sysAvdGuideDaoConfig = daoConfigMap.get(SysAvdGuideDao.class).clone();
        sysAvdGuideDaoConfig.initIdentityScope(type);

        sysNavigationDaoConfig = daoConfigMap.get(SysNavigationDao.class).clone();
        sysNavigationDaoConfig.initIdentityScope(type);

        // Each DAO receives this session and its own cloned config, so its cache is the one that
        // clear() empties.
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        sysAvdBannerDao = new SysAvdBannerDao(sysAvdBannerDaoConfig, this);
        sysAvdGuideDao = new SysAvdGuideDao(sysAvdGuideDaoConfig, this);
        sysNavigationDao = new SysNavigationDao(sysNavigationDaoConfig, this);

        // Maps the entity class to its DAO; the base session uses this map to find the DAO for an
        // entity passed to its generic insert, update or load methods.
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(SysAvdBanner.class, sysAvdBannerDao);
        registerDao(SysAvdGuide.class, sysAvdGuideDao);
        registerDao(SysNavigation.class, sysNavigationDao);
    }
    
    public void clear() {
        // Only the caches are dropped; later loads build fresh entity objects from the database.
        searchHistoryDaoConfig.clearIdentityScope();
        sysAvdBannerDaoConfig.clearIdentityScope();
        sysAvdGuideDaoConfig.clearIdentityScope();
        sysNavigationDaoConfig.clearIdentityScope();
    }

    public SearchHistoryDao getSearchHistoryDao() {
        // Returns the same instance on every call for this session.
        return searchHistoryDao;
    }

    public SysAvdBannerDao getSysAvdBannerDao() {
        return sysAvdBannerDao;
    }

    public SysAvdGuideDao getSysAvdGuideDao() {
        return sysAvdGuideDao;
    }

    public SysNavigationDao getSysNavigationDao() {
        return sysNavigationDao;
    }

}
