/*
 * Maps Ad objects to rows of the AD table with greenDAO, using six columns keyed by an
 * autoincrement _id. bindValues writes an entity's fields into a prepared statement in column
 * order. readEntity reads them back from a cursor starting at a column offset. After an insert,
 * the new row id is written back into the entity. DaoSession builds each instance with its own
 * cloned config, so the DAO and its identity cache belong to that session.
 */
package com.company.lepayTeacher.model.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.company.lepayTeacher.model.entity.Ad;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AD".
 */
public class AdDao extends AbstractDao<Ad, Long> {

    public static final String TABLENAME = "AD";

    /**
     * Properties of entity Ad.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 must match the column order in createTable, the bind indexes (ordinal
         * plus one) and the cursor offsets in readEntity. Changing one means changing all three.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Pic = new Property(2, String.class, "pic", false, "PIC");
        public final static Property JumpType = new Property(3, int.class, "jumpType", false, "JUMP_TYPE");
        public final static Property JumpTo = new Property(4, String.class, "jumpTo", false, "JUMP_TO");
        public final static Property PersonId = new Property(5, String.class, "personId", false, "PERSON_ID");
    }

    public AdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // JUMP_TYPE is the only NOT NULL column, matching its int.class property; every other
        // column accepts null. With ifNotExists false, the statement fails if the table already
        // exists.
        db.execSQL("CREATE TABLE " + constraint + "\"AD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TITLE\" TEXT," +
                "\"PIC\" TEXT," +
                "\"JUMP_TYPE\" INTEGER NOT NULL ," +
                "\"JUMP_TO\" TEXT," +
                "\"PERSON_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Ad entity) {
        // The statement is reused, and a null field skips its bind. Clearing first makes those
        // skipped slots SQL NULL instead of the previous entity's value. A null _id leaves column
        // 1 unbound, so SQLite assigns the next autoincrement key.
        stmt.clearBindings();
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
        // Bound without a null check because jumpType is an int property stored in a NOT NULL
        // column.
        stmt.bindLong(4, entity.getJumpType());
        String jumpTo = entity.getJumpTo();
        if (jumpTo != null) {
            stmt.bindString(5, jumpTo);
        }
        String personId = entity.getPersonId();
        if (personId != null) {
            stmt.bindString(6, personId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Ad entity) {
        // Same bindings as the DatabaseStatement overload, for a plain Android SQLiteStatement;
        // both must use identical indexes.
        stmt.clearBindings();
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
        stmt.bindLong(4, entity.getJumpType());
        String jumpTo = entity.getJumpTo();
        if (jumpTo != null) {
            stmt.bindString(5, jumpTo);
        }
        String personId = entity.getPersonId();
        if (personId != null) {
            stmt.bindString(6, personId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Ad readEntity(Cursor cursor, int offset) {
        // Builds an empty Ad and fills it through the three-argument readEntity, so column
        // handling lives in one place.
        Ad entity = new Ad();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Ad entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No isNull check is needed here because the NOT NULL column never holds NULL.
        entity.setJumpType(cursor.getInt(offset + 3));
        entity.setJumpTo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPersonId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(Ad entity, long rowId) {
        // rowId is the SQLite rowid of the inserted row, which is the same value as the INTEGER
        // PRIMARY KEY _id, so the entity now carries its key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Ad entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Ad entity) {
        // Unlike getKey, this requires a non-null entity.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
