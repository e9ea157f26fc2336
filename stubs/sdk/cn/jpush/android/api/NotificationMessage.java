// Stand-in for the JPush SDK's NotificationMessage: a pushed notification the user opened.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
