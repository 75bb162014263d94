package net.minecraft;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.gamerules.GameRules;

/** Stand-in for the game, playing the example session. */
public class Main {
    private static final MinecraftServer SERVER = new MinecraftServer();
    private static final GameRules RULES = new GameRules();

    /**
     * Plays one fixed scripted session and prints a state line per step, ignoring its arguments;
     * Minecraft's Main parses them and starts the server instead.
     */
    public static void main(String[] args) {
        ServerPlayer alice = join("Alice"), bob = join("Bob");
        ItemStack compass = new ItemStack(Items.COMPASS, 1);
        alice.addItem(compass);
        bob.position = new BlockPos(10, 64, -5);
        step(alice, "rule off");
        RULES.put(Identifier.fromNamespaceAndPath("playertracker", "give_player_tracker"), true);
        step(alice, "rule on");
        ByteBuf bytes = Unpooled.buffer();
        ByteBufCodecs.GAME_PROFILE.encode(bytes, new GameProfile(bob.getUUID(), "Bob"));
        ServerPlayNetworking.receive(alice, Identifier.fromNamespaceAndPath("playertracker", "track_player"), bytes);
        step(alice, "Alice tracks Bob");
        bob.level = new ServerLevel("minecraft:the_nether", RULES);
        bob.position = new BlockPos(3, 70, 8);
        step(alice, "Bob goes to the nether");
        SERVER.getPlayerList().remove(bob.getUUID());
        step(alice, "Bob leaves");
        ItemStack tracker = alice.getInventory().items.get(1);
        step(alice, "drops give " + alice.drop(tracker, false, true) + " and " + alice.drop(compass, false, true));
        alice.containerMenu.carried = tracker.copy();
        step(alice, "a copy on the cursor");
    }

    private static ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(SERVER, new ServerLevel("minecraft:overworld", RULES), new GameProfile(UUID.randomUUID(), name));
        SERVER.getPlayerList().put(player.getUUID(), player);
        return player;
    }

    private static void step(ServerPlayer alice, String what) {
        // Each step ticks every player exactly once; the game ticks players on every server tick.
        SERVER.getPlayerList().values().forEach(ServerPlayer::doTick);
        System.out.println(what + ": slots=" + alice.getInventory().items + ", offhand=" + alice.offhand + ", cursor=" + alice.containerMenu.getCarried());
    }
}
