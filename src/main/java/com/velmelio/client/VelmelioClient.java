/*
 * Client entry point that binds the copier menu type to DuplicatorScreen, so opening that menu on
 * the client shows this screen.
 */
package com.velmelio.client;

import com.velmelio.client.screen.DuplicatorScreen;
import com.velmelio.screen.VelmelioMenus;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.gui.screens.MenuScreens;

public class VelmelioClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        MenuScreens.register(VelmelioMenus.DUPLICATOR_MENU, DuplicatorScreen::new);
    }
}
