// Stand-in for Tencent Cloud ASR's QCloudSourceType (com.tencent.cloud.qcloudasrsdk.common), a
// closed speech service that is not rebuilt.
package com.tencent.cloud.qcloudasrsdk.common;

public enum QCloudSourceType {
    QCloudSourceTypeUrl,
    QCloudSourceTypeData
}
