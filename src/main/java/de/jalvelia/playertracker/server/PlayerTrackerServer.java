/*
 * Entry point for the dedicated server; its startup hook does no setup.
 */
package de.jalvelia.playertracker.server;

import net.fabricmc.api.DedicatedServerModInitializer;

public class PlayerTrackerServer implements DedicatedServerModInitializer {
    @Override
    public void onInitializeServer() {
    }
}
