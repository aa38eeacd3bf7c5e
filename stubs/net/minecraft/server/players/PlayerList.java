// Stands in for Minecraft's list of online players.
package net.minecraft.server.players;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final Map<UUID, ServerPlayer> players = new HashMap<>();

    /**
     * Minecraft joins players through placeNewPlayer instead.
     */
    public void add(ServerPlayer player) {
        players.put(player.uuid(), player);
    }

    public ServerPlayer m_11259_(UUID uuid) {
        return players.get(uuid);
    }
}
