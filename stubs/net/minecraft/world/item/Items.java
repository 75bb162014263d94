package net.minecraft.world.item;

/** Stand-in for Minecraft. */
public class Items {
    public static final Item COMPASS = new CompassItem();
}
