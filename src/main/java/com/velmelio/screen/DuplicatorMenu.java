/*
 * Builds a menu around a three-slot container (input, fuel, output) and the block entity's data
 * values, followed by the player's inventory and hotbar. The screen reads progress through isLit,
 * getLitProgress and getBurnProgress. Shift-clicks are routed by quickMoveStack between the
 * container and the player's slots.
 */
package com.velmelio.screen;

import com.velmelio.block.entity.DuplicatorBlockEntity;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class DuplicatorMenu extends AbstractContainerMenu {
    private static final int CONTAINER_SIZE = 3;

    private final Container container;
    private final ContainerData data;

    /**
     * Builds empty placeholders sized to pass the checks in the main constructor.
     */
    public DuplicatorMenu(final int containerId, final Inventory playerInventory) {
        this(containerId, playerInventory, new SimpleContainer(CONTAINER_SIZE),
                new SimpleContainerData(DuplicatorBlockEntity.NUM_DATA_VALUES));
    }

    public DuplicatorMenu(
            final int containerId, final Inventory playerInventory, final Container container,
            final ContainerData data) {
        super(VelmelioMenus.DUPLICATOR_MENU, containerId);
        // Both checks throw if the container or the data holds fewer entries than the slot and
        // data indices used below expect.
        checkContainerSize(container, CONTAINER_SIZE);
        checkContainerDataCount(data, DuplicatorBlockEntity.NUM_DATA_VALUES);
        this.container = container;
        this.data = data;
        addSlot(new Slot(container, DuplicatorBlockEntity.SLOT_INPUT, 56, 17));
        addSlot(new Slot(container, DuplicatorBlockEntity.SLOT_FUEL, 56, 53));
        // The output slot refuses placed items, so players can only take results out of it.
        addSlot(new Slot(container, DuplicatorBlockEntity.SLOT_OUTPUT, 116, 35) {
            @Override
            public boolean mayPlace(final ItemStack itemStack) {
                return false;
            }
        });
        addStandardInventorySlots(playerInventory, 8, 84);
        addDataSlots(data);
    }

    @Override
    public ItemStack quickMoveStack(final Player player, final int slotIndex) {
        final Slot slot = slots.get(slotIndex);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        final ItemStack stack = slot.getItem();
        // The copy is taken first because moveItemStackTo shrinks stack in place.
        final ItemStack original = stack.copy();
        final boolean moved;
        // Indices below 3 are the container slots, and their items move into the player's slots,
        // filling from the last slot backwards. Player items go to the fuel slot if they carry
        // COOKING_FUEL, and otherwise to the input slot.
        if (slotIndex < CONTAINER_SIZE) {
            moved = moveItemStackTo(stack, CONTAINER_SIZE, slots.size(), true);
        } else {
            final int target = stack.has(DataComponents.COOKING_FUEL)
                    ? DuplicatorBlockEntity.SLOT_FUEL
                    : DuplicatorBlockEntity.SLOT_INPUT;
            moved = moveItemStackTo(stack, target, target + 1, false);
        }
        // Returning EMPTY signals that nothing was moved.
        if (!moved) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    @Override
    public boolean stillValid(final Player player) {
        return container.stillValid(player);
    }

    public boolean isLit() {
        return data.get(DuplicatorBlockEntity.DATA_LIT_TIME) > 0;
    }

    public int getLitProgress(final int size) {
        return scaled(
                data.get(DuplicatorBlockEntity.DATA_LIT_TIME), data.get(DuplicatorBlockEntity.DATA_LIT_DURATION), size);
    }

    public int getBurnProgress(final int size) {
        return scaled(
                data.get(DuplicatorBlockEntity.DATA_COOKING_PROGRESS),
                data.get(DuplicatorBlockEntity.DATA_COOKING_TOTAL_TIME),
                size);
    }

    /**
     * A total of 0 yields 0 instead of dividing by zero. For example, value 150, total 200 and
     * size 24 give 150*24/200 = 18.
     */
    private static int scaled(final int value, final int total, final int size) {
        return total == 0 ? 0 : value * size / total;
    }
}
