// Stand-in for the Minecraft server class of this name (the host, which no registry serves): only the members the sensor modules use.
package net.minecraft.server;

public class PlayerInventory
{
	public ItemStack[] items = new ItemStack[36];
	public ItemStack[] armor = new ItemStack[4];
	public int itemInHandIndex = 0;

	public ItemStack getItem(int i)
	{
		return items[i];
	}

	/** The armour value: the sum of the worn pieces' values. */
	public int j()
	{
		int value = 0;
		for(ItemStack s : armor)
			if(s!=null)
				value += s.getItem().armorValue;
		return value;
	}
}
