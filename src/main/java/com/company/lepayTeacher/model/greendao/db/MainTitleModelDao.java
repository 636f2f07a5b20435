/*
 * Maps MainTitleModel objects to and from rows of the MAIN_TITLE_MODEL table for greenDAO's
 * AbstractDao. Each field's ordinal in Properties gives its position in createTable, its bind
 * index (ordinal + 1) in both bindValues overloads and its cursor column (offset + ordinal) when
 * reading. The auto-incremented _id is the key: it is left unbound on insert so SQLite assigns it,
 * and updateKeyAfterInsert writes it back. The CODE column carries a UNIQUE constraint.
 */
package com.company.lepayTeacher.model.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.company.lepayTeacher.model.entity.MainTitleModel;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "MAIN_TITLE_MODEL".
 */
public class MainTitleModelDao extends org.greenrobot.greendao.AbstractDao<MainTitleModel, Long> {

    public static final String TABLENAME = "MAIN_TITLE_MODEL";

    /**
     * Properties of entity MainTitleModel.<br>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Id is an ordinary NOT NULL int column, separate from the _id key, with no uniqueness
         * constraint.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property IconUrl = new Property(3, String.class, "iconUrl", false, "ICON_URL");
        /**
         * Stored as an int rather than a boolean, so any integer value round-trips unchanged.
         */
        public final static Property IsH5 = new Property(4, int.class, "isH5", false, "IS_H5");
        public final static Property H5url = new Property(5, String.class, "h5url", false, "H5URL");
        /**
         * Its column is UNIQUE, so a second row with the same non-null code violates the
         * constraint. Under SQLite's rules, any number of rows may have a NULL code.
         */
        public final static Property Code = new Property(6, String.class, "code", false, "CODE");
        public final static Property CurrentSchoolId = new Property(7, String.class, "currentSchoolId", false, "CURRENT_SCHOOL_ID");
        public final static Property PersonId = new Property(8, String.class, "personId", false, "PERSON_ID");
        public final static Property Status = new Property(9, int.class, "status", false, "STATUS");
        public final static Property Notice = new Property(10, String.class, "notice", false, "NOTICE");
    }

    public MainTitleModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS so an existing table is left alone; false makes
        // creation fail if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAIN_TITLE_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"ICON_URL\" TEXT," + // 3: iconUrl
                "\"IS_H5\" INTEGER NOT NULL ," + // 4: isH5
                "\"H5URL\" TEXT," + // 5: h5url
                "\"CODE\" TEXT UNIQUE ," + // 6: code
                "\"CURRENT_SCHOOL_ID\" TEXT," + // 7: currentSchoolId
                "\"PERSON_ID\" TEXT," + // 8: personId
                "\"STATUS\" INTEGER NOT NULL ," + // 9: status
                "\"NOTICE\" TEXT);"); // 10: notice
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIN_TITLE_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Binds property n at index n + 1. Null strings are skipped and end up NULL because of
     * clearBindings, while the int fields id, isH5 and status are always bound. Must stay
     * identical to the SQLiteStatement overload.
     */
    protected final void bindValues(DatabaseStatement stmt, MainTitleModel entity) {
        // Clears values left from the previous entity when the statement is reused; without it, a
        // null field would keep the old value.
        stmt.clearBindings();

        // Null for a new entity, so SQLite assigns the row id on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(4, iconUrl);
        }
        stmt.bindLong(5, entity.getIsH5());

        String h5url = entity.getH5url();
        if (h5url != null) {
            stmt.bindString(6, h5url);
        }

        // A null code binds NULL and never breaks the UNIQUE constraint; a non-null code equal to
        // another row's does.
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(7, code);
        }

        String currentSchoolId = entity.getCurrentSchoolId();
        if (currentSchoolId != null) {
            stmt.bindString(8, currentSchoolId);
        }

        String personId = entity.getPersonId();
        if (personId != null) {
            stmt.bindString(9, personId);
        }
        stmt.bindLong(10, entity.getStatus());

        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(11, notice);
        }
    }

    /**
     * Same bindings as the overload above, for an Android SQLiteStatement; change both together.
     */
    protected final void bindValues(SQLiteStatement stmt, MainTitleModel entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(4, iconUrl);
        }
        stmt.bindLong(5, entity.getIsH5());

        String h5url = entity.getH5url();
        if (h5url != null) {
            stmt.bindString(6, h5url);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(7, code);
        }

        String currentSchoolId = entity.getCurrentSchoolId();
        if (currentSchoolId != null) {
            stmt.bindString(8, currentSchoolId);
        }

        String personId = entity.getPersonId();
        if (personId != null) {
            stmt.bindString(9, personId);
        }
        stmt.bindLong(10, entity.getStatus());

        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(11, notice);
        }
    }

    /**
     * Reads the key from the first column of the entity's block; NULL gives null.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Reads property n from column offset + n. With offset 0, name comes from column 2 and status
     * from column 9. Nullable TEXT columns map NULL to null, and NOT NULL int columns are read
     * directly.
     */
    public MainTitleModel readEntity(Cursor cursor, int offset) {
        MainTitleModel entity = new MainTitleModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.getInt(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // iconUrl
                cursor.getInt(offset + 4), // isH5
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // h5url
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // code
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // currentSchoolId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // personId
                cursor.getInt(offset + 9), // status
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // notice
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row through setters, so NULL text
     * columns clear values it held before.
     */
    @Override
    public void readEntity(Cursor cursor, MainTitleModel entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIconUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsH5(cursor.getInt(offset + 4));
        entity.setH5url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCurrentSchoolId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPersonId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setNotice(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /**
     * Stores the row id SQLite assigned, so later updates and deletes target that row.
     */
    protected final Long updateKeyAfterInsert(MainTitleModel entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity or for one not yet inserted.
     */
    public Long getKey(MainTitleModel entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity; a null _id means it has no row yet.
     */
    @Override
    public boolean hasKey(MainTitleModel entity) {
        return entity.get_id() != null;
    }

    /**
     * Returns true; every column has a setter, which updateKeyAfterInsert and the in-place
     * readEntity use.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
