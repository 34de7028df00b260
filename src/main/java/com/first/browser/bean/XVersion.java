/*
 * Gson serializes the single field under the key version.
 */
package com.first.browser.bean;

/**
 * The current version info from the backend, stored as JSON under "version_info".
 */
public class XVersion {
    public String version;
}
