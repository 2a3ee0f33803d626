/*
 * Lazily opens the hunan.db database through DaoMaster and hands out one shared DaoSession from a
 * single global instance; context must be assigned before the first getDaoSession call.
 */
package app.common;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.galvilor.ServiceOfHunanGov.entity.db.DaoMaster;
import com.galvilor.ServiceOfHunanGov.entity.db.DaoSession;

public class DbManager {
    public static volatile DbManager instance = new DbManager();
    public DaoMaster daoMaster;
    public DaoSession daoSession;
    public Context context;

    /**
     * Later calls return the cached session.
     */
    public DaoSession getDaoSession() {
        if (daoSession==null){
            if(null == daoMaster){
                daoMaster = new DaoMaster(new DaoMaster.DevOpenHelper(context,"hunan.db", null).getWritableDatabase());
            }
            daoMaster=daoMaster;
            daoSession=daoMaster.newSession();
        }
        return daoSession;
    }

}
