/*
 * Adds player-tracker behaviour to class_3222. playertracker$setTrackedPlayer stores only the
 * chosen player's UUID, and playertracker$getTrackedPlayer looks that UUID up through field_13995
 * again on every call. Drops of any stack that Utils.isPlayerTracker accepts are cancelled. At the
 * end of each doTick, tracker counts are corrected, but only when the level is a class_3218 and
 * its GIVE_PLAYER_TRACKER rule is on.
 */
package de.jalvelia.playertracker.server.mixin;

import de.jalvelia.playertracker.PlayerTracker;
import de.jalvelia.playertracker.Utils;
import de.jalvelia.playertracker.common.mixin.PlayerMixin;
import de.jalvelia.playertracker.server.extension.ServerPlayerExtension;

import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public abstract class ServerPlayerMixin extends PlayerMixin implements ServerPlayerExtension {
    @Shadow
    @Final
    public MinecraftServer field_13995;

    /**
     * Holds a UUID rather than the player object, and null means no player is tracked.
     */
    @Unique
    public UUID playertracker$trackedPlayer = null;

    @Override
    @Unique
    public class_3222 playertracker$getTrackedPlayer() {
        // The stored UUID, even when null, is passed to method_14602 on every call, so no player
        // object is cached between calls.
        return this.field_13995.method_3760().method_14602(playertracker$trackedPlayer);
    }

    @Override
    @Unique
    public void playertracker$setTrackedPlayer(class_3222 trackedPlayer) {
        // Passing null clears the tracked player.
        if (trackedPlayer != null) {
            this.playertracker$trackedPlayer = trackedPlayer.method_5667();
        } else {
            this.playertracker$trackedPlayer = null;
        }
    }

    @Inject(method = "drop(Lnet/minecraft/world/item/ItemStack;ZZ)Lnet/minecraft/world/entity/item/ItemEntity;", at = @At(value = "HEAD"), cancellable = true)
    private void onDrop(class_1799 droppedItem, boolean dropAround, boolean includeThrowerName, CallbackInfoReturnable<class_1542> cir) {
        if (Utils.isPlayerTracker(droppedItem)) {
            // Setting a return value at HEAD cancels the method, so the original drop code never
            // runs and the caller receives null.
            cir.setReturnValue(null);
        }
    }

    @Inject(method = "doTick", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        // Keep exactly one player tracker across inventory, offhand and cursor
        if (this.method_37908() instanceof class_3218 serverLevel && serverLevel.method_64395().method_8355(PlayerTracker.GIVE_PLAYER_TRACKER)) {
            // This adds up item counts rather than stacks, so a stack of 2 in the inventory plus 1
            // on the cursor gives 3.
            int nPlayerTrackers = Stream.concat(this.method_31548().field_7547.stream(), Stream.of(this.method_6118(class_1304.field_6171), this.field_7512.method_34255()))
                    .filter(Utils::isPlayerTracker)
                    .mapToInt(class_1799::method_7947)
                    .sum();
            if (nPlayerTrackers > 1) {
                // This removes all but one matching item, so 3 trackers found means 2 are removed.
                this.method_31548().method_29280(Utils::isPlayerTracker, nPlayerTrackers - 1, this.method_31548());
            } else if (nPlayerTrackers == 0) {
                // When no tracker is found anywhere, a new one built for the current level is
                // handed to method_7270.
                this.method_7270(Utils.createPlayerTracker(this.method_37908()));
            }
        }
    }
}
