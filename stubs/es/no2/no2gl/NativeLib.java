/*
 * Stand-in for the no2gl engine's native library. The game's stored settings are read from the
 * system properties of the same name (for example -DNO2_banner_order=revmob;tapfortap).
 */
package es.no2.no2gl;

public class NativeLib {

	/** The stored value of key, or null when it is unset. */
	public static String load_string_value(String key) {
		return System.getProperty(key);
	}
}
