/*
 * Prints a debug line with a fixed sensors prefix to standard output.
 */
package norreRix.shared;

public class Utils {
	public static void logDebug(String s)
	{
		System.out.println("[SENSORS] DEBUG "+s);
	}
}
