/*
 * A static toolbox shared across screens. It covers log-level dispatch, typed reads and writes in
 * one SharedPreferences file, status-bar padding and margins, keyboard and input helpers, date and
 * country strings, cache sizing and deletion, fingerprint and install checks, micro-app launching,
 * and POST requests for collections, update checks and event logs. The collection and update
 * helpers do not pass the caller's callback to the request. Instead they store it in a public
 * static field before sending, so a second call of the same kind before the first reply overwrites
 * the stored callback.
 */
package e.t;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;
import android.text.InputFilter;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.apply.ApplyInfoActivity;
import com.galvilor.ServiceOfHunanGov.activity.apply.ApplyWebActivity;
import com.galvilor.ServiceOfHunanGov.entity.AppUpdate;
import com.galvilor.ServiceOfHunanGov.entity.MicroApply;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;

import app.common.ApiUrls;
import app.ui.common.ActionLogCallback;
import app.ui.common.AppUpdateListener;
import app.ui.common.AppUpdateRequest;
import app.ui.common.ApplyCompat;
import app.ui.common.Base64Util;
import app.ui.common.BooleanCallback;
import app.ui.common.CollectCallback;
import app.ui.common.CollectMessageCallback;
import app.ui.common.CollectStatusCallback;
import app.ui.common.DateSelectCallback;
import app.ui.common.MessageCallback;
import app.ui.common.PopupHelper;
import app.ui.common.ResultCallback;
import app.ui.common.TextWatcherWithClear;
import app.ui.common.ToastHelper;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * description : 工具类（日志、本地存储、屏幕适配、日期、收藏、版本更新、日志埋点）
 */
public class CommonUtils {

    /**
     * 本地存储的文件名，所有键都存在这一个文件里
     */
    private static final String FILE_NAME = "config";

    /**
     * 收藏结果回调，由CollectCallback回调
     */
    public static ResultCallback collectCallback;

    /**
     * 是否已收藏回调，由CollectStatusCallback回调
     */
    public static BooleanCallback collectStatusCallback;

    /**
     * 版本更新回调，由AppUpdateRequest回调
     */
    public static AppUpdateListener appUpdateListener;

    /**
     * 取消收藏回调，由CollectMessageCallback回调
     */
    public static MessageCallback collectMessageCallback;

    /**
     * One Gson instance is shared through getGson instead of building one per parse.
     */
    private static final Gson gson = new Gson();

    /*************************************** 日志 ***************************************/

    /**
     * 打印日志
     *
     * @param level v、d、i、w、e
     */
    public static void log(String level, String tag, String msg) {
        // Any level other than v, i, w and e, including "d" or an unknown letter, logs at debug. A
        // null level throws NullPointerException from the string switch.
        switch (level) {
            case "v":
                Log.v(tag, msg);
                break;
            case "i":
                Log.i(tag, msg);
                break;
            case "w":
                Log.w(tag, msg);
                break;
            case "e":
                Log.e(tag, msg);
                break;
            default:
                Log.d(tag, msg);
                break;
        }
    }

    /*************************************** 本地存储 ***************************************/

    /**
     * 读取保存的数据，按默认值的类型读取
     */
    public static Object getPreference(Context context, String key, Object defaultObject) {
        // Every key lives in this one private file, so keys from different features must not share
        // a name.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The type of the default decides which getter runs. getPreference(ctx, "k", 0) calls
        // getInt and returns an Integer, while a default of 0L calls getLong. Reading a key stored
        // with another type makes SharedPreferences throw ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or one of an unsupported type such as Double, returns null without
        // reading the file.
        return null;
    }

    /**
     * 保存数据，按值的类型保存
     */
    public static void putPreference(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Values outside the five handled types are stored as String.valueOf text: 1.5d becomes
        // "1.5" and null becomes "null". They must later be read back with a String default.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        ApplyCompat.applyOrCommit(editor);
    }

    /**
     * 获取Gson
     */
    public static Gson getGson() {
        return gson;
    }

    /*************************************** 屏幕适配 ***************************************/

