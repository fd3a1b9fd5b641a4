// Stand-in for the okhttputils-style HTTP helper's request description (not served by any
// registry): URL, headers, and form params (a POST when params are given, else a GET). The
// `app.server` system property, when set, reroutes the request to
// <app.server>/<host><path>?<query>.
package request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;

public class Request {
    final String url;
    final Map<String, String> headers;
    final Map<String, String> params;

    public Request(String url, Map<String, String> headers, Map<String, String> params) {
        this.url = url;
        this.headers = headers;
        this.params = params;
    }

    okhttp3.Request toOkHttpRequest() {
        String target = url;
        String server = System.getProperty("app.server");
        if (server != null) {
            HttpUrl original = HttpUrl.get(url);
            String query = original.encodedQuery();
            target = server + "/" + original.host() + original.encodedPath() + (query == null ? "" : "?" + query);
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(target);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (params != null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            builder.post(form.build());
        }
        return builder.build();
    }
}
