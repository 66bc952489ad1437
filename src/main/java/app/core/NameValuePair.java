/*
 * Holds one mutable name/value string pair, with getters and a toString that prints both values in
 * quotes.
 */
package app.core;

public final class NameValuePair {
    public String name;
    public String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "NameValuePair{name='" + this.name + "', value='" + this.value + "'}";
    }
}
