/*
 * Registers the copier menu type under velmelio:copier, built from DuplicatorMenu's constructor
 * with an empty feature flag set. The empty register method only forces this class to load, so the
 * static registration runs during onInitialize.
 */
package com.velmelio.screen;

import com.velmelio.Velmelio;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.MenuType;

public final class VelmelioMenus {
    public static final MenuType<DuplicatorMenu> DUPLICATOR_MENU =
            Registry.register(
                    BuiltInRegistries.MENU,
                    Velmelio.id("copier"),
                    new MenuType<>(DuplicatorMenu::new, FeatureFlagSet.of()));

    private VelmelioMenus() {}

    public static void register() {}
}
