/*
 * Draws the duplicator menu's background with the vanilla furnace texture and sprites. It draws
 * the full panel, then a flame that shrinks as lit time runs out, then an arrow that grows as
 * cooking progresses. Both are sized from the menu's synced data.
 */
package com.velmelio.client.screen;

import com.velmelio.screen.DuplicatorMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

public class DuplicatorScreen extends AbstractContainerScreen<DuplicatorMenu> {
    private static final Identifier TEXTURE =
            Identifier.withDefaultNamespace("textures/gui/container/furnace.png");
    private static final Identifier LIT_PROGRESS_SPRITE =
            Identifier.withDefaultNamespace("container/furnace/lit_progress");
    private static final Identifier BURN_PROGRESS_SPRITE =
            Identifier.withDefaultNamespace("container/furnace/burn_progress");
    private static final int FLAME_SIZE = 14;
    private static final int ARROW_WIDTH = 24;
    private static final int ARROW_HEIGHT = 16;

    public DuplicatorScreen(final DuplicatorMenu menu, final Inventory playerInventory, final Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    public void extractBackground(
            final GuiGraphicsExtractor graphics, final int mouseX, final int mouseY, final float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);
        graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight, 256, 256);
        // The flame is cropped from the top. With flame = 7, the source starts 7 rows down the
        // 14-pixel sprite and the destination moves down by the same 7, so the lower half is drawn
        // in place.
        if (menu.isLit()) {
            final int flame = menu.getLitProgress(FLAME_SIZE);
            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, LIT_PROGRESS_SPRITE, FLAME_SIZE, FLAME_SIZE,
                    0, FLAME_SIZE - flame, leftPos + 56, topPos + 36 + FLAME_SIZE - flame, FLAME_SIZE, flame);
        }
        // The arrow is cropped by width only. For example, progress 100 of 200 gives 12 of 24
        // pixels, drawn from the left edge.
        final int arrow = menu.getBurnProgress(ARROW_WIDTH);
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, BURN_PROGRESS_SPRITE, ARROW_WIDTH, ARROW_HEIGHT,
                0, 0, leftPos + 79, topPos + 34, arrow, ARROW_HEIGHT);
    }
}
