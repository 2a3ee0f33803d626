/*
 * Maps SysAvdBanner entities to the SYS_AVD_BANNER table, which has five nullable text columns and
 * no key column. bindValues writes the fields at positions 1 to 5, and the readEntity methods read
 * them from the cursor at offset to offset + 4. The key type is Void and every key method returns
 * null or false, so rows have no identity at the entity level. As a result, the identity scope
 * cannot match a loaded row to an existing object. DaoMaster calls createTable and dropTable when
 * it builds or rebuilds the schema.
 */
package com.galvilor.ServiceOfHunanGov.entity.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvilor.ServiceOfHunanGov.entity.SysAvdBanner;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SYS_AVD_BANNER".
*/
public class SysAvdBannerDao extends AbstractDao<SysAvdBanner, Void> {

    /**
     * Table name given to the DAO config; it must match the quoted name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "SYS_AVD_BANNER";

    /**
     * Properties of entity SysAvdBanner.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 4 set the column order in createTable, the cursor offset in readEntity
         * and, plus one, the bind position. For example, Params has ordinal 3, so it is read at
         * offset + 3 and bound at position 4. None is flagged as a primary key.
         */
        public final static Property AvdPicurl = new Property(0, String.class, "avdPicurl", false, "AVD_PICURL");
        public final static Property AvdLinkHref = new Property(1, String.class, "avdLinkHref", false, "AVD_LINK_HREF");
        public final static Property AvdType = new Property(2, String.class, "avdType", false, "AVD_TYPE");
        public final static Property Params = new Property(3, String.class, "params", false, "PARAMS");
        public final static Property RequestAvdType = new Property(4, String.class, "requestAvdType", false, "REQUEST_AVD_TYPE");
    }


    public SysAvdBannerDao(DaoConfig config) {
        super(config);
    }
    
    public SysAvdBannerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating over an existing table throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table gets no key column, so SQLite's hidden rowid is the only row identity and no
        // property maps to it.
        db.execSQL("CREATE TABLE " + constraint + "\"SYS_AVD_BANNER\" (" + //
                "\"AVD_PICURL\" TEXT," + // 0: avdPicurl
                "\"AVD_LINK_HREF\" TEXT," + // 1: avdLinkHref
                "\"AVD_TYPE\" TEXT," + // 2: avdType
                "\"PARAMS\" TEXT," + // 3: params
                "\"REQUEST_AVD_TYPE\" TEXT);"); // 4: requestAvdType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYS_AVD_BANNER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SysAvdBanner entity) {
        // Clearing is needed because the statement is reused; a field left null after the previous
        // entity set it must bind as NULL, not as the old text.
        stmt.clearBindings();
 
        // Each field is bound only when it is non-null. A missing value stays NULL after
        // clearBindings, and bindString would reject a null argument.
        String avdPicurl = entity.getAvdPicurl();
        if (avdPicurl != null) {
            stmt.bindString(1, avdPicurl);
        }
 
        String avdLinkHref = entity.getAvdLinkHref();
        if (avdLinkHref != null) {
            stmt.bindString(2, avdLinkHref);
        }
 
        String avdType = entity.getAvdType();
        if (avdType != null) {
            stmt.bindString(3, avdType);
        }
 
        String params = entity.getParams();
        if (params != null) {
            stmt.bindString(4, params);
        }
 
        String requestAvdType = entity.getRequestAvdType();
        if (requestAvdType != null) {
            stmt.bindString(5, requestAvdType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SysAvdBanner entity) {
        // Same binding as the DatabaseStatement version, for the platform statement type; both
        // must stay in step with the column order.
        stmt.clearBindings();
 
        String avdPicurl = entity.getAvdPicurl();
        if (avdPicurl != null) {
            stmt.bindString(1, avdPicurl);
        }
 
        String avdLinkHref = entity.getAvdLinkHref();
        if (avdLinkHref != null) {
            stmt.bindString(2, avdLinkHref);
        }
 
        String avdType = entity.getAvdType();
        if (avdType != null) {
            stmt.bindString(3, avdType);
        }
 
        String params = entity.getParams();
        if (params != null) {
            stmt.bindString(4, params);
        }
 
        String requestAvdType = entity.getRequestAvdType();
        if (requestAvdType != null) {
            stmt.bindString(5, requestAvdType);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public SysAvdBanner readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null field instead of an empty string.
        SysAvdBanner entity = new SysAvdBanner( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // avdPicurl
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // avdLinkHref
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avdType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // params
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // requestAvdType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SysAvdBanner entity, int offset) {
        // Refills an existing object from the same five columns in the same order as the
        // constructor above.
        entity.setAvdPicurl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAvdLinkHref(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvdType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParams(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRequestAvdType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(SysAvdBanner entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(SysAvdBanner entity) {
        return null;
    }

    @Override
    public boolean hasKey(SysAvdBanner entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
