/*
 * Gives each server player a tracked-player target, stored as a UUID and reached through a getter
 * and setter. Dropping a player tracker item is blocked. While the give-player-tracker game rule
 * is on, the tracker count is brought back to one at the end of every tick.
 */
package de.jalvelia.playertracker.common.mixin;

import de.jalvelia.playertracker.PlayerTracker;
import de.jalvelia.playertracker.Utils;
import de.jalvelia.playertracker.server.extension.ServerPlayerExtension;

import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMixin extends PlayerMixin implements ServerPlayerExtension {
    @Shadow
    @Final
    private MinecraftServer server;

    /**
     * Null means no target; only the UUID is kept, not the player object.
     */
    @Unique
    public UUID playertracker$trackedPlayer = null;

    @Override
    @Unique
    public ServerPlayer playertracker$getTrackedPlayer() {
        // The UUID is resolved against the online player list on every read, so a target who
        // logged out reads as null and one who reconnected is found again.
        return server.getPlayerList().getPlayer(playertracker$trackedPlayer);
    }

    @Override
    @Unique
    public void playertracker$setTrackedPlayer(ServerPlayer trackedPlayer) {
        if (trackedPlayer != null) {
            playertracker$trackedPlayer = trackedPlayer.getUUID();
        } else {
            playertracker$trackedPlayer = null;
        }
    }

    /**
     * Setting a return value in this cancellable head injection cancels the drop, so no item
     * entity is spawned and the caller gets null.
     */
    @Inject(method = "drop(Lnet/minecraft/world/item/ItemStack;ZZ)Lnet/minecraft/world/entity/item/ItemEntity;", at = @At("HEAD"), cancellable = true)
    private void onDrop(ItemStack itemStack, boolean randomly, boolean thrownFromHand, CallbackInfoReturnable<ItemEntity> cir) {
        if (Utils.isPlayerTracker(itemStack)) {
            cir.setReturnValue(null);
        }
    }

    // Keeps exactly one player tracker on the player while the game rule is enabled.
    @Inject(method = "doTick", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        // The rule is read only when the level is a ServerLevel.
        if (level() instanceof ServerLevel serverLevel && serverLevel.getGameRules().get(PlayerTracker.GIVE_PLAYER_TRACKER)) {
            // Sums item counts, not stacks, across the non-equipment inventory, the offhand and
            // the stack carried on the cursor; a stack of 3 counts as 3.
            int nPlayerTrackers = Stream.concat(getInventory().getNonEquipmentItems().stream(), Stream.of(getItemBySlot(EquipmentSlot.OFFHAND), containerMenu.getCarried()))
                    .filter(Utils::isPlayerTracker)
                    .mapToInt(ItemStack::getCount)
                    .sum();
            if (nPlayerTrackers > 1) {
                // Removes all trackers but one; for example, a total of 3 removes 2.
                getInventory().clearOrCountMatchingItems(Utils::isPlayerTracker, nPlayerTrackers - 1, getInventory());
            } else if (nPlayerTrackers == 0) {
                // Runs only when no tracker is found anywhere, including on the cursor, so a
                // tracker being moved is not duplicated.
                this.addItem(Utils.createPlayerTracker(serverLevel));
            }
        }
    }
}
