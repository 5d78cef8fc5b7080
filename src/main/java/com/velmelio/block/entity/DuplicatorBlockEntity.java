/*
 * Block entity for a fuel-powered copier with an input slot, a fuel slot and an output slot.
 * serverTick runs once per tick: while the input can be copied, it burns fuel and advances
 * progress, and each time progress reaches the total it adds one copy of the input to the output
 * without using up the input. The four timing fields reach the open menu through dataAccess and
 * are persisted by saveAdditional and loadAdditional. getSlotsForFace and the canPlace/canTake
 * checks decide which slots automation may use.
 */
package com.velmelio.block.entity;

import com.velmelio.block.DuplicatorBlock;
import com.velmelio.screen.DuplicatorMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.component.CookingFuel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.level.storage.loot.providers.number.ints.ResolvableInt;

import org.jspecify.annotations.Nullable;

public class DuplicatorBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer {
    public static final int SLOT_INPUT = 0;
    public static final int SLOT_FUEL = 1;
    public static final int SLOT_OUTPUT = 2;
    private static final int CONTAINER_SIZE = 3;

    /**
     * Automation mapping: the top face reaches only the input, the bottom face only the output,
     * and every other face only the fuel slot.
     */
    private static final int[] SLOTS_FOR_UP = new int[] { SLOT_INPUT };
    private static final int[] SLOTS_FOR_DOWN = new int[] { SLOT_OUTPUT };
    private static final int[] SLOTS_FOR_SIDES = new int[] { SLOT_FUEL };

    public static final int DATA_LIT_TIME = 0;
    public static final int DATA_LIT_DURATION = 1;
    public static final int DATA_COOKING_PROGRESS = 2;
    public static final int DATA_COOKING_TOTAL_TIME = 3;
    public static final int NUM_DATA_VALUES = 4;

    /**
     * Ticks per copy for a fuel whose burn time equals BASE_BURN_TIME; serverTick scales this
     * inversely for other fuels.
     */
    public static final int COOK_TIME_TOTAL = 200;
    private static final int BASE_BURN_TIME = 1600;

    private NonNullList<ItemStack> items = NonNullList.withSize(CONTAINER_SIZE, ItemStack.EMPTY);
    private int litTimeRemaining;
    private int litTotalTime;
    private int cookProgress;
    private int cookTimeTotal = COOK_TIME_TOTAL;

