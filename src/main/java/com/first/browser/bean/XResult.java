/*
 * isSuccess compares code with SUCCESS; Gson leaves a missing field at its default, so a reply
 * without code counts as success and missing strings stay null.
 */
package com.first.browser.bean;

/**
 * The backend's reply to every call. code is SUCCESS when the call worked; otherwise msg tells
 * why. result carries a call's single value (the uploaded file's URL, the current version); a
 * sign-in also fills in the account fields.
 */
public class XResult {
    public static final int SUCCESS = 0;

    public int code;
    public String msg;
    public String result;
    public String accountId;
    public String nickName;
    public String headImg;

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
