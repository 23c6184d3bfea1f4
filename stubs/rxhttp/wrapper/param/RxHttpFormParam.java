// Stand-in for RxHttp's form POST request (rxhttp.wrapper.param.RxHttpFormParam), which no registry
// serves: added parameters are sent as an application/x-www-form-urlencoded body.
package rxhttp.wrapper.param;

import okhttp3.FormBody;
import okhttp3.Request;

public class RxHttpFormParam extends RxHttp {

    RxHttpFormParam(String url) {
        super(url);
    }

    public RxHttpFormParam add(String key, Object value) {
        addParam(key, value);
        return this;
    }

    @Override
    Request buildRequest(String finalUrl) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < names.size(); i++) {
            body.add(names.get(i), values.get(i));
        }
        return new Request.Builder().url(finalUrl).post(body.build()).build();
    }
}
