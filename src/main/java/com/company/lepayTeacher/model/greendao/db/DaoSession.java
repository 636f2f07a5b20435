/*
 * Builds one DAO per entity for a single session and registers each under its entity class, so the
 * generic session methods find the right DAO. Each DAO gets its own clone of the master's config
 * with an identity scope of the requested type, so sessions never share cached entities. clear
 * empties those caches without touching the database.
 */
package com.company.lepayTeacher.model.greendao.db;

import com.company.lepayTeacher.model.entity.Ad;
import com.company.lepayTeacher.model.entity.ContactBaseInfo;
import com.company.lepayTeacher.model.entity.HomepageCard;
import com.company.lepayTeacher.model.entity.MainTitleModel;
import com.company.lepayTeacher.model.entity.Notice;
import com.company.lepayTeacher.model.entity.WbProductItem;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO of each entity type for a session.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig adDaoConfig;
    private final DaoConfig contactBaseInfoDaoConfig;
    private final DaoConfig homepageCardDaoConfig;
    private final DaoConfig mainTitleModelDaoConfig;
    private final DaoConfig noticeDaoConfig;
    private final DaoConfig wbProductItemDaoConfig;

    private final AdDao adDao;
    private final ContactBaseInfoDao contactBaseInfoDao;
    private final HomepageCardDao homepageCardDao;
    private final MainTitleModelDao mainTitleModelDao;
    private final NoticeDao noticeDao;
    private final WbProductItemDao wbProductItemDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's config untouched. initIdentityScope then gives this session
        // its own entity cache, or none when the type is None. A config missing from the map makes
        // get return null, and then this line throws.
        adDaoConfig = daoConfigMap.get(AdDao.class).clone();
        adDaoConfig.initIdentityScope(type);

        contactBaseInfoDaoConfig = daoConfigMap.get(ContactBaseInfoDao.class).clone();
        contactBaseInfoDaoConfig.initIdentityScope(type);

        homepageCardDaoConfig = daoConfigMap.get(HomepageCardDao.class).clone();
        homepageCardDaoConfig.initIdentityScope(type);

        mainTitleModelDaoConfig = daoConfigMap.get(MainTitleModelDao.class).clone();
        mainTitleModelDaoConfig.initIdentityScope(type);

        noticeDaoConfig = daoConfigMap.get(NoticeDao.class).clone();
        noticeDaoConfig.initIdentityScope(type);

        wbProductItemDaoConfig = daoConfigMap.get(WbProductItemDao.class).clone();
        wbProductItemDaoConfig.initIdentityScope(type);

        // Each DAO receives this session along with its config, which ties its cache to this
        // session object.
        adDao = new AdDao(adDaoConfig, this);
        contactBaseInfoDao = new ContactBaseInfoDao(contactBaseInfoDaoConfig, this);
        homepageCardDao = new HomepageCardDao(homepageCardDaoConfig, this);
        mainTitleModelDao = new MainTitleModelDao(mainTitleModelDaoConfig, this);
        noticeDao = new NoticeDao(noticeDaoConfig, this);
        wbProductItemDao = new WbProductItemDao(wbProductItemDaoConfig, this);

        // Registration lets the inherited generic methods, such as insert or load by entity class,
        // choose the DAO from the object's class.
        registerDao(Ad.class, adDao);
        registerDao(ContactBaseInfo.class, contactBaseInfoDao);
        registerDao(HomepageCard.class, homepageCardDao);
        registerDao(MainTitleModel.class, mainTitleModelDao);
        registerDao(Notice.class, noticeDao);
        registerDao(WbProductItem.class, wbProductItemDao);
    }

    public void clear() {
        // Drops only the cached objects; database rows and the DAOs remain. Afterwards, loading a
        // key returns a fresh object instead of the one handed out earlier.
        adDaoConfig.clearIdentityScope();
        contactBaseInfoDaoConfig.clearIdentityScope();
        homepageCardDaoConfig.clearIdentityScope();
        mainTitleModelDaoConfig.clearIdentityScope();
        noticeDaoConfig.clearIdentityScope();
        wbProductItemDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance for the whole session.
     */
    public AdDao getAdDao() {
        return adDao;
    }

    public ContactBaseInfoDao getContactBaseInfoDao() {
        return contactBaseInfoDao;
    }

    public HomepageCardDao getHomepageCardDao() {
        return homepageCardDao;
    }

    public MainTitleModelDao getMainTitleModelDao() {
        return mainTitleModelDao;
    }

    public NoticeDao getNoticeDao() {
        return noticeDao;
    }

    public WbProductItemDao getWbProductItemDao() {
        return wbProductItemDao;
    }
}
