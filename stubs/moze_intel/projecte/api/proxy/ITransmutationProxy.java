// Stands in for ProjectE's transmutation proxy.
package moze_intel.projecte.api.proxy;

import java.util.UUID;

import moze_intel.projecte.api.capabilities.IKnowledgeProvider;

public interface ITransmutationProxy {
    IKnowledgeProvider getKnowledgeProviderFor(UUID playerUUID);
}
