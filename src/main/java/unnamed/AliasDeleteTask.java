/*
 * Runnable that stores a handler, an index, two lists and an alias string when it is built. On run
 * it passes all of them, together with a context taken from the handler, to the handler receiver's
 * onDelAlias.
 */
package unnamed;

import java.util.List;

public final class AliasDeleteTask implements Runnable {

    public final AliasCommandHandler owner;

    public final int index;

    public final List aliases;

    public final List oldAliases;

    public final String alias;

    public AliasDeleteTask(AliasCommandHandler handler, int i, List list, List list2, String str) {
        this.owner = handler;
        this.index = i;
        this.aliases = list;
        this.oldAliases = list2;
        this.alias = str;
    }

    @Override
    public final void run() {
        AliasCommandHandler handler = this.owner;
        handler.receiver.onDelAlias(AliasCommandHandler.getContext(handler), this.index, this.aliases, this.oldAliases, this.alias);
    }
}
