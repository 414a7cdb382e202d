// Stand-in for the Minecraft server class of this name (the host, which no registry serves): only the members the sensor modules use.
package net.minecraft.server;

public class ItemStack
{
	private Item item;

	public ItemStack(Item item)
	{
		this.item = item;
	}

	public Item getItem()
	{
		return item;
	}
}
