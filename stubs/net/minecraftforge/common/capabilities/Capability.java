// Stand-in for Forge's capability key; its identity is the key.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
