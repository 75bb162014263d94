package de.jalvelia.playertracker.client.mixin;

import de.jalvelia.playertracker.Utils;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
public class ItemInHandRendererMixin {

    @Shadow
    @Final
    private class_310 field_4050;

    @Shadow
    private class_1799 field_4047;

    @Shadow
    private class_1799 field_4048;

    /*
    * We need to keep our custom NBT intact. Normally that is the case
    * as long as the same item is in the slot. However, the vanilla item renderer
    * "has a memory of your current item".
    * So we "tell it" that even if the item NBT changes, it is still the same item
    * in order to persist the changes our item makes. This also means that if the custom item is
    * replaced with another item of the same type, the new stack's NBT will show in that slot.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        // Nothing to compare against when no local player is present, so the tick leaves both
        // cached stacks alone.
        if (field_4050.field_1724 == null) return;
        class_1799 newMainStack = field_4050.field_1724.method_6047();
        // Items are compared by identity, so only a stack of the same item type that is a player
        // tracker replaces the cache; any other change is left to the vanilla tick, which runs
        // after this injection.
        if (field_4047.method_7909() == newMainStack.method_7909() && Utils.isPlayerTracker(newMainStack))
            field_4047 = newMainStack;
        class_1799 newOffStack = field_4050.field_1724.method_6079();
        // The off hand gets the same check as the main hand, independently, so either hand can
        // hold a tracker.
        if (field_4048.method_7909() == newOffStack.method_7909() && Utils.isPlayerTracker(newOffStack))
            field_4048 = newOffStack;
    }
}
