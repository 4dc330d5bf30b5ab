// Stand-in for the network SDK's BodyHandlerEntry (anetwork.channel.entity, Alibaba's networksdk, not
// on Maven Central): a request body that a handler, possibly in another process, writes; a_4 is that
// handler's binder interface.
package anetwork.channel.entity;

import android.os.IInterface;

public class BodyHandlerEntry {
    public IInterface a_4;

    public BodyHandlerEntry(IInterface handler) {
        this.a_4 = handler;
    }
}
