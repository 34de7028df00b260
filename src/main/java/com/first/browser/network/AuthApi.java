/*
 * Declares the backend endpoints as a Retrofit interface. ApiManager.create turns it into a proxy
 * whose methods return Calls that callers execute or enqueue, usually with an mCallback. The paths
 * are relative, so they resolve against the base URL set in ApiManager.
 */
package com.first.browser.network;

import com.first.browser.bean.XResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The backend's calls. Bodies are JSON objects built on ApiHelp.baseParams(); every reply is an
 * XResult.
 */
public interface AuthApi {
    /**
     * The paths have no leading slash, so Retrofit appends them to the base URL's path instead of
     * replacing it.
     */
    String FEEDBACK = "app/feedback";
    String UPDATE_PERSON = "app/updatePerson";
    String UPLOAD_HEAD = "app/uploadHead";
    String LOGIN = "app/login";
    /**
     * version is a GET with no body, so it carries none of the base params.
     */
    String VERSION = "app/version";
    /** Multipart part that carries the uploaded file. */
    String UPLOAD_PART = "multipartFile";

    /** Body: base params, type and content. */
    @POST(FEEDBACK)
    Call<XResult> feedback(@Body RequestBody body);

    /** Body: base params, accountId and nickName and/or headImg. */
    @POST(UPDATE_PERSON)
    Call<XResult> updatePerson(@Body RequestBody body);

    /** Replies with result = the URL where the uploaded file is served. */
    @Multipart
    @POST(UPLOAD_HEAD)
    Call<XResult> uploadHead(@Part MultipartBody.Part file, @Query("type") String type, @Query("secret") String secret);

    /** Body: base params and phone. Replies with the account's accountId, nickName and headImg. */
    @POST(LOGIN)
    Call<XResult> login(@Body RequestBody body);

    /** Replies with result = the current version info's version. */
    @GET(VERSION)
    Call<XResult> version();
}
