// Stands in for Minecraft's server-side player: a name and a UUID.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public record ServerPlayer(String name, UUID uuid) {
    public Component m_7755_() {
        return Component.m_237113_(name);
    }
}
