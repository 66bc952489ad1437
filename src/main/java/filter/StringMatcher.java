package filter;

/**
 * Tests whether a string matches.
 */
public interface StringMatcher {
    /**
     * Return true if the given string is matched by this matcher
     */
    boolean matches(String token);
}
