/*
 * Common entry point for the mod. onInitialize touches each registry holder class so that its
 * static registrations run, then adds the duplicator item to the functional blocks creative tab.
 * The id helper builds identifiers in the velmelio namespace, and the other classes use it to name
 * their registry entries.
 */
package com.velmelio;

import com.velmelio.block.VelmelioBlocks;
import com.velmelio.block.entity.VelmelioBlockEntities;
import com.velmelio.item.VelmelioItems;
import com.velmelio.screen.VelmelioMenus;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTabs;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Velmelio implements ModInitializer {
    public static final String MOD_ID = "velmelio";

    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        VelmelioBlocks.register();
        VelmelioItems.register();
        VelmelioBlockEntities.register();
        VelmelioMenus.register();
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS).register(output -> {
            output.accept(VelmelioItems.DUPLICATOR);
        });

        LOGGER.info("Hello Fabric world!");
    }

    /**
     * For example, id("copier") gives velmelio:copier, the name that both the block entity type
     * and the menu type use.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
