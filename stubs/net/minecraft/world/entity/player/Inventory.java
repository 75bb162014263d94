package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft: slots that grow as needed. */
public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();
    private final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    public List<ItemStack> getNonEquipmentItems() {
        return items;
    }

    /**
     * Ignores the container and returns nothing; Minecraft also clears matches there and returns
     * the count.
     */
    public void clearOrCountMatchingItems(Predicate<ItemStack> predicate, int count, Inventory container) {
        for (ItemStack itemStack : Stream.concat(items.stream(), Stream.of(player.offhand, player.containerMenu.getCarried())).filter(predicate).toList()) {
            int removed = Math.min(count, itemStack.count);
            itemStack.count -= removed;
            count -= removed;
        }
    }
}
