/*
 * Declares the Advanced Power Systems sensor module as three parallel tables that line up by
 * index: a display name for each machine kind, the tile class or classes that kind matches, and
 * the comma-separated field names read for it. The constructor fills the tables and sets
 * sensorRange, and only then calls initTargetFilters from the base class.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;

public class SensorModule_APS extends BaseSensor implements ISensorCardModule{
	public SensorModule_APS()
	{
		name = "Advanced Power Systems SensorModule";
		shortName = "APS";
		names = new String[] {"TargetInfo","FusionGenerator","PoweredFurnace","SolarCollector","SolarReflector","EnergyStore","EnergyDirector","Extractor","Magmafier","Grinder"};
		// Entry 0 joins all nine other entries with commas, so TargetInfo covers every listed
		// machine class; entries 1 to 9 each hold one class and line up with names[1] to names[9].
		targetFilterMap = new String[] {"aps.module_Fusion.TileEntityTokamakGenerator,aps.module_Machines.TileEntityPoweredFurnace,aps.module_Solar.TileEntitySolarCollector,aps.module_Solar.TileEntitySolarReflector,aps.module_Machines.TileEntityEnergyStore,aps.module_Machines.TileEntityEnergyDirector,aps.module_Machines.TileEntityExtractor,aps.module_Machines.TileEntityMagmafier,aps.module_Machines.TileEntityGrinder",
										"aps.module_Fusion.TileEntityTokamakGenerator",
										"aps.module_Machines.TileEntityPoweredFurnace",
										"aps.module_Solar.TileEntitySolarCollector",
										"aps.module_Solar.TileEntitySolarReflector",
										"aps.module_Machines.TileEntityEnergyStore",
										"aps.module_Machines.TileEntityEnergyDirector",
										"aps.module_Machines.TileEntityExtractor",
										"aps.module_Machines.TileEntityMagmafier",
										"aps.module_Machines.TileEntityGrinder"
		
		};
		// The TargetInfo slot is empty, so that kind names no fields; the Grinder entry
		// "currentRecipe.energyRequiredPerBlock" is a dotted path through a sub-object rather than
		// a plain field name.
		fieldMap = new String[] 
		{"",
		 //FusionGenerator
		 "FuelCapacity,HeavyWaterMult,HeavyWaterID,WaterID,EnergyToHeatingScalar,FusionWaterUse,FusionBurnTime,FusionMaxHeatGen,FusionMaxEnergyGen,TokamakMaxCoolRate,TokamakMaxTemp,TokamakFusionFraction,TokamakFusionTemp,TokamakMaxEnergyRec,TokamakIdlingBurnDelay,TokamakTemp,BurnTimeRemaining,FuelLevel,Idling,PowerIn,PowerOut",
		 //PoweredFurnace
		 "storedPower,maxStoredPower,smeltPower",
		 //SolarCollector
		 "powerRefreshCounter,powerRefreshDelay,Active",
		 //SolarReflector
		 "isConnected,Setup,BiomePowerMult,beamActive", 
		 //EnergyStore
		 "IsDraining,PowerLevel,MaxPowerStored,PowerOut,MaxPowerOut,UserMaxPowerOut,PowerIn,MaxPowerIn,UserMaxPowerIn",
		 //EnergyDirector
		 "PowerLevel,PowerDrain,MaxPowerIn,MaxPowerOut",
		 //Extractor
		 "LavaID,LavaCapacity,LavaLevel,LavaCounter,MinimumEnergy,OptimumEnergy,PowerLevelMA,PowerLevelMANodes,CurPowerLevel,LastPowerLevel",
		 //Magmafier
		 "LavaID,LavaCapacity,LavaLevel,LavaCounter,PowerLevel,BlockLevel,BlockCapacity,BlockMeltEnergy,BlockToLavaRatio",
		 //Grinder
		 "storedPower,maxStoredPower,currentRecipe.energyRequiredPerBlock"
		};
		// All the machine modules here use a sensorRange of 2; the Proximity module uses 10.
		sensorRange = 2;
		initTargetFilters();
	}

}
