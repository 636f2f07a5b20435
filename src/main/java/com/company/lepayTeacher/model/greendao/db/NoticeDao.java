/*
 * Maps Notice objects to rows of the NOTICE table through greenDAO's AbstractDao, which calls
 * these overrides when it writes, loads and reloads entities. All 29 columns share one fixed order
 * across the Properties ordinals, the CREATE TABLE text, the statement bind indices and the cursor
 * offsets. Property ordinal n is read at cursor position offset+n and bound at statement index
 * n+1; for example, pics (ordinal 15) is read at offset+15 and bound at index 16. List-valued
 * fields pass through the converter fields, which turn each list into one TEXT value on write and
 * back into a list on read. After an insert, the row id SQLite assigns is written back into the
 * entity's _id.
 */
package com.company.lepayTeacher.model.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.company.lepayTeacher.model.entity.Notice;
import com.company.lepayTeacher.util.ListConverter;
import com.company.lepayTeacher.util.StringListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTICE".
 */
public class NoticeDao extends AbstractDao<Notice, Long> {

    /**
     * Table name that createTable and dropTable also spell out in their own SQL, so a rename has
     * to be made in all three places.
     */
    public static final String TABLENAME = "NOTICE";

    /**
     * Properties of entity Notice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, property name, primary-key flag and column
         * name; the ordinal must equal the column's position in createTable and the cursor offset
         * used in readEntity. Only _id is flagged as the key.
         */
        public final static Property rowId = new Property(0, Long.class, "_id", true, "_id");
        public final static Property noticeId = new Property(1, String.class, "noticeId", false, "NOTICE_ID");
        public final static Property type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property contentType = new Property(3, int.class, "contentType", false, "CONTENT_TYPE");
        public final static Property title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property publisherName = new Property(5, String.class, "publisherName", false, "PUBLISHER_NAME");
        public final static Property intro = new Property(6, String.class, "intro", false, "INTRO");
        public final static Property clicks = new Property(7, String.class, "clicks", false, "CLICKS");
        public final static Property pic = new Property(8, String.class, "pic", false, "PIC");
        public final static Property time = new Property(9, String.class, "time", false, "TIME");
        /**
         * The property name is "detail_url" to match the entity's getDetail_url/setDetail_url
         * accessors.
         */
        public final static Property detailUrl = new Property(10, String.class, "detail_url", false, "DETAIL_URL");
        public final static Property currentSchoolId = new Property(11, String.class, "currentSchoolId", false, "CURRENT_SCHOOL_ID");
        /**
         * The property name starts with a capital N here, while the accessors are
         * getNoticeType/setNoticeType.
         */
        public final static Property noticeType = new Property(12, int.class, "NoticeType", false, "NOTICE_TYPE");
        public final static Property formatClicksNum = new Property(13, String.class, "formatClicksNum", false, "FORMAT_CLICKS_NUM");
        public final static Property formatLikesNum = new Property(14, String.class, "formatLikesNum", false, "FORMAT_LIKES_NUM");
        /**
         * Declared as String because the entity's List<String> is stored as the converter's TEXT
         * value; queries on this property compare against that stored text.
         */
        public final static Property pics = new Property(15, String.class, "pics", false, "PICS");
        public final static Property jobNames = new Property(16, String.class, "jobNames", false, "JOB_NAMES");
        public final static Property crowd = new Property(17, String.class, "crowd", false, "CROWD");
        public final static Property jobIds = new Property(18, String.class, "jobIds", false, "JOB_IDS");
        public final static Property groupId = new Property(19, Integer.class, "groupId", false, "GROUP_ID");
        public final static Property groupType = new Property(20, Integer.class, "groupType", false, "GROUP_TYPE");
        public final static Property groupName = new Property(21, String.class, "groupName", false, "GROUP_NAME");
        public final static Property personCount = new Property(22, Integer.class, "personCount", false, "PERSON_COUNT");
        /**
         * Boolean stored in an INTEGER column as 1 or 0, or as NULL when the field is null.
         */
        public final static Property canEdit = new Property(23, Boolean.class, "canEdit", false, "CAN_EDIT");
        public final static Property classNames = new Property(24, String.class, "classNames", false, "CLASS_NAMES");
        public final static Property classIds = new Property(25, String.class, "classIds", false, "CLASS_IDS");
        public final static Property content = new Property(26, String.class, "content", false, "CONTENT");
        public final static Property categoryName = new Property(27, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property categoryId = new Property(28, int.class, "categoryId", false, "CATEGORY_ID");
    }

