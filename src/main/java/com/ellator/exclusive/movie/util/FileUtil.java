/*
 * Stores and reads the logged-in user's details in the private "user_info" shared preferences.
 * Writers go through putString and putInt, which use apply(): the write reaches disk later, but
 * reads in the same process see it at once. Readers return fixed defaults for keys that were never
 * written.
 */
package com.ellator.exclusive.movie.util;

import android.content.Context;
import android.content.SharedPreferences;

public class FileUtil {

    /**
     * Each call looks the file up by name; the tests read and seed the same "user_info" file
     * directly.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    private static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    /**
     * -1 is the "no user" value; callers compare against it to tell a logged-in user from a
     * logged-out one.
     */
    public static int getUserId(Context context) {
        return getPrefs(context).getInt("user_id", -1);
    }

    public static int getUserType(Context context) {
        return getPrefs(context).getInt("user_type", 0);
    }

    public static String getPhoneNum(Context context) {
        return getPrefs(context).getString("phone_num", "");
    }

    public static String getLoginPassword(Context context) {
        return getPrefs(context).getString("login_password", "");
    }

    public static String getNickName(Context context) {
        return getPrefs(context).getString("nick_name", "");
    }

    /**
     * 0 unless set; the tests store -1 here to turn shake detection off.
     */
    public static int getShakeSet(Context context) {
        return getPrefs(context).getInt("shake_set", 0);
    }

    /**
     * 15 is the default shake threshold, in the same units ShakeListener compares its readings
     * against.
     */
    public static int getRockSetValue(Context context) {
        return getPrefs(context).getInt("rock_set_value", 15);
    }

    /**
     * Several keys written below, such as sign, sex and the session ids, have no reader in this
     * class and are read straight from the preferences elsewhere.
     */
    public static void storeUserId(Context context, int userId) {
        putInt(context, "user_id", userId);
    }

    public static void saveUserType(Context context, int userType) {
        putInt(context, "user_type", userType);
    }

    public static void storeUserSessionId(Context context, String sessionId) {
        putString(context, "user_session_id", sessionId);
    }

    public static void storeSign(Context context, String sign) {
        putString(context, "sign", sign);
    }

    public static void storeClientSessionId(Context context, String sessionId) {
        putString(context, "client_session_id", sessionId);
    }

    public static void storePhoneNum(Context context, String phoneNum) {
        putString(context, "phone_num", phoneNum);
    }

    public static void storeSex(Context context, String sex) {
        putString(context, "sex", sex);
    }

    public static void storeUserIcon(Context context, String imageNo) {
        putString(context, "user_icon", imageNo);
    }

    public static void storeNickName(Context context, String nickName) {
        putString(context, "nick_name", nickName);
    }
}