    /**
     * Exposes the timing fields by DATA_ index so the menu can sync them. Unknown indices read as
     * 0. Writes to DATA_COOKING_TOTAL_TIME or to unknown indices are ignored, so cookTimeTotal
     * changes only in serverTick or on load.
     */
    private final ContainerData dataAccess = new ContainerData() {
        @Override
        public int get(final int index) {
            return switch (index) {
                case DATA_LIT_TIME -> litTimeRemaining;
                case DATA_LIT_DURATION -> litTotalTime;
                case DATA_COOKING_PROGRESS -> cookProgress;
                case DATA_COOKING_TOTAL_TIME -> cookTimeTotal;
                default -> 0;
            };
        }

        @Override
        public void set(final int index, final int value) {
            switch (index) {
                case DATA_LIT_TIME:
                    litTimeRemaining = value;
                    break;
                case DATA_LIT_DURATION:
                    litTotalTime = value;
                    break;
                case DATA_COOKING_PROGRESS:
                    cookProgress = value;
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getCount() {
            return NUM_DATA_VALUES;
        }
    };

    /**
     * Block update flags passed to setBlock; this value both notifies neighbours and sends the
     * change to clients.
     */
    private static final int UPDATE_ALL = 3;

    public DuplicatorBlockEntity(final BlockPos pos, final BlockState blockState) {
        super(VelmelioBlockEntities.DUPLICATOR, pos, blockState);
    }

    public static void serverTick(
            final Level level, final BlockPos pos, BlockState state, final DuplicatorBlockEntity blockEntity) {
        if (level.isClientSide()) {
            return;
        }

        final boolean wasLit = blockEntity.litTimeRemaining > 0;
        boolean dirty = false;

        final ItemStack input = blockEntity.items.get(SLOT_INPUT);
        final ItemStack output = blockEntity.items.get(SLOT_OUTPUT);
        // A copy can be made only when the input holds something and the output is either empty or
        // the same item with the same components and below its max stack size. While this is false
        // nothing below runs, so lit time and progress stay frozen rather than draining.
        final boolean canProcess = !input.isEmpty()
                && (output.isEmpty()
                        || ItemStack.isSameItemSameComponents(output, input)
                                && output.getCount() < output.getMaxStackSize());

        if (canProcess) {
            // Fuel is only pulled when the previous burn has ended. A stack without a cooking fuel
            // component yields 0 and leaves the machine unlit.
            if (blockEntity.litTimeRemaining <= 0) {
                final ItemStack fuel = blockEntity.items.get(SLOT_FUEL);
                final int burnDuration = ResolvableInt.getFromItem(
                        fuel,
                        DataComponents.COOKING_FUEL,
                        CookingFuel::burnTime,
                        blockEntity.getLootContext((ServerLevel) level),
                        0);

                if (burnDuration > 0) {
                    blockEntity.litTimeRemaining = burnDuration;
                    blockEntity.litTotalTime = burnDuration;
                    // Longer-burning fuel copies faster. A 3200-tick fuel gives a multiplier of
                    // 2.0 and round(200 / 2.0) = 100 ticks per copy, while an 800-tick fuel gives
                    // 0.5 and 400 ticks. The max keeps the total at 1 tick or more for very long
                    // burn times.
                    final double speedMultiplier = burnDuration / (double) BASE_BURN_TIME;
                    blockEntity.cookTimeTotal = Math.max(1, (int) Math.round(COOK_TIME_TOTAL / speedMultiplier));

                    // The item is read before shrink because an emptied stack no longer reports
                    // its item. Its crafting remainder refills the slot when the last unit is
                    // used.
                    final Item fuelItem = fuel.getItem();
                    fuel.shrink(1);
                    if (fuel.isEmpty()) {
                        final ItemStackTemplate remainder = fuelItem.getCraftingRemainder();
                        blockEntity.items.set(SLOT_FUEL, remainder != null ? remainder.create() : ItemStack.EMPTY);
                    }
                    dirty = true;
                }
            }

            if (blockEntity.litTimeRemaining > 0) {
                blockEntity.litTimeRemaining--;
                blockEntity.cookProgress++;
                // On completion, progress restarts at 0 and one unit matching the input,
                // components included, is added to the output; the input stack itself is never
                // shrunk.
                if (blockEntity.cookProgress >= blockEntity.cookTimeTotal) {
                    blockEntity.cookProgress = 0;
                    if (output.isEmpty()) {
                        blockEntity.items.set(SLOT_OUTPUT, input.copyWithCount(1));
                    } else {
                        output.grow(1);
                    }
                }
                dirty = true;
            }
        }

        final boolean isLit = blockEntity.litTimeRemaining > 0;
        // The LIT property is rewritten only when the lit status flips, which avoids a block
        // update on every tick.
        if (wasLit != isLit) {
            state = state.setValue(DuplicatorBlock.LIT, isLit);
            level.setBlock(pos, state, UPDATE_ALL);
            dirty = true;
        }

        if (dirty) {
            blockEntity.setChanged();
        }
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("block.velmelio.copier");
    }

    @Override
    public int getContainerSize() {
        return CONTAINER_SIZE;
    }

    @Override
    protected NonNullList<ItemStack> getItems() {
        return items;
    }

    @Override
    protected void setItems(final NonNullList<ItemStack> items) {
        this.items = items;
    }

    @Override
    public boolean canPlaceItem(final int slot, final ItemStack stack) {
        if (slot == SLOT_OUTPUT) {
            return false;
        }
        return true;
    }

    @Override
    public int[] getSlotsForFace(final Direction direction) {
        return switch (direction) {
            case UP -> SLOTS_FOR_UP;
            case DOWN -> SLOTS_FOR_DOWN;
            default -> SLOTS_FOR_SIDES;
        };
    }

    @Override
    public boolean canPlaceItemThroughFace(final int slot, final ItemStack stack, @Nullable final Direction direction) {
        // Through automation, the fuel slot also requires a cooking fuel component, so non-fuel
        // items are not pushed into it. Other slots fall back to canPlaceItem, which closes only
        // the output.
        if (slot == SLOT_FUEL) {
            return stack.has(DataComponents.COOKING_FUEL);
        }
        return canPlaceItem(slot, stack);
    }

    @Override
    public boolean canTakeItemThroughFace(final int slot, final ItemStack stack, final Direction direction) {
        return slot == SLOT_OUTPUT;
    }

    @Override
    protected AbstractContainerMenu createMenu(final int containerId, final Inventory playerInventory) {
        return new DuplicatorMenu(containerId, playerInventory, this, dataAccess);
    }

    @Override
    protected void loadAdditional(final ValueInput input) {
        super.loadAdditional(input);
        // A fresh empty list is built before loading, so slots missing from the saved data end up
        // empty instead of keeping stale stacks. Absent timing keys default to 0, and the total
        // defaults to COOK_TIME_TOTAL.
        items = NonNullList.withSize(CONTAINER_SIZE, ItemStack.EMPTY);
        ContainerHelper.loadAllItems(input, items);
        litTimeRemaining = input.getIntOr("lit_time_remaining", 0);
        litTotalTime = input.getIntOr("lit_total_time", 0);
        cookProgress = input.getIntOr("cook_progress", 0);
        cookTimeTotal = input.getIntOr("cook_time_total", COOK_TIME_TOTAL);
    }

    @Override
    protected void saveAdditional(final ValueOutput output) {
        super.saveAdditional(output);
        ContainerHelper.saveAllItems(output, items);
        output.putInt("lit_time_remaining", litTimeRemaining);
        output.putInt("lit_total_time", litTotalTime);
        output.putInt("cook_progress", cookProgress);
        output.putInt("cook_time_total", cookTimeTotal);
    }
}
