/*
 * Wraps a path in a File without touching the disk, and a null or empty path gives null.
 */
package com.first.browser.utils;

import java.io.File;

public class FileUtils {

    /**
     * The File at filePath, or null for an empty path.
     */
    public static File getFileByPath(String filePath) {
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }
}
