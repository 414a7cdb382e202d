// Stand-in for BuildCraft's engine tile, which holds one engine (that mod can't be had here): the fields the sensor module reads, and no logic.
package buildcraft.energy;

import net.minecraft.server.TileEntity;

public class TileEngine extends TileEntity
{
	public boolean isRedstonePowered, lastPower;
	public Object engine;
}
