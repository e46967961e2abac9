/*
 * Watches the SMS inbox and pulls a six-digit verification code from the newest message. register
 * attaches this observer to the inbox URI through the shared Core content resolver, and unregister
 * detaches it. Each change notification queries message bodies newest first. When the top body
 * contains the marker phrase checked by RegexHelper, the first six-digit run goes to the listener.
 */
package net.idik.yinxiang.utils;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.idik.yinxiang.core.Core;

public class SmsVerificationCodeContentObserver extends ContentObserver {

    private OnReceiverCode listener;

    public interface OnReceiverCode {
        void onCodeReceived(String code);
    }

    public SmsVerificationCodeContentObserver(OnReceiverCode onReceiverCode) {
        // new Handler() binds to the constructing thread's Looper, so onChange is delivered on
        // that thread, which must have a Looper.
        super(new Handler());
        this.listener = onReceiverCode;
    }

    public void register() {
        // Passing true also reports changes to URIs beneath the inbox URI.
        Core.getInstance().getContentResolver().registerContentObserver(Uri.parse("content://sms/inbox"),
                true, this);
    }

    public void unregister() {
        Core.getInstance().getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        String[] projection = new String[]{"body"};
        Uri inboxUri = Uri.parse("content://sms/inbox");
        // "date desc" puts the latest message first, so only that one body is inspected after
        // moveToFirst.
        Cursor cursor = Core.getInstance().getContentResolver().query(inboxUri, projection, null, null, "date desc");
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            String body = cursor.getString(cursor.getColumnIndex("body"));
            if (RegexHelper.containsMarker(body)) {
                // Six consecutive digits anywhere in the body match, so in a longer run the first
                // six are taken: "1234567" yields "123456".
                Pattern p = Pattern.compile("\\d{6}");
                Matcher m = p.matcher(body);
                if (m.find()) {
                    String code = m.group();
                    if (listener != null) {
                        listener.onCodeReceived(code);
                    }
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }
}
