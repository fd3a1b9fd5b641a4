// Stand-in for the okhttputils-style HTTP helper's callback base (not served by any registry):
// RequestCall delivers the response body or the failure here, on the main thread.
package callback;

import okhttp3.Call;

public abstract class Callback<T> {
    /** The response body of a 2xx reply; id is the request id (always 0 here). */
    public abstract void onResponse(T response, int id);

    /** A failed call, or a reply whose status is not 2xx. */
    public abstract void onError(Call call, Exception e, int id);
}
