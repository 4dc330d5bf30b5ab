// Stand-in for the network SDK's BodyHandlerEntry (anetwork.channel.entity, Alibaba's networksdk, not
// on Maven Central): a request body that a handler, possibly in another process, writes.
package anetwork.channel.entity;

import unnamed.dj;

public class BodyHandlerEntry {
    public dj a_4;

    public BodyHandlerEntry(dj handler) {
        this.a_4 = handler;
    }
}
