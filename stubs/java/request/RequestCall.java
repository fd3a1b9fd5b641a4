// Stand-in for the okhttputils-style HTTP helper's RequestCall (not served by any registry):
// runs `request` asynchronously on one shared OkHttpClient and posts the outcome to the callback
// on the main looper (body String on 2xx, else onError).
package request;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import callback.Callback;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class RequestCall {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public Request request;

    /**
     * The id argument is always 0 in this stub, while the real helper passes the request's own id.
     */
    public void execute(Callback<? super String> callback) {
        CLIENT.newCall(request.toOkHttpRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        MAIN.post(() -> callback.onResponse(body, 0));
                    } else {
                        IOException e = new IOException("HTTP " + response.code() + " for " + call.request().url());
                        MAIN.post(() -> callback.onError(call, e, 0));
                    }
                } catch (IOException e) {
                    MAIN.post(() -> callback.onError(call, e, 0));
                } finally {
                    response.close();
                }
            }
        });
    }
}
