/*
 * Decides whether a stored version record is at least as new as the running app's version.
 * checkSHowType reads the JSON saved under "version_info" through SPUtils and parses it with Gson
 * into XVersion. It then compares that record's version with MainApp's version using
 * compareVersion.
 */
package com.first.browser.utils;

import com.first.browser.MainApp;
import com.first.browser.bean.XVersion;
import com.google.gson.Gson;

public class VersionUtils {
    /**
     * True when the stored version is greater than or equal to the running one; for example,
     * stored 1.2.0 against app 1.1.9 gives 1 and therefore true. A missing or unparsable record,
     * or a non-numeric part, ends in the catch and returns false.
     */
    public static boolean checkSHowType() {
        try {
            Gson gson = new Gson();
            XVersion info = gson.fromJson(SPUtils.get(MainApp.getContext(), "version_info", "") + "", XVersion.class);
            String version = MainApp.getInstance().getVersion();
            int showType = compareVersion(info.version,version);
            return showType >= 0;
        } catch (Exception e) {
           e.printStackTrace();
        }

        return false;
    }

    /**
     * 版本比较
     *
     * @param version1
     * @param version2
     * @return version1 < version2 = -1
     * version1 > version2 = 1
     * else 0
     */
    public static int compareVersion(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        }
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int index = 0;
        int minLen = Math.min(version1Array.length, version2Array.length);
        int diff = 0;

        // Stops at the first part that differs and leaves its difference in diff; for example,
        // 1.10 against 1.9 gives 10 - 9 = 1.
        while (index < minLen
                && (diff = Integer.parseInt(version1Array[index])
                - Integer.parseInt(version2Array[index])) == 0) {
            index++;
        }
        // All shared parts are equal here, so the longer version wins only if one of its extra
        // parts is above zero; for example, 1.2.1 against 1.2 returns 1.
        if (diff == 0) {
            for (int i = index; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }
}
