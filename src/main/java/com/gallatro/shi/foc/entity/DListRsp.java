/*
 * Response holder that pairs an error-code string with a list of DSAHistoryModel entries. Both
 * fields start non-null (an empty list and an empty string), and the setters store whatever they
 * are given.
 */
package com.gallatro.shi.foc.entity;

import java.util.ArrayList;
import java.util.List;

public final class DListRsp {
    private List<DSAHistoryModel> result = new ArrayList<DSAHistoryModel>();
    private String error_code = "";

    public final String getError_code() {
        return error_code;
    }

    public final List<DSAHistoryModel> getResult() {
        return result;
    }

    public final void setError_code(String errorCode) {
        error_code = errorCode;
    }

    public final void setResult(List<DSAHistoryModel> list) {
        result = list;
    }
}
