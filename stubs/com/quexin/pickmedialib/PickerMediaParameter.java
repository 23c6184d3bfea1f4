// Stand-in for the media picker's PickerMediaParameter (com.quexin.pickmedialib), which no registry
// serves: what to pick and the request code echoed back in the result.
package com.quexin.pickmedialib;

public class PickerMediaParameter {

    private String mimeType = "*/*";
    private int requestCode;

    /** Pick pictures. */
    public PickerMediaParameter picture() {
        mimeType = "image/*";
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
