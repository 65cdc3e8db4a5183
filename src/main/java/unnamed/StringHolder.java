/*
 * Holds one mutable String in a public field set by the constructor.
 */
package unnamed;

public class StringHolder {
    public String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
