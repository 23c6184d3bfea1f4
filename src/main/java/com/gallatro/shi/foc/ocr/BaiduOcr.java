/*
 * Recognizes text in an image through two chained HTTP calls. recognize first fetches an access
 * token with requestAccessToken, and only when that succeeds does it pass the token and the image
 * to requestOcr. parseWords then turns the raw JSON reply into the recognized lines. Both requests
 * are bound to the given LifecycleOwner through RxLife.asOnMain, so their results arrive on the
 * main thread and follow that owner's lifecycle. Each failure reaches the caller's ResultCallback
 * as onError with a string, and a null callback is checked at every step. Nothing is cached, so
 * each recognize call fetches a new token.
 */
package com.gallatro.shi.foc.ocr;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;

import io.reactivex.observers.DefaultObserver;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import org.json.JSONArray;
import org.json.JSONObject;

/** Baidu ocr
 *
 * 百度文字识别接口。
 */
public class BaiduOcr {

    /**
     * 识别文字
     * @param scope     请求绑定的生命周期
     * @param image     图片
     * @param callback  识别结果的回调
     */
    public static void recognize(final LifecycleOwner scope, final String image, final ResultCallback callback) {

        // The outer callback receives the access token as its result, and the OCR request cannot
        // start until that token exists.
        requestAccessToken(scope, "", "", new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Inside this callback, the name result means the OCR reply. The trailing result
                // argument passed below sits outside the inner callback, so it is the outer token.
                requestOcr(scope, new ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // parseWords returns null when the reply has no usable words_result. In
                        // that case the whole raw reply goes to onError, so the caller still sees
                        // what the service sent.
                        String words = parseWords(result);
                        if (callback != null) {
                            if (words != null) callback.onSuccess(words); else callback.onError(result);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                }, result, image);
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * 解析结果
     * @param result 文本
     * @return 结果；没有 words_result 时为 null
     */
    private static String parseWords(String result) {
        // Each entry's words are appended and followed by a newline. For example, entries "ab" and
        // "cd" give "ab\ncd\n", and an empty words_result array gives an empty string rather than
        // null.
        StringBuilder stringBuilder = new StringBuilder();
        // Any failure here returns null and drops the lines collected so far. That covers a reply
        // that is not JSON, a missing words_result and an entry without words.
        try {
            JSONObject object = new JSONObject(result);
            JSONArray array = object.getJSONArray("words_result");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String words = obj.getString("words");
                stringBuilder.append(words);
                stringBuilder.append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return stringBuilder.toString();
    }

    /**
     * 从百度获取访问token
     * @param scope     请求绑定的生命周期
     * @param apiKey    百度API key
     * @param secretKey 百度 secret key
     * @param callback  获取token的回调
     */
    private static void requestAccessToken(LifecycleOwner scope,
                                           String apiKey,
                                           String secretKey,
                                           final ResultCallback callback) {
        // A GET with the client-credentials grant; the query values are taken straight from the
        // parameters.
        RxHttp.get("https://aip.baidubce.com/oauth/2.0/token")
                .add("grant_type", "client_credentials")
                .add("client_id", apiKey)
                .add("client_secret", secretKey)
                .asString()
                .as(RxLife.asOnMain(scope))
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(String httpResult) {
                        // A body that is not JSON, or that lacks access_token, is reported through
                        // the callback as an error instead of being thrown.
                        try {
                            JSONObject jsonObject = new JSONObject(httpResult);
                            String accessToken = jsonObject.getString("access_token");
                            if (callback != null) {
                                callback.onSuccess(accessToken);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onError("accessToken is null");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or HTTP failures end here, and only a fixed message reaches the
                        // caller, not the Throwable.
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onError("accessToken request error");
                        }
                    }
                });
    }

    /**
     * 百度文字识别
     * @param scope         请求绑定的生命周期
     * @param callback      回调
     * @param accessToken   授权的access token
     * @param image         图像
     */
    private static void requestOcr(LifecycleOwner scope, final ResultCallback callback,
                                   final String accessToken, final String image) {
        // Building and subscribing happen synchronously inside this try, so an exception thrown
        // there is turned into an onError call.
        try {
            // A form POST whose image field holds the given string unchanged, so any encoding must
            // already be done by the caller.
            RxHttpFormParam request = RxHttp.postForm("https://aip.baidubce.com/rest/2.0/ocr/v1/accurate_basic");
            request.add("access_token", accessToken);
            request.add("image", image);

            request.asString()
                    .as(RxLife.asOnMain(scope))
                    .subscribe(new DefaultObserver<String>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onNext(String httpResult) {
                            // The reply is forwarded without inspection, even if it describes a
                            // service error; recognize's parseWords decides whether it counts as
                            // success.
                            if (callback != null) {
                                callback.onSuccess(httpResult);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onError("");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError("");
            }
        }
    }
}
