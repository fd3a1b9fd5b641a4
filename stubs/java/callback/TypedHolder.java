// Stand-in for the okhttputils-style HTTP helper's untyped callback (not served by any registry):
// callers override onResponse(Object, int) and get the response body String there.
package callback;

public abstract class TypedHolder extends Callback<Object> {
}
