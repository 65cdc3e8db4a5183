/*
 * Target type for the parsed global-config response, carrying a single string value.
 */
package unnamed;

public class GlobalConfig {
    public String configValue;
}
