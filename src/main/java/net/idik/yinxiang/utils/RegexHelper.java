/*
 * Checks user input strings (phone numbers, password length, six-digit codes, URLs, blank text)
 * and looks for a marker phrase. Every method returns false for null or empty input instead of
 * throwing.
 */
package net.idik.yinxiang.utils;

import android.text.TextUtils;

public class RegexHelper {

    /**
     * 判断手机号。
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber))
            return false;
        // matches must cover the whole string: "1", then one of 3/4/5/7/8, then nine digits, for
        // 11 digits in all.
        String telRegex = "1(3|4|5|7|8)[0-9]{9}";
        return phoneNumber.matches(telRegex);
    }

    /**
     * 判断密码长度是否合适
     * @param password 要判断的密码
     * @return true 合适；false 不合适
     */
    public static boolean isPasswordLength(String password) {
        if (TextUtils.isEmpty(password))
            return false;
        // Both bounds are inclusive: 6 and 20 characters pass, while 5 and 21 fail.
        return password.length() >= 6 && password.length() <= 20;
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isNotBlank(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // trim removes leading and trailing whitespace, so "   " returns false while " a " returns
        // true.
        return !TextUtils.isEmpty(text.trim());
    }

    public static boolean isNotEmptyText(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * 判断验证码是否为6位
     *
     * @param text 验证码
     * @return true为合法;false为非法
     */
    public static boolean isSixDigitCode(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String regex = "[0-9]{6}";
        return text.matches(regex);
    }

    public static boolean isUrl(String text){
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String regex = "^((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s]+";
        return text.matches(regex);
    }

    public static boolean containsMarker(String body) {
        if (TextUtils.isEmpty(body)) {
            return false;
        }
        // SmsVerificationCodeContentObserver relies on this phrase to recognise which inbox
        // messages carry a code.
        return body.contains("相片说");
    }
}
