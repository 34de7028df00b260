/*
 * Builds an ad slot from the caller's size and count, asks the ad SDK's native loader from
 * TTAdManagerHolder for express feed ads, and forwards the SDK's result to the caller's
 * onFeedAdListener. An instance keeps no state, so newInstance is only a constructor call.
 */
package com.first.browser.utils;

import android.app.Activity;

import com.boniu.ad.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads feed express ads and hands them, or the error, to the caller.
 */
public class FeedExpressAdManager {

    public static FeedExpressAdManager newInstance() {
        return new FeedExpressAdManager();
    }

    /**
     * width and height go to setExpressViewAcceptedSize, and count is the number of ads requested
     * in one load.
     */
    public void initAd(Activity activity, int width, int height, int count, final onFeedAdListener listener) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FEED_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(count)
                .build();
        // A new loader is created for the given Activity on every call. Nothing here keeps the
        // loaded ads, so the listener owns them.
        TTAdManagerHolder.get().createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    public interface onFeedAdListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);

        void onError(int code, String message);
    }
}
