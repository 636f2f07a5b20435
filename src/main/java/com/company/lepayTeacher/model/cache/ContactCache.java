/*
 * Persists contact records, keyed by a remote user id, in the local SQLite database through
 * greenDAO. Each call opens a fresh DaoMaster session on a database handle from the shared
 * DatabaseManager, so no session is kept between calls. Writes use the writable handle and lookups
 * use the readable one.
 */
package com.company.lepayTeacher.model.cache;

import android.content.Context;

import com.company.lepayTeacher.model.entity.ContactBaseInfo;
import com.company.lepayTeacher.model.greendao.db.ContactBaseInfoDao;
import com.company.lepayTeacher.model.greendao.db.DaoMaster;

import java.util.List;

public class ContactCache {
    public DatabaseManager dbManager;

    public ContactCache(Context context) {
        dbManager = DatabaseManager.getInstance(context);
    }

    /**
     * Null input is ignored. Otherwise insertOrReplace overwrites any row with the same primary
     * key, so saving the same contact twice leaves a single row.
     */
    public void insert(ContactBaseInfo contactBaseInfo) {
        if (contactBaseInfo == null) {
            return;
        }

        DaoMaster mDaoMaster = new DaoMaster(dbManager.writeDatabase());
        ContactBaseInfoDao contactBaseInfoDao = mDaoMaster.newSession().getContactBaseInfoDao();
        contactBaseInfoDao.insertOrReplace(contactBaseInfo);
    }

    /**
     * Finds the single row whose RUserId equals the argument and deletes it. unique() throws if
     * more than one row matches.
     */
    public void deleteByKey(String rUserId) {
        ContactBaseInfoDao contactBaseInfoDao = new DaoMaster(dbManager.writeDatabase()).newSession().getContactBaseInfoDao();
        ContactBaseInfo contactBaseInfo = contactBaseInfoDao.queryBuilder()
                .where(ContactBaseInfoDao.Properties.RUserId.eq(rUserId))
                .build()
                .unique();

        contactBaseInfoDao.delete(contactBaseInfo);
    }

    /**
     * Returns the one matching contact, or null when no row matches.
     */
    public ContactBaseInfo findByKey(String rUserId) {
        ContactBaseInfoDao contactBaseInfoDao = new DaoMaster(dbManager.readDatabase()).newSession().getContactBaseInfoDao();
        ContactBaseInfo contactBaseInfo = contactBaseInfoDao.queryBuilder()
                .where(ContactBaseInfoDao.Properties.RUserId.eq(rUserId))
                .build()
                .unique();

        return contactBaseInfo;
    }

    public List<ContactBaseInfo> loadAll() {
        ContactBaseInfoDao contactBaseInfoDao = new DaoMaster(dbManager.readDatabase()).newSession().getContactBaseInfoDao();
        return contactBaseInfoDao.queryBuilder().list();
    }
}
