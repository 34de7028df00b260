/*
 * Holds shared backend helpers: baseParams builds the JSON object every request body starts from,
 * getSearchList and saveSearchList round-trip the search keywords as one JSON array string in
 * SPUtils storage under a single key, and outLogin blanks the stored account fields.
 */
package com.first.browser.network;

import com.first.browser.MainApp;
import com.first.browser.utils.SPUtils;
import com.first.browser.utils.TextUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ApiHelp {

    private static final String SEARCH_LIST = "SEARCH_LIST";

    /**
     * The common fields that each request carries.
     */
    public static JsonObject baseParams() {
        JsonObject params = new JsonObject();
        // The values come from the running app, so every request names the installed version and
        // package.
        params.addProperty("appVersion", MainApp.getInstance().getVersion());
        params.addProperty("platform", "android");
        params.addProperty("packageName", MainApp.getContext().getPackageName());
        return params;
    }

    /**
     * The saved search keywords, oldest first.
     */
    public static ArrayList<String> getSearchList() {
        // The + "" turns whatever SPUtils returns into a String, and an absent key yields the ""
        // default and so an empty list.
        String json = SPUtils.get(MainApp.getContext(), SEARCH_LIST, "") + "";
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // Gson needs the TypeToken to know the element type, and malformed JSON saved through
        // saveSearchList makes fromJson throw.
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    /**
     * Saves the keywords, given as a JSON array.
     */
    public static void saveSearchList(String json) {
        SPUtils.put(MainApp.getContext(), SEARCH_LIST, json);
    }

    /**
     * Forgets the signed-in account.
     */
    public static void outLogin() {
        // Each key is overwritten with an empty String rather than removed, so SPUtils.get returns
        // "" for it afterwards, not the caller's default.
        SPUtils.put(MainApp.getContext(), "ACCOUNT_ID", "");
        SPUtils.put(MainApp.getContext(), "USER_PHONE", "");
        SPUtils.put(MainApp.getContext(), "USER_NAME", "");
        SPUtils.put(MainApp.getContext(), "USER_IMG", "");
    }
}
