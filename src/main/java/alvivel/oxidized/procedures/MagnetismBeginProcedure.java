/*
 * Casts a stepped ray from an entity's eyes to find the nearest magnetic block it is looking at,
 * and records that block and its polarity in the entity's persistent data. execute walks the ray
 * in half-block steps; at each step it probes straight ahead, then scores the 26 blocks around the
 * step point, and it stops early when a solid block is in the way. isValidTarget decides what
 * counts as magnetic, setMagnetismType writes the polarity, and isBlockingBlock decides what ends
 * a probe or the search. The charging ID is written on every call with a non-null entity, while
 * the target keys are written only when a block is found.
 */
package alvivel.oxidized.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import alvivel.oxidized.configuration.OxidizedConfiguration;

public class MagnetismBeginProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		
		double raytrace_distance = OxidizedConfiguration.LDS_MAGNETDISTANCE.get();
		
		// getOrCreateTag adds an empty tag if the stack has none, and a missing random_ID reads as
		// 0.
		entity.getPersistentData().putDouble("charging_ID", itemstack.getOrCreateTag().getDouble("random_ID"));
		
		Vec3 start = entity.getEyePosition(1);
		Vec3 direction = entity.getViewVector(1).normalize();
		
		double stepSize = 0.5;
		// The step count is truncated; for example, a distance of 20 gives 40 steps whose points
		// sit 0 to 19.5 blocks from the eyes, and a distance below 0.5 gives no steps and no
		// search.
		int steps = (int)(raytrace_distance / stepSize);
		
		BlockPos hit = null;
		
		outer:
		for(int i = 0; i < steps; i++) {
			Vec3 stepCenter = start.add(direction.scale(i * stepSize));
			BlockPos center = BlockPos.containing(stepCenter);
			
			// Look straight ahead along the view direction first
			for(int forward = 0; forward <= 5; forward++) {
				BlockPos directPos = BlockPos.containing(stepCenter.add(direction.scale(forward)));
				BlockState directState = world.getBlockState(directPos);
				
				if(isValidTarget(directState)) {
					hit = directPos;
					setMagnetismType(entity, directState);
					break outer;
				}
				
				if(isBlockingBlock(world, directPos, directState))
					break;
			}
			
			BlockState centerState = world.getBlockState(center);
			
			// This break leaves the outer loop, so a solid block at the step point ends the whole
			// search with no hit.
			if(isBlockingBlock(world, center, centerState))
				break;
			
			// Otherwise pick the neighbouring target best aligned with the view direction
			BlockPos bestPos = null;
			// This is lower than any reachable score, the worst being -1 - 2.25*0.15 = -1.3375, so
			// the first valid neighbour is always taken.
			double bestScore = -999999;
			
			for(int dx = -1; dx <= 1; dx++)
			for(int dy = -1; dy <= 1; dy++)
			for(int dz = -1; dz <= 1; dz++) {
				if(dx == 0 && dy == 0 && dz == 0)
					continue;
				
				BlockPos pos = center.offset(dx, dy, dz);
				BlockState state = world.getBlockState(pos);
				
				if(!isValidTarget(state))
					continue;
				
				Vec3 toBlock = Vec3.atCenterOf(pos).subtract(start).normalize();
				double alignment = direction.dot(toBlock);
				
				// Vertical offsets cost a quarter as much, which favours blocks above or below;
				// for example, dx=1, dy=1, dz=0 with an alignment of 0.9 scores 0.9 - 2.25*0.15 =
				// 0.5625.
				double distancePenalty = Math.abs(dx) + Math.abs(dy) * 0.25 + Math.abs(dz);
				double score = alignment - distancePenalty * 0.15;
				
				// The strict comparison keeps the earliest neighbour in dx, dy, dz order when two
				// scores tie.
				if(score > bestScore) {
					bestScore = score;
					bestPos = pos;
				}
			}
			
			if(bestPos != null) {
				hit = bestPos;
				setMagnetismType(entity, world.getBlockState(bestPos));
				break;
			}
		}
		
		// With no hit, the target keys stored by an earlier call are left unchanged.
		if(hit != null) {
			entity.getPersistentData().putDouble("magnetism_X", hit.getX());
        	entity.getPersistentData().putDouble("magnetism_Y", hit.getY());
        	entity.getPersistentData().putDouble("magnetism_Z", hit.getZ());
			entity.getPersistentData().putBoolean("magnetism_bool", true);
		}
	}
	
	private static boolean isValidTarget(BlockState state) {
		return state.is(BlockTags.create(new ResourceLocation("forge:oxidized/magnetism_positive"))) ||
            state.is(BlockTags.create(new ResourceLocation("forge:oxidized/magnetism_negative"))) ||
            isCompatibilityPositive(state) ||
            isCompatibilityNegative(state);
    }
	
    private static void setMagnetismType(Entity entity, BlockState state) {
        // Both checks run in turn, so a block that matches both polarities ends up as "neg".
        if(state.is(BlockTags.create(new ResourceLocation("forge:oxidized/magnetism_positive"))) || isCompatibilityPositive(state)) {
            entity.getPersistentData().putString("magnetism_type", "pos");
        }

        if(state.is(BlockTags.create(new ResourceLocation("forge:oxidized/magnetism_negative"))) || isCompatibilityNegative(state)) {
            entity.getPersistentData().putString("magnetism_type", "neg");
        }
    }
    
    private static boolean isCompatibilityPositive(BlockState state) {
    	var id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
    	return id != null && id.equals(new ResourceLocation("alexscaves:scarlet_neodymium_pillar"));
    }
    
    private static boolean isCompatibilityNegative(BlockState state) {
    	var id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
    	return id != null && id.equals(new ResourceLocation("alexscaves:azure_neodymium_pillar"));
    }
    
    /**
     * Air, replaceable blocks and blocks with an empty collision shape let the ray pass; anything
     * else stops it.
     */
    private static boolean isBlockingBlock(LevelAccessor world, BlockPos pos, BlockState state) {
	    if(state.isAir()) return false;
	    if(state.canBeReplaced()) return false;
	    
	    VoxelShape shape = state.getCollisionShape(world, pos);
	    
	    if(shape.isEmpty()) return false;
	    
	    return true;
    }
}
