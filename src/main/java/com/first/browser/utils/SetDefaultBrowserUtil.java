/*
 * Decides, from the device brand and API level, how to send the user to make this app the default
 * browser, and launches that screen. getPhoneType folds Build.BRAND into one brand key.
 * getDefaultSupportType and getSetBrowserType turn that key, plus Build.VERSION.SDK_INT and
 * sometimes the package that currently resolves web links, into one of the three OPEN_* strings.
 * setDefalutBrowser either dispatches to a brand-specific settings launcher, which starts an
 * explicit component with startActivityForResult, or fires a browsable link intent.
 * isSetKeepBrowserSuccess then checks whether the resolved web-link handler is this app.
 */
package com.first.browser.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

public class SetDefaultBrowserUtil {

    public static final String TAG = "SetDefaultBrowserUtil";

    /**
     * Package names compared with the resolved default in getSetBrowserType; a match is handled
     * like an empty result and leads to OPEN_PAGE_TYPE.
     */
    public static final String SAMSUNG_DEFAULT_BROWSER_PACKAGE = "android";
    public static final String XIAOMI_DEFAULT_BROWSER_PACKAGE = "com.huawei.android.internal.app";
    public static final String HUAWEI_DEFAULT_BROWSER_PACKAGE = "com.huawei.android.internal.app";
    public static final String OPPO_DEFAULT_BROWSER_PACKAGE = "com.coloros.browser";
    public static final String GOOGLE_DEFAULT_BROWSER_PACKAGE = "android";

    /**
     * Brand keys returned by getPhoneType; several raw brand strings can map to one key, and any
     * unlisted brand becomes OTHER.
     */
    public static final String ONEPLUS = "oneplus";
    public static final String OPPO = "oppo";
    public static final String SAMSUNG = "samsung";
    public static final String VIVO = "vivo";
    public static final String XIAOMI = "xiaomi";
    public static final String HUAWEI = "huawei";
    public static final String NUBIA = "nubia";
    public static final String MEIZU = "meizu";
    public static final String GOOGLE = "google";
    public static final String OTHER = "other";

    /**
     * The three modes that getDefaultSupportType and getSetBrowserType return; setDefalutBrowser
     * compares them with equals against these constants.
     */
    public static final String OPEN_PAGE_TYPE = "openPageType";
    public static final String OPEN_SETTINGS_TYPE = "openSettinggType";
    public static final String OPEN_DELETE_FAULT_SETTINGS = "openDeleteFaultSettings";

    /**
     * Request code passed to each startActivityForResult call here, so the calling activity's
     * onActivityResult can tell when a settings screen has returned.
     */
    public static final int RESPONSE_CODE = 100;


    /**
     * 设置默认浏览器
     */
    public static void setDefalutBrowser(Activity context) {
        String phoneType = getPhoneType();
        // Settings mode goes to a brand launcher, and any other mode falls back to the link
        // intent. For example, HUAWEI on API 29 gets settings mode and goHuawei, while on API 30
        // it gets OPEN_PAGE_TYPE and setDefaultBrowserByLink.
        if (OPEN_SETTINGS_TYPE.equals(getDefaultSupportType(phoneType))) {
            if (SAMSUNG.equals(phoneType)) {
                openSamsung(context);
            } else if (OPPO.equals(phoneType) || XIAOMI.equals(phoneType) || VIVO.equals(phoneType)) {
                openXiaomiOrOppo(context);
            } else if (HUAWEI.equals(phoneType)) {
                goHuawei(context);
            } else if (MEIZU.equals(phoneType)) {
                openMeizu(context);
            }
        } else {
            setDefaultBrowserByLink(context);
        }
    }

    /**
     * 是否默认Browser
     */
    public static boolean isSetKeepBrowserSuccess(Context context) {
        // A null context counts as not being the default.
        if (context == null) {
            return false;
        }
        getPhoneType();
        // True only when the package resolving a plain web link is this app's own package; an
        // empty resolution gives false.
        return isOwnerPackageName(context, getDefaultActivityPackageName(context));
    }


    /**
     * Only the six listed keys can get settings mode, and for HUAWEI only on API 24, 27 and 29, so
     * HUAWEI on API 28 returns OPEN_PAGE_TYPE. Unlike getSetBrowserType, this ignores the current
     * default browser. phoneType must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    public static String getDefaultSupportType(String phoneType) {
        switch (phoneType) {
            case SAMSUNG:
            case XIAOMI:
            case OPPO:
            case VIVO:
            case HUAWEI:
            case MEIZU:
                break;
            default:
                return OPEN_PAGE_TYPE;
        }
        if (HUAWEI.equals(phoneType)) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                return OPEN_SETTINGS_TYPE;
            } else {
                return OPEN_PAGE_TYPE;
            }
        } else {
            return OPEN_SETTINGS_TYPE;
        }
    }

    /**
     * True only when the name is non-empty and equals this app's package name.
     */
    public static boolean isOwnerPackageName(Context context, String defaultActivityPackageName) {
        if (context == null || TextUtils.isEmpty(defaultActivityPackageName)) {
            return false;
        } else {
            return defaultActivityPackageName.equals(context.getPackageName());
        }
    }

