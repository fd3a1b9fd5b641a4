// Stand-in for the okhttputils-style HTTP helper's entry point (not served by any registry):
// create() starts a form POST request.
package net;

import http.PostRequestBuilder;

public final class RequestFactory {
    private RequestFactory() {}

    public static PostRequestBuilder create() {
        return new PostRequestBuilder();
    }
}
