/*
 * Maps ContactBaseInfo objects to the CONTACT_BASE_INFO table, which has an autoincrement _id plus
 * four nullable text columns. Writes go through bindValues, which places each field at bind index
 * ordinal plus one. Reads go through readEntity, which takes columns from a given cursor offset,
 * so the same code works when these columns follow others in a result. DaoSession creates each
 * instance with its own cloned config. The key methods let greenDAO's identity scope match rows to
 * cached objects.
 */
package com.company.lepayTeacher.model.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.company.lepayTeacher.model.entity.ContactBaseInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTACT_BASE_INFO".
 */
public class ContactBaseInfoDao extends AbstractDao<ContactBaseInfo, Long> {

    public static final String TABLENAME = "CONTACT_BASE_INFO";

    /**
     * Properties of entity ContactBaseInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 fix the column order shared by createTable, bindValues (index = ordinal
         * + 1) and readEntity (offset + ordinal). All three must change together.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property RUserId = new Property(1, String.class, "RUserId", false, "RUSER_ID");
        public final static Property NameShow = new Property(2, String.class, "nameShow", false, "NAME_SHOW");
        public final static Property Portrait = new Property(3, String.class, "portrait", false, "PORTRAIT");
        public final static Property Username = new Property(4, String.class, "username", false, "USERNAME");
    }

    public ContactBaseInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _id is nullable, so any contact field may be absent. With
        // ifNotExists false, the statement fails on an existing table.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_BASE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"RUSER_ID\" TEXT," +
                "\"NAME_SHOW\" TEXT," +
                "\"PORTRAIT\" TEXT," +
                "\"USERNAME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_BASE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactBaseInfo entity) {
        // The statement is reused between entities, and null fields skip their bind, so clearing
        // first turns skipped slots into SQL NULL. For example, after binding a contact with a
        // username, binding one whose username is null leaves index 5 NULL only because of this
        // call.
        stmt.clearBindings();
        Long _id = entity.get_id();
        // With a null _id, column 1 stays NULL and SQLite picks the next autoincrement key.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String RUserId = entity.getRUserId();
        if (RUserId != null) {
            stmt.bindString(2, RUserId);
        }
        String nameShow = entity.getNameShow();
        if (nameShow != null) {
            stmt.bindString(3, nameShow);
        }
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(4, portrait);
        }
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactBaseInfo entity) {
        // Mirrors the DatabaseStatement overload for the plain Android statement type; both must
        // bind the same indexes.
        stmt.clearBindings();
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String RUserId = entity.getRUserId();
        if (RUserId != null) {
            stmt.bindString(2, RUserId);
        }
        String nameShow = entity.getNameShow();
        if (nameShow != null) {
            stmt.bindString(3, nameShow);
        }
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(4, portrait);
        }
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ContactBaseInfo readEntity(Cursor cursor, int offset) {
        // Builds the entity through a five-argument constructor in column order, so reordering
        // columns means updating this call too.
        ContactBaseInfo entity = new ContactBaseInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // RUserId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nameShow
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // portrait
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // username
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContactBaseInfo entity, int offset) {
        // Overwrites every field of an existing entity, including _id, from the cursor, so an
        // object already in memory can be reloaded in place.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNameShow(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPortrait(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUsername(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ContactBaseInfo entity, long rowId) {
        // The rowid returned by the insert equals the INTEGER PRIMARY KEY, so writing it back
        // gives the entity its key for later updates and deletes.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ContactBaseInfo entity) {
        if (entity != null) {
            // A null entity yields a null key rather than an exception.
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactBaseInfo entity) {
        // Requires a non-null entity. Returns false for an entity whose _id was never set by an
        // insert, a load or a caller.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on these entities; those calls locate the row by _id.
        return true;
    }
}
