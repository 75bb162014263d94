/*
 * Mod entry point that fixes the namespace for its identifiers and declares a boolean game rule in
 * it, off by default; at initialization it only hands over to the networking setup.
 */
package de.jalvelia.playertracker;

import de.jalvelia.playertracker.network.PlayerTrackerNetworking;

import net.fabricmc.api.ModInitializer;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.gamerules.GameRule;

public class PlayerTracker implements ModInitializer {
    public static final String MOD_ID = "playertracker";
    // While on, every player always holds exactly one player tracker.
    public static final GameRule<Boolean> GIVE_PLAYER_TRACKER = new GameRule<>(id("give_player_tracker"), false);

    /**
     * For example, id("give_player_tracker") gives namespace playertracker and path
     * give_player_tracker, the id the game rule is looked up by.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        PlayerTrackerNetworking.init();
    }
}
