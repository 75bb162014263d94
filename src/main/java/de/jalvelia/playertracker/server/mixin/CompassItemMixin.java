package de.jalvelia.playertracker.server.mixin;

import de.jalvelia.playertracker.Utils;
import de.jalvelia.playertracker.server.extension.ServerPlayerExtension;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1759;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_4208;
import net.minecraft.class_9291;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Rewrites the compass target on every inventory tick, so the needle follows the tracked player as
 * they move between ticks.
 */
@Mixin(class_1759.class)
public class CompassItemMixin {
    @Inject(method = "inventoryTick", at = @At("HEAD"))
    private void onInventoryTick(class_1799 itemStack, class_1937 level, class_1297 entity, int slot, boolean selected, CallbackInfo ci) {
        if (!(entity instanceof class_3222 serverPlayer)) {
            return;
        }
        // Only stacks that Utils marks as player trackers are touched; other compasses keep their
        // own target.
        if (!Utils.isPlayerTracker(itemStack)) {
            return;
        }
        class_3222 nowTracking = ((ServerPlayerExtension) serverPlayer).playertracker$getTrackedPlayer();
        // With no tracked player the stack is left unchanged, so it keeps its last written target.
        if (nowTracking == null) {
            return;
        }
        class_2338 blockPos = nowTracking.method_23312();
        // Built fresh each tick from the tracked player's current dimension and position; the
        // false flag is passed unchanged into every tracker.
        class_9291 lodestoneTracker = new class_9291(
            Optional.of(
                class_4208.method_19443(nowTracking.method_37908().method_27983(), blockPos)
            ),
            false
        );
        itemStack.method_57379(class_9334.field_49614, lodestoneTracker);
    }
}
