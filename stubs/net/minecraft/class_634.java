// Stand-in for Minecraft's class_634 (ClientPlayNetworkHandler): the client end of the connection,
// with NeoForge's send for custom payloads. The mod registers no payload towards the server.
package net.minecraft;

public class class_634 {
    public void send(class_8710 payload) {
        throw new IllegalStateException("No server-bound payload is registered for " + payload.method_56479());
    }
}
