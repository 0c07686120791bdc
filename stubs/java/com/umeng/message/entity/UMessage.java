// Stand-in for Umeng Push's UMessage: a replacement written from this app's callers, not the library's code.
package com.umeng.message.entity;

/**
 * A push message. after_open picks what a notification tap does ("go_custom": dealWithCustomAction,
 * anything else: launchApp).
 */
public class UMessage {

    public String title;
    public String text;
    public String ticker;
    public String icon;
    public String sound;
    public String url;
    public String after_open;
    public int builder_id;
}
