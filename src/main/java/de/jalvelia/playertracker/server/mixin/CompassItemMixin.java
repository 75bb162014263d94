/*
 * Keeps a player-tracker compass pointing at the player its holder tracks by rewriting the stack's
 * lodestone target on each server-side inventory tick. It runs at the start of the compass's own
 * tick, stops early for non-player holders, non-tracker stacks or an unset target, and otherwise
 * stores the tracked player's dimension and position.
 */
package de.jalvelia.playertracker.server.mixin;

import de.jalvelia.playertracker.Utils;
import de.jalvelia.playertracker.server.extension.ServerPlayerExtension;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.CompassItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.LodestoneTracker;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CompassItem.class)
public class CompassItemMixin {
    @Inject(method = "inventoryTick", at = @At("HEAD"))
    private void onInventoryTick(ItemStack itemStack, Level level, Entity entity, int slot, boolean selected, CallbackInfo ci) {
        // Only server-side players have a tracked target, so client ticks and other entities leave
        // the stack unchanged.
        if (!(entity instanceof ServerPlayer serverPlayer)) {
            return;
        }
        if (!Utils.isPlayerTracker(itemStack)) {
            return;
        }
        ServerPlayer trackedPlayer = ((ServerPlayerExtension) serverPlayer).playertracker$getTrackedPlayer();
        // With no target the compass keeps whatever lodestone target it last stored.
        if (trackedPlayer == null) {
            return;
        }
        // getOnPos gives the block under the player's feet rather than their exact coordinates.
        BlockPos blockPos = trackedPlayer.getOnPos();
        // Passing false marks the target as untracked, so the game does not clear it for lacking
        // an actual lodestone block there.
        LodestoneTracker lodestoneTracker = new LodestoneTracker(
            Optional.of(
                GlobalPos.of(trackedPlayer.level().dimension(), blockPos)
            ),
            false
        );
        itemStack.set(DataComponents.LODESTONE_TRACKER, lodestoneTracker);
    }
}