    /**
     * One converter per list column, each used by bindValues and by both readEntity overloads. The
     * StringListConverter instances serve pics, jobNames, classNames and classIds; the
     * ListConverter instances serve the Integer lists crowd and jobIds.
     */
    private final StringListConverter picsConverter = new StringListConverter();
    private final StringListConverter jobNamesConverter = new StringListConverter();
    private final ListConverter crowdConverter = new ListConverter();
    private final ListConverter jobIdsConverter = new ListConverter();
    private final StringListConverter classNamesConverter = new StringListConverter();
    private final StringListConverter classIdsConverter = new StringListConverter();

    public NoticeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gets "IF NOT EXISTS ", so calling this on a database
        // that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the columns backed by primitive int fields (TYPE, CONTENT_TYPE, NOTICE_TYPE,
        // CATEGORY_ID) are NOT NULL. The others accept NULL, which is how a null Java field is
        // stored. Because _id is INTEGER PRIMARY KEY, inserting it as NULL makes SQLite choose the
        // id.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"NOTICE_ID\" TEXT," + // 1: noticeId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"CONTENT_TYPE\" INTEGER NOT NULL ," + // 3: contentType
                "\"TITLE\" TEXT," + // 4: title
                "\"PUBLISHER_NAME\" TEXT," + // 5: publisherName
                "\"INTRO\" TEXT," + // 6: intro
                "\"CLICKS\" TEXT," + // 7: clicks
                "\"PIC\" TEXT," + // 8: pic
                "\"TIME\" TEXT," + // 9: time
                "\"DETAIL_URL\" TEXT," + // 10: detail_url
                "\"CURRENT_SCHOOL_ID\" TEXT," + // 11: currentSchoolId
                "\"NOTICE_TYPE\" INTEGER NOT NULL ," + // 12: noticeType
                "\"FORMAT_CLICKS_NUM\" TEXT," + // 13: formatClicksNum
                "\"FORMAT_LIKES_NUM\" TEXT," + // 14: formatLikesNum
                "\"PICS\" TEXT," + // 15: pics
                "\"JOB_NAMES\" TEXT," + // 16: jobNames
                "\"CROWD\" TEXT," + // 17: crowd
                "\"JOB_IDS\" TEXT," + // 18: jobIds
                "\"GROUP_ID\" INTEGER," + // 19: groupId
                "\"GROUP_TYPE\" INTEGER," + // 20: groupType
                "\"GROUP_NAME\" TEXT," + // 21: groupName
                "\"PERSON_COUNT\" INTEGER," + // 22: personCount
                "\"CAN_EDIT\" INTEGER," + // 23: canEdit
                "\"CLASS_NAMES\" TEXT," + // 24: classNames
                "\"CLASS_IDS\" TEXT," + // 25: classIds
                "\"CONTENT\" TEXT," + // 26: content
                "\"CATEGORY_NAME\" TEXT," + // 27: categoryName
                "\"CATEGORY_ID\" INTEGER NOT NULL );"); // 28: categoryId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is not an error; with false,
        // SQLite raises one.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Notice entity) {
        // Clearing first means a field skipped below because it is null is written as NULL, rather
        // than keeping a value bound earlier on the same statement.
        stmt.clearBindings();
 
        // _id is null for an entity not yet inserted. Index 1 is then left unbound, so SQLite
        // assigns a new row id, which updateKeyAfterInsert later copies back.
        Long rowId = entity.get_id();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
 
        String noticeId = entity.getNoticeId();
        if (noticeId != null) {
            stmt.bindString(2, noticeId);
        }
        // Primitive fields are bound unconditionally. The index is the ordinal plus one: type has
        // ordinal 2 and is bound at 3.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getContentType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String publisherName = entity.getPublisherName();
        if (publisherName != null) {
            stmt.bindString(6, publisherName);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(7, intro);
        }
 
        String clicks = entity.getClicks();
        if (clicks != null) {
            stmt.bindString(8, clicks);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(9, pic);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(10, time);
        }
 
        String detail_url = entity.getDetail_url();
        if (detail_url != null) {
            stmt.bindString(11, detail_url);
        }
 
        String currentSchoolId = entity.getCurrentSchoolId();
        if (currentSchoolId != null) {
            stmt.bindString(12, currentSchoolId);
        }
        stmt.bindLong(13, entity.getNoticeType());
 
        String formatClicksNum = entity.getFormatClicksNum();
        if (formatClicksNum != null) {
            stmt.bindString(14, formatClicksNum);
        }
 
        String formatLikesNum = entity.getFormatLikesNum();
        if (formatLikesNum != null) {
            stmt.bindString(15, formatLikesNum);
        }
 
        // A null list leaves the column NULL. A non-null list, including an empty one, is passed
        // to the converter and its result is stored, so empty and null stay distinguishable only
        // as far as the converter's output allows.
        List<String> pics = entity.getPics();
        if (pics != null) {
            stmt.bindString(16, picsConverter.convertToDatabaseValue(pics));
        }
 
        List<String> jobNames = entity.getJobNames();
        if (jobNames != null) {
            stmt.bindString(17, jobNamesConverter.convertToDatabaseValue(jobNames));
        }
 
        // The Integer list goes through ListConverter rather than StringListConverter, but it is
        // still bound as a string into the TEXT column.
        List<Integer> crowd = entity.getCrowd();
        if (crowd != null) {
            stmt.bindString(18, crowdConverter.convertToDatabaseValue(crowd));
        }
 
        List<Integer> jobIds = entity.getJobIds();
        if (jobIds != null) {
            stmt.bindString(19, jobIdsConverter.convertToDatabaseValue(jobIds));
        }
 
        // The Integer is unboxed for bindLong only after the null check, so a null groupId becomes
        // NULL instead of throwing.
        Integer groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(20, groupId);
        }
 
        Integer groupType = entity.getGroupType();
        if (groupType != null) {
            stmt.bindLong(21, groupType);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(22, groupName);
        }
 
        Integer personCount = entity.getPersonCount();
        if (personCount != null) {
            stmt.bindLong(23, personCount);
        }
 
        Boolean canEdit = entity.getCanEdit();
        if (canEdit != null) {
            // The three states are kept apart: true is stored as 1, false as 0 and null as NULL.
            stmt.bindLong(24, canEdit ? 1L: 0L);
        }
 
        List<String> classNames = entity.getClassNames();
        if (classNames != null) {
            stmt.bindString(25, classNamesConverter.convertToDatabaseValue(classNames));
        }
 
        List<String> classIds = entity.getClassIds();
        if (classIds != null) {
            stmt.bindString(26, classIdsConverter.convertToDatabaseValue(classIds));
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(27, content);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(28, categoryName);
        }
        // categoryId is the last column (ordinal 28), so it is bound at index 29.
        stmt.bindLong(29, entity.getCategoryId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Notice entity) {
        // The same bindings for Android's own SQLiteStatement. AbstractDao uses whichever
        // statement type it holds, so any change to one overload must be made in the other with
        // identical indices.
        stmt.clearBindings();
 
        Long rowId = entity.get_id();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
 
        String noticeId = entity.getNoticeId();
        if (noticeId != null) {
            stmt.bindString(2, noticeId);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getContentType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String publisherName = entity.getPublisherName();
        if (publisherName != null) {
            stmt.bindString(6, publisherName);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(7, intro);
        }
 
        String clicks = entity.getClicks();
        if (clicks != null) {
            stmt.bindString(8, clicks);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(9, pic);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(10, time);
        }
 
        String detail_url = entity.getDetail_url();
        if (detail_url != null) {
            stmt.bindString(11, detail_url);
        }
 
        String currentSchoolId = entity.getCurrentSchoolId();
        if (currentSchoolId != null) {
            stmt.bindString(12, currentSchoolId);
        }
        stmt.bindLong(13, entity.getNoticeType());
 
        String formatClicksNum = entity.getFormatClicksNum();
        if (formatClicksNum != null) {
            stmt.bindString(14, formatClicksNum);
        }
 
        String formatLikesNum = entity.getFormatLikesNum();
        if (formatLikesNum != null) {
            stmt.bindString(15, formatLikesNum);
        }
 
        List<String> pics = entity.getPics();
        if (pics != null) {
            stmt.bindString(16, picsConverter.convertToDatabaseValue(pics));
        }
 
        List<String> jobNames = entity.getJobNames();
        if (jobNames != null) {
            stmt.bindString(17, jobNamesConverter.convertToDatabaseValue(jobNames));
        }
 
        List<Integer> crowd = entity.getCrowd();
        if (crowd != null) {
            stmt.bindString(18, crowdConverter.convertToDatabaseValue(crowd));
        }
 
        List<Integer> jobIds = entity.getJobIds();
        if (jobIds != null) {
            stmt.bindString(19, jobIdsConverter.convertToDatabaseValue(jobIds));
        }
 
        Integer groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(20, groupId);
        }
 
        Integer groupType = entity.getGroupType();
        if (groupType != null) {
            stmt.bindLong(21, groupType);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(22, groupName);
        }
 
        Integer personCount = entity.getPersonCount();
        if (personCount != null) {
            stmt.bindLong(23, personCount);
        }
 
        Boolean canEdit = entity.getCanEdit();
        if (canEdit != null) {
            stmt.bindLong(24, canEdit ? 1L: 0L);
        }
 
        List<String> classNames = entity.getClassNames();
        if (classNames != null) {
            stmt.bindString(25, classNamesConverter.convertToDatabaseValue(classNames));
        }
 
        List<String> classIds = entity.getClassIds();
        if (classIds != null) {
            stmt.bindString(26, classIdsConverter.convertToDatabaseValue(classIds));
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(27, content);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(28, categoryName);
        }
        stmt.bindLong(29, entity.getCategoryId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this table's columns. isNull is checked first, so a NULL key
        // yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Notice readEntity(Cursor cursor, int offset) {
        // Builds a new Notice through the constructor that takes all 29 values in column order.
        // offset is where this table's columns start in the cursor, and it is 0 for a plain query
        // on NOTICE. Nullable columns check isNull so they come back as null. The four NOT NULL
        // int columns are read directly. A NULL list column gives a null list, not an empty one.
        Notice entity = new Notice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // noticeId
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // contentType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // publisherName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // intro
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // clicks
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pic
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // time
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // detail_url
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // currentSchoolId
            cursor.getInt(offset + 12), // noticeType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // formatClicksNum
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // formatLikesNum
            cursor.isNull(offset + 15) ? null : picsConverter.convertToEntityProperty(cursor.getString(offset + 15)), // pics
            cursor.isNull(offset + 16) ? null : jobNamesConverter.convertToEntityProperty(cursor.getString(offset + 16)), // jobNames
            cursor.isNull(offset + 17) ? null : crowdConverter.convertToEntityProperty(cursor.getString(offset + 17)), // crowd
            cursor.isNull(offset + 18) ? null : jobIdsConverter.convertToEntityProperty(cursor.getString(offset + 18)), // jobIds
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // groupId
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // groupType
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // groupName
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // personCount
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0, // canEdit
            cursor.isNull(offset + 24) ? null : classNamesConverter.convertToEntityProperty(cursor.getString(offset + 24)), // classNames
            cursor.isNull(offset + 25) ? null : classIdsConverter.convertToEntityProperty(cursor.getString(offset + 25)), // classIds
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // content
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // categoryName
            cursor.getInt(offset + 28) // categoryId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Notice entity, int offset) {
        // Refills an existing Notice object in place, using the same column mapping as the
        // constructor form. Every field is overwritten, including _id, so values set on the object
        // but not saved are lost.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNoticeId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setContentType(cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPublisherName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIntro(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setClicks(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPic(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDetail_url(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCurrentSchoolId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNoticeType(cursor.getInt(offset + 12));
        entity.setFormatClicksNum(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFormatLikesNum(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Each read builds the list anew from the stored string through the converter, so the
        // entity never shares a list with the cursor or with other entities.
        entity.setPics(cursor.isNull(offset + 15) ? null : picsConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setJobNames(cursor.isNull(offset + 16) ? null : jobNamesConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setCrowd(cursor.isNull(offset + 17) ? null : crowdConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setJobIds(cursor.isNull(offset + 18) ? null : jobIdsConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setGroupId(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setGroupType(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setGroupName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPersonCount(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        // Reverses the 1/0 binding: any non-zero stored value reads back as true, 0 reads back as
        // false, and NULL stays null.
        entity.setCanEdit(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
        entity.setClassNames(cursor.isNull(offset + 24) ? null : classNamesConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setClassIds(cursor.isNull(offset + 25) ? null : classIdsConverter.convertToEntityProperty(cursor.getString(offset + 25)));
        entity.setContent(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCategoryName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCategoryId(cursor.getInt(offset + 28));
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Notice entity, long rowId) {
        // Stores the row id SQLite just assigned on the entity and returns it as the key. For
        // example, an insert that creates row 7 leaves _id = 7, so later updates and deletes of
        // this object address row 7.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Notice entity) {
        // Accepts a null entity and returns null for it, the same result as for an entity that has
        // not been inserted yet.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Notice entity) {
        // True once _id is set, either by the caller or by updateKeyAfterInsert. The entity must
        // be non-null here, because it is dereferenced without a check.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update and reload existing Notice rows by their _id key.
        return true;
    }

}
