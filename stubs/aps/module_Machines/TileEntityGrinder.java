// Stand-in for the Advanced Power Systems grinder (that mod can't be had here): the fields the sensor module reads, and no logic.
package aps.module_Machines;

import net.minecraft.server.TileEntity;

public class TileEntityGrinder extends TileEntity
{
	public int storedPower, maxStoredPower;
	public Recipe currentRecipe;

	public static class Recipe
	{
		public int energyRequiredPerBlock;
	}
}
