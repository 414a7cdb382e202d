// Stand-in for BuildCraft's combustion engine (that mod can't be had here): the fields the sensor module reads, and no logic.
package buildcraft.energy;

public class EngineIron
{
	public int energy, maxEnergy, maxEnergyExtracted, energyStage, penatlyCooling, liquidQty, MAX_LIQUID, liquidId, coolantQty, COOLANT_THRESHOLD, coolantId, burnTime;
	public float heat, MAX_HEAT;
}
