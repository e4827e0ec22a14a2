package com.galbedex.helperlib.validation;

import android.text.TextUtils;
import android.util.Patterns;

public class ValidationHelper {
    /**
     * Validates email
     * @param email email
     * @return true if the email is non-empty and matches the email address pattern
     */
    public static boolean email(String email) {
        // The empty check runs first, so null or empty input returns false without ever reaching
        // the pattern matcher.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
