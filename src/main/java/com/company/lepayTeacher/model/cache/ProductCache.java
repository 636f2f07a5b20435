/*
 * Keeps a local table of product items in the shared greenDAO database. Reads return every row
 * with no filter. Bulk saves replace rows that have matching keys, while the single-item and
 * guarded bulk variants use plain inserts. clearAll empties the table, so an insert that follows
 * it rebuilds the list from scratch.
 */
package com.company.lepayTeacher.model.cache;

import android.content.Context;

import com.company.lepayTeacher.model.entity.WbProductItem;
import com.company.lepayTeacher.model.greendao.db.DaoMaster;
import com.company.lepayTeacher.model.greendao.db.WbProductItemDao;

import java.util.List;

public class ProductCache {

    public DatabaseManager dbManager;
    private Context context;

    public ProductCache(Context context) {
        dbManager = DatabaseManager.getInstance(context);
        this.context = context;
    }

    /**
     * 读取所有的商品
     */
    public List<WbProductItem> loadAll() {
        // Each call opens its own read session. The list comes back unfiltered and in the DAO's
        // default order.
        DaoMaster mDaoMaster = new DaoMaster(dbManager.readDatabase());
        WbProductItemDao mWbProductItemDao = mDaoMaster.newSession().getWbProductItemDao();
        return mWbProductItemDao.queryBuilder().list();
    }


    /**
     * 保存商品
     */
    public void insertAll(List<WbProductItem> products) {
        DaoMaster mDaoMaster = new DaoMaster(dbManager.writeDatabase());
        WbProductItemDao mWbProductItemDao = mDaoMaster.newSession().getWbProductItemDao();
        // Writes the whole list in one transaction, overwriting rows whose keys already exist.
        mWbProductItemDao.insertOrReplaceInTx(products);
    }


    /**
     * 清空原有的商品
     */
    public void clearAll() {
        DaoMaster mDaoMaster = new DaoMaster(dbManager.writeDatabase());
        WbProductItemDao mWbProductItemDao = mDaoMaster.newSession().getWbProductItemDao();
        mWbProductItemDao.deleteAll();
    }

    public void insertOne(WbProductItem product) {
        DaoMaster mDaoMaster = new DaoMaster(dbManager.writeDatabase());
        WbProductItemDao mWbProductItemDao = mDaoMaster.newSession().getWbProductItemDao();
        // Plain insert: unlike insertAll, an existing row with the same key is not replaced.
        mWbProductItemDao.insert(product);
    }

    /**
     * A null or empty list returns early. Otherwise every item is inserted in one transaction with
     * plain-insert rules, not replace rules.
     */
    public void insertAllIfNotEmpty(List<WbProductItem> products) {
        if (products == null || products.isEmpty()) {
            return;
        }
        DaoMaster mDaoMaster = new DaoMaster(dbManager.writeDatabase());
        WbProductItemDao mWbProductItemDao = mDaoMaster.newSession().getWbProductItemDao();
        mWbProductItemDao.insertInTx(products);
    }

    /**
     * Behaves like insertOne, but a null product is skipped instead of being passed to the DAO.
     */
    public void insertIfNotNull(WbProductItem product) {
        if (product == null) {
            return;
        }
        DaoMaster mDaoMaster = new DaoMaster(dbManager.writeDatabase());
        WbProductItemDao mWbProductItemDao = mDaoMaster.newSession().getWbProductItemDao();
        mWbProductItemDao.insert(product);
    }
}
