/*
 * Added to server players so other code can read and set their tracked target.
 */
package de.jalvelia.playertracker.server.extension;

import net.minecraft.server.level.ServerPlayer;

public interface ServerPlayerExtension {
    ServerPlayer playertracker$getTrackedPlayer();

    void playertracker$setTrackedPlayer(ServerPlayer trackedPlayer);
}
