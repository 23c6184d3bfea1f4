// Stand-in for Tencent Cloud ASR's QCloudFileRecognitionParams
// (com.tencent.cloud.qcloudasrsdk.models), a closed speech service that is not rebuilt. The filter,
// number and hotword options are kept but have no effect on the local English recognizer.
package com.tencent.cloud.qcloudasrsdk.models;

import com.tencent.cloud.qcloudasrsdk.common.QCloudSourceType;

public class QCloudFileRecognitionParams {
    private byte[] data;
    private QCloudSourceType sourceType = QCloudSourceType.QCloudSourceTypeData;
    private int filterModal;
    private int filterPunc;
    private int convertNumMode;
    private String hotwordId;

    public static QCloudFileRecognitionParams defaultRequestParams() {
        return new QCloudFileRecognitionParams();
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setSourceType(QCloudSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public QCloudSourceType getSourceType() {
        return sourceType;
    }

    public void setFilterModal(int filterModal) {
        this.filterModal = filterModal;
    }

    public void setFilterPunc(int filterPunc) {
        this.filterPunc = filterPunc;
    }

    public void setConvertNumMode(int convertNumMode) {
        this.convertNumMode = convertNumMode;
    }

    public void setHotwordId(String hotwordId) {
        this.hotwordId = hotwordId;
    }
}
