// Stand-in for the okhttputils-style HTTP helper's StringCallback (not served by any registry):
// a callback that receives the response body as a String.
package callback;

public abstract class StringCallback extends Callback<String> {
}
