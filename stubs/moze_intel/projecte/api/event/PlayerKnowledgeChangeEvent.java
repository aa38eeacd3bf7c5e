// Stands in for ProjectE's event that a player's knowledge changed.
package moze_intel.projecte.api.event;

import java.util.UUID;

public record PlayerKnowledgeChangeEvent(UUID playerUUID) {
    public UUID getPlayerUUID() {
        return playerUUID;
    }
}