    /**
     * dp转px
     */
    public static int dp2px(Context context, float dpValue) {
        // applyDimension multiplies by the display density and the cast truncates. For example,
        // 10dp at density 2.75 is 27.5 and returns 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 获取状态栏高度
     */
    private static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension by name. An identifier of 0 means it
        // was not found, and the method then returns 0, so callers add only their extra.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 沉浸式状态栏：标题栏顶部留出状态栏的高度
     *
     * @param extra 额外的距离（px）
     */
    public static void setTranslucentStatusBar(Context context, View titleBar, int extra) {
        // For example, a 72px status bar with extra 8 gives a top of 80.
        int top = getStatusBarHeight(context) + extra;
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        // 固定高度的标题栏加高，内容不被挤压
        if (params != null && params.height > 0) {
            // A fixed-height bar grows by the same amount as its top padding, so its content area
            // keeps its height. WRAP_CONTENT and MATCH_PARENT are negative and a height of 0 fails
            // the check, so those bars only get the padding.
            params.height += top;
            titleBar.setLayoutParams(params);
        }
        // The offset is added to the existing top padding, so calling this twice on the same bar
        // applies it twice.
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + top,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    /**
     * 沉浸式状态栏：控件顶部外边距为状态栏的高度
     *
     * @param type  父布局类型，rl：RelativeLayout，ll：LinearLayout
     * @param extra 额外的距离（px）
     */
    public static void adjustStatusBar(Context context, View view, String type, int extra) {
        // RelativeLayout和LinearLayout的LayoutParams都是MarginLayoutParams
        if ("rl".equals(type) || "ll".equals(type)) {
            // Params that are not MarginLayoutParams make the cast throw ClassCastException, and
            // null params throw NullPointerException. Other type strings skip the method entirely.
            // The margin is assigned rather than added, so repeated calls give the same result.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = getStatusBarHeight(context) + extra;
            view.setLayoutParams(params);
        }
    }

    /*************************************** 输入框 ***************************************/

    /**
     * 限制输入长度，小于等于0不限制
     */
    public static void setEditTextLen(EditText editText, int maxLength) {
        // A value of 0 or less leaves existing filters alone. A positive length replaces the whole
        // filter array, so any filters already set on the field are dropped.
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    /**
     * 清空按钮：有内容时显示，点击清空输入框（TextWatcherWithClear）
     */
    public static void setActionType(ImageView clearButton, EditText editText) {
        // Each call attaches another watcher, so calling it twice on one field adds two.
        editText.addTextChangedListener(new TextWatcherWithClear(clearButton, editText));
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public static void focusEditText(EditText editText, Context context) {
        // The field must be focusable in touch mode as well, or requestFocus is refused while the
        // device is in touch mode.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, 0);
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(Activity activity) {
        // The focused view's window token tells the input manager which window's keyboard to
        // close. With nothing focused, the keyboard is left as it is.
        View focusView = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focusView != null && manager != null) {
            manager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    /**
     * 弹出提示
     */
    public static void showToast(Context context, String content) {
        ToastHelper.showToast(context, content);
    }

    /**
     * 年月日选择器，由调用者show()
     */
    public static TimePickerView createTimePicker(Context context, DateSelectCallback callback) {
        // The lambda adapts the picker library's selection listener to DateSelectCallback. The
        // type flags turn on year, month and day and turn off hour, minute and second.
        return new TimePickerBuilder(context, (date, view) -> callback.onDateSelected(date, view))
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    /*************************************** 日期 ***************************************/

    /**
     * 日期格式化为yyyy-MM-dd
     */
    public static String formatDate(Date date) {
        // A new formatter is created per call because SimpleDateFormat keeps mutable state and is
        // not safe to share across threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * 年
     */
    public static String getYear(Calendar calendar) {
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    /**
     * 月，两位
     */
    public static String getMonth(Calendar calendar) {
        // Calendar.MONTH counts from 0, so January is returned as 0 and shown as "01". %02d pads
        // single digits, so 9 becomes "09".
        return String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * 日，两位
     */
    public static String getDay(Calendar calendar) {
        return String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 今天之后第days天是星期几：日、一、二……六
     */
    public static String getWeekDay(int days) {
        Calendar calendar = Calendar.getInstance();
        // add carries over month and year ends, and a negative days value looks into the past.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes 日 through
        // 六. For example, a Wednesday gives 4 and returns "三".
        return weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 国家或地区，“-”之前为代码
     */
    public static ArrayList<String> getCountries() {
        // A new mutable list is built on each call, so a caller can add to or remove from it
        // without affecting other callers.
        return new ArrayList<>(Arrays.asList(
                "CHN-中国", "HKG-中国香港", "MAC-中国澳门", "TWN-中国台湾",
                "AUS-澳大利亚", "AUT-奥地利", "BEL-比利时", "BRA-巴西", "CAN-加拿大",
                "CHE-瑞士", "DEU-德国", "DNK-丹麦", "EGY-埃及", "ESP-西班牙",
                "FIN-芬兰", "FRA-法国", "GBR-英国", "GRC-希腊", "IDN-印度尼西亚",
                "IND-印度", "IRL-爱尔兰", "ITA-意大利", "JPN-日本", "KAZ-哈萨克斯坦",
                "KHM-柬埔寨", "KOR-韩国", "LAO-老挝", "MEX-墨西哥", "MMR-缅甸",
                "MNG-蒙古", "MYS-马来西亚", "NLD-荷兰", "NOR-挪威", "NZL-新西兰",
                "PAK-巴基斯坦", "PHL-菲律宾", "PRT-葡萄牙", "RUS-俄罗斯", "SGP-新加坡",
                "SWE-瑞典", "THA-泰国", "TUR-土耳其", "USA-美国", "VNM-越南",
                "ZAF-南非"));
    }

    /*************************************** 应用 ***************************************/

    /**
     * 当前版本名称
     */
    public static String getVersionName(Context context) {
        try {
            // Flags of 0 request only the basic package info, which includes versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty string is returned if the app's own package cannot be found.
            return "";
        }
    }

    /**
     * 缓存大小
     */
    public static String getCacheSize(Context context) {
        // Sums the internal cache and, only while external storage is mounted, the external cache
        // as well.
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        // Units step by 1024 and each is used only once the previous one reaches 1. For example,
        // 500 bytes returns "500B" and 1536 bytes returns "1.50KB".
        double kiloByte = size / 1024.0;
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return String.format(Locale.getDefault(), "%.2fKB", kiloByte);
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return String.format(Locale.getDefault(), "%.2fMB", megaByte);
        }
        return String.format(Locale.getDefault(), "%.2fGB", gigaByte);
    }

    /**
     * 文件夹大小
     */
    private static long getFolderSize(File file) {
        // Null or missing paths count as 0. A null result from listFiles, which happens when a
        // directory cannot be read, is also treated as empty. Subdirectories are followed
        // recursively with no depth limit.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 删除文件夹里的所有文件
     */
    public static void clearFolder(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File child : files) {
                // Children are emptied first because File.delete fails on a non-empty directory.
                // The result of delete is ignored, and the top-level dir itself is kept.
                if (child.isDirectory()) {
                    clearFolder(child);
                }
                child.delete();
            }
        }
    }

    /**
     * 是否可以使用指纹
     */
    public static boolean isFingerprintUsable(Context context) {
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(context);
        // The checks run in order: hardware, a secure lock screen, then enrolled fingerprints. The
        // first one that fails shows its own toast and returns false, so at most one message
        // appears.
        if (!manager.isHardwareDetected()) {
            ToastHelper.showToast(context, "您的手机不支持指纹功能");
            return false;
        }
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager is treated the same as having no lock screen set.
        if (keyguardManager == null || !keyguardManager.isKeyguardSecure()) {
            ToastHelper.showToast(context, "您还未设置锁屏，请先设置锁屏并添加一个指纹");
            return false;
        }
        if (!manager.hasEnrolledFingerprints()) {
            ToastHelper.showToast(context, "您至少需要在系统设置中添加一个指纹");
            return false;
        }
        return true;
    }

    /**
     * 应用是否未安装
     */
    public static boolean isAppNotInstalled(String packageName, Context context) {
        try {
            // Success of the lookup means the package exists, so the method returns false;
            // NameNotFoundException is the only signal that it is absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * 打开微应用：需要登录且未登录时去登录，enable为0打开网页，否则打开应用详情
     */
    public static void openApply(MicroApply microApply, Context context) {
        // Login is required only when judgeLogin is exactly "1". The user is then sent to
        // LoginActivity, and the micro-app is not opened by this call.
        if ("1".equals(microApply.getJudgeLogin()) && !PopupHelper.isUserLoggedIn(context)) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        Intent intent;
        // An enable value of "0" opens the web screen. Any other value, including null, opens the
        // detail screen.
        if ("0".equals(microApply.getEnable())) {
            intent = new Intent(context, ApplyWebActivity.class);
        } else {
            intent = new Intent(context, ApplyInfoActivity.class);
        }
        // Both target screens receive the same four extras.
        intent.putExtra("applyUrl", microApply.getApplyUrl());
        intent.putExtra("applyName", microApply.getApplyName());
        intent.putExtra("applyId", microApply.getApplyId());
        intent.putExtra("judgeLogin", microApply.getJudgeLogin());
        context.startActivity(intent);
    }

    /*************************************** 网络请求 ***************************************/

    /**
     * 收藏的请求参数，targetType和targetId编码
     */
    private static String collectParams(String userId, String targetType, String targetId) {
        // Only targetType and targetId are Base64-encoded; userId goes into the JSON body as it
        // is.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("targetType", Base64Util.encode(targetType));
        params.put("targetId", Base64Util.encode(targetId));
        return new JSONObject(params).toString();
    }

    /**
     * 是否已收藏
     */
    public static void isCollected(String userId, String targetType, String targetId, BooleanCallback callback) {
        // The callback is parked in the static field before the request starts, so it is in place
        // whenever CollectStatusCallback completes.
        collectStatusCallback = callback;
        new PostRequest<String>(ApiUrls.CollectionApi.isUserCollectionUrl)
                .upJson(collectParams(userId, targetType, targetId))
                .execute(new CollectStatusCallback());
    }

    /**
     * 收藏
     */
    public static void addCollection(String userId, String targetId, String targetType, ResultCallback callback) {
        // This method takes targetId before targetType, unlike isCollected and deleteCollection.
        // collectParams is still called with the type first, so each value lands under its own
        // key.
        collectCallback = callback;
        new PostRequest<String>(ApiUrls.CollectionApi.addCollectionUrl)
                .upJson(collectParams(userId, targetType, targetId))
                .execute(new CollectCallback());
    }

    /**
     * 取消收藏
     */
    public static void deleteCollection(String userId, String targetType, String targetId, Gson gson, MessageCallback callback) {
        collectMessageCallback = callback;
        // The Gson instance is used as the request tag, which OkGo can use to cancel by tag, and
        // is also handed to the callback.
        new PostRequest<String>(ApiUrls.CollectionApi.deleteCollectionUrl)
                .tag(gson)
                .upJson(collectParams(userId, targetType, targetId))
                .execute(new CollectMessageCallback(gson));
    }

    /**
     * 检查版本更新
     */
    public static void checkAppUpdate(AppUpdateListener listener) {
        // Like the collection calls, the listener is kept in a static field instead of being
        // passed to AppUpdateRequest.
        appUpdateListener = listener;
        Map<String, String> params = new HashMap<>();
        // The type value is Base64-encoded, like the other encoded request parameters.
        params.put("type", Base64Util.encode("1"));
        // The fixed "APP_UPDATE" tag lets this request be cancelled by tag.
        new PostRequest<AppUpdate>(ApiUrls.updateUrl)
                .tag("APP_UPDATE")
                .upJson(new JSONObject(params).toString())
                .execute(new AppUpdateRequest(AppUpdate.class));
    }

    /**
     * 日志埋点
     *
     * @param type 1：操作，3：点击统计
     * @param info 名称、地址，点击统计另有次数、目标id、目标类型
     */
    public static void reportEvent(Context context, String type, String[] info) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", PopupHelper.getUserId(context));
        params.put("type", type);
        // info must hold at least two entries, or this indexing throws
        // ArrayIndexOutOfBoundsException.
        params.put("title", info[0]);
        params.put("url", info[1]);
        // The three extra fields are sent only when five or more entries are present. An array of
        // three or four entries sends just title and url.
        if (info.length >= 5) {
            params.put("count", info[2]);
            params.put("targetId", info[3]);
            params.put("targetType", info[4]);
        }
        // The outcome is left to ActionLogCallback, and nothing is returned to the caller.
        new PostRequest<String>(ApiUrls.logUrl)
                .upJson(new JSONObject(params).toString())
                .execute(new ActionLogCallback());
    }

    /**
     * 本机IP地址（第一个非回环的IPv4地址），取不到时为空串
     */
    public static String getIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during the walk ends the search, and the method then returns an empty
            // string.
            e.printStackTrace();
        }
        return "";
    }
}
