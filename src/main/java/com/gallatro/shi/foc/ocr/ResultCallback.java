/*
 * Carries each asynchronous step's outcome: one result string or one error string.
 */
package com.gallatro.shi.foc.ocr;

/**
 * 识别结果的回调。
 */
public interface ResultCallback {
        void onSuccess(String result);
        void onError(String error);
    }
