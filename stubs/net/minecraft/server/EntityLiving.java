// Stand-in for the Minecraft server class of this name (the host, which no registry serves): only the members the sensor modules use.
package net.minecraft.server;

public class EntityLiving extends Entity
{
	public int health = 20;
	public int maxHealth = 20;

	/** The host's update before a read; nothing to do here. */
	public void aC()
	{
	}

	public int getHealth()
	{
		return health;
	}

	public int getMaxHealth()
	{
		return maxHealth;
	}
}
