/*
 * Maps HomepageCard objects to and from rows of the HOMEPAGE_CARD SQLite table for greenDAO's
 * AbstractDao, which calls these methods to insert, update, load and refresh entities. Each
 * field's ordinal in Properties sets four things: its column's place in createTable, its 1-based
 * bind index (ordinal + 1) in both bindValues overloads, and its cursor column (offset + ordinal)
 * in both readEntity forms. Each list field has its own converter, which turns the list into TEXT
 * on write and back into a List on read. The auto-incremented _id is the key: it is left unbound
 * for new entities so SQLite assigns it, and updateKeyAfterInsert copies it back.
 */
package com.company.lepayTeacher.model.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.company.lepayTeacher.model.entity.HomepageCard;
import com.company.lepayTeacher.util.ListConverter;
import com.company.lepayTeacher.util.StringListConverter;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "HOMEPAGE_CARD".
 */
public class HomepageCardDao extends org.greenrobot.greendao.AbstractDao<HomepageCard, Long> {

    /**
     * Must match the quoted table name written out in the createTable and dropTable SQL strings,
     * which do not read this constant.
     */
    public static final String TABLENAME = "HOMEPAGE_CARD";
    /**
     * There is one converter per list-valued property, and each is used in both directions:
     * convertToDatabaseValue in bindValues and convertToEntityProperty in readEntity. The
     * List<String> fields use StringListConverter and the List<Integer> fields (crowd, jobIds) use
     * ListConverter. Changing a field's element type therefore means switching its converter here.
     */
    private final StringListConverter picsConverter = new StringListConverter();
    private final ListConverter crowdConverter = new ListConverter();
    private final StringListConverter jobNamesConverter = new StringListConverter();
    private final ListConverter jobIdsConverter = new ListConverter();
    private final StringListConverter classNamesConverter = new StringListConverter();
    private final StringListConverter classIdsConverter = new StringListConverter();

