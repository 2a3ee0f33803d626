/*
 * Maps SysNavigation objects to rows of the SQLite table SYS_NAVIGATION through greenDAO, using
 * ten nullable TEXT columns in a fixed order. Properties gives each column its ordinal.
 * createTable declares the columns in that same order, bindValues writes entity fields to
 * statement parameters, and both readEntity methods read the fields back from cursor positions.
 * The table has no primary key: ID is an ordinary text column, and getKey, readKey and hasKey
 * never report a key to the base DAO. Any column added or reordered must change in Properties,
 * createTable, both bindValues overloads and both readEntity methods together.
 */
package com.galvilor.ServiceOfHunanGov.entity.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvilor.ServiceOfHunanGov.entity.SysNavigation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SYS_NAVIGATION".
*/
public class SysNavigationDao extends AbstractDao<SysNavigation, Void> {

    /**
     * createTable and dropTable use this same name as a quoted literal, so renaming the table
     * means changing those strings as well.
     */
    public static final String TABLENAME = "SYS_NAVIGATION";

    /**
     * Properties of entity SysNavigation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal, 0 to 9, must match the column's position in createTable and its cursor
         * offset in readEntity. The false argument marks that no property is a primary key,
         * including Id, and the last argument is the SQL column name used in queries.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property DisplayIcon = new Property(1, String.class, "displayIcon", false, "DISPLAY_ICON");
        public final static Property DisplayLinkHref = new Property(2, String.class, "displayLinkHref", false, "DISPLAY_LINK_HREF");
        public final static Property DisplayTitle = new Property(3, String.class, "displayTitle", false, "DISPLAY_TITLE");
        public final static Property DisplayType = new Property(4, String.class, "displayType", false, "DISPLAY_TYPE");
        public final static Property DisplayParams = new Property(5, String.class, "displayParams", false, "DISPLAY_PARAMS");
        public final static Property DisplayBgColor = new Property(6, String.class, "displayBgColor", false, "DISPLAY_BG_COLOR");
        public final static Property DisplayCheckIcon = new Property(7, String.class, "displayCheckIcon", false, "DISPLAY_CHECK_ICON");
        public final static Property DisplayFontColor = new Property(8, String.class, "displayFontColor", false, "DISPLAY_FONT_COLOR");
        public final static Property DisplayCheckFontColor = new Property(9, String.class, "displayCheckFontColor", false, "DISPLAY_CHECK_FONT_COLOR");
    }

    /**
     * Passes the config to AbstractDao without a session.
     */
    public SysNavigationDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the session to AbstractDao, for DAOs created inside a DaoSession.
     */
    public SysNavigationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When true, the text keeps its trailing space so the SQL reads CREATE TABLE IF NOT EXISTS
        // "SYS_NAVIGATION" (...). When false, the prefix is empty and SQLite raises an error if
        // the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY, UNIQUE or NOT NULL, so the schema accepts duplicate
        // ids and rows with every column null.
        db.execSQL("CREATE TABLE " + constraint + "\"SYS_NAVIGATION\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"DISPLAY_ICON\" TEXT," + // 1: displayIcon
                "\"DISPLAY_LINK_HREF\" TEXT," + // 2: displayLinkHref
                "\"DISPLAY_TITLE\" TEXT," + // 3: displayTitle
                "\"DISPLAY_TYPE\" TEXT," + // 4: displayType
                "\"DISPLAY_PARAMS\" TEXT," + // 5: displayParams
                "\"DISPLAY_BG_COLOR\" TEXT," + // 6: displayBgColor
                "\"DISPLAY_CHECK_ICON\" TEXT," + // 7: displayCheckIcon
                "\"DISPLAY_FONT_COLOR\" TEXT," + // 8: displayFontColor
                "\"DISPLAY_CHECK_FONT_COLOR\" TEXT);"); // 9: displayCheckFontColor
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error. With true,
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYS_NAVIGATION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, SysNavigation entity) {
        // Null fields are skipped rather than bound, so clearing first is what turns them into SQL
        // NULL. Without it, a reused statement would keep the previous entity's value in that
        // parameter.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Statement parameters start at 1, so a field with ordinal n binds at n+1. For
            // example, id (ordinal 0) goes to parameter 1 and displayCheckFontColor (ordinal 9)
            // goes to parameter 10.
            stmt.bindString(1, id);
        }
 
        String displayIcon = entity.getDisplayIcon();
        if (displayIcon != null) {
            stmt.bindString(2, displayIcon);
        }
 
        String displayLinkHref = entity.getDisplayLinkHref();
        if (displayLinkHref != null) {
            stmt.bindString(3, displayLinkHref);
        }
 
        String displayTitle = entity.getDisplayTitle();
        if (displayTitle != null) {
            stmt.bindString(4, displayTitle);
        }
 
        String displayType = entity.getDisplayType();
        if (displayType != null) {
            stmt.bindString(5, displayType);
        }
 
        String displayParams = entity.getDisplayParams();
        if (displayParams != null) {
            stmt.bindString(6, displayParams);
        }
 
        String displayBgColor = entity.getDisplayBgColor();
        if (displayBgColor != null) {
            stmt.bindString(7, displayBgColor);
        }
 
        String displayCheckIcon = entity.getDisplayCheckIcon();
        if (displayCheckIcon != null) {
            stmt.bindString(8, displayCheckIcon);
        }
 
        String displayFontColor = entity.getDisplayFontColor();
        if (displayFontColor != null) {
            stmt.bindString(9, displayFontColor);
        }
 
        String displayCheckFontColor = entity.getDisplayCheckFontColor();
        if (displayCheckFontColor != null) {
            stmt.bindString(10, displayCheckFontColor);
        }
    }

    /** @inheritdoc */
    @Override
    public Void getKey(SysNavigation entity) {
        // Returns null for every entity, because no column serves as a key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SysNavigation entity) {
        // Returns false whatever the id value is, so an entity with a non-null id still counts as
        // keyless.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returns true, marking this entity type as updatable for the base DAO.
        return true;
    }

    @Override
    public SysNavigation readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's ten columns begin. Field i is read at
        // offset+i, and an SQL NULL becomes a Java null instead of being read through getString.
        // For example, with offset 3, displayTitle (ordinal 3) is read from cursor column 6.
        SysNavigation entity = new SysNavigation( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // displayIcon
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // displayLinkHref
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // displayTitle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // displayType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // displayParams
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // displayBgColor
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // displayCheckIcon
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // displayFontColor
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // displayCheckFontColor
        );
        // A new object is built on every call, so callers get separate instances even for
        // identical rows.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SysNavigation entity, int offset) {
        // Uses the same column mapping as the constructing readEntity but fills an existing
        // object. Every field is overwritten, and a field whose column is NULL is set back to
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDisplayIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDisplayLinkHref(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDisplayTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDisplayType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDisplayParams(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDisplayBgColor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDisplayCheckIcon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDisplayFontColor(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDisplayCheckFontColor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(SysNavigation entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public final void bindValues(SQLiteStatement stmt, SysNavigation entity) {
        // Platform SQLiteStatement overload with the same parameter order as the DatabaseStatement
        // version. Both overloads must be changed together, or the two binding paths will store
        // fields in different columns.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String displayIcon = entity.getDisplayIcon();
        if (displayIcon != null) {
            stmt.bindString(2, displayIcon);
        }
 
        String displayLinkHref = entity.getDisplayLinkHref();
        if (displayLinkHref != null) {
            stmt.bindString(3, displayLinkHref);
        }
 
        String displayTitle = entity.getDisplayTitle();
        if (displayTitle != null) {
            stmt.bindString(4, displayTitle);
        }
 
        String displayType = entity.getDisplayType();
        if (displayType != null) {
            stmt.bindString(5, displayType);
        }
 
        String displayParams = entity.getDisplayParams();
        if (displayParams != null) {
            stmt.bindString(6, displayParams);
        }
 
        String displayBgColor = entity.getDisplayBgColor();
        if (displayBgColor != null) {
            stmt.bindString(7, displayBgColor);
        }
 
        String displayCheckIcon = entity.getDisplayCheckIcon();
        if (displayCheckIcon != null) {
            stmt.bindString(8, displayCheckIcon);
        }
 
        String displayFontColor = entity.getDisplayFontColor();
        if (displayFontColor != null) {
            stmt.bindString(9, displayFontColor);
        }
 
        String displayCheckFontColor = entity.getDisplayCheckFontColor();
        if (displayCheckFontColor != null) {
            stmt.bindString(10, displayCheckFontColor);
        }
    }
    
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null for every row, because there is no key column to read at offset.
        return null;
    }

}
