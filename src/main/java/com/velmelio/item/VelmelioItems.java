/*
 * Registers a BlockItem for the duplicator block under the same copier id, so the block can be
 * held and placed. Reading VelmelioBlocks.DUPLICATOR here loads that class first if needed. The
 * empty register() only forces this class to initialize.
 */
package com.velmelio.item;

import com.velmelio.Velmelio;
import com.velmelio.block.VelmelioBlocks;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

public final class VelmelioItems {
    public static final Item DUPLICATOR =
            Registry.register(
                    BuiltInRegistries.ITEM,
                    Velmelio.id("copier"),
                    new BlockItem(VelmelioBlocks.DUPLICATOR, new Item.Properties()
                            .setId(ResourceKey.create(Registries.ITEM, Velmelio.id("copier")))
                            .useBlockDescriptionPrefix()));

    private VelmelioItems() {}

    public static void register() {}
}
