/*
 * Builds the common config spec with two double distances, 16.0 for the magnet and 8.0 for the
 * fluxer. SPEC is built after both are defined, so the order of these static fields matters.
 */
package alvivel.oxidized.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class OxidizedConfiguration {
	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec.ConfigValue<Double> LDS_MAGNETDISTANCE = BUILDER.define("lds_magnetdistance", 16.0);
	public static final ForgeConfigSpec.ConfigValue<Double> LDS_FLUXER_DISTANCE = BUILDER.define("lds_fluxer_distance", 8.0);
	public static final ForgeConfigSpec SPEC = BUILDER.build();
}