    /**
     * Picks the guidance mode from the brand and the package currently resolving web links; a null
     * context gives OPEN_PAGE_TYPE.
     */
    public static String getSetBrowserType(Context context) {
        if (context == null) {
            return OPEN_PAGE_TYPE;
        }
        String phoneType = getPhoneType();
        String packageName = getDefaultActivityPackageName(context);
        Log.i(TAG, "getSetBrowserType packageName is:" + packageName);

        // These three keys always get settings mode, whatever the current default is.
        if (OPPO.equals(phoneType) || VIVO.equals(phoneType) || XIAOMI.equals(phoneType)) {
            return OPEN_SETTINGS_TYPE;
        } else if (SAMSUNG.equals(phoneType)) {
            // An empty name or the SAMSUNG_DEFAULT_BROWSER_PACKAGE value gives OPEN_PAGE_TYPE; any
            // other resolved package gives OPEN_SETTINGS_TYPE.
            return (TextUtils.isEmpty(packageName) || SAMSUNG_DEFAULT_BROWSER_PACKAGE.equals(packageName)) ? OPEN_PAGE_TYPE : OPEN_SETTINGS_TYPE;
        } else if (HUAWEI.equals(phoneType)) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                return (TextUtils.isEmpty(packageName) || HUAWEI_DEFAULT_BROWSER_PACKAGE.equals(packageName)) ? OPEN_PAGE_TYPE : OPEN_SETTINGS_TYPE;
            } else {
                // Outside API 24, 27 and 29 an empty name is not grouped with the HUAWEI package,
                // so an empty resolution yields OPEN_DELETE_FAULT_SETTINGS.
                return HUAWEI_DEFAULT_BROWSER_PACKAGE.equals(packageName) ? OPEN_PAGE_TYPE : OPEN_DELETE_FAULT_SETTINGS;
            }
        } else if (MEIZU.equals(phoneType)) {
            // On API 28 and 29 the result is settings mode regardless of the current default;
            // these are the only levels for which openMeizu sets a component.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q || Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                return OPEN_SETTINGS_TYPE;
            } else {
                return (TextUtils.isEmpty(packageName) || GOOGLE_DEFAULT_BROWSER_PACKAGE.equals(packageName)) ? OPEN_PAGE_TYPE : OPEN_DELETE_FAULT_SETTINGS;
            }
        } else if (GOOGLE.equals(phoneType)) {
            // GOOGLE shares the same rule as the final branch. An empty name or the
            // GOOGLE_DEFAULT_BROWSER_PACKAGE value gives OPEN_PAGE_TYPE, and any other browser
            // package gives OPEN_DELETE_FAULT_SETTINGS.
            return (TextUtils.isEmpty(packageName) || GOOGLE_DEFAULT_BROWSER_PACKAGE.equals(packageName)) ? OPEN_PAGE_TYPE : OPEN_DELETE_FAULT_SETTINGS;
        } else {
            return (TextUtils.isEmpty(packageName) || GOOGLE_DEFAULT_BROWSER_PACKAGE.equals(packageName)) ? OPEN_PAGE_TYPE : OPEN_DELETE_FAULT_SETTINGS;
        }
    }

    /**
     * From API 29 this opens the permission controller's default-app list; below that it opens the
     * settings AdvancedAppsActivity.
     */
    public static void openSamsung(Activity activity) {
        if (activity == null) {
            return;
        }
        ComponentName componentName;
        int sdkInt = Build.VERSION.SDK_INT;
        Intent intent = new Intent("/");
        if (sdkInt >= Build.VERSION_CODES.Q) {
            componentName = new ComponentName("com.samsung.android.permissioncontroller", "com.android.packageinstaller.role.ui.DefaultAppListActivity");
        } else {
            componentName = new ComponentName("com.android.settings", "com.android.settings.Settings$AdvancedAppsActivity");
        }
        intent.setComponent(componentName);
        activity.startActivityForResult(intent, RESPONSE_CODE);
    }

    /**
     * Opens the settings AdvancedAppsActivity; goHuawei also reuses this on API 24 and 27.
     */
    public static void openXiaomiOrOppo(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent("/");
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$AdvancedAppsActivity"));
        activity.startActivityForResult(intent, RESPONSE_CODE);
    }

    /**
     * A component is set only on API 29, the permission controller's default-app list, and API 28,
     * the settings advanced-apps screen.
     */
    public static void openMeizu(Activity activity) {
        if (activity == null) {
            return;
        }
        ComponentName componentName;
        int sdkInt = Build.VERSION.SDK_INT;
        Intent intent = new Intent("/");
        if (sdkInt == Build.VERSION_CODES.Q) {
            componentName = new ComponentName("com.android.permissioncontroller", "com.android.packageinstaller.role.ui.DefaultAppListActivity");
        } else if (sdkInt == Build.VERSION_CODES.P) {
            componentName = new ComponentName("com.android.settings", "com.android.settings.Settings$AdvancedAppsActivity");
        } else {
            componentName = null;
        }
        intent.setComponent(componentName);
        activity.startActivityForResult(intent, RESPONSE_CODE);
    }

    /**
     * 华为手机
     */
    public static void goHuawei(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            Intent intent = new Intent("/");
            intent.setComponent(new ComponentName("com.android.permissioncontroller", "com.android.packageinstaller.role.ui.DefaultAppListActivity"));
            activity.startActivityForResult(intent, RESPONSE_CODE);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            openXiaomiOrOppo(activity);
        }
    }


    /**
     * 通过link 设置默认浏览器
     */
    public static void setDefaultBrowserByLink(Context context) {
        // Starts a web-link VIEW intent carrying the BROWSABLE and DEFAULT categories and leaves
        // the system to resolve which browser handles it. It uses plain startActivity, so no
        // RESPONSE_CODE result comes back.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.baidu.com"));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("name", "asd");
        context.startActivity(intent);
    }

    /**
     * 系统应用信息界面, 各种手机设置路径
     **/
    public static void showInstalledAppDetails(Context context, String packageName) {
        Intent intent = new Intent();
        final int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", packageName, null);
            intent.setData(uri);
        } else {
            // API 8 reads the package name under the short key, and earlier levels read it under
            // the longer key.
            final String appPkgName = (apiLevel == Build.VERSION_CODES.FROYO ? "pkg" : "com.android.settings.ApplicationPkgName");
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra(appPkgName, packageName);
        }
        context.startActivity(intent);
    }


    /**
     * Opens the same screen as openXiaomiOrOppo, for callers that want it without any brand
     * dispatch.
     */
    public static final void openSetBrowserPage(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent("/");
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$AdvancedAppsActivity"));
        activity.startActivityForResult(intent, RESPONSE_CODE);
    }

    /**
     * 获取应用名称
     */
    public static String getApplicationNameByPackageName(Context context, String packageName) {
        // Returns an empty string for a null context; an uninstalled package also leaves the name
        // empty, because NameNotFoundException is caught and ignored.
        if (context == null) {
            return "";
        }
        PackageManager pm = context.getPackageManager();
        String name = "";
        try {
            name = pm.getApplicationLabel(pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)).toString();
        } catch (PackageManager.NameNotFoundException e1) {
        }
        return name;
    }


    /**
     * Resolves a plain web VIEW intent with MATCH_DEFAULT_ONLY and returns the package of the
     * activity that would handle it. It returns an empty string when nothing resolves. context
     * must be non-null, since it is dereferenced directly.
     */
    public static String getDefaultActivityPackageName(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent defaultBrowserIntent = new Intent(Intent.ACTION_VIEW);
        defaultBrowserIntent.setData(Uri.parse("http://www.google.com"));
        ResolveInfo info = pm.resolveActivity(defaultBrowserIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || info.activityInfo == null) {
            Log.i(TAG, "getDefaultActivityPackageName info = ''");
            return "";
        }
        String pkgName = info.activityInfo.packageName;
        Log.i(TAG, "getDefaultActivityPackageName info = " + info + ";pkgName = " + pkgName);
        return pkgName;
    }


    /**
     * 获取手机品牌
     *
     * @return xiaomi oppo samsung
     */
    public static String getPhoneType() {
        // Lower-cases the brand and folds each sub-brand string into its parent key, so two extra
        // strings map to XIAOMI and OPPO and one maps to HUAWEI. Anything else returns OTHER,
        // which means the ONEPLUS and NUBIA keys are never returned.
        String brand = Build.BRAND.toLowerCase();
        Log.i(TAG, "getPhoneType brand is:" + brand);
        switch (brand) {
            case SAMSUNG:
                return SAMSUNG;
            case HUAWEI:
            case "honor":
                return HUAWEI;
            case XIAOMI:
            case "redmi":
                return XIAOMI;
            case VIVO:
                return VIVO;
            case OPPO:
            case "realme":
                return OPPO;
            case GOOGLE:
                return GOOGLE;
            case MEIZU:
                return MEIZU;
            default:
                return OTHER;
        }
    }

}
