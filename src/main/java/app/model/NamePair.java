/*
 * Mutable pair of a label string and a value string.
 */
package app.model;

public class NamePair {

    public String label;
    public String value;

    public NamePair() {

    }

    public NamePair(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
