/*
 * Registers the duplicator block in the block registry under the id copier when the class is first
 * loaded. Calling the empty register() method forces that static initialization.
 */
package com.velmelio.block;

import com.velmelio.Velmelio;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class VelmelioBlocks {
    public static final Block DUPLICATOR =
            Registry.register(
                    BuiltInRegistries.BLOCK,
                    Velmelio.id("copier"),
                    new DuplicatorBlock(BlockBehaviour.Properties.of()
                            .setId(ResourceKey.create(Registries.BLOCK, Velmelio.id("copier")))));

    private VelmelioBlocks() {}

    public static void register() {}
}
