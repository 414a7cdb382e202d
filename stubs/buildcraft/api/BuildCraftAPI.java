// Stand-in for BuildCraft's API: the combustion engine's fuel table (that mod can't be had here): the fields the sensor module reads, and no logic.
package buildcraft.api;

import java.util.HashMap;

public class BuildCraftAPI
{
	public static HashMap<Integer,Fuel> ironEngineFuel = new HashMap<Integer,Fuel>();

	public static class Fuel
	{
		public int totalBurningTime;

		public Fuel(int totalBurningTime)
		{
			this.totalBurningTime = totalBurningTime;
		}
	}
}
