package transition;

/**
 * ImageTransition built with a mode number; mode 0, the only one callers pass, is the plain fade-in.
 */
public class TypedHolder extends ImageTransition {

    public TypedHolder(int mode) {
    }
}
