/*
 * Saves SharedPreferences edits with Editor.apply when reflection can find it. It falls back to
 * the synchronous commit when apply is absent or the reflective call throws.
 */
package app.ui.common;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 兼容低版本apply()和commit()
 */
public class ApplyCompat {
    /**
     * Looked up once at class load; null means only commit is available.
     */
    public static final Method applyMethod;

    static {
        Method method;
        try {
            method = SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            method = null;
        }
        applyMethod = method;
    }

    public static void applyOrCommit(final SharedPreferences.Editor editor) {
        try {
            if (applyMethod != null) {
                applyMethod.invoke(editor);
                return;
            }
        } catch (IllegalArgumentException | InvocationTargetException | IllegalAccessException e) {
            // There is no return here, so a failed apply falls through to commit below.
            e.printStackTrace();
        }
        editor.commit();
    }
}
