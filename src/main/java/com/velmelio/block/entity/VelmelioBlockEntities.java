/*
 * Registers the copier block entity type under velmelio:copier, tied to the duplicator block, in a
 * static field initializer.
 */
package com.velmelio.block.entity;

import com.velmelio.Velmelio;
import com.velmelio.block.VelmelioBlocks;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class VelmelioBlockEntities {
    public static final BlockEntityType<DuplicatorBlockEntity> DUPLICATOR =
            Registry.register(
                    BuiltInRegistries.BLOCK_ENTITY_TYPE,
                    Velmelio.id("copier"),
                    FabricBlockEntityTypeBuilder.create(DuplicatorBlockEntity::new, VelmelioBlocks.DUPLICATOR)
                            .build());

    private VelmelioBlockEntities() {}

    /**
     * Has no body; calling it forces the class to load, which runs the static registration above
     * during onInitialize.
     */
    public static void register() {}
}
