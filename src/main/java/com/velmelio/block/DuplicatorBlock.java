/*
 * Defines a block backed by a DuplicatorBlockEntity. The block carries a LIT state flag, creates
 * the entity when placed, hooks the entity's serverTick into the world tick, and opens the
 * entity's menu when a player uses it with an empty hand. The block keeps no per-position data
 * itself. Inventory and progress live in the block entity, which this class only creates, ticks
 * and hands to the player.
 */
package com.velmelio.block;

import com.velmelio.block.entity.DuplicatorBlockEntity;
import com.velmelio.block.entity.VelmelioBlockEntities;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jspecify.annotations.Nullable;

public class DuplicatorBlock extends BaseEntityBlock {
    /**
     * simpleCodec rebuilds the block from its Properties alone, which works because the
     * constructor takes nothing else.
     */
    public static final MapCodec<DuplicatorBlock> CODEC = simpleCodec(DuplicatorBlock::new);
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    public DuplicatorBlock(final BlockBehaviour.Properties properties) {
        super(properties);
        // createBlockStateDefinition has already run during super(), so LIT exists in
        // stateDefinition here; new blocks start unlit.
        registerDefaultState(stateDefinition.any().setValue(LIT, false));
    }

    @Override
    protected MapCodec<DuplicatorBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(final StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LIT);
    }

    @Override
    public BlockEntity newBlockEntity(final BlockPos pos, final BlockState state) {
        return new DuplicatorBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(
            final Level level, final BlockState state, final BlockEntityType<T> type) {
        // createTickerHelper returns the serverTick ticker only when the requested type is
        // VelmelioBlockEntities.DUPLICATOR, and null for any other type.
        return createTickerHelper(type, VelmelioBlockEntities.DUPLICATOR, DuplicatorBlockEntity::serverTick);
    }

    @Override
    protected InteractionResult useWithoutItem(
            final BlockState state, final Level level, final BlockPos pos, final Player player,
            final BlockHitResult hitResult) {
        // Only the server opens the menu, and the block entity serves as the menu provider; the
        // client side still returns SUCCESS so the click counts as handled.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof final DuplicatorBlockEntity blockEntity) {
            player.openMenu(blockEntity);
        }
        return InteractionResult.SUCCESS;
    }
}
