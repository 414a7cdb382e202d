// Stand-in for the Minecraft server class of this name (the host, which no registry serves): only the members the sensor modules use.
package net.minecraft.server;

public class Item
{
	private String name;
	public int armorValue;

	public Item(String name, int armorValue)
	{
		this.name = name;
		this.armorValue = armorValue;
	}

	public String getName()
	{
		return name;
	}
}
