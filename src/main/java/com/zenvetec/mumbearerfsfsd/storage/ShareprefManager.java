package com.zenvetec.mumbearerfsfsd.storage;

import android.content.Context;

public class ShareprefManager {
    /**
     * The app's preferences, where the sign-in keeps the account.
     */
    public static final String SHARED_PREF_NAME = "mumbearerfsfsd";

    /**
     * The stored value of key, or "" when nothing is stored under it.
     */
    public static String getExamData(String key, Context context) {
        return context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
