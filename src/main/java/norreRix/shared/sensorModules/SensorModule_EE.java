/*
 * Declares the EquivalentExchange sensor module as parallel tables of kind names, tile class
 * filters and field lists, then sets range 2 and calls initTargetFilters. Filters hold
 * comma-separated class names, so one kind such as Collector covers three collector classes.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;

public class SensorModule_EE extends BaseSensor implements ISensorCardModule {
	public SensorModule_EE()
	{
		name = "EquivalentExchange SensorModule";
		shortName = "EE";
		names = new String[] {"TargetInfo","Collector","Furnace","AntiMatterRelay","Condenser"};
		// Entry 0 lists the collector, furnace and condenser classes together for TargetInfo; the
		// relay classes appear only under AntiMatterRelay.
		targetFilterMap = new String[] {"ee.TileCollector,ee.TileCollector2,ee.TileCollector3,ee.TileRMFurnace,ee.TileDMFurnace,ee.TileCondenser",
										"ee.TileCollector,ee.TileCollector2,ee.TileCollector3",
										"ee.TileRMFurnace,ee.TileDMFurnace",
										"ee.TileRelay,ee.TileRelay2,ee.TileRelay3",
										"ee.TileCondenser"
		};
		fieldMap = new String[] {"",
				//collectors
				 "woftFactor,accumulate,currentSunStatus,collectorSunTime,currentFuelProgress,isUsingPower,player,pullingPower,kleinProgressScaled,kleinPoints",
				 //furnaces
				 "woftFactor,player,pullingPower,furnaceBurnTime,currentItemBurnTime,furnaceCookTime",
				 //relays
				 "pullingPower,player,relayEnergyScaled,klein,accumulate,woftFactor,in,isSending,burnTimeRemainingScaled,cookProgressScaled",
				 //condenser
				 "scaledEnergy,eternalDensity,condenseOn,initialized,displayEnergy,currentItemProgress,attractionOn,scaledEnergy,pullingPower,player"
				};
		sensorRange = 2;
		initTargetFilters();
	}
}
