/*
 * Maps WbProductItem objects to rows of WB_PRODUCT_ITEM through greenDAO's AbstractDao. The
 * Properties ordinals, CREATE TABLE, bind indices (ordinal+1) and cursor offsets (offset+ordinal)
 * all follow one fixed column order. The key is _id, which is filled in after an insert; the
 * entity's separate id field is an ordinary NOT NULL integer column. The imgs list is stored as
 * one TEXT value through imgsConverter. price is kept in a REAL column and isCheck in a 0/1
 * INTEGER column.
 */
package com.company.lepayTeacher.model.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.company.lepayTeacher.model.entity.WbProductItem;
import com.company.lepayTeacher.util.StringListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WB_PRODUCT_ITEM".
 */
public class WbProductItemDao extends AbstractDao<WbProductItem, Long> {

    public static final String TABLENAME = "WB_PRODUCT_ITEM";

    /**
     * Properties of entity WbProductItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is the only property flagged as the key. id at ordinal 1 is a plain data column and
         * plays no part in key handling.
         */
        public final static Property rowId = new Property(0, Long.class, "_id", true, "_id");
        public final static Property id = new Property(1, int.class, "id", false, "ID");
        public final static Property name = new Property(2, String.class, "name", false, "NAME");
        /**
         * The float field is stored in a REAL column.
         */
        public final static Property price = new Property(3, float.class, "price", false, "PRICE");
        public final static Property description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property imgs = new Property(5, String.class, "imgs", false, "IMGS");
        public final static Property limitNum = new Property(6, int.class, "limitNum", false, "LIMIT_NUM");
        /**
         * A primitive boolean, so the column is NOT NULL and always holds 0 or 1.
         */
        public final static Property isCheck = new Property(7, boolean.class, "isCheck", false, "IS_CHECK");
        public final static Property coverImg = new Property(8, String.class, "coverImg", false, "COVER_IMG");
        public final static Property num = new Property(9, int.class, "num", false, "NUM");
    }

    /**
     * Used both to turn imgs into TEXT in bindValues and to rebuild the list in both readEntity
     * overloads.
     */
    private final StringListConverter imgsConverter = new StringListConverter();

    public WbProductItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL columns (ID, PRICE, LIMIT_NUM, IS_CHECK, NUM) are exactly the ones backed
        // by primitive fields. NAME, DESCRIPTION, IMGS and COVER_IMG accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WB_PRODUCT_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"PRICE\" REAL NOT NULL ," + // 3: price
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"IMGS\" TEXT," + // 5: imgs
                "\"LIMIT_NUM\" INTEGER NOT NULL ," + // 6: limitNum
                "\"IS_CHECK\" INTEGER NOT NULL ," + // 7: isCheck
                "\"COVER_IMG\" TEXT," + // 8: coverImg
                "\"NUM\" INTEGER NOT NULL );"); // 9: num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WB_PRODUCT_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WbProductItem entity) {
        // Clearing first ensures that a null name, description, imgs or coverImg is written as
        // NULL instead of reusing an earlier binding.
        stmt.clearBindings();
 
        Long rowId = entity.get_id();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        stmt.bindLong(2, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // The float is widened to double for bindDouble, and readEntity narrows it back with
        // getFloat, so the stored float value round-trips.
        stmt.bindDouble(4, entity.getPrice());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        List<String> imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(6, imgsConverter.convertToDatabaseValue(imgs));
        }
        stmt.bindLong(7, entity.getLimitNum());
        // Stored as 1 for true and 0 for false; this column never receives NULL.
        stmt.bindLong(8, entity.getIsCheck() ? 1L: 0L);
 
        String coverImg = entity.getCoverImg();
        if (coverImg != null) {
            stmt.bindString(9, coverImg);
        }
        stmt.bindLong(10, entity.getNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WbProductItem entity) {
        // Must stay identical to the DatabaseStatement overload above, because AbstractDao may use
        // either statement type.
        stmt.clearBindings();
 
        Long rowId = entity.get_id();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        stmt.bindLong(2, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindDouble(4, entity.getPrice());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        List<String> imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(6, imgsConverter.convertToDatabaseValue(imgs));
        }
        stmt.bindLong(7, entity.getLimitNum());
        stmt.bindLong(8, entity.getIsCheck() ? 1L: 0L);
 
        String coverImg = entity.getCoverImg();
        if (coverImg != null) {
            stmt.bindString(9, coverImg);
        }
        stmt.bindLong(10, entity.getNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WbProductItem readEntity(Cursor cursor, int offset) {
        // Only name, description, imgs and coverImg check isNull, since the other columns are NOT
        // NULL and are read directly. A stored IS_CHECK of 1 yields true and 0 yields false.
        WbProductItem entity = new WbProductItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getFloat(offset + 3), // price
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : imgsConverter.convertToEntityProperty(cursor.getString(offset + 5)), // imgs
            cursor.getInt(offset + 6), // limitNum
            cursor.getShort(offset + 7) != 0, // isCheck
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // coverImg
            cursor.getInt(offset + 9) // num
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WbProductItem entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrice(cursor.getFloat(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // A NULL IMGS column leaves imgs null rather than an empty list; otherwise a fresh list is
        // built from the stored text.
        entity.setImgs(cursor.isNull(offset + 5) ? null : imgsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setLimitNum(cursor.getInt(offset + 6));
        entity.setIsCheck(cursor.getShort(offset + 7) != 0);
        entity.setCoverImg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNum(cursor.getInt(offset + 9));
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WbProductItem entity, long rowId) {
        // Copies the row id SQLite assigned into _id and returns it, so later updates and deletes
        // of this object target the new row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WbProductItem entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WbProductItem entity) {
        // The entity must be non-null here; this returns true once _id has been set by the caller
        // or after an insert.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update and reload existing rows by their _id key.
        return true;
    }

}
