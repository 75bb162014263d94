package com.mojang.authlib;

import java.util.UUID;

/** Stand-in for authlib. */
public record GameProfile(UUID id, String name) {
}
