package com.first.browser.bean;

/**
 * Events posted on the EventBus.
 */
public class EventBusBean {

    /**
     * The user signed out.
     */
    public static class OutLogin {
    }
}
