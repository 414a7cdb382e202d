// Stand-in for Forestry's engine tile, which holds one engine (that mod can't be had here): the fields the sensor module reads, and no logic.
package forestry.energy;

import net.minecraft.server.TileEntity;

public class TileEngine extends TileEntity
{
	public int stagePiston;
	public float pistonSpeedServer;
	public Object engine;
}
