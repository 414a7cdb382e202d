// Stand-in for Forestry's bronze engine and its tanks (that mod can't be had here): the fields the sensor module reads, and no logic.
package forestry.energy;

public class EngineBronze
{
	public int maxEnergy, maxEnergyExtracted, storedEnergy, heat, maxHeat, progress, burnTime, totalTime;
	public boolean shutdown;
	public Tank fuelTank = new Tank(), heatingTank = new Tank();

	public static class Tank
	{
		public int capacity, quantity, liquidId, liquidMeta;
	}
}
