// Stand-in for the okhttputils-style HTTP helper's form POST builder (not served by any
// registry): like GetBuilder, plus addParam(...) form fields sent as a POST body.
package http;

import java.util.LinkedHashMap;
import java.util.Map;

import request.Request;
import request.RequestCall;

public class PostRequestBuilder extends GetBuilder {
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostRequestBuilder addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    @Override
    public RequestCall build() {
        return call(new Request(url, headers, params));
    }
}
