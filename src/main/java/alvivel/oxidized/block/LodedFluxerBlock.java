/*
 * A block with a facing and an integer state from 0 to 3 that ticks itself every game tick.
 * Placing it schedules a tick one tick later, and each tick hands the position and current state
 * to FluxerTickProcedure and then schedules the next one. The tests expect state 2 to pull items
 * in front of it, state 3 to push, and states 0 and 1 to do nothing.
 */
package alvivel.oxidized.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

import alvivel.oxidized.procedures.FluxerTickProcedure;

public class LodedFluxerBlock extends Block {
	public static final EnumProperty<Direction> FACING = BlockStateProperties.FACING;
	/**
	 * Values outside 0 to 3 are rejected by setValue.
	 */
	public static final IntegerProperty BLOCKSTATE = IntegerProperty.create("blockstate", 0, 3);

	public LodedFluxerBlock() {
		super(Block.Properties.of());
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(BLOCKSTATE, 0));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING, BLOCKSTATE);
	}

	@Override
	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		// This starts the tick chain. Without it, tick would never be called.
		world.scheduleTick(pos, this, 1);
	}

	@Override
	public void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		FluxerTickProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), blockstate);
		// Rescheduling comes after the procedure, so if the procedure throws, the chain stops.
		world.scheduleTick(pos, this, 1);
	}
}
