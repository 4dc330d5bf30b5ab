// Stand-in for the push network layer's session types (anet.channel.entity.c, Alibaba's networksdk,
// not on Maven Central), under their shrunk names: a is the long-lived session ("LongLink").
package anet.channel.entity;

public final class c {
    public static final int a = 1;

    private c() {
    }
}
