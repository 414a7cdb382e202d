// Stand-in for the Minecraft server class of this name (the host, which no registry serves): only the members the sensor modules use.
package net.minecraft.server;

public class Entity
{
	private static int entityCount = 0;
	public int id = entityCount++;
	public double locX, locY, locZ;

	/** The distance to that point. */
	public double f(double x, double y, double z)
	{
		return Math.sqrt((locX-x)*(locX-x)+(locY-y)*(locY-y)+(locZ-z)*(locZ-z));
	}
}
