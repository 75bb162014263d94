package net.minecraft.core.component;

/** Stand-in for Minecraft. */
public record DataComponentType<T>(String name) {
    @Override
    public String toString() {
        return name;
    }
}
