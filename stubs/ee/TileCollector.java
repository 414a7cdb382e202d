// Stand-in for Equivalent Exchange's energy collector (that mod can't be had here): the fields the sensor module reads, and no logic.
package ee;

import net.minecraft.server.TileEntity;

public class TileCollector extends TileEntity
{
	public float woftFactor;
	public int accumulate, currentSunStatus, collectorSunTime, currentFuelProgress, kleinProgressScaled, kleinPoints;
	public boolean isUsingPower, pullingPower;
	public String player;
}
