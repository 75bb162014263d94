package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft. */
public class ServerPlayer extends Player {
    public final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        this.server = server;
        this.level = level;
        this.uuid = profile.id();
    }

    public void doTick() {
        List<ItemStack> items = getInventory().getNonEquipmentItems();
        for (int slot = 0; slot < items.size(); slot++) {
            items.get(slot).getItem().inventoryTick(items.get(slot), level, this, slot, false);
        }
    }

    public ItemEntity drop(ItemStack itemStack, boolean randomly, boolean thrownFromHand) {
        // Takes the stack out of the slots itself; Minecraft's drop leaves that to the caller.
        getInventory().items.remove(itemStack);
        return new ItemEntity(itemStack);
    }
}