    /**
     * Properties of entity HomepageCard.<br>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 29 with no gaps and must stay in step with the createTable column
         * order, the bind indices (ordinal + 1) and the cursor offsets (offset + ordinal).
         * Inserting a property in the middle means renumbering all of these. _id is the only
         * property flagged as primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property ShowStyle = new Property(2, int.class, "showStyle", false, "SHOW_STYLE");
        public final static Property FormatClicksNum = new Property(3, String.class, "formatClicksNum", false, "FORMAT_CLICKS_NUM");
        public final static Property FormatLikesNum = new Property(4, String.class, "formatLikesNum", false, "FORMAT_LIKES_NUM");
        /**
         * Id (column ID) is an ordinary NOT NULL int column, separate from the _id key.
         */
        public final static Property Id = new Property(5, int.class, "id", false, "ID");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Intro = new Property(7, String.class, "intro", false, "INTRO");
        public final static Property Img = new Property(8, String.class, "img", false, "IMG");
        public final static Property CreateTime = new Property(9, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Url = new Property(10, String.class, "url", false, "URL");
        public final static Property Content = new Property(11, String.class, "content", false, "CONTENT");
        public final static Property TopTitle = new Property(12, String.class, "topTitle", false, "TOP_TITLE");
        public final static Property Section = new Property(13, int.class, "section", false, "SECTION");
        public final static Property PersonId = new Property(14, String.class, "personId", false, "PERSON_ID");
        public final static Property PublisherName = new Property(15, String.class, "publisherName", false, "PUBLISHER_NAME");
        public final static Property CategoryName = new Property(16, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property CategoryId = new Property(17, int.class, "categoryId", false, "CATEGORY_ID");
        /**
         * A Boolean kept in an INTEGER column: true is stored as 1, false as 0 and null as NULL.
         */
        public final static Property CanEdit = new Property(18, Boolean.class, "canEdit", false, "CAN_EDIT");
        /**
         * Declared as String because the column holds the converter's text form; the entity field
         * itself is a List.
         */
        public final static Property Pics = new Property(19, String.class, "pics", false, "PICS");
        public final static Property Crowd = new Property(20, String.class, "crowd", false, "CROWD");
        /**
         * Boxed Integer, unlike the int properties, so its column has no NOT NULL and a missing
         * value round-trips as null rather than 0.
         */
        public final static Property GroupId = new Property(21, Integer.class, "groupId", false, "GROUP_ID");
        public final static Property GroupName = new Property(22, String.class, "groupName", false, "GROUP_NAME");
        public final static Property PersonCount = new Property(23, Integer.class, "personCount", false, "PERSON_COUNT");
        public final static Property JobNames = new Property(24, String.class, "jobNames", false, "JOB_NAMES");
        public final static Property JobIds = new Property(25, String.class, "jobIds", false, "JOB_IDS");
        public final static Property GroupType = new Property(26, int.class, "groupType", false, "GROUP_TYPE");
        public final static Property ClassNames = new Property(27, String.class, "classNames", false, "CLASS_NAMES");
        public final static Property ClassIds = new Property(28, String.class, "classIds", false, "CLASS_IDS");
        public final static Property ContentType = new Property(29, int.class, "contentType", false, "CONTENT_TYPE");
    }

    public HomepageCardDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "HOMEPAGE_CARD"
        // and does nothing when the table already exists; with false it fails on an existing
        // table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields get INTEGER NOT NULL, boxed and String fields get nullable INTEGER or
        // TEXT, and list fields get TEXT. Each column's name and type must agree with its
        // Properties entry. AUTOINCREMENT on _id stops SQLite from reusing the ids of deleted
        // rows.
        db.execSQL("CREATE TABLE " + constraint + "\"HOMEPAGE_CARD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"SHOW_STYLE\" INTEGER NOT NULL ," + // 2: showStyle
                "\"FORMAT_CLICKS_NUM\" TEXT," + // 3: formatClicksNum
                "\"FORMAT_LIKES_NUM\" TEXT," + // 4: formatLikesNum
                "\"ID\" INTEGER NOT NULL ," + // 5: id
                "\"TITLE\" TEXT," + // 6: title
                "\"INTRO\" TEXT," + // 7: intro
                "\"IMG\" TEXT," + // 8: img
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 9: createTime
                "\"URL\" TEXT," + // 10: url
                "\"CONTENT\" TEXT," + // 11: content
                "\"TOP_TITLE\" TEXT," + // 12: topTitle
                "\"SECTION\" INTEGER NOT NULL ," + // 13: section
                "\"PERSON_ID\" TEXT," + // 14: personId
                "\"PUBLISHER_NAME\" TEXT," + // 15: publisherName
                "\"CATEGORY_NAME\" TEXT," + // 16: categoryName
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 17: categoryId
                "\"CAN_EDIT\" INTEGER," + // 18: canEdit
                "\"PICS\" TEXT," + // 19: pics
                "\"CROWD\" TEXT," + // 20: crowd
                "\"GROUP_ID\" INTEGER," + // 21: groupId
                "\"GROUP_NAME\" TEXT," + // 22: groupName
                "\"PERSON_COUNT\" INTEGER," + // 23: personCount
                "\"JOB_NAMES\" TEXT," + // 24: jobNames
                "\"JOB_IDS\" TEXT," + // 25: jobIds
                "\"GROUP_TYPE\" INTEGER NOT NULL ," + // 26: groupType
                "\"CLASS_NAMES\" TEXT," + // 27: classNames
                "\"CLASS_IDS\" TEXT," + // 28: classIds
                "\"CONTENT_TYPE\" INTEGER NOT NULL );"); // 29: contentType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false it is. Either way, all
        // stored cards are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOMEPAGE_CARD\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reused insert or update statement from the entity, binding each property at index
     * ordinal + 1. Non-null object values are bound and null ones are skipped, so after
     * clearBindings their parameter is NULL. Primitive fields are always bound. This overload and
     * the SQLiteStatement one below must bind the same indices and values.
     */
    protected final void bindValues(DatabaseStatement stmt, HomepageCard entity) {
        // Needed because the statement is reused across entities: without it, a null field would
        // keep the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();

        // A null _id stays unbound, so an insert writes NULL into the INTEGER PRIMARY KEY column
        // and SQLite picks the row id; updateKeyAfterInsert then stores that id in the entity.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getShowStyle());

        String formatClicksNum = entity.getFormatClicksNum();
        if (formatClicksNum != null) {
            stmt.bindString(4, formatClicksNum);
        }

        String formatLikesNum = entity.getFormatLikesNum();
        if (formatLikesNum != null) {
            stmt.bindString(5, formatLikesNum);
        }
        // This id goes to index 6 like any other int; the key is _id at index 1.
        stmt.bindLong(6, entity.getId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(8, intro);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(9, img);
        }
        stmt.bindLong(10, entity.getCreateTime());

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(11, url);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(12, content);
        }

        String topTitle = entity.getTopTitle();
        if (topTitle != null) {
            stmt.bindString(13, topTitle);
        }
        stmt.bindLong(14, entity.getSection());

        String personId = entity.getPersonId();
        if (personId != null) {
            stmt.bindString(15, personId);
        }

        String publisherName = entity.getPublisherName();
        if (publisherName != null) {
            stmt.bindString(16, publisherName);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(17, categoryName);
        }
        stmt.bindLong(18, entity.getCategoryId());

        // Written as 1 or 0; readEntity turns any non-zero stored value back into true.
        Boolean canEdit = entity.getCanEdit();
        if (canEdit != null) {
            stmt.bindLong(19, canEdit ? 1L : 0L);
        }

        // A non-null list, even an empty one, goes through the converter and is stored as the text
        // it returns. Only a null list leaves the column NULL.
        List<String> pics = entity.getPics();
        if (pics != null) {
            stmt.bindString(20, picsConverter.convertToDatabaseValue(pics));
        }

        List<Integer> crowd = entity.getCrowd();
        if (crowd != null) {
            stmt.bindString(21, crowdConverter.convertToDatabaseValue(crowd));
        }

        // groupId and personCount are boxed, so null stays NULL in the column. A value of 0 is
        // bound as 0 and reads back as 0, not null.
        Integer groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(22, groupId);
        }

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(23, groupName);
        }

        Integer personCount = entity.getPersonCount();
        if (personCount != null) {
            stmt.bindLong(24, personCount);
        }

        List<String> jobNames = entity.getJobNames();
        if (jobNames != null) {
            stmt.bindString(25, jobNamesConverter.convertToDatabaseValue(jobNames));
        }

        List<Integer> jobIds = entity.getJobIds();
        if (jobIds != null) {
            stmt.bindString(26, jobIdsConverter.convertToDatabaseValue(jobIds));
        }
        // groupType and contentType are primitive ints, always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(27, entity.getGroupType());

        List<String> classNames = entity.getClassNames();
        if (classNames != null) {
            stmt.bindString(28, classNamesConverter.convertToDatabaseValue(classNames));
        }

        List<String> classIds = entity.getClassIds();
        if (classIds != null) {
            stmt.bindString(29, classIdsConverter.convertToDatabaseValue(classIds));
        }
        stmt.bindLong(30, entity.getContentType());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for an Android SQLiteStatement; any change
     * to one needs the same change to the other.
     */
    protected final void bindValues(SQLiteStatement stmt, HomepageCard entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getShowStyle());

        String formatClicksNum = entity.getFormatClicksNum();
        if (formatClicksNum != null) {
            stmt.bindString(4, formatClicksNum);
        }

        String formatLikesNum = entity.getFormatLikesNum();
        if (formatLikesNum != null) {
            stmt.bindString(5, formatLikesNum);
        }
        stmt.bindLong(6, entity.getId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(8, intro);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(9, img);
        }
        stmt.bindLong(10, entity.getCreateTime());

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(11, url);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(12, content);
        }

        String topTitle = entity.getTopTitle();
        if (topTitle != null) {
            stmt.bindString(13, topTitle);
        }
        stmt.bindLong(14, entity.getSection());

        String personId = entity.getPersonId();
        if (personId != null) {
            stmt.bindString(15, personId);
        }

        String publisherName = entity.getPublisherName();
        if (publisherName != null) {
            stmt.bindString(16, publisherName);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(17, categoryName);
        }
        stmt.bindLong(18, entity.getCategoryId());

        Boolean canEdit = entity.getCanEdit();
        if (canEdit != null) {
            stmt.bindLong(19, canEdit ? 1L : 0L);
        }

        List<String> pics = entity.getPics();
        if (pics != null) {
            stmt.bindString(20, picsConverter.convertToDatabaseValue(pics));
        }

        List<Integer> crowd = entity.getCrowd();
        if (crowd != null) {
            stmt.bindString(21, crowdConverter.convertToDatabaseValue(crowd));
        }

        Integer groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(22, groupId);
        }

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(23, groupName);
        }

        Integer personCount = entity.getPersonCount();
        if (personCount != null) {
            stmt.bindLong(24, personCount);
        }

        List<String> jobNames = entity.getJobNames();
        if (jobNames != null) {
            stmt.bindString(25, jobNamesConverter.convertToDatabaseValue(jobNames));
        }

        List<Integer> jobIds = entity.getJobIds();
        if (jobIds != null) {
            stmt.bindString(26, jobIdsConverter.convertToDatabaseValue(jobIds));
        }
        stmt.bindLong(27, entity.getGroupType());

        List<String> classNames = entity.getClassNames();
        if (classNames != null) {
            stmt.bindString(28, classNamesConverter.convertToDatabaseValue(classNames));
        }

        List<String> classIds = entity.getClassIds();
        if (classIds != null) {
            stmt.bindString(29, classIdsConverter.convertToDatabaseValue(classIds));
        }
        stmt.bindLong(30, entity.getContentType());
    }

    /**
     * The key is the first column of the entity's block, read at offset + 0; a NULL there gives a
     * null key.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the cursor row, reading property n from column offset + n, so the
     * entity's columns may start partway through a wider row. For example, with offset 3 the title
     * (ordinal 6) comes from column 9. Nullable columns are checked with isNull and map to null;
     * NOT NULL columns are read directly.
     */
    public HomepageCard readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor in ordinal order, so reordering properties means
        // reordering this call. canEdit is read as a short and compared with 0, so a stored 1
        // gives true and NULL gives null. List columns reach their converter only when the column
        // is non-NULL.
        HomepageCard entity = new HomepageCard(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.getInt(offset + 1), // type
                cursor.getInt(offset + 2), // showStyle
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // formatClicksNum
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // formatLikesNum
                cursor.getInt(offset + 5), // id
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // intro
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // img
                cursor.getLong(offset + 9), // createTime
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // url
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // content
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // topTitle
                cursor.getInt(offset + 13), // section
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // personId
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // publisherName
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // categoryName
                cursor.getInt(offset + 17), // categoryId
                cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // canEdit
                cursor.isNull(offset + 19) ? null : picsConverter.convertToEntityProperty(cursor.getString(offset + 19)), // pics
                cursor.isNull(offset + 20) ? null : crowdConverter.convertToEntityProperty(cursor.getString(offset + 20)), // crowd
                cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // groupId
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // groupName
                cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // personCount
                cursor.isNull(offset + 24) ? null : jobNamesConverter.convertToEntityProperty(cursor.getString(offset + 24)), // jobNames
                cursor.isNull(offset + 25) ? null : jobIdsConverter.convertToEntityProperty(cursor.getString(offset + 25)), // jobIds
                cursor.getInt(offset + 26), // groupType
                cursor.isNull(offset + 27) ? null : classNamesConverter.convertToEntityProperty(cursor.getString(offset + 27)), // classNames
                cursor.isNull(offset + 28) ? null : classIdsConverter.convertToEntityProperty(cursor.getString(offset + 28)), // classIds
                cursor.getInt(offset + 29) // contentType
        );
        return entity;
    }

    /**
     * Refreshes an existing entity in place, using the same offsets and null rules as the
     * constructor form but through setters. Every field is overwritten, so a NULL column clears a
     * value the entity held before.
     */
    @Override
    public void readEntity(Cursor cursor, HomepageCard entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setShowStyle(cursor.getInt(offset + 2));
        entity.setFormatClicksNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFormatLikesNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setId(cursor.getInt(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIntro(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreateTime(cursor.getLong(offset + 9));
        entity.setUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setContent(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTopTitle(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSection(cursor.getInt(offset + 13));
        entity.setPersonId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPublisherName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCategoryName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCategoryId(cursor.getInt(offset + 17));
        // Any non-zero stored value reads as true.
        entity.setCanEdit(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setPics(cursor.isNull(offset + 19) ? null : picsConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setCrowd(cursor.isNull(offset + 20) ? null : crowdConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setGroupId(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setGroupName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPersonCount(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setJobNames(cursor.isNull(offset + 24) ? null : jobNamesConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setJobIds(cursor.isNull(offset + 25) ? null : jobIdsConverter.convertToEntityProperty(cursor.getString(offset + 25)));
        entity.setGroupType(cursor.getInt(offset + 26));
        entity.setClassNames(cursor.isNull(offset + 27) ? null : classNamesConverter.convertToEntityProperty(cursor.getString(offset + 27)));
        entity.setClassIds(cursor.isNull(offset + 28) ? null : classIdsConverter.convertToEntityProperty(cursor.getString(offset + 28)));
        entity.setContentType(cursor.getInt(offset + 29));
    }

    /**
     * Runs after an insert with the row id SQLite assigned, so later updates and deletes find the
     * row. For example, if the highest id ever used is 41, an entity inserted with a null _id gets
     * 42 here.
     */
    protected final Long updateKeyAfterInsert(HomepageCard entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    /**
     * Accepts a null entity and returns null; otherwise returns _id, which stays null until the
     * entity is inserted or loaded.
     */
    public Long getKey(HomepageCard entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this needs a non-null entity because it calls get_id directly.
     */
    @Override
    public boolean hasKey(HomepageCard entity) {
        return entity.get_id() != null;
    }

    /**
     * Returns true; the entity has a setter for every column, which updateKeyAfterInsert and the
     * in-place readEntity use.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
