// Stand-in for a library's constant holder (not served here).
package constants;

public class Constants {
    public static Object value;
}
