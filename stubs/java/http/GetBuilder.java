// Stand-in for the okhttputils-style HTTP helper's GET builder (not served by any registry):
// set `url`, optionally userAgent(...), then build() a RequestCall.
package http;

import java.util.LinkedHashMap;
import java.util.Map;

import request.Request;
import request.RequestCall;

public class GetBuilder {
    public String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public GetBuilder userAgent(String userAgent) {
        headers.put("User-Agent", userAgent);
        return this;
    }

    public RequestCall build() {
        return call(new Request(url, headers, null));
    }

    protected static RequestCall call(Request request) {
        RequestCall requestCall = new RequestCall();
        requestCall.request = request;
        return requestCall;
    }
}
