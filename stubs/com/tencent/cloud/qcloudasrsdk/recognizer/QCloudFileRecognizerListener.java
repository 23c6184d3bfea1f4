// Stand-in for Tencent Cloud ASR's QCloudFileRecognizerListener
// (com.tencent.cloud.qcloudasrsdk.recognizer), a closed speech service that is not rebuilt.
// status 2: result holds the text; status 3: exception says why it failed.
package com.tencent.cloud.qcloudasrsdk.recognizer;

public interface QCloudFileRecognizerListener {
    void recognizeResult(QCloudFileRecognizer recognizer, long requestId, String result, int status,
            Exception exception);
}
