// Stand-in for RxHttp's GET request (rxhttp.wrapper.param.RxHttpNoBodyParam), which no registry
// serves: added parameters go into the query string.
package rxhttp.wrapper.param;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class RxHttpNoBodyParam extends RxHttp {

    RxHttpNoBodyParam(String url) {
        super(url);
    }

    public RxHttpNoBodyParam add(String key, Object value) {
        addParam(key, value);
        return this;
    }

    @Override
    Request buildRequest(String finalUrl) {
        HttpUrl.Builder builder = HttpUrl.get(finalUrl).newBuilder();
        for (int i = 0; i < names.size(); i++) {
            builder.addQueryParameter(names.get(i), values.get(i));
        }
        return new Request.Builder().url(builder.build()).get().build();
    }
}
