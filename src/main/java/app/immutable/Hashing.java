package app.immutable;

/**
 * Spreads hash codes over the bits a power-of-two table's mask keeps.
 */
public final class Hashing {

    /** Multiplies by the golden ratio's 32-bit fraction and folds the high half into the low. */
    public static int smear(int hashCode) {
        int hash = hashCode * 0x9E3779B9;
        return hash ^ (hash >>> 16);
    }
}
