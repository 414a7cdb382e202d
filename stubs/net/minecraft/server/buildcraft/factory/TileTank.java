// Stand-in for BuildCraft's liquid tank (that mod can't be had here): the fields the sensor module reads, and no logic.
package net.minecraft.server.buildcraft.factory;

import net.minecraft.server.TileEntity;

public class TileTank extends TileEntity
{
	public int stored, liquidId, capacity;

	public int getTankCapacity()
	{
		return capacity;
	}
}
