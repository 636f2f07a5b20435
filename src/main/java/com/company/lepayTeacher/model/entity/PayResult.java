/*
 * Copies three known entries out of a string map into fields that are read through getters. Any
 * other keys are ignored, and a missing key leaves its field null.
 */
package com.company.lepayTeacher.model.entity;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map of a payment task, read by its keys: resultStatus ("9000" is paid), result and
 * memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map is allowed and leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            // TextUtils.equals compares without failing on null, so a null key in the map simply
            // matches none of the three names and is skipped.
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
