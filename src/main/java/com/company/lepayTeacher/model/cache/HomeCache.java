/*
 * Stores the home page's cards, title models and ads in the shared greenDAO database so they can
 * be read back locally. Each kind has find, save and clear steps. The finds filter rows by a
 * PersonId column, while the clears and replaceTitles empty the whole table whatever the person.
 * Saving cards or ads only adds rows and never removes old ones, so a refresh runs clear before
 * save. Titles use replacing writes instead.
 */
package com.company.lepayTeacher.model.cache;

import android.content.Context;

import com.company.lepayTeacher.model.entity.Ad;
import com.company.lepayTeacher.model.entity.HomepageCard;
import com.company.lepayTeacher.model.entity.MainTitleModel;
import com.company.lepayTeacher.model.greendao.db.AdDao;
import com.company.lepayTeacher.model.greendao.db.DaoMaster;
import com.company.lepayTeacher.model.greendao.db.HomepageCardDao;
import com.company.lepayTeacher.model.greendao.db.MainTitleModelDao;

import java.util.List;

public class HomeCache {

    public DatabaseManager dbManager;
    private Context context;

    public HomeCache(Context context) {
        dbManager = DatabaseManager.getInstance(context);
        this.context = context;
    }

    /**
     * The argument is matched against the PersonId column. Returns an empty list when nothing
     * matches.
     */
    public List<HomepageCard> findCards(String schoolId) {
        DaoMaster mDaoMaster = new DaoMaster(dbManager.readDatabase());
        HomepageCardDao mHomepageCardDao = mDaoMaster.newSession().getHomepageCardDao();
        return mHomepageCardDao.queryBuilder()
                .where(HomepageCardDao.Properties.PersonId.eq(schoolId))
                .list();
    }

    /**
     * Null or empty lists return early, so no write session is opened. Otherwise the whole list is
     * inserted in one transaction.
     */
    public void saveCards(List<HomepageCard> cards) {
        if (cards == null || cards.isEmpty())
            return;

        DaoMaster mDaoMaster = new DaoMaster(dbManager.writeDatabase());
        HomepageCardDao mHomepageCardDao = mDaoMaster.newSession().getHomepageCardDao();
        mHomepageCardDao.insertInTx(cards);
    }

    /**
     * Deletes every card row in the table, for all persons, whatever list is passed.
     */
    public void clearCards(List<HomepageCard> cards) {
        DaoMaster mDaoMaster = new DaoMaster(dbManager.writeDatabase());
        HomepageCardDao mHomepageCardDao = mDaoMaster.newSession().getHomepageCardDao();
        mHomepageCardDao.deleteAll();
    }


    public List<MainTitleModel> findTitles(String key) {
        DaoMaster mDaoMaster = new DaoMaster(dbManager.readDatabase());
        MainTitleModelDao mainTitleModelDao = mDaoMaster.newSession().getMainTitleModelDao();
        return mainTitleModelDao.queryBuilder()
                .where(MainTitleModelDao.Properties.PersonId.eq(key))
                .list();
    }

    /**
     * insertOrReplaceInTx overwrites rows whose keys already exist and adds the rest, all in one
     * transaction.
     */
    public void saveTitles(List<MainTitleModel> cards) {
        DaoMaster mDaoMaster = new DaoMaster(dbManager.writeDatabase());
        MainTitleModelDao mainTitleModelDao = mDaoMaster.newSession().getMainTitleModelDao();
        mainTitleModelDao.insertOrReplaceInTx(cards);
    }

    /**
     * Unlike saveTitles, this wipes the table before inserting, so afterwards the table holds
     * exactly the given list. A null or empty list leaves the old rows in place.
     */
    public void replaceTitles(List<MainTitleModel> cards) {
        if (cards == null || cards.isEmpty())
            return;
        DaoMaster mDaoMaster = new DaoMaster(dbManager.writeDatabase());
        MainTitleModelDao mainTitleModelDao = mDaoMaster.newSession().getMainTitleModelDao();
        mainTitleModelDao.deleteAll();
        mainTitleModelDao.insertInTx(cards);
    }


    public List<Ad> findAds(String personId) {
        DaoMaster mDaoMaster = new DaoMaster(dbManager.readDatabase());
        AdDao adDao = mDaoMaster.newSession().getAdDao();
        return adDao.queryBuilder()
                .where(AdDao.Properties.PersonId.eq(personId))
                .list();
    }

    /**
     * Removes all ad rows for every person, whatever list is passed.
     */
    public void clearAds(List<Ad> cards) {
        DaoMaster mDaoMaster = new DaoMaster(dbManager.writeDatabase());
        AdDao adDao = mDaoMaster.newSession().getAdDao();
        adDao.deleteAll();
    }

    /**
     * Skips null or empty input. Otherwise it adds all ads in one transaction, leaving existing
     * rows in place.
     */
    public void saveAds(List<Ad> ads) {
        if (ads == null || ads.isEmpty())
            return;

        DaoMaster mDaoMaster = new DaoMaster(dbManager.writeDatabase());
        AdDao adDao = mDaoMaster.newSession().getAdDao();
        adDao.insertInTx(ads);
    }
}
